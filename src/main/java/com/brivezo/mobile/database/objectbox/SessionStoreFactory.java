/*
 * Supplies an AnalyticsTracker from AppProvidersModule.provideStorageManager, passing the
 * BrivezoApplication its provider returns at each get(); since this class keeps no result, whether
 * trackers are shared is decided by that module method.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.helper.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionStoreFactory implements Factory<AnalyticsTracker> {
    private final AppProvidersModule module;

    /**
     * Left untouched until get(), which calls it once per request.
     */
    private final Provider<BrivezoApplication> applicationProvider;

    public SessionStoreFactory(AppProvidersModule module, Provider<BrivezoApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Passes the module's result through unchanged unless it is null, in which case a
     * NullPointerException with this message is thrown.
     */
    public static com.brivezo.mobile.helper.AnalyticsTracker proxyProvideStorageManager(AppProvidersModule instance, BrivezoApplication application) {
        return Preconditions.checkNotNull(instance.provideStorageManager(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AnalyticsTracker get() {
        return proxyProvideStorageManager(module, applicationProvider.get());
    }

    public static SessionStoreFactory create(AppProvidersModule module, Provider<BrivezoApplication> applicationProvider) {
        return new SessionStoreFactory(module, applicationProvider);
    }
}
