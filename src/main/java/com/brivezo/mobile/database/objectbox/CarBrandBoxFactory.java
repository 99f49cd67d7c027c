package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.model.db.core.CarBrand;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * Keeps no box of its own. Each getCarBrandBox call goes through ObjectBoxModule again, using a
 * store taken from boxStoreProvider.
 */
public final class CarBrandBoxFactory implements a.a.b_2<Box<CarBrand>> {
    private final ObjectBoxModule module;
    private final javax.a.a_2<BoxStore> boxStoreProvider;

    public CarBrandBoxFactory(ObjectBoxModule module, javax.a.a_2<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    public static CarBrandBoxFactory create(ObjectBoxModule module, javax.a.a_2<BoxStore> boxStoreProvider) {
        return new CarBrandBoxFactory(module, boxStoreProvider);
    }

    /**
     * Static, so a caller that already holds a BoxStore can get the CarBrand box without building
     * a factory.
     */
    public static Box<CarBrand> provideCarBrandBox(ObjectBoxModule module, BoxStore boxStore) {
        return a.a.d.a(module.provideCarBrandBox(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }

    public Box<CarBrand> getCarBrandBox() {
        return provideCarBrandBox(module, boxStoreProvider.b());
    }

    /**
     * Untyped entry point that returns the same box as getCarBrandBox.
     */
    @Override
    public Object b() {
        return getCarBrandBox();
    }
}
