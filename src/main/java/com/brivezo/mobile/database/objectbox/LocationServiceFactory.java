package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.helper.AdvertRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AdvertRepository, built by the module from the application taken from the provider.
 */
public final class LocationServiceFactory implements Factory<AdvertRepository> {
    private final AppProvidersModule module;
    private final Provider<BrivezoApplication> applicationProvider;

    public LocationServiceFactory(AppProvidersModule module,
                                  Provider<BrivezoApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AdvertRepository get() {
        // Each call fetches the application and has the module create a new AdvertRepository, since
        // the module keeps none.
        return provideLocationService(module, applicationProvider.get());
    }

    public static LocationServiceFactory create(AppProvidersModule module,
                                                          Provider<BrivezoApplication> applicationProvider) {
        return new LocationServiceFactory(module, applicationProvider);
    }

    public static AdvertRepository provideLocationService(
            AppProvidersModule module, BrivezoApplication application) {
        // A null service from the module is turned into a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(module.provideLocationService(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
