/*
 * Delivers a HouseController: on each get() it pulls the BrivezoApplication from its provider and
 * calls AppServicesModule.provideDatabaseHelper, whose body returns a new HouseController, so
 * repeated calls do not share an instance.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.controller.HouseController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseHelperFactory implements Factory<HouseController> {
    private final AppServicesModule module;

    private final Provider<BrivezoApplication> applicationProvider;

    public DatabaseHelperFactory(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Static form lets a caller with its own module and application skip constructing the factory;
     * a null result throws NullPointerException with the message below.
     */
    public static com.brivezo.mobile.controller.HouseController proxyProvideDatabaseHelper(AppServicesModule instance, BrivezoApplication application) {
        return Preconditions.checkNotNull(instance.provideDatabaseHelper(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HouseController get() {
        return proxyProvideDatabaseHelper(module, applicationProvider.get());
    }

    public static DatabaseHelperFactory create(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        return new DatabaseHelperFactory(module, applicationProvider);
    }
}
