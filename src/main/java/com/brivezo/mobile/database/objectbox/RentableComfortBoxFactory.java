/*
 * Supplies the ObjectBox Box for RentableComfort. get() takes a BoxStore from the provider and
 * passes it through the static provideRentableComfort to
 * ObjectBoxModule.provideRentableComfortBox. No box is cached here, so repeated calls rerun the
 * provider lookup and the module method.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.model.db.core.RentableComfort;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.objectbox.Box;
import io.objectbox.BoxStore;
import javax.inject.Provider;

public final class RentableComfortBoxFactory implements Factory<Box<RentableComfort>> {
    private final ObjectBoxModule module;
    private final Provider<BoxStore> boxStoreProvider;

    public RentableComfortBoxFactory(ObjectBoxModule module,
                                         Provider<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    @Override
    public Box<RentableComfort> get() {
        // Each call fetches the current store, so the returned box matches whatever store the
        // provider gives.
        return provideRentableComfort(module, boxStoreProvider.get());
    }

    public static RentableComfortBoxFactory create(ObjectBoxModule module,
                                                           Provider<BoxStore> boxStoreProvider) {
        return new RentableComfortBoxFactory(module, boxStoreProvider);
    }

    public static Box<RentableComfort> provideRentableComfort(
            ObjectBoxModule module, BoxStore boxStore) {
        // A null box from the module is rejected with a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(module.provideRentableComfortBox(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
