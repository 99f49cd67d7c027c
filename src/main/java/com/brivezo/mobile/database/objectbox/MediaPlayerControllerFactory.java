/*
 * Yields a TrackingEventRepository: each get() asks its provider for the BrivezoApplication and
 * hands it to AppServicesModule.provideMediaPlayerController, whose body builds a new repository
 * from it. Nothing is cached here; this class adds only a null check.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.repository.TrackingEventRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MediaPlayerControllerFactory implements Factory<TrackingEventRepository> {
    private final AppServicesModule module;

    /**
     * Read only inside get(), once per call, never in the constructor.
     */
    private final Provider<BrivezoApplication> applicationProvider;

    public MediaPlayerControllerFactory(AppServicesModule module,
                                        Provider<BrivezoApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Null from the module is reported as a NullPointerException with this message, so get() never
     * returns null.
     */
    public static com.brivezo.mobile.repository.TrackingEventRepository proxyProvideMediaPlayerController(AppServicesModule instance, BrivezoApplication application) {
        return Preconditions.checkNotNull(instance.provideMediaPlayerController(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TrackingEventRepository get() {
        return proxyProvideMediaPlayerController(module, applicationProvider.get());
    }

    public static MediaPlayerControllerFactory create(AppServicesModule module,
                                                      Provider<BrivezoApplication> applicationProvider) {
        return new MediaPlayerControllerFactory(module, applicationProvider);
    }
}
