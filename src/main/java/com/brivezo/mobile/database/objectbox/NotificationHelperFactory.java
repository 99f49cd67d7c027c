/*
 * Hands out an UnpublishedHouseRepository: get() fetches the BrivezoApplication from its provider
 * and passes it to AppServicesModule.provideNotificationHelper, which constructs a new repository
 * from it; the factory adds nothing but a check that the result is not null.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.repository.UnpublishedHouseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationHelperFactory implements Factory<UnpublishedHouseRepository> {
    private final AppServicesModule module;

    /**
     * Stored at construction and queried on each get(), so the application is resolved per call.
     */
    private final Provider<BrivezoApplication> applicationProvider;

    public NotificationHelperFactory(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Null from the module becomes a NullPointerException with this message.
     */
    public static com.brivezo.mobile.repository.UnpublishedHouseRepository proxyProvideNotificationHelper(AppServicesModule instance, BrivezoApplication application) {
        return Preconditions.checkNotNull(instance.provideNotificationHelper(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UnpublishedHouseRepository get() {
        return proxyProvideNotificationHelper(module, applicationProvider.get());
    }

    public static NotificationHelperFactory create(AppServicesModule module, Provider<BrivezoApplication> applicationProvider) {
        return new NotificationHelperFactory(module, applicationProvider);
    }
}
