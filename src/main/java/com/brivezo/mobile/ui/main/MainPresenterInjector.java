/*
 * Static setters, each assigning one injected field of a MainPresenter directly. This works
 * because those fields are protected and this class shares the presenter's package. Every setter
 * overwrites its field with whatever it is given, null included, and returns nothing. They provide
 * the same wiring the app component does through inject, without needing the component.
 */
package com.brivezo.mobile.ui.main;

import com.brivezo.mobile.controller.CarService;
import com.brivezo.mobile.controller.DataSyncManager;
import com.brivezo.mobile.controller.HouseController;
import com.brivezo.mobile.controller.RentaPresenter;
import com.brivezo.mobile.controller.SearchCriteriaStore;
import com.brivezo.mobile.helper.ConnectivityHelper;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;
import com.brivezo.mobile.repository.UnpublishedHouseRepository;

import io.objectbox.Box;

/**
 * Injector class for {@link MainPresenter}.
 */

public final class MainPresenterInjector {

    public static void setCarStore(MainPresenter presenter, CarService carStore) {
        presenter.carStore = carStore;
    }

    public static void setHouseStore(MainPresenter presenter, HouseController houseStore) {
        presenter.houseStore = houseStore;
    }

    public static void setDatabaseStore(MainPresenter presenter, DataSyncManager databaseStore) {
        presenter.databaseStore = databaseStore;
    }

    public static void setRentableStore(MainPresenter presenter, RentaPresenter rentableStore) {
        presenter.rentableStore = rentableStore;
    }

    /**
     * Supplies the saved criteria that the three ALL_ADS drawer entries pass to the view.
     */
    public static void setAdvertFilters(MainPresenter presenter, SearchCriteriaStore advertFilters) {
        presenter.advertFilters = advertFilters;
    }

    /**
     * The car repository goes into the field named networkState, which getLatestAds and countCars
     * read.
     */
    public static void setNetworkState(MainPresenter presenter, CarRepository networkState) {
        presenter.networkState = networkState;
    }

    /**
     * The house repository goes into advertCounter, used by getLatestAds and countHouses.
     */
    public static void setAdvertCounter(MainPresenter presenter, HouseRepository advertCounter) {
        presenter.advertCounter = advertCounter;
    }

    /**
     * The rentable repository goes into dataManager, used by getLatestAds and countRentables.
     */
    public static void setDataManager(MainPresenter presenter, RentableRepository dataManager) {
        presenter.dataManager = dataManager;
    }

    public static void setPreferenceStore(MainPresenter presenter, UnpublishedHouseRepository preferenceStore) {
        presenter.preferenceStore = preferenceStore;
    }

    public static void setUserState(MainPresenter presenter, DateUtils userState) {
        presenter.userState = userState;
    }

    /**
     * Provides the connectivity state that decides whether the mass download screen opens or the
     * denial is shown.
     */
    public static void setDownloadChecker(MainPresenter presenter, ConnectivityHelper downloadChecker) {
        presenter.downloadChecker = downloadChecker;
    }

    public static void setSettings(MainPresenter presenter, PrefsStore settings) {
        presenter.settings = settings;
    }

    /**
     * Each box must be set together with its repository, since getLatestAds builds a query from
     * the box and hands it to the matching repository.
     */
    public static void setCarBox(MainPresenter presenter, Box<Car> carBox) {
        presenter.carBox = carBox;
    }

    public static void setHouseBox(MainPresenter presenter, Box<House> houseBox) {
        presenter.houseBox = houseBox;
    }

    public static void setRentableBox(MainPresenter presenter, Box<Rentable> rentableBox) {
        presenter.rentableBox = rentableBox;
    }
}
