/*
 * Returns a CoreRepository built by AppServicesModule.provideFileCache from the BrivezoApplication
 * that its provider yields at call time; the module constructs a new repository on each call and
 * this class adds only a null check.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.repository.CoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FileCacheFactory implements Factory<CoreRepository> {
    private final AppServicesModule module;

    private final Provider<BrivezoApplication> applicationProvider;

    public FileCacheFactory(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Null from the module ends in a NullPointerException with this message; any other value
     * passes through untouched.
     */
    public static com.brivezo.mobile.repository.CoreRepository proxyProvideFileCache(AppServicesModule instance, BrivezoApplication application) {
        return Preconditions.checkNotNull(instance.provideFileCache(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CoreRepository get() {
        return proxyProvideFileCache(module, applicationProvider.get());
    }

    public static FileCacheFactory create(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        return new FileCacheFactory(module, applicationProvider);
    }
}
