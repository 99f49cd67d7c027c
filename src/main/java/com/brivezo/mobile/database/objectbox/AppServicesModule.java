/*
 * Builds the services and repositories behind this package's factories: each method takes the
 * BrivezoApplication and returns a new object constructed from it, keeping no field and no cache,
 * so two calls give two distinct instances. Method names differ from the types they return, for
 * example provideImageLoader gives the repository CarRepository and provideBillingClient gives
 * DataSyncManager, and each factory calls its method by that name.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.controller.AuthPresenter;
import com.brivezo.mobile.controller.CoreDataLoader;
import com.brivezo.mobile.controller.DataSyncManager;
import com.brivezo.mobile.controller.HouseController;
import com.brivezo.mobile.controller.PictureStorage;
import com.brivezo.mobile.controller.RentaPresenter;
import com.brivezo.mobile.controller.SearchCriteriaStore;
import com.brivezo.mobile.controller.SearchPresenter2;
import com.brivezo.mobile.repository.CoreRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;
import com.brivezo.mobile.repository.TrackingEventRepository;
import com.brivezo.mobile.repository.UnpublishedCarRepository;
import com.brivezo.mobile.repository.UnpublishedHouseRepository;
import com.brivezo.mobile.repository.UnpublishedRentableRepository;

public class AppServicesModule {

    /**
     * The remote car client. The repository-package CarRepository comes from provideImageLoader.
     */
    public com.brivezo.mobile.controller.CarService provideSyncManager(BrivezoApplication application) {
        return new com.brivezo.mobile.controller.CarService(application);
    }

    /**
     * Each call hands back a separate HouseController, so sharing one instance cannot come from
     * this module.
     */
    public HouseController provideDatabaseHelper(BrivezoApplication application) {
        return new HouseController(application);
    }

    public RentaPresenter provideNetworkClient(BrivezoApplication application) {
        return new RentaPresenter(application);
    }

    /**
     * Fully qualified here because the file imports no CarRepository; ImageLoaderFactory reaches
     * this method through proxyProvideImageLoader.
     */
    public com.brivezo.mobile.repository.CarRepository provideImageLoader(BrivezoApplication application) {
        return new com.brivezo.mobile.repository.CarRepository(application);
    }

    /**
     * Despite its name, this produces the unpublished-car repository that AnalyticsTrackerFactory
     * hands out.
     */
    public UnpublishedCarRepository provideAnalyticsTracker(BrivezoApplication application) {
        return new UnpublishedCarRepository(application);
    }

    public HouseRepository provideLocationService(BrivezoApplication application) {
        return new HouseRepository(application);
    }

    public UnpublishedHouseRepository provideNotificationHelper(BrivezoApplication application) {
        return new UnpublishedHouseRepository(application);
    }

    public RentableRepository providePreferenceStore(BrivezoApplication application) {
        return new RentableRepository(application);
    }

    /**
     * AppProvidersModule has a provideSessionManager() with no parameter returning
     * ConnectivityHelper; this one takes the application and returns
     * UnpublishedRentableRepository, and SessionManagerFactory uses this version.
     */
    public UnpublishedRentableRepository provideSessionManager(BrivezoApplication application) {
        return new UnpublishedRentableRepository(application);
    }

    public CoreRepository provideFileCache(BrivezoApplication application) {
        return new CoreRepository(application);
    }

    public AuthPresenter provideContentRepository(BrivezoApplication application) {
        return new AuthPresenter(application);
    }

    public DataSyncManager provideBillingClient(BrivezoApplication application) {
        return new DataSyncManager(application);
    }

    public SearchPresenter2 provideTimerService(BrivezoApplication application) {
        return new SearchPresenter2(application);
    }

    public PictureStorage provideConnectivityMonitor(BrivezoApplication application) {
        return new PictureStorage(application);
    }

    /**
     * CrashReporterFactory calls this to get a CoreDataLoader; as with the other methods, the
     * application is the only constructor argument.
     */
    public CoreDataLoader provideCrashReporter(BrivezoApplication application) {
        return new CoreDataLoader(application);
    }

    public SearchCriteriaStore provideSearchIndex(BrivezoApplication application) {
        return new SearchCriteriaStore(application);
    }

    /**
     * MediaPlayerControllerFactory is the caller; the result is a TrackingEventRepository built
     * from the application.
     */
    public TrackingEventRepository provideMediaPlayerController(BrivezoApplication application) {
        return new TrackingEventRepository(application);
    }
}
