/*
 * Supplies the ObjectBox Box for UnpublishedCar. get() gets a BoxStore from its provider and
 * passes it through the static provideUnpublishedCar to ObjectBoxModule.provideUnpublishedCarBox.
 * The factory keeps nothing between calls, so whether callers share a box depends on the module or
 * on how the graph wraps this factory.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.model.db.unpublished_data.UnpublishedCar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.objectbox.Box;
import io.objectbox.BoxStore;
import javax.inject.Provider;

public final class UnpublishedCarBoxFactory implements Factory<Box<UnpublishedCar>> {
    private final ObjectBoxModule module;
    private final Provider<BoxStore> boxStoreProvider;

    public UnpublishedCarBoxFactory(ObjectBoxModule module,
                                        Provider<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    @Override
    public Box<UnpublishedCar> get() {
        // The store is fetched on each call, so the box always comes from the provider's current
        // store.
        return provideUnpublishedCar(module, boxStoreProvider.get());
    }

    public static UnpublishedCarBoxFactory create(ObjectBoxModule module,
                                                          Provider<BoxStore> boxStoreProvider) {
        return new UnpublishedCarBoxFactory(module, boxStoreProvider);
    }

    public static Box<UnpublishedCar> provideUnpublishedCar(
            ObjectBoxModule module, BoxStore boxStore) {
        // A null from the module fails here with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideUnpublishedCarBox(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
