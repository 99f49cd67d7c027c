/*
 * Hands out a ViewUtils built by AppProvidersModule.provideNotificationManager from the
 * BrivezoApplication; get() fetches the application anew each time and holds no result between
 * calls, so any caching rests with the module.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.helper.ViewUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigStoreFactory implements Factory<ViewUtils> {
    private final AppProvidersModule module;

    /**
     * Consulted lazily: create() and the constructor only store it, and get() calls it once per
     * request.
     */
    private final Provider<BrivezoApplication> applicationProvider;

    public ConfigStoreFactory(AppProvidersModule module, Provider<BrivezoApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Null from the module throws a NullPointerException with this message instead of returning.
     */
    public static com.brivezo.mobile.helper.ViewUtils proxyProvideNotificationManager(AppProvidersModule instance, BrivezoApplication application) {
        return Preconditions.checkNotNull(instance.provideNotificationManager(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ViewUtils get() {
        return proxyProvideNotificationManager(module, applicationProvider.get());
    }

    public static ConfigStoreFactory create(AppProvidersModule module, Provider<BrivezoApplication> applicationProvider) {
        return new ConfigStoreFactory(module, applicationProvider);
    }
}
