/*
 * Backs the main screen. It builds a home feed of recent ads from the local car, house and
 * rentable stores, and sends each drawer selection to the matching screen or view dialog. It also
 * reports per-type ad counts and starts a full data refresh. Every collaborator arrives through
 * field injection when inject runs with the app component, or through MainPresenterInjector's
 * setters, so they must be set before any public method is called. getLatestAds pairs each
 * ObjectBox box with the matching repository. handleMenuAction drives the MainView and, for the
 * mass download entry only, first checks connectivity through canDownloadDatabase.
 */
package com.brivezo.mobile.ui.main;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.controller.CarService;
import com.brivezo.mobile.controller.DataSyncManager;
import com.brivezo.mobile.controller.HouseController;
import com.brivezo.mobile.controller.RentaPresenter;
import com.brivezo.mobile.controller.SearchCriteriaStore;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.DatabaseScreen;
import com.brivezo.mobile.enums.DrawerItem;
import com.brivezo.mobile.helper.AdvertRepository;
import com.brivezo.mobile.helper.ConnectivityHelper;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.Car_;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.House_;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.model.db.Rentable_;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;
import com.brivezo.mobile.repository.UnpublishedHouseRepository;
import com.brivezo.mobile.state.FlagPair;
import com.brivezo.mobile.ui.about.AboutActivity;
import com.brivezo.mobile.ui.anunciate.AnunciateActivity;
import com.brivezo.mobile.ui.database.DatabaseActivity;
import com.brivezo.mobile.ui.locations.LocationsActivity;
import com.brivezo.mobile.ui.myadvertisements.MyAdvertisementsActivity;
import com.brivezo.mobile.ui.publish.car.PublishCarActivity;
import com.brivezo.mobile.ui.publish.house.PublishHouseActivity;
import com.brivezo.mobile.ui.publish.rentable.PublishRentableActivity;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<MainView> implements ComponentInjector {

    @Inject
    protected DataSyncManager databaseStore;
    /**
     * Connectivity source read by canDownloadDatabase to gate the mass download entry.
     */
    @Inject
    protected ConnectivityHelper downloadChecker;
    /**
     * Holds the saved search criteria per category, which the ALL_ADS drawer entries pass to
     * showAds.
     */
    @Inject
    protected SearchCriteriaStore advertFilters;
    @Inject
    protected CarService carStore;
    /**
     * Holds a CarRepository despite its name; getLatestAds runs the car query through it and
     * countCars counts it.
     */
    @Inject
    protected CarRepository networkState;
    @Inject
    protected HouseController houseStore;
    /**
     * Holds a HouseRepository; getLatestAds runs the house query through it and countHouses counts
     * it.
     */
    @Inject
    protected HouseRepository advertCounter;
    @Inject
    protected RentaPresenter rentableStore;
    /**
     * Holds a RentableRepository; getLatestAds runs the rentable query through it and
     * countRentables counts it.
     */
    @Inject
    protected RentableRepository dataManager;
    @Inject
    protected UnpublishedHouseRepository preferenceStore;
    @Inject
    protected DateUtils userState;
    /**
     * The three boxes only build query builders here; the repositories above execute them.
     */
    @Inject
    protected Box<Car> carBox;
    @Inject
    protected Box<House> houseBox;
    @Inject
    protected Box<Rentable> rentableBox;
    @Inject
    protected PrefsStore settings;

    protected MainPresenter(BrivezoApplication application, MainView view) {
        super(application, view);
    }

    /**
     * Orders ads by posting date, earliest first. Called with its arguments swapped for the merged
     * list of cars, houses and rentables, which it orders latest first.
     */
    private static int compareByDatePosted(BaseDBObject first, BaseDBObject second) {
        return first.getDatePosted().compareTo(second.getDatePosted());
    }

    /**
     * Returns false when there is no view or view context to pass to the connectivity check.
     * Otherwise it returns true when either flag of the returned pair is set, e.g. first false and
     * second true gives true.
     */
    private boolean canDownloadDatabase() {
        if (getView() == null || getView().getContext() == null) {
            return false;
        }

        final FlagPair info = downloadChecker.getConnectivityState(getView().getContext());
        return info.getFirst() || info.getSecond();
    }

    /**
     * Builds a feed of the 20 most recently posted ads across all three types, returned in random
     * order. Each type's query keeps only rows whose outstanding value (campaignMode for
     * rentables) is in AdvertRepository.certifiedAndDurationIds, orders them newest first and is
     * handed to findLimited with 20.
     */
    public ArrayList<BaseDBObject> getLatestAds() {
        final ArrayList<BaseDBObject> advert = new ArrayList<>();
        final List<BaseDBObject> dbObjects = new ArrayList<>();

        dbObjects.addAll(networkState.findLimited(carBox.query()
                .orderDesc(Car_.datePosted)
                .in(Car_.outstanding, AdvertRepository.certifiedAndDurationIds), 20));
        dbObjects.addAll(advertCounter.findLimited(houseBox.query()
                .orderDesc(House_.datePosted)
                .in(House_.outstanding, AdvertRepository.certifiedAndDurationIds), 20));
        dbObjects.addAll(dataManager.findLimited(rentableBox.query()
                .orderDesc(Rentable_.datePosted)
                .in(Rentable_.campaignMode, AdvertRepository.certifiedAndDurationIds), 20));

        // Swapping the arguments reverses compareByDatePosted, so the merged list runs newest
        // first across types. This must happen before the cut below so that the cut keeps the
        // newest ads overall rather than whichever type was added first.
        Collections.sort(dbObjects, (o1, o2) ->
                compareByDatePosted(o2, o1)
        );

        // Copies at most the first 20 entries. If the queries return 8 cars, 20 houses and 3
        // rentables (31 merged), the 20 newest of those 31 are kept; with fewer than 20 in total,
        // all of them are kept.
        final int size = 20;
        final List<BaseDBObject> resultsList = dbObjects;
        for (int i = 0; i < size && resultsList.size() > i; i++) {
            advert.add(resultsList.get(i));
        }

        // Shuffling after the cut changes only the display order; which ads appear is still
        // decided by date.
        Collections.shuffle(advert);

        return advert;
    }

    /**
     * Maps each drawer entry to a view call or an Activity launch; entries not listed in the
     * switch do nothing. A null item throws NullPointerException from the enum switch. The ALL_ADS
     * entries hand over the saved criteria for their own category.
     */
    public void handleMenuAction(DrawerItem item) {
        switch (item) {
            case ALL_ADS_HOUSES:
                getView().showAds(AdCategory.HOUSE, advertFilters.getSavedHouseCriteria());
                break;
            case ALL_ADS_CARS:
                getView().showAds(AdCategory.CAR, advertFilters.getSavedCarCriteria());
                break;
            case ALL_ADS_RENTABLE:
                getView().showAds(AdCategory.RENTABLE, advertFilters.getSavedRentableCriteria());
                break;
            case PUBLISH_AD_HOUSES:
                PublishHouseActivity.launch(getContext());
                break;
            case PUBLISH_AD_CARS:
                PublishCarActivity.start(getContext());
                break;
            case PUBLISH_AD_RENTABLE:
                PublishRentableActivity.launch(getContext());
                break;
            case MY_ADS:
                MyAdvertisementsActivity.start(getContext());
                break;
            case LOGIN:
                AnunciateActivity.start(getContext());
                break;
            case WHERE_TO_FIND_US:
                LocationsActivity.start(getContext());
                break;
            case DATABASE_MASSIVE_DOWNLOAD:
                // Only the mass download is gated on connectivity; import, export and removal open
                // without any check.
                if (!canDownloadDatabase()) {
                    getView().showPermissionDenied();
                } else {
                    DatabaseActivity.start(getContext(), DatabaseScreen.MASSIVE_DOWNLOAD_FRAGMENT);
                }
                break;
            case DATABASE_IMPORT_FILE:
                DatabaseActivity.start(getContext(), DatabaseScreen.DATA_IMPORT_FRAGMENT);
                break;
            case DATABASE_EXPORT_FILE:
                DatabaseActivity.start(getContext(), DatabaseScreen.DATA_EXPORT_FRAGMENT);
                break;
            case DATABASE_REMOVE_EXISTING_DATABASE:
                // Removal and photo download are only offered through view dialogs here; nothing
                // is deleted or downloaded by this method.
                getView().showRemoveDatabaseDialog();
                break;
            case DOWNLOAD_PHOTOS:
                getView().showDownloadPhotosDialog();
                break;
            case ABOUT:
                AboutActivity.start(getContext());
                break;
        }
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    /**
     * The three counts delegate to each repository's count() with no query, so they are not
     * narrowed by the feed's filters.
     */
    public long countCars() {
        return networkState.count();
    }

    public long countHouses() {
        return advertCounter.count();
    }

    public long countRentables() {
        return dataManager.count();
    }

    /**
     * Passes the application context, not the view's own context, so the refresh is not tied to
     * the screen's context.
     */
    public void scheduleSync() {
        databaseStore.refreshAll(getContext().getApplicationContext());
    }
}
