/*
 * Supplies an AuthPresenter by feeding the BrivezoApplication from its provider into
 * AppServicesModule.provideContentRepository, which builds a new AuthPresenter per call; the
 * factory itself caches nothing and only checks that the result is not null.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.controller.AuthPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentRepositoryFactory implements Factory<AuthPresenter> {
    private final AppServicesModule module;

    private final Provider<BrivezoApplication> applicationProvider;

    public ContentRepositoryFactory(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Both get() and outside callers pass through here, so the non-null rule is enforced in one
     * place; a null throws NullPointerException with this message.
     */
    public static com.brivezo.mobile.controller.AuthPresenter proxyProvideContentRepository(AppServicesModule instance, BrivezoApplication application) {
        return Preconditions.checkNotNull(instance.provideContentRepository(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AuthPresenter get() {
        return proxyProvideContentRepository(module, applicationProvider.get());
    }

    public static ContentRepositoryFactory create(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        return new ContentRepositoryFactory(module, applicationProvider);
    }
}
