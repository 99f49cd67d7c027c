/*
 * Supplies the ObjectBox Box for HouseTipolocal. get() asks the BoxStore provider for a store and
 * passes it through the static provideHouseTipolocal to ObjectBoxModule.provideHouseTipolocalBox.
 * No box is held between calls, so reuse depends on the module or on how the graph wraps this
 * factory.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.model.db.core.HouseTipolocal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.objectbox.Box;
import io.objectbox.BoxStore;
import javax.inject.Provider;

public final class HouseTipolocalBoxFactory implements Factory<Box<HouseTipolocal>> {
    private final ObjectBoxModule module;
    private final Provider<BoxStore> boxStoreProvider;

    public HouseTipolocalBoxFactory(ObjectBoxModule module,
                                        Provider<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    @Override
    public Box<HouseTipolocal> get() {
        // Each call asks for the store before the module is called.
        return provideHouseTipolocal(module, boxStoreProvider.get());
    }

    public static HouseTipolocalBoxFactory create(ObjectBoxModule module,
                                                          Provider<BoxStore> boxStoreProvider) {
        return new HouseTipolocalBoxFactory(module, boxStoreProvider);
    }

    public static Box<HouseTipolocal> provideHouseTipolocal(
            ObjectBoxModule module, BoxStore boxStore) {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null.
        return Preconditions.checkNotNull(module.provideHouseTipolocalBox(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
