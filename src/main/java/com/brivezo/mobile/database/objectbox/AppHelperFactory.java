/*
 * Supplies the repository.AdvertRepository by passing the application from its provider to
 * ObjectBoxModule.provideApplicationSettings. The static provideAppHelper does the call and the
 * null check, and get() only adds the provider lookup. No result is kept between calls.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.repository.AdvertRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppHelperFactory implements Factory<AdvertRepository> {
    private final ObjectBoxModule module;
    private final Provider<BrivezoApplication> applicationProvider;

    public AppHelperFactory(ObjectBoxModule module,
                                Provider<BrivezoApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AdvertRepository get() {
        // Each call looks up the application again before asking the module.
        return provideAppHelper(module, applicationProvider.get());
    }

    public static AppHelperFactory create(ObjectBoxModule module,
                                                  Provider<BrivezoApplication> applicationProvider) {
        return new AppHelperFactory(module, applicationProvider);
    }

    public static AdvertRepository provideAppHelper(
            ObjectBoxModule module, BrivezoApplication application) {
        // If the module returns null, checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideApplicationSettings(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
