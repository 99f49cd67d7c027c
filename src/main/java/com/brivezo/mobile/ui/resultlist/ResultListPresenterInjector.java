/*
 * Static setters that write each collaborator into the matching protected field of a
 * ResultListPresenter in the same package. The presenter reads these fields from its constructor
 * onward through initializeList, so each one must be set before use or the first access fails with
 * a null reference. Each call simply overwrites the field.
 */
package com.brivezo.mobile.ui.resultlist;

import com.brivezo.mobile.controller.DataSyncManager;
import com.brivezo.mobile.controller.HouseController;
import com.brivezo.mobile.controller.RentaPresenter;
import com.brivezo.mobile.controller.SearchCriteriaStore;
import com.brivezo.mobile.controller.SearchPresenter2;
import com.brivezo.mobile.helper.CloseChipFactory;
import com.brivezo.mobile.helper.ConnectivityHelper;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;

public final class ResultListPresenterInjector {

  public static void injectCarRepository(ResultListPresenter resultListPresenter,
                                         com.brivezo.mobile.controller.CarService carRepository) {
    // Sets the service that loadCars uses for remote car pages.
    resultListPresenter.carRepository = carRepository;
  }

  public static void injectHouseController(ResultListPresenter resultListPresenter,
                                           HouseController houseRepository) {
    // Sets the houseRepository field, which loadHouses uses for remote house pages.
    resultListPresenter.houseRepository = houseRepository;
  }

  public static void injectHouseDownloader(ResultListPresenter resultListPresenter,
                                           DataSyncManager houseDownloader) {
    // Sets the service that onRefresh calls with syncByType after a confirmed refresh.
    resultListPresenter.houseDownloader = houseDownloader;
  }

  public static void injectRentableRepository(ResultListPresenter resultListPresenter,
                                              RentaPresenter rentableRepository) {
    // Sets the rentableRepository field, which loadRentables uses for remote pages.
    resultListPresenter.rentableRepository = rentableRepository;
  }

  public static void injectCriteriaStore(ResultListPresenter resultListPresenter,
                                         SearchCriteriaStore criteriaStore) {
    // Sets the store that holds saved filters, which is read for chips and new criteria and edited
    // by the chip handlers.
    resultListPresenter.criteriaStore = criteriaStore;
  }

  public static void injectRentableDownloader(ResultListPresenter resultListPresenter,
                                              SearchPresenter2 rentableDownloader) {
    // Sets the rentableDownloader field, which onRefresh calls with search for the current
    // category.
    resultListPresenter.rentableDownloader = rentableDownloader;
  }

  public static void injectCarDao(ResultListPresenter resultListPresenter,
                                  com.brivezo.mobile.repository.CarRepository carDao) {
    // Sets the car table access used for the initial row count and the background local load.
    resultListPresenter.carDao = carDao;
  }

  public static void injectHouseDao(ResultListPresenter resultListPresenter,
                                    HouseRepository houseDao) {
    resultListPresenter.houseDao = houseDao;
  }

  public static void injectRentableDao(ResultListPresenter resultListPresenter,
                                       RentableRepository rentableDao) {
    resultListPresenter.rentableDao = rentableDao;
  }

  public static void injectResultFormatter(ResultListPresenter resultListPresenter,
                                           CloseChipFactory resultFormatter) {
    // Sets the factory that builds every closable filter chip.
    resultListPresenter.resultFormatter = resultFormatter;
  }

  public static void injectDateHelper(ResultListPresenter resultListPresenter,
                                      DateUtils dateHelper) {
    resultListPresenter.dateHelper = dateHelper;
  }

  public static void injectConnectivityHelper(ResultListPresenter resultListPresenter,
                                              ConnectivityHelper connectivityHelper) {
    resultListPresenter.connectivityHelper = connectivityHelper;
  }

  public static void injectPreferences(ResultListPresenter resultListPresenter,
                                       PrefsStore preferences) {
    // Sets the preference store read for page size, the dialog confirmation flag and the last
    // refresh time.
    resultListPresenter.preferences = preferences;
  }
}
