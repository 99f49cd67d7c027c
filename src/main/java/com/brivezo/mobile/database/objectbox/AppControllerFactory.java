/*
 * Supplies the repository.UnpublishedAdvertRepository. get() takes the application from its
 * provider and hands it to ObjectBoxModule.provideApplicationServices through the static
 * provideAppController. This factory holds no instance, so whether calls share one repository
 * depends on the module or on how the graph wraps the factory.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.repository.UnpublishedAdvertRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppControllerFactory implements Factory<UnpublishedAdvertRepository> {
    private final ObjectBoxModule module;
    private final Provider<BrivezoApplication> applicationProvider;

    public AppControllerFactory(ObjectBoxModule module,
                                        Provider<BrivezoApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public UnpublishedAdvertRepository get() {
        // The application is fetched fresh from the provider on every call.
        return provideAppController(module, applicationProvider.get());
    }

    public static AppControllerFactory create(ObjectBoxModule module,
                                                  Provider<BrivezoApplication> applicationProvider) {
        return new AppControllerFactory(module, applicationProvider);
    }

    public static UnpublishedAdvertRepository provideAppController(
            ObjectBoxModule module, BrivezoApplication application) {
        // A null from the module fails here with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideApplicationServices(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
