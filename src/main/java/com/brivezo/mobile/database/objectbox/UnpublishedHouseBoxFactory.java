/*
 * Supplies the ObjectBox Box for UnpublishedHouse. get() asks the BoxStore provider for a store
 * and has ObjectBoxModule.provideUnpublishedHouseBox return the box on it, via the static
 * provideUnpublishedHouse, which direct callers can also use with a store they hold. No box is
 * kept between calls.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.model.db.unpublished_data.UnpublishedHouse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.objectbox.Box;
import io.objectbox.BoxStore;
import javax.inject.Provider;

public final class UnpublishedHouseBoxFactory implements Factory<Box<UnpublishedHouse>> {
    private final ObjectBoxModule module;
    private final Provider<BoxStore> boxStoreProvider;

    public UnpublishedHouseBoxFactory(ObjectBoxModule module,
                                          Provider<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    @Override
    public Box<UnpublishedHouse> get() {
        // Each call looks up the store again before the module is asked for the box.
        return provideUnpublishedHouse(module, boxStoreProvider.get());
    }

    public static UnpublishedHouseBoxFactory create(ObjectBoxModule module,
                                                            Provider<BoxStore> boxStoreProvider) {
        return new UnpublishedHouseBoxFactory(module, boxStoreProvider);
    }

    public static Box<UnpublishedHouse> provideUnpublishedHouse(
            ObjectBoxModule module, BoxStore boxStore) {
        // If the module yields null, checkNotNull throws a NullPointerException with this message
        // rather than returning null.
        return Preconditions.checkNotNull(module.provideUnpublishedHouseBox(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
