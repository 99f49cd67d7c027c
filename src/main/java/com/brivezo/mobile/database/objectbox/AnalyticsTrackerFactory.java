/*
 * Yields an UnpublishedCarRepository: get() takes the BrivezoApplication from its provider and
 * passes it to AppServicesModule.provideAnalyticsTracker, whose body constructs a new repository
 * around it, then rejects a null result.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.repository.UnpublishedCarRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsTrackerFactory implements Factory<UnpublishedCarRepository> {
    private final AppServicesModule module;

    /**
     * Not read in the constructor; the application is first requested when get() runs, and again
     * on every later call.
     */
    private final Provider<BrivezoApplication> applicationProvider;

    public AnalyticsTrackerFactory(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * A null from the module surfaces as a NullPointerException carrying this message, so callers
     * of get() never see null.
     */
    public static com.brivezo.mobile.repository.UnpublishedCarRepository proxyProvideAnalyticsTracker(AppServicesModule instance, BrivezoApplication application) {
        return Preconditions.checkNotNull(instance.provideAnalyticsTracker(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UnpublishedCarRepository get() {
        return proxyProvideAnalyticsTracker(module, applicationProvider.get());
    }

    public static AnalyticsTrackerFactory create(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        return new AnalyticsTrackerFactory(module, applicationProvider);
    }
}
