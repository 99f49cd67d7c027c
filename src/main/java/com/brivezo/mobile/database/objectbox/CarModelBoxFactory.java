/*
 * Hands out the Box for CarModel entities through dagger's Factory interface. get() goes through
 * getCarModelBox, which fetches a BoxStore from the injected provider on each call and passes it
 * to the module's provideCarModelBox. The static method accepts a store directly, so no provider
 * is needed there.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.model.db.core.CarModel;

import io.objectbox.Box;
import io.objectbox.BoxStore;

public final class CarModelBoxFactory implements dagger.internal.Factory<Box<CarModel>> {
    private final ObjectBoxModule module;
    private final javax.inject.Provider<BoxStore> boxStoreProvider;

    public CarModelBoxFactory(ObjectBoxModule module, javax.inject.Provider<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    public static CarModelBoxFactory create(ObjectBoxModule module, javax.inject.Provider<BoxStore> boxStoreProvider) {
        return new CarModelBoxFactory(module, boxStoreProvider);
    }

    /**
     * A null Box from the module becomes a NullPointerException with this message, never a null
     * return.
     */
    public static Box<CarModel> provideCarModelBox(ObjectBoxModule module, BoxStore boxStore) {
        return dagger.internal.Preconditions.checkNotNull(module.provideCarModelBox(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }

    public Box<CarModel> getCarModelBox() {
        return provideCarModelBox(module, boxStoreProvider.get());
    }

    @Override
    public Box<CarModel> get() {
        return getCarModelBox();
    }
}
