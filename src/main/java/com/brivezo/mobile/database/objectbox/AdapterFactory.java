/*
 * Supplies a NavigationMenuFactory to Dagger by calling AppProvidersModule.provideListAdapter(),
 * which takes no inputs, so this factory needs no Provider and keeps only the module.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.adapter.NavigationMenuFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterFactory implements Factory<NavigationMenuFactory> {
    private final AppProvidersModule module;

    public AdapterFactory(AppProvidersModule module) {
        this.module = module;
    }

    /**
     * Static so code holding just the module can get the value; a null from the module throws a
     * NullPointerException with the message below rather than being returned.
     */
    public static com.brivezo.mobile.adapter.NavigationMenuFactory proxyProvideListAdapter(AppProvidersModule instance) {
        return Preconditions.checkNotNull(instance.provideListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NavigationMenuFactory get() {
        return proxyProvideListAdapter(module);
    }

    public static AdapterFactory create(AppProvidersModule module) {
        return new AdapterFactory(module);
    }
}
