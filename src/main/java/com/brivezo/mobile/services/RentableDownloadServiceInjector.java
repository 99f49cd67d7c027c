/*
 * Static setters that give a RentableDownloadService its six dependencies by writing its protected
 * fields directly, one overload per type. Java chooses the overload from the argument's static
 * type, so each call fills one field. Names differ from types: DataSyncManager becomes appConfig,
 * RentaPresenter becomes rentaRepository, SearchCriteriaStore becomes searchSettings, and
 * RentableRepository becomes rentableConverter.
 */
package com.brivezo.mobile.services;

import com.brivezo.mobile.controller.DataSyncManager;
import com.brivezo.mobile.controller.RentaPresenter;
import com.brivezo.mobile.controller.SearchCriteriaStore;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.repository.RentableRepository;

public final class RentableDownloadServiceInjector {

    public static void inject(RentableDownloadService target, DataSyncManager appComponent) {
        target.appConfig = appComponent;
    }

    public static void inject(RentableDownloadService target, RentaPresenter appComponent) {
        target.rentaRepository = appComponent;
    }

    public static void inject(RentableDownloadService target, SearchCriteriaStore appComponent) {
        target.searchSettings = appComponent;
    }

    public static void inject(RentableDownloadService target, DateUtils appComponent) {
        target.dateUtils = appComponent;
    }

    public static void inject(RentableDownloadService target, ImageLoader appComponent) {
        target.imageLoader = appComponent;
    }

    public static void inject(RentableDownloadService target, RentableRepository appComponent) {
        target.rentableConverter = appComponent;
    }
}
