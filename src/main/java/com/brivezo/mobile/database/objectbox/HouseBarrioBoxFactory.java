/*
 * Supplies the ObjectBox Box for HouseBarrio. get() obtains a BoxStore from its provider and asks
 * ObjectBoxModule.provideHouseBarrioBox for the box on that store. No box is cached here, so each
 * call goes back to both the provider and the module.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.model.db.core.HouseBarrio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.objectbox.Box;
import io.objectbox.BoxStore;
import javax.inject.Provider;

public final class HouseBarrioBoxFactory implements Factory<Box<HouseBarrio>> {
    private final ObjectBoxModule module;
    private final Provider<BoxStore> boxStoreProvider;

    public HouseBarrioBoxFactory(ObjectBoxModule module,
                                   Provider<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    @Override
    public Box<HouseBarrio> get() {
        // The box comes from whatever BoxStore the provider returns at this moment.
        return provideHouseBarrio(module, boxStoreProvider.get());
    }

    public static HouseBarrioBoxFactory create(ObjectBoxModule module,
                                                     Provider<BoxStore> boxStoreProvider) {
        return new HouseBarrioBoxFactory(module, boxStoreProvider);
    }

    public static Box<HouseBarrio> provideHouseBarrio(
            ObjectBoxModule module, BoxStore boxStore) {
        // A null box from the module fails here with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideHouseBarrioBox(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
