/*
 * Produces a DataSyncManager: get() asks its provider for the BrivezoApplication, passes it to
 * AppServicesModule.provideBillingClient, which constructs a new DataSyncManager, and returns it
 * after a null check. The class holds only references fixed at construction.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.controller.DataSyncManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BillingClientFactory implements Factory<DataSyncManager> {
    private final AppServicesModule module;

    private final Provider<BrivezoApplication> applicationProvider;

    public BillingClientFactory(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Static variant for callers that already hold the application; a null result throws a
     * NullPointerException with the message shown.
     */
    public static com.brivezo.mobile.controller.DataSyncManager proxyProvideBillingClient(AppServicesModule instance, BrivezoApplication application) {
        return Preconditions.checkNotNull(instance.provideBillingClient(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DataSyncManager get() {
        return proxyProvideBillingClient(module, applicationProvider.get());
    }

    public static BillingClientFactory create(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        return new BillingClientFactory(module, applicationProvider);
    }
}
