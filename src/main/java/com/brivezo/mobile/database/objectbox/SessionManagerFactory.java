/*
 * Yields an UnpublishedRentableRepository through
 * AppServicesModule.provideSessionManager(application), not through the no-argument
 * AppProvidersModule method of the same name that ProfileStoreFactory uses. get() fetches the
 * application from its provider each time, and the module builds a new repository per call.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.repository.UnpublishedRentableRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionManagerFactory implements Factory<UnpublishedRentableRepository> {
    private final AppServicesModule module;

    private final Provider<BrivezoApplication> applicationProvider;

    public SessionManagerFactory(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Null from the module ends in a NullPointerException with this message, so get() never
     * returns null.
     */
    public static com.brivezo.mobile.repository.UnpublishedRentableRepository proxyProvideSessionManager(AppServicesModule instance, BrivezoApplication application) {
        return Preconditions.checkNotNull(instance.provideSessionManager(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UnpublishedRentableRepository get() {
        return proxyProvideSessionManager(module, applicationProvider.get());
    }

    public static SessionManagerFactory create(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        return new SessionManagerFactory(module, applicationProvider);
    }
}
