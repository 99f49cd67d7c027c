/*
 * Fills eight fields of SearchCriteriaDownloadPresenter from outside the class, with one static
 * setter per field, each storing its argument unchecked. The assignment line, not the method or
 * parameter name, shows which field each value reaches.
 */
package com.brivezo.mobile.ui.database;

import com.brivezo.mobile.controller.SearchCriteriaStore;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.ConnectivityHelper;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;

public final class SearchCriteriaDownloadPresenterInjector {

  public static void injectFilterStore(
      SearchCriteriaDownloadPresenter instance,
      SearchCriteriaStore filterStore) {
    instance.searchCriteriaStore = filterStore;
  }

  public static void injectCarTextFormatter(
      SearchCriteriaDownloadPresenter instance,
      CarRepository carTextFormatter) {
    // The CarRepository passed here goes into rentableSearchCriteriaStore.
    instance.rentableSearchCriteriaStore = carTextFormatter;
  }

  public static void injectHouseTextFormatter(
      SearchCriteriaDownloadPresenter instance,
      HouseRepository houseTextFormatter) {
    // The HouseRepository passed here goes into carSearchCriteriaStore.
    instance.carSearchCriteriaStore = houseTextFormatter;
  }

  public static void injectDateFormatter(
      SearchCriteriaDownloadPresenter instance,
      DateUtils dateFormatter) {
    instance.dateUtils = dateFormatter;
  }

  public static void injectRentableTextFormatter(
      SearchCriteriaDownloadPresenter instance,
      RentableRepository rentableTextFormatter) {
    // The RentableRepository passed here goes into houseSearchCriteriaStore.
    instance.houseSearchCriteriaStore = rentableTextFormatter;
  }

  public static void injectSearchSettings(
      SearchCriteriaDownloadPresenter instance,
      ConnectivityHelper searchSettings) {
    instance.connectivityChecker = searchSettings;
  }

  public static void injectSettingsStore(
      SearchCriteriaDownloadPresenter instance,
      PrefsStore settingsStore) {
    instance.prefsStore = settingsStore;
  }

  public static void injectStrings(
      SearchCriteriaDownloadPresenter instance,
      AnalyticsTracker strings) {
    // The AnalyticsTracker is stored as notifier, just as injectSearchSettings stores the
    // ConnectivityHelper as connectivityChecker.
    instance.notifier = strings;
  }
}
