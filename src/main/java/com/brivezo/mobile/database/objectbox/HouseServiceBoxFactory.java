/*
 * Supplies the ObjectBox Box for HouseService. get() gets a BoxStore from its provider and has
 * ObjectBoxModule.provideHouseServiceBox return the box on it, via the static provideHouseService.
 * The factory stores only the module and the provider, so each call repeats the lookup.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.model.db.core.HouseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.objectbox.Box;
import io.objectbox.BoxStore;
import javax.inject.Provider;

public final class HouseServiceBoxFactory implements Factory<Box<HouseService>> {
    private final ObjectBoxModule module;
    private final Provider<BoxStore> boxStoreProvider;

    public HouseServiceBoxFactory(ObjectBoxModule module,
                                      Provider<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    @Override
    public Box<HouseService> get() {
        // The store comes from the provider on every call, not once at construction.
        return provideHouseService(module, boxStoreProvider.get());
    }

    public static HouseServiceBoxFactory create(ObjectBoxModule module,
                                                        Provider<BoxStore> boxStoreProvider) {
        return new HouseServiceBoxFactory(module, boxStoreProvider);
    }

    public static Box<HouseService> provideHouseService(
            ObjectBoxModule module, BoxStore boxStore) {
        // A null from the module becomes a NullPointerException carrying this message here.
        return Preconditions.checkNotNull(module.provideHouseServiceBox(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
