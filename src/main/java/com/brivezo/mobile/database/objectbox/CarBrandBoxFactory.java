/*
 * Hands out the Box for CarBrand entities through dagger's Factory interface. get() goes through
 * getCarBrandBox, which pulls a BoxStore from the injected provider on every call and gives it to
 * the module's provideCarBrandBox. The static method takes a store directly, so it works without a
 * provider.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.model.db.core.CarBrand;

import io.objectbox.Box;
import io.objectbox.BoxStore;

public final class CarBrandBoxFactory implements dagger.internal.Factory<Box<CarBrand>> {
    private final ObjectBoxModule module;
    private final javax.inject.Provider<BoxStore> boxStoreProvider;

    public CarBrandBoxFactory(ObjectBoxModule module, javax.inject.Provider<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    public static CarBrandBoxFactory create(ObjectBoxModule module, javax.inject.Provider<BoxStore> boxStoreProvider) {
        return new CarBrandBoxFactory(module, boxStoreProvider);
    }

    /**
     * A null Box from the module becomes a NullPointerException carrying this message rather than
     * a null return.
     */
    public static Box<CarBrand> provideCarBrandBox(ObjectBoxModule module, BoxStore boxStore) {
        return dagger.internal.Preconditions.checkNotNull(module.provideCarBrandBox(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }

    public Box<CarBrand> getCarBrandBox() {
        return provideCarBrandBox(module, boxStoreProvider.get());
    }

    @Override
    public Box<CarBrand> get() {
        return getCarBrandBox();
    }
}
