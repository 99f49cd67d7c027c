package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.model.db.Car;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * Keeps no box of its own. Each getCarBox call goes through ObjectBoxModule again, with a store
 * taken from boxStoreProvider.
 */
public final class CarBoxFactory implements a.a.b_2<Box<Car>> {
    private final ObjectBoxModule module;
    private final javax.a.a_2<BoxStore> boxStoreProvider;

    public CarBoxFactory(ObjectBoxModule module, javax.a.a_2<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    public static CarBoxFactory create(ObjectBoxModule module, javax.a.a_2<BoxStore> boxStoreProvider) {
        return new CarBoxFactory(module, boxStoreProvider);
    }

    /**
     * Static, so a caller that already holds a BoxStore can get the box without building a
     * factory.
     */
    public static Box<Car> provideCarBox(ObjectBoxModule module, BoxStore boxStore) {
        return a.a.d.a(module.provideCarBox(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }

    public Box<Car> getCarBox() {
        return provideCarBox(module, boxStoreProvider.b());
    }

    /**
     * Untyped entry point that returns the same box as getCarBox.
     */
    @Override
    public Object b() {
        return getCarBox();
    }
}
