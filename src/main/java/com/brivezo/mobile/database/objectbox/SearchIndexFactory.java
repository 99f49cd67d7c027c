/*
 * Produces a SearchCriteriaStore: get() reads the BrivezoApplication from its provider and calls
 * AppServicesModule.provideSearchIndex, whose body constructs a new store from it, then returns it
 * once the null check passes.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.controller.SearchCriteriaStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchIndexFactory implements Factory<SearchCriteriaStore> {
    private final AppServicesModule module;

    private final Provider<BrivezoApplication> applicationProvider;

    public SearchIndexFactory(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Common path for get() and direct callers; null from the module becomes a
     * NullPointerException with the message below.
     */
    public static com.brivezo.mobile.controller.SearchCriteriaStore proxyProvideSearchIndex(AppServicesModule instance, BrivezoApplication application) {
        return Preconditions.checkNotNull(instance.provideSearchIndex(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchCriteriaStore get() {
        // The provider is queried here each time, not cached at construction.
        return proxyProvideSearchIndex(module, applicationProvider.get());
    }

    public static SearchIndexFactory create(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        return new SearchIndexFactory(module, applicationProvider);
    }
}
