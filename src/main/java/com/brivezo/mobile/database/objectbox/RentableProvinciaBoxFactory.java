/*
 * Supplies the ObjectBox Box for RentableProvincia. get() asks its provider for a BoxStore, and
 * the static provideRentableProvincia hands that store to
 * ObjectBoxModule.provideRentableProvinciaBox. The factory holds no box, so any sharing of boxes
 * depends on the module or on how the graph wraps this factory.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.model.db.core.RentableProvincia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.objectbox.Box;
import io.objectbox.BoxStore;
import javax.inject.Provider;

public final class RentableProvinciaBoxFactory implements Factory<Box<RentableProvincia>> {
    private final ObjectBoxModule module;
    private final Provider<BoxStore> boxStoreProvider;

    public RentableProvinciaBoxFactory(ObjectBoxModule module,
                                           Provider<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    @Override
    public Box<RentableProvincia> get() {
        // Each call fetches the store first and then asks the module for the box on it.
        return provideRentableProvincia(module, boxStoreProvider.get());
    }

    public static RentableProvinciaBoxFactory create(ObjectBoxModule module,
                                                             Provider<BoxStore> boxStoreProvider) {
        return new RentableProvinciaBoxFactory(module, boxStoreProvider);
    }

    public static Box<RentableProvincia> provideRentableProvincia(
            ObjectBoxModule module, BoxStore boxStore) {
        // A null result from the module becomes a NullPointerException with this message instead
        // of being returned.
        return Preconditions.checkNotNull(module.provideRentableProvinciaBox(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
