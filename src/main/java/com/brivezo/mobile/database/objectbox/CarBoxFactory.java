/*
 * Supplies the ObjectBox Box for Car entities through dagger's Factory interface by delegating to
 * ObjectBoxModule. Each get() asks the injected provider for a BoxStore and passes it with the
 * module to the static provideCarBox, which rejects a null result.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.model.db.Car;

import io.objectbox.Box;
import io.objectbox.BoxStore;

public final class CarBoxFactory implements dagger.internal.Factory<Box<Car>> {
    private final ObjectBoxModule module;
    private final javax.inject.Provider<BoxStore> boxStoreProvider;

    public CarBoxFactory(ObjectBoxModule module, javax.inject.Provider<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    public static CarBoxFactory create(ObjectBoxModule module, javax.inject.Provider<BoxStore> boxStoreProvider) {
        return new CarBoxFactory(module, boxStoreProvider);
    }

    /**
     * Throws NullPointerException with the given message when the module returns null, so callers
     * never receive a null Box.
     */
    public static Box<Car> provideCarBox(ObjectBoxModule module, BoxStore boxStore) {
        return dagger.internal.Preconditions.checkNotNull(module.provideCarBox(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }

    public Box<Car> getCarBox() {
        return provideCarBox(module, boxStoreProvider.get());
    }

    @Override
    public Box<Car> get() {
        return getCarBox();
    }
}
