/*
 * Fills each of MassDownloadPresenter's ten protected dependency fields from outside the class,
 * with one static setter per field. Sharing the presenter's package gives this class access to
 * those fields. Each setter stores its argument as given, null included, and the setters may run
 * in any order.
 */
package com.brivezo.mobile.ui.database;

import com.brivezo.mobile.controller.CarService;
import com.brivezo.mobile.controller.HouseController;
import com.brivezo.mobile.controller.RentaPresenter;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.ConnectivityHelper;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;

/**
 * Holds no state. The presenter's constructor reads none of these fields, but most of its public
 * methods and event handlers read at least one, so all ten should be set before the view or the
 * bus calls in.
 */
public final class MassDownloadPresenterInjector {

  public static void injectCarService(
      MassDownloadPresenter instance,
      CarService carService) {
    instance.carService = carService;
  }

  public static void injectCarRepository(
      MassDownloadPresenter instance,
      CarRepository carRepository) {
    instance.carRepository = carRepository;
  }

  public static void injectHouseRepository(
      MassDownloadPresenter instance,
      HouseRepository houseRepository) {
    instance.houseRepository = houseRepository;
  }

  public static void injectRentableRepository(
      MassDownloadPresenter instance,
      RentableRepository rentableRepository) {
    instance.rentableRepository = rentableRepository;
  }

  public static void injectHouseController(
      MassDownloadPresenter instance,
      HouseController houseController) {
    instance.houseController = houseController;
  }

  public static void injectDateFormatter(
      MassDownloadPresenter instance,
      DateUtils dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectRentaPresenter(
      MassDownloadPresenter instance,
      RentaPresenter rentaPresenter) {
    instance.rentaPresenter = rentaPresenter;
  }

  public static void injectConnectivityHelper(
      MassDownloadPresenter instance,
      ConnectivityHelper connectivityHelper) {
    instance.connectivityHelper = connectivityHelper;
  }

  public static void injectSettingsStore(
      MassDownloadPresenter instance,
      PrefsStore settingsStore) {
    instance.settingsStore = settingsStore;
  }

  public static void injectAnalyticsTracker(
      MassDownloadPresenter instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
