/*
 * Provides a RentaPresenter: get() obtains the BrivezoApplication through its provider and passes
 * it to AppServicesModule.provideNetworkClient, which creates a new RentaPresenter each time; the
 * result is returned after a non-null check.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.controller.RentaPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkClientFactory implements Factory<RentaPresenter> {
    private final AppServicesModule module;

    private final Provider<BrivezoApplication> applicationProvider;

    public NetworkClientFactory(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Static so the same construction and null check can be used without a factory instance; null
     * throws NullPointerException with the message below.
     */
    public static com.brivezo.mobile.controller.RentaPresenter proxyProvideNetworkClient(AppServicesModule instance, BrivezoApplication application) {
        return Preconditions.checkNotNull(instance.provideNetworkClient(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RentaPresenter get() {
        return proxyProvideNetworkClient(module, applicationProvider.get());
    }

    public static NetworkClientFactory create(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        return new NetworkClientFactory(module, applicationProvider);
    }
}
