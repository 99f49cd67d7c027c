/*
 * Supplies PublishCarPresenter with its car service, repositories, image helpers, connectivity
 * helper and analytics tracker. Each static overload writes one field directly, chosen by the
 * parameter's type. The fields must therefore stay visible within the package, and the calls may
 * run in any order. No overload checks its argument, so passing null leaves that field null.
 */
package com.brivezo.mobile.ui.publish.car;

import com.brivezo.mobile.controller.CarService;
import com.brivezo.mobile.helper.AdvertRepository;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.BitmapCompressor;
import com.brivezo.mobile.helper.ConnectivityHelper;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.CoreRepository;
import com.brivezo.mobile.repository.UnpublishedCarRepository;

public final class PublishCarPresenterInjector {
  public static void inject(PublishCarPresenter instance, CarService carController) {
    instance.carController = carController;
  }

  /**
   * Because every parameter type is distinct, callers use one method name for all dependencies,
   * and Java picks the overload matching the argument's static type.
   */
  public static void inject(PublishCarPresenter instance, CarRepository carRepository) {
    instance.carRepository = carRepository;
  }

  public static void inject(PublishCarPresenter instance, CoreRepository coreRepository) {
    instance.coreRepository = coreRepository;
  }

  public static void inject(PublishCarPresenter instance,
      UnpublishedCarRepository unpublishedCarRepository) {
    instance.unpublishedCarRepository = unpublishedCarRepository;
  }

  public static void inject(PublishCarPresenter instance, AdvertRepository advertRepository) {
    instance.advertRepository = advertRepository;
  }

  public static void inject(PublishCarPresenter instance, BitmapCompressor bitmapCompressor) {
    instance.bitmapCompressor = bitmapCompressor;
  }

  public static void inject(PublishCarPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void inject(PublishCarPresenter instance, ConnectivityHelper connectivityHelper) {
    instance.connectivityHelper = connectivityHelper;
  }

  public static void inject(PublishCarPresenter instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
