/*
 * Static setters that fill the search presenter's API, repository, connectivity and session
 * fields. These fields are used without null checks: onStart and onPause need session and
 * networkChecker, and the sync methods need the API and repository fields.
 */
package com.brivezo.mobile.ui.anunciate.search;

import com.brivezo.mobile.controller.AuthPresenter;
import com.brivezo.mobile.controller.CarService;
import com.brivezo.mobile.controller.HouseController;
import com.brivezo.mobile.controller.RentaPresenter;
import com.brivezo.mobile.helper.ConnectivityHelper;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;

public final class SearchPresenterInjector {
    public static void injectPromotedApi(SearchAnunciatePresenter target, CarService carController) {
        // The CarService goes into promotedApi, which syncCar uses for car uploads.
        target.promotedApi = carController;
    }

    public static void injectCarRepository(SearchAnunciatePresenter target, CarRepository carRepository) {
        target.carRepository = carRepository;
    }

    public static void injectHouseApi(SearchAnunciatePresenter target, HouseController houseController) {
        target.houseApi = houseController;
    }

    public static void injectRentableRepository(SearchAnunciatePresenter target, RentableRepository rentableRepository) {
        target.rentableRepository = rentableRepository;
    }

    /**
     * The RentaPresenter becomes advertApi, which syncRentable uses for rentable uploads.
     */
    public static void injectAdvertApi(SearchAnunciatePresenter target, RentaPresenter rentaPresenter) {
        target.advertApi = rentaPresenter;
    }

    /**
     * houseRepository stores houses returned after a house upload.
     */
    public static void injectHouseRepository(SearchAnunciatePresenter target, HouseRepository houseRepository) {
        target.houseRepository = houseRepository;
    }

    /**
     * networkChecker decides in onPause whether uploads start or the no-internet message is shown.
     */
    public static void injectNetworkChecker(SearchAnunciatePresenter target, ConnectivityHelper networkChecker) {
        target.networkChecker = networkChecker;
    }

    /**
     * session supplies the saved username used for the title and for finding promoted adverts.
     */
    public static void injectSession(SearchAnunciatePresenter target, AuthPresenter authPresenter) {
        target.session = authPresenter;
    }
}
