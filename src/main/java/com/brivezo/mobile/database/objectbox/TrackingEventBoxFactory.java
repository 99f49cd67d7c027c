/*
 * Supplies the ObjectBox Box for TrackingEvent. get() takes a BoxStore from its provider and has
 * ObjectBoxModule.provideTrackingEventBox return the box for that store, through the static
 * provideTrackingEvent. No box is cached, so each call goes back to the provider and the module.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.model.db.TrackingEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.objectbox.Box;
import io.objectbox.BoxStore;
import javax.inject.Provider;

public final class TrackingEventBoxFactory implements Factory<Box<TrackingEvent>> {
    private final ObjectBoxModule module;
    private final Provider<BoxStore> boxStoreProvider;

    public TrackingEventBoxFactory(ObjectBoxModule module,
                                       Provider<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    @Override
    public Box<TrackingEvent> get() {
        // The store is looked up again on each call before the module builds or returns the box.
        return provideTrackingEvent(module, boxStoreProvider.get());
    }

    public static TrackingEventBoxFactory create(ObjectBoxModule module,
                                                         Provider<BoxStore> boxStoreProvider) {
        return new TrackingEventBoxFactory(module, boxStoreProvider);
    }

    public static Box<TrackingEvent> provideTrackingEvent(
            ObjectBoxModule module, BoxStore boxStore) {
        // checkNotNull turns a null box from the module into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideTrackingEventBox(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
