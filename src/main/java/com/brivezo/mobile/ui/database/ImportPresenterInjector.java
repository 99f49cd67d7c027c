/*
 * Static setters, each writing one collaborator straight into a field of ImportPresenter. These
 * are the picture storage, the three entity repositories, an ImageLoader and an AnalyticsTracker.
 * In places the method name and the field differ, so go by the body. For example,
 * injectCancelHousesImport sets houseDao and injectMessages sets analyticsTracker. Nothing is
 * checked for null, and a later call replaces an earlier value.
 */
package com.brivezo.mobile.ui.database;

import com.brivezo.mobile.controller.PictureStorage;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;

public final class ImportPresenterInjector {
    public static void injectFileStorage(ImportPresenter object, PictureStorage fileStorage) {
        object.fileStorage = fileStorage;
    }

    public static void injectCarDao(ImportPresenter object, CarRepository carDao) {
        object.carDao = carDao;
    }

    public static void injectCancelHousesImport(ImportPresenter object, HouseRepository cancelHousesImport) {
        object.houseDao = cancelHousesImport;
    }

    public static void injectRentableDao(ImportPresenter object, RentableRepository rentableDao) {
        object.rentableDao = rentableDao;
    }

    public static void injectNameHelper(ImportPresenter object, ImageLoader nameHelper) {
        object.nameHelper = nameHelper;
    }

    public static void injectMessages(ImportPresenter object, AnalyticsTracker messages) {
        object.analyticsTracker = messages;
    }
}
