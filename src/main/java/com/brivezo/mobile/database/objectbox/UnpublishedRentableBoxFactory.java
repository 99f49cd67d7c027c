/*
 * Supplies the ObjectBox Box for UnpublishedRentable. get() takes a BoxStore from its provider and
 * passes it through the static provideUnpublishedRentable to
 * ObjectBoxModule.provideUnpublishedRentableBox. Only the module and the provider are held, so
 * each call repeats both the store lookup and the module call, and nothing is cached here.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.model.db.unpublished_data.UnpublishedRentable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.objectbox.Box;
import io.objectbox.BoxStore;
import javax.inject.Provider;

public final class UnpublishedRentableBoxFactory implements Factory<Box<UnpublishedRentable>> {
    private final ObjectBoxModule module;
    private final Provider<BoxStore> boxStoreProvider;

    public UnpublishedRentableBoxFactory(ObjectBoxModule module,
                                             Provider<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    @Override
    public Box<UnpublishedRentable> get() {
        // The store is requested from the provider on every call, so the box belongs to whichever
        // store it returns at that moment.
        return provideUnpublishedRentable(module, boxStoreProvider.get());
    }

    public static UnpublishedRentableBoxFactory create(ObjectBoxModule module,
                                                               Provider<BoxStore> boxStoreProvider) {
        return new UnpublishedRentableBoxFactory(module, boxStoreProvider);
    }

    public static Box<UnpublishedRentable> provideUnpublishedRentable(
            ObjectBoxModule module, BoxStore boxStore) {
        // checkNotNull throws a NullPointerException with this message when the module returns no
        // box.
        return Preconditions.checkNotNull(module.provideUnpublishedRentableBox(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
