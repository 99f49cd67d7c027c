/*
 * Yields a PrefsStore from AppProvidersModule.provideAuthManager(application), pulling the
 * application from its provider at each get() and passing it through unchanged. Whether calls
 * share one PrefsStore is up to that module method, since this class caches nothing.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.helper.PrefsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheStoreFactory implements Factory<PrefsStore> {
    private final AppProvidersModule module;

    private final Provider<BrivezoApplication> applicationProvider;

    public CacheStoreFactory(AppProvidersModule module, Provider<BrivezoApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Returns exactly what the module gives, except that null becomes a NullPointerException with
     * the message below.
     */
    public static com.brivezo.mobile.helper.PrefsStore proxyProvideAuthManager(AppProvidersModule instance, BrivezoApplication application) {
        return Preconditions.checkNotNull(instance.provideAuthManager(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PrefsStore get() {
        return proxyProvideAuthManager(module, applicationProvider.get());
    }

    public static CacheStoreFactory create(AppProvidersModule module, Provider<BrivezoApplication> applicationProvider) {
        return new CacheStoreFactory(module, applicationProvider);
    }
}
