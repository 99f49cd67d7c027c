/*
 * Delivers a SearchPresenter2: each get() resolves the BrivezoApplication via its provider and
 * passes it to AppServicesModule.provideTimerService, which returns a new SearchPresenter2 built
 * from it; this class adds only a null check.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.controller.SearchPresenter2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TimerServiceFactory implements Factory<SearchPresenter2> {
    private final AppServicesModule module;

    private final Provider<BrivezoApplication> applicationProvider;

    public TimerServiceFactory(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Static so callers holding a module and an application can skip the factory instance; null
     * raises NullPointerException with the message below.
     */
    public static com.brivezo.mobile.controller.SearchPresenter2 proxyProvideTimerService(AppServicesModule instance, BrivezoApplication application) {
        return Preconditions.checkNotNull(instance.provideTimerService(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchPresenter2 get() {
        return proxyProvideTimerService(module, applicationProvider.get());
    }

    public static TimerServiceFactory create(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        return new TimerServiceFactory(module, applicationProvider);
    }
}
