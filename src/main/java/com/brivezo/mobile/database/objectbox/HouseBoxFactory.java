/*
 * Supplies the ObjectBox Box for House. get() fetches a BoxStore from its provider and passes it
 * through the static provideHouse to ObjectBoxModule.provideHouseBox. The factory holds only the
 * module and the provider and keeps no box between calls.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.model.db.House;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.objectbox.Box;
import io.objectbox.BoxStore;
import javax.inject.Provider;

public final class HouseBoxFactory implements Factory<Box<House>> {
    private final ObjectBoxModule module;
    private final Provider<BoxStore> boxStoreProvider;

    public HouseBoxFactory(ObjectBoxModule module,
                                   Provider<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    @Override
    public Box<House> get() {
        // The store is requested again on each call before the module is asked for the box.
        return provideHouse(module, boxStoreProvider.get());
    }

    public static HouseBoxFactory create(ObjectBoxModule module,
                                                   Provider<BoxStore> boxStoreProvider) {
        return new HouseBoxFactory(module, boxStoreProvider);
    }

    public static Box<House> provideHouse(
            ObjectBoxModule module, BoxStore boxStore) {
        // checkNotNull turns a null box from the module into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideHouseBox(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
