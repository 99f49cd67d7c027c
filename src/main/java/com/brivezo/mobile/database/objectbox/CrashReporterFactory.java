/*
 * Creates a CoreDataLoader on demand: get() reads the BrivezoApplication from its provider and
 * passes it to AppServicesModule.provideCrashReporter, which constructs a new loader around it,
 * then checks the result before returning it.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.controller.CoreDataLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CrashReporterFactory implements Factory<CoreDataLoader> {
    private final AppServicesModule module;

    /**
     * Stored but not called until get(), which asks it for the application on every invocation.
     */
    private final Provider<BrivezoApplication> applicationProvider;

    public CrashReporterFactory(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Null from the module becomes a NullPointerException carrying this message, so the declared
     * type is never null.
     */
    public static com.brivezo.mobile.controller.CoreDataLoader proxyProvideCrashReporter(AppServicesModule instance, BrivezoApplication application) {
        return Preconditions.checkNotNull(instance.provideCrashReporter(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CoreDataLoader get() {
        return proxyProvideCrashReporter(module, applicationProvider.get());
    }

    public static CrashReporterFactory create(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        return new CrashReporterFactory(module, applicationProvider);
    }
}
