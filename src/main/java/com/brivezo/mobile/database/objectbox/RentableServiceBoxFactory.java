/*
 * Supplies the ObjectBox Box for RentableService. get() obtains a BoxStore from the provider and
 * passes it through the static provideRentableService to
 * ObjectBoxModule.provideRentableServiceBox. Only the module and the provider are stored, so each
 * call repeats the store lookup and the module call.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.model.db.core.RentableService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.objectbox.Box;
import io.objectbox.BoxStore;
import javax.inject.Provider;

public final class RentableServiceBoxFactory implements Factory<Box<RentableService>> {
    private final ObjectBoxModule module;
    private final Provider<BoxStore> boxStoreProvider;

    public RentableServiceBoxFactory(ObjectBoxModule module,
                                         Provider<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    @Override
    public Box<RentableService> get() {
        // The provider is asked for the store on every call, so the box follows the store it
        // currently returns.
        return provideRentableService(module, boxStoreProvider.get());
    }

    public static RentableServiceBoxFactory create(ObjectBoxModule module,
                                                           Provider<BoxStore> boxStoreProvider) {
        return new RentableServiceBoxFactory(module, boxStoreProvider);
    }

    public static Box<RentableService> provideRentableService(
            ObjectBoxModule module, BoxStore boxStore) {
        // If the module returns null, checkNotNull throws a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(module.provideRentableServiceBox(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
