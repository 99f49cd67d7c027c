/*
 * Supplies the ObjectBox Box for Rentable. get() obtains a BoxStore from its provider and asks
 * ObjectBoxModule.provideRentableBox for the box on that store, via the static provideRentable.
 * Only the module and the provider are kept, with no box between calls.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.model.db.Rentable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.objectbox.Box;
import io.objectbox.BoxStore;
import javax.inject.Provider;

public final class RentableBoxFactory implements Factory<Box<Rentable>> {
    private final ObjectBoxModule module;
    private final Provider<BoxStore> boxStoreProvider;

    public RentableBoxFactory(ObjectBoxModule module,
                                  Provider<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    @Override
    public Box<Rentable> get() {
        // The provider is asked for the store again on each call before the module call.
        return provideRentable(module, boxStoreProvider.get());
    }

    public static RentableBoxFactory create(ObjectBoxModule module,
                                                    Provider<BoxStore> boxStoreProvider) {
        return new RentableBoxFactory(module, boxStoreProvider);
    }

    public static Box<Rentable> provideRentable(
            ObjectBoxModule module, BoxStore boxStore) {
        // If the module returns null, checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideRentableBox(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
