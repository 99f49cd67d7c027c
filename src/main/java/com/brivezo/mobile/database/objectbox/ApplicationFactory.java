/*
 * Offers the BrivezoApplication held by an ApplicationWrapper as a Dagger Factory, which is also a
 * javax.inject Provider and so fits the Provider<BrivezoApplication> parameter the other factories
 * here take.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<BrivezoApplication> {
    private final ApplicationWrapper component;

    public ApplicationFactory(ApplicationWrapper component) {
        this.component = component;
    }

    public static BrivezoApplication proxyProvideApplication(ApplicationWrapper instance) {
        // getApplication() is read on each call; a null application stops here with a
        // NullPointerException instead of being handed on.
        return Preconditions.checkNotNull(instance.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BrivezoApplication get() {
        return proxyProvideApplication(component);
    }

    public static ApplicationFactory create(ApplicationWrapper component) {
        return new ApplicationFactory(component);
    }
}
