/*
 * Supplies the Box for CarProvincia entities through dagger's Factory interface. get() delegates
 * to getCarProvinciaBox, which asks the injected provider for a BoxStore on every call and
 * forwards it with the module to provideCarProvinciaBox. The static method takes the store as an
 * argument, so callers that already hold one skip the provider.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.model.db.core.CarProvincia;

import io.objectbox.Box;
import io.objectbox.BoxStore;

public final class CarProvinciaBoxFactory implements dagger.internal.Factory<Box<CarProvincia>> {
    private final ObjectBoxModule module;
    private final javax.inject.Provider<BoxStore> boxStoreProvider;

    public CarProvinciaBoxFactory(ObjectBoxModule module, javax.inject.Provider<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    public static CarProvinciaBoxFactory create(ObjectBoxModule module, javax.inject.Provider<BoxStore> boxStoreProvider) {
        return new CarProvinciaBoxFactory(module, boxStoreProvider);
    }

    /**
     * The module's result is checked, and a null Box raises NullPointerException with this
     * message.
     */
    public static Box<CarProvincia> provideCarProvinciaBox(ObjectBoxModule module, BoxStore boxStore) {
        return dagger.internal.Preconditions.checkNotNull(module.provideCarProvinciaBox(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }

    public Box<CarProvincia> getCarProvinciaBox() {
        return provideCarProvinciaBox(module, boxStoreProvider.get());
    }

    @Override
    public Box<CarProvincia> get() {
        return getCarProvinciaBox();
    }
}
