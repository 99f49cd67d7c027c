/*
 * Builds a CarService on request: get() asks its provider for the BrivezoApplication and passes it
 * to AppServicesModule.provideSyncManager, which constructs a new CarService each call, then
 * checks the result for null.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.controller.CarService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Yields the controller-package CarService, the remote car client. The repository CarRepository
 * is produced by ImageLoaderFactory.
 */
public final class SyncManagerFactory implements Factory<CarService> {
    private final AppServicesModule module;

    /**
     * Only stored by the constructor; the application is first requested when get() runs.
     */
    private final Provider<BrivezoApplication> applicationProvider;

    public SyncManagerFactory(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * A null from the module throws NullPointerException with the message below instead of
     * returning.
     */
    public static CarService proxyProvideSyncManager(AppServicesModule instance, BrivezoApplication application) {
        return Preconditions.checkNotNull(instance.provideSyncManager(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CarService get() {
        return proxyProvideSyncManager(module, applicationProvider.get());
    }

    public static SyncManagerFactory create(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        return new SyncManagerFactory(module, applicationProvider);
    }
}
