/*
 * Writes each of the nine collaborators of PublishHousePresenter into the field of the same name
 * with a plain assignment and no checks, so a null passes straight through. These fields are
 * assigned from another class, so they can't be private.
 */
package com.brivezo.mobile.ui.publish.house;

import com.brivezo.mobile.controller.HouseController;
import com.brivezo.mobile.helper.AdvertRepository;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.BitmapCompressor;
import com.brivezo.mobile.helper.ConnectivityHelper;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.repository.CoreRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.UnpublishedHouseRepository;

public final class PublishHousePresenterInjector {
  /**
   * The setters don't depend on one another: they can run in any order, and a repeated call
   * replaces the earlier value.
   */
  public static void injectAdvertRepository(PublishHousePresenter instance, AdvertRepository advertRepository) {
    instance.advertRepository = advertRepository;
  }

  public static void injectHouseController(PublishHousePresenter instance, HouseController houseController) {
    instance.houseController = houseController;
  }

  public static void injectCoreRepository(PublishHousePresenter instance, CoreRepository coreRepository) {
    instance.coreRepository = coreRepository;
  }

  public static void injectHouseRepository(PublishHousePresenter instance, HouseRepository houseRepository) {
    instance.houseRepository = houseRepository;
  }

  public static void injectImageLoader(PublishHousePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectConnectivityHelper(PublishHousePresenter instance, ConnectivityHelper connectivityHelper) {
    instance.connectivityHelper = connectivityHelper;
  }

  /**
   * Like the others, this stores the reference directly, so the presenter shares the repository
   * instance it is given.
   */
  public static void injectUnpublishedHouseRepository(PublishHousePresenter instance,
      UnpublishedHouseRepository unpublishedHouseRepository) {
    instance.unpublishedHouseRepository = unpublishedHouseRepository;
  }

  public static void injectAnalyticsTracker(PublishHousePresenter instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectBitmapCompressor(PublishHousePresenter instance, BitmapCompressor bitmapCompressor) {
    instance.bitmapCompressor = bitmapCompressor;
  }
}
