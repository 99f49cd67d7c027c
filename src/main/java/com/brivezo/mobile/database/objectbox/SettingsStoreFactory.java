/*
 * Returns the ProgressAnimator from AppProvidersModule.provideResourceHelper(), which takes no
 * arguments, so the factory carries only the module reference.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.helper.ProgressAnimator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsStoreFactory implements Factory<ProgressAnimator> {
    private final AppProvidersModule module;

    public SettingsStoreFactory(AppProvidersModule module) {
        this.module = module;
    }

    /**
     * A null from the module throws NullPointerException with this message, so get() never yields
     * null.
     */
    public static ProgressAnimator proxyProvideResourceHelper(AppProvidersModule instance) {
        return Preconditions.checkNotNull(instance.provideResourceHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProgressAnimator get() {
        return proxyProvideResourceHelper(module);
    }

    public static SettingsStoreFactory create(AppProvidersModule module) {
        return new SettingsStoreFactory(module);
    }
}
