/*
 * Supplies the Box for CarMunicipio entities through dagger's Factory interface. get() delegates
 * to getCarMunicipioBox, which asks the injected provider for a BoxStore every time and forwards
 * it with the module to provideCarMunicipioBox. The static method takes the store as an argument,
 * so callers that already hold one skip the provider.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.model.db.core.CarMunicipio;

import io.objectbox.Box;
import io.objectbox.BoxStore;

public final class CarMunicipioBoxFactory implements dagger.internal.Factory<Box<CarMunicipio>> {
    private final ObjectBoxModule module;
    private final javax.inject.Provider<BoxStore> boxStoreProvider;

    public CarMunicipioBoxFactory(ObjectBoxModule module, javax.inject.Provider<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    public static CarMunicipioBoxFactory create(ObjectBoxModule module, javax.inject.Provider<BoxStore> boxStoreProvider) {
        return new CarMunicipioBoxFactory(module, boxStoreProvider);
    }

    /**
     * The module's result is checked, and a null Box raises NullPointerException with this
     * message.
     */
    public static Box<CarMunicipio> provideCarMunicipioBox(ObjectBoxModule module, BoxStore boxStore) {
        return dagger.internal.Preconditions.checkNotNull(module.provideCarMunicipioBox(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }

    public Box<CarMunicipio> getCarMunicipioBox() {
        return provideCarMunicipioBox(module, boxStoreProvider.get());
    }

    @Override
    public Box<CarMunicipio> get() {
        return getCarMunicipioBox();
    }
}
