package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.controller.CarRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Yields the controller-package CarRepository. The repository class of the same name is produced
 * by ImageLoaderFactory, so the import here must stay as is.
 */
public final class SyncManagerFactory implements Factory<CarRepository> {
    private final AppServicesModule module;

    private final Provider<BrivezoApplication> applicationProvider;

    public SyncManagerFactory(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static com.brivezo.mobile.controller.CarRepository proxyProvideSyncManager(AppServicesModule instance, BrivezoApplication application) {
        // Fails with NullPointerException and this message if provideSyncManager returns null.
        return Preconditions.checkNotNull(instance.provideSyncManager(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CarRepository get() {
        // Each get() fetches the application again and constructs a new instance.
        return proxyProvideSyncManager(module, applicationProvider.get());
    }

    public static SyncManagerFactory create(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        return new SyncManagerFactory(module, applicationProvider);
    }
}
