/*
 * Obtains a ConnectivityHelper from the no-argument AppProvidersModule.provideSessionManager(),
 * which shares its name with the one-argument AppServicesModule method that SessionManagerFactory
 * uses; only the module is needed here.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.helper.ConnectivityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileStoreFactory implements Factory<ConnectivityHelper> {
    private final AppProvidersModule module;

    public ProfileStoreFactory(AppProvidersModule module) {
        this.module = module;
    }

    /**
     * Null from the module throws NullPointerException with this message rather than being
     * returned.
     */
    public static com.brivezo.mobile.helper.ConnectivityHelper proxyProvideSessionManager(AppProvidersModule instance) {
        return Preconditions.checkNotNull(instance.provideSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ConnectivityHelper get() {
        return proxyProvideSessionManager(module);
    }

    public static ProfileStoreFactory create(AppProvidersModule module) {
        return new ProfileStoreFactory(module);
    }
}
