/*
 * Static setters that assign each of DataSyncManager's eight injected fields directly, reaching
 * the protected fields through the shared package; each call overwrites the field without any null
 * check.
 */
package com.brivezo.mobile.controller;

import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;

public final class DataSyncManagerInjector {
    public static void setCarApi(DataSyncManager injectable, CarService dependency) {
        injectable.carApi = dependency;
    }

    public static void setCarStore(DataSyncManager injectable, com.brivezo.mobile.repository.CarRepository dependency) {
        injectable.carStore = dependency;
    }

    public static void setHouseApi(DataSyncManager injectable, HouseController dependency) {
        injectable.houseApi = dependency;
    }

    public static void setHouseStore(DataSyncManager injectable, HouseRepository dependency) {
        injectable.houseStore = dependency;
    }

    /**
     * cacheManager is used only by refreshAll, to clear stored pictures.
     */
    public static void setCacheManager(DataSyncManager injectable, PictureStorage dependency) {
        injectable.cacheManager = dependency;
    }

    public static void setRentApi(DataSyncManager injectable, RentaPresenter dependency) {
        injectable.rentApi = dependency;
    }

    public static void setRentStore(DataSyncManager injectable, RentableRepository dependency) {
        injectable.rentStore = dependency;
    }

    /**
     * settings supplies the six-month cutoff date that refreshRecent passes to the repositories.
     */
    public static void setSettings(DataSyncManager injectable, DateUtils dependency) {
        injectable.settings = dependency;
    }
}
