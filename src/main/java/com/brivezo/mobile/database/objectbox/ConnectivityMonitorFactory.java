/*
 * Provides a PictureStorage: get() resolves the BrivezoApplication through its provider and calls
 * AppServicesModule.provideConnectivityMonitor, whose body creates a new PictureStorage from it,
 * so with that module each get() yields a fresh instance.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.controller.PictureStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConnectivityMonitorFactory implements Factory<PictureStorage> {
    private final AppServicesModule module;

    private final Provider<BrivezoApplication> applicationProvider;

    public ConnectivityMonitorFactory(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Usable without an instance of this class; a null from the module is turned into a
     * NullPointerException with the message below.
     */
    public static com.brivezo.mobile.controller.PictureStorage proxyProvideConnectivityMonitor(AppServicesModule instance, BrivezoApplication application) {
        return Preconditions.checkNotNull(instance.provideConnectivityMonitor(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PictureStorage get() {
        // Application lookup happens here, at call time, not when the factory is created.
        return proxyProvideConnectivityMonitor(module, applicationProvider.get());
    }

    public static ConnectivityMonitorFactory create(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        return new ConnectivityMonitorFactory(module, applicationProvider);
    }
}
