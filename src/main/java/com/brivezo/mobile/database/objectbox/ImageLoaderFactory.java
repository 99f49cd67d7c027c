/*
 * Produces the repository-package CarRepository, not the controller CarService that
 * SyncManagerFactory supplies: get() reads the BrivezoApplication from its provider and passes it
 * to AppServicesModule.provideImageLoader, which constructs a new CarRepository per call.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.repository.CarRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageLoaderFactory implements Factory<CarRepository> {
    private final AppServicesModule module;

    private final Provider<BrivezoApplication> applicationProvider;

    public ImageLoaderFactory(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * A null from the module is rejected with a NullPointerException and this message rather than
     * returned.
     */
    public static com.brivezo.mobile.repository.CarRepository proxyProvideImageLoader(AppServicesModule instance, BrivezoApplication application) {
        return Preconditions.checkNotNull(instance.provideImageLoader(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CarRepository get() {
        // Both dependencies are used only now, so creating the factory touches neither the module
        // nor the application.
        return proxyProvideImageLoader(module, applicationProvider.get());
    }

    public static ImageLoaderFactory create(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        return new ImageLoaderFactory(module, applicationProvider);
    }
}
