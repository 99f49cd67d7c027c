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
 * Static field setters for MassDownloadPresenter. They need an existing instance, so injected
 * fields are unset while the constructor runs and must not be used there.
 */
public final class MassDownloadPresenterInjector {

  /**
   * Each setter assigns exactly one protected field, which stays null until its setter runs. Every
   * field the presenter reads must be injected before its first spinner selection, download or
   * event.
   */
  public static void injectCarSearchDates(
      MassDownloadPresenter instance,
      CarService carSearchDates) {
    instance.carSearchDates = carSearchDates;
  }

  public static void injectCarTextFormatter(
      MassDownloadPresenter instance,
      CarRepository carTextFormatter) {
    instance.carTextFormatter = carTextFormatter;
  }

  public static void injectHouseTextFormatter(
      MassDownloadPresenter instance,
      HouseRepository houseTextFormatter) {
    instance.houseTextFormatter = houseTextFormatter;
  }

  public static void injectRentableTextFormatter(
      MassDownloadPresenter instance,
      RentableRepository rentableTextFormatter) {
    instance.rentableTextFormatter = rentableTextFormatter;
  }

  public static void injectHouseSearchDates(
      MassDownloadPresenter instance,
      HouseController houseSearchDates) {
    instance.houseSearchDates = houseSearchDates;
  }

  public static void injectDateFormatter(
      MassDownloadPresenter instance,
      DateUtils dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectRentableSearchDates(
      MassDownloadPresenter instance,
      RentaPresenter rentableSearchDates) {
    instance.rentableSearchDates = rentableSearchDates;
  }

  public static void injectSearchSettings(
      MassDownloadPresenter instance,
      ConnectivityHelper searchSettings) {
    instance.searchSettings = searchSettings;
  }

  public static void injectSettingsStore(
      MassDownloadPresenter instance,
      PrefsStore settingsStore) {
    instance.settingsStore = settingsStore;
  }

  public static void injectStrings(
      MassDownloadPresenter instance,
      AnalyticsTracker strings) {
    instance.strings = strings;
  }
}
