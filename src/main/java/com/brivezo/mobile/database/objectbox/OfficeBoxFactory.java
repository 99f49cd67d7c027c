/*
 * Supplies the ObjectBox Box for DBOffice. get() takes a BoxStore from its provider and passes it
 * through the static provideOffice to ObjectBoxModule.provideDBOfficeBox. The factory keeps no
 * box, so every call asks the provider and the module again.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.model.db.core.DBOffice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.objectbox.Box;
import io.objectbox.BoxStore;
import javax.inject.Provider;

public final class OfficeBoxFactory implements Factory<Box<DBOffice>> {
    private final ObjectBoxModule module;
    private final Provider<BoxStore> boxStoreProvider;

    public OfficeBoxFactory(ObjectBoxModule module,
                            Provider<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    @Override
    public Box<DBOffice> get() {
        // The store is fetched on each call, so the box always comes from the provider's current
        // store.
        return provideOffice(module, boxStoreProvider.get());
    }

    public static OfficeBoxFactory create(ObjectBoxModule module,
                                                   Provider<BoxStore> boxStoreProvider) {
        return new OfficeBoxFactory(module, boxStoreProvider);
    }

    public static Box<DBOffice> provideOffice(
            ObjectBoxModule module, BoxStore boxStore) {
        // checkNotNull throws a NullPointerException with this message if the module returns no
        // box.
        return Preconditions.checkNotNull(module.provideDBOfficeBox(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
