/*
 * Supplies the BoxStore. get() takes the application from its provider and has
 * ObjectBoxModule.provideBoxStore produce the store through the static provideBoxStore. This
 * factory keeps no store itself. Whether repeated get() calls return the same BoxStore therefore
 * depends on the module or on how the graph wraps the factory.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.objectbox.BoxStore;
import javax.inject.Provider;

public final class BoxStoreFactory implements Factory<BoxStore> {
    private final ObjectBoxModule module;
    private final Provider<BrivezoApplication> applicationProvider;

    public BoxStoreFactory(ObjectBoxModule module,
                           Provider<BrivezoApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public BoxStore get() {
        // The application is looked up on each call, not captured at construction.
        return provideBoxStore(module, this.applicationProvider.get());
    }

    public static BoxStoreFactory create(ObjectBoxModule module,
                                                   Provider<BrivezoApplication> applicationProvider) {
        return new BoxStoreFactory(module, applicationProvider);
    }

    public static BoxStore provideBoxStore(
            ObjectBoxModule module, BrivezoApplication application) {
        // checkNotNull throws a NullPointerException with this message if the module yields no
        // store.
        return Preconditions.checkNotNull(module.provideBoxStore(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
