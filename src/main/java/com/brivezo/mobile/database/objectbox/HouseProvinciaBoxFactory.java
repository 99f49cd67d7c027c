/*
 * Supplies the ObjectBox Box for HouseProvincia. get() takes a BoxStore from the provider and has
 * ObjectBoxModule.provideHouseProvinciaBox return the box for it through the static
 * provideHouseProvincia, which can also be called directly with an existing store. No box is kept
 * here.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.model.db.core.HouseProvincia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.objectbox.Box;
import io.objectbox.BoxStore;
import javax.inject.Provider;

public final class HouseProvinciaBoxFactory implements Factory<Box<HouseProvincia>> {
    private final ObjectBoxModule module;
    private final Provider<BoxStore> boxStoreProvider;

    public HouseProvinciaBoxFactory(ObjectBoxModule module,
                                        Provider<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    @Override
    public Box<HouseProvincia> get() {
        // Each call fetches the store afresh and then asks the module for the box.
        return provideHouseProvincia(module, boxStoreProvider.get());
    }

    public static HouseProvinciaBoxFactory create(ObjectBoxModule module,
                                                          Provider<BoxStore> boxStoreProvider) {
        return new HouseProvinciaBoxFactory(module, boxStoreProvider);
    }

    public static Box<HouseProvincia> provideHouseProvincia(
            ObjectBoxModule module, BoxStore boxStore) {
        // checkNotNull throws a NullPointerException with this message if the module produces
        // null.
        return Preconditions.checkNotNull(module.provideHouseProvinciaBox(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
