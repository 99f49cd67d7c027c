/*
 * Static setters that give a CarDownloadService each of its six dependencies by writing straight
 * into its fields, one overload per dependency type. Java picks the overload from the argument's
 * static type, so each call fills exactly one field. Any field whose setter is never called keeps
 * its default.
 */
package com.brivezo.mobile.services;

import com.brivezo.mobile.controller.CarService;
import com.brivezo.mobile.controller.DataSyncManager;
import com.brivezo.mobile.controller.SearchCriteriaStore;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.repository.CarRepository;

public final class CarDownloadServiceInjector {

    public static void inject(CarDownloadService target, CarService appComponent) {
        // Field names do not follow the types: the CarService lands in carApi, and below the
        // DataSyncManager goes to downloadHelper and the CarRepository to carMapper.
        target.carApi = appComponent;
    }

    public static void inject(CarDownloadService target, DataSyncManager appComponent) {
        target.downloadHelper = appComponent;
    }

    public static void inject(CarDownloadService target, SearchCriteriaStore appComponent) {
        target.searchParams = appComponent;
    }

    public static void inject(CarDownloadService target, CarRepository appComponent) {
        target.carMapper = appComponent;
    }

    public static void inject(CarDownloadService target, DateUtils appComponent) {
        target.dateHelper = appComponent;
    }

    public static void inject(CarDownloadService target, ImageLoader appComponent) {
        target.imageLoader = appComponent;
    }
}
