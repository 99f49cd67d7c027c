/*
 * Static setters that give a HouseDownloadService each of its six dependencies by assigning its
 * fields directly, one overload per dependency type. The argument's static type decides which
 * overload runs, so each call sets exactly one field. Fields that are never set keep their
 * default.
 */
package com.brivezo.mobile.services;

import com.brivezo.mobile.controller.DataSyncManager;
import com.brivezo.mobile.controller.HouseController;
import com.brivezo.mobile.controller.SearchCriteriaStore;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.repository.HouseRepository;

public final class HouseDownloadServiceInjector {

    public static void inject(HouseDownloadService target, HouseController appComponent) {
        // The field names differ from the types: HouseController goes to houseApi, DataSyncManager
        // to downloadHelper and HouseRepository to houseMapper.
        target.houseApi = appComponent;
    }

    public static void inject(HouseDownloadService target, DataSyncManager appComponent) {
        target.downloadHelper = appComponent;
    }

    public static void inject(HouseDownloadService target, SearchCriteriaStore appComponent) {
        target.searchParams = appComponent;
    }

    public static void inject(HouseDownloadService target, ImageLoader appComponent) {
        target.imageLoader = appComponent;
    }

    public static void inject(HouseDownloadService target, DateUtils appComponent) {
        target.dateHelper = appComponent;
    }

    public static void inject(HouseDownloadService target, HouseRepository appComponent) {
        target.houseMapper= appComponent;
    }
}
