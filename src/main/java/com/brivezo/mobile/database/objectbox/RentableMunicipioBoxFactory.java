/*
 * Supplies the ObjectBox Box for RentableMunicipio. get() gets a BoxStore from its provider and
 * has ObjectBoxModule.provideRentableMunicipioBox return the box for it through the static
 * provideRentableMunicipio, which also serves direct callers with a store at hand. Nothing is kept
 * between calls.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.model.db.core.RentableMunicipio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.objectbox.Box;
import io.objectbox.BoxStore;
import javax.inject.Provider;

public final class RentableMunicipioBoxFactory implements Factory<Box<RentableMunicipio>> {
    private final ObjectBoxModule module;
    private final Provider<BoxStore> boxStoreProvider;

    public RentableMunicipioBoxFactory(ObjectBoxModule module,
                                           Provider<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    @Override
    public Box<RentableMunicipio> get() {
        // The store is requested anew on every call, not captured when the factory is created.
        return provideRentableMunicipio(module, boxStoreProvider.get());
    }

    public static RentableMunicipioBoxFactory create(ObjectBoxModule module,
                                                             Provider<BoxStore> boxStoreProvider) {
        return new RentableMunicipioBoxFactory(module, boxStoreProvider);
    }

    public static Box<RentableMunicipio> provideRentableMunicipio(
            ObjectBoxModule module, BoxStore boxStore) {
        // checkNotNull throws a NullPointerException with this message if the module produces
        // null.
        return Preconditions.checkNotNull(module.provideRentableMunicipioBox(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
