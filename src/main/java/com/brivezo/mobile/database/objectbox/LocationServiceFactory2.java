/*
 * Supplies a HouseRepository: get() takes the BrivezoApplication from its provider and passes it
 * to AppServicesModule.provideLocationService, which constructs a new HouseRepository from it,
 * then returns the result once it has passed a null check.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.repository.HouseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationServiceFactory2 implements Factory<HouseRepository> {
    private final AppServicesModule module;

    private final Provider<BrivezoApplication> applicationProvider;

    public LocationServiceFactory2(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Shared by get() and any caller holding module and application directly; null leads to a
     * NullPointerException with the message below.
     */
    public static com.brivezo.mobile.repository.HouseRepository proxyProvideLocationService(AppServicesModule instance, BrivezoApplication application) {
        return Preconditions.checkNotNull(instance.provideLocationService(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HouseRepository get() {
        return proxyProvideLocationService(module, applicationProvider.get());
    }

    public static LocationServiceFactory2 create(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        return new LocationServiceFactory2(module, applicationProvider);
    }
}
