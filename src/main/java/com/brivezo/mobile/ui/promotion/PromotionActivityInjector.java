/*
 * Static setters that write an AdvertRepository helper and an ImageLoader straight into a
 * PromotionActivity's fields, one dependency per call, replacing whatever the field held.
 */
package com.brivezo.mobile.ui.promotion;

import com.brivezo.mobile.helper.AdvertRepository;
import com.brivezo.mobile.helper.ImageLoader;

/**
 * Injector for the {@link PromotionActivity} class.
 */

public final class PromotionActivityInjector {

  public static void injectCertificateHelper(final PromotionActivity instance,
      final AdvertRepository certificateHelper) {
    instance.certificateHelper = certificateHelper;
  }

  public static void injectImageLoader(final PromotionActivity instance,
      final ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
