/*
 * Supplies the ObjectBox Box for HouseMunicipio. get() asks its provider for a BoxStore, and the
 * static provideHouseMunicipio passes that store to ObjectBoxModule.provideHouseMunicipioBox.
 * Nothing is cached, so each call repeats both steps.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.model.db.core.HouseMunicipio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.objectbox.Box;
import io.objectbox.BoxStore;
import javax.inject.Provider;

public final class HouseMunicipioBoxFactory implements Factory<Box<HouseMunicipio>> {
    private final ObjectBoxModule module;
    private final Provider<BoxStore> boxStoreProvider;

    public HouseMunicipioBoxFactory(ObjectBoxModule module,
                                       Provider<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    @Override
    public Box<HouseMunicipio> get() {
        // The BoxStore provider is asked on every call, so the box always belongs to the store it
        // returns now.
        return provideHouseMunicipio(module, boxStoreProvider.get());
    }

    public static HouseMunicipioBoxFactory create(ObjectBoxModule module,
                                                         Provider<BoxStore> boxStoreProvider) {
        return new HouseMunicipioBoxFactory(module, boxStoreProvider);
    }

    public static Box<HouseMunicipio> provideHouseMunicipio(
            ObjectBoxModule module, BoxStore boxStore) {
        // If the module returns null, this throws a NullPointerException with the given message
        // instead of handing out null.
        return Preconditions.checkNotNull(module.provideHouseMunicipioBox(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
