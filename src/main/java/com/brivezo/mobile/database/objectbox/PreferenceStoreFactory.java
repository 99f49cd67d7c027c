/*
 * Supplies a RentableRepository by taking the BrivezoApplication from its provider on each get()
 * and passing it to AppServicesModule.providePreferenceStore, which returns a new
 * RentableRepository per call; this class keeps no state beyond its two final fields.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.repository.RentableRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory<RentableRepository> {
    private final AppServicesModule module;

    private final Provider<BrivezoApplication> applicationProvider;

    public PreferenceStoreFactory(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Reachable with just a module and an application; a null result raises NullPointerException
     * with the message below instead of being returned.
     */
    public static com.brivezo.mobile.repository.RentableRepository proxyProvidePreferenceStore(AppServicesModule instance, BrivezoApplication application) {
        return Preconditions.checkNotNull(instance.providePreferenceStore(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RentableRepository get() {
        return proxyProvidePreferenceStore(module, applicationProvider.get());
    }

    public static PreferenceStoreFactory create(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        return new PreferenceStoreFactory(module, applicationProvider);
    }
}
