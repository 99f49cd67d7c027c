/*
 * Exposes the SnackbarFactory from AppProvidersModule.provideTrackingHelper(), which takes no
 * arguments, so this factory depends on the module alone and has no Provider field.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.helper.SnackbarFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogStoreFactory implements Factory<SnackbarFactory> {
    private final AppProvidersModule module;

    public LogStoreFactory(AppProvidersModule module) {
        this.module = module;
    }

    /**
     * A null from the module throws NullPointerException with this message instead of being
     * returned.
     */
    public static com.brivezo.mobile.helper.SnackbarFactory proxyProvideTrackingHelper(AppProvidersModule instance) {
        return Preconditions.checkNotNull(instance.provideTrackingHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SnackbarFactory get() {
        return proxyProvideTrackingHelper(module);
    }

    public static LogStoreFactory create(AppProvidersModule module) {
        return new LogStoreFactory(module);
    }
}
