/*
 * Sets the adapter's image loader from outside by writing its protected field directly.
 */
package com.brivezo.mobile.adapter;

import com.brivezo.mobile.helper.ImageLoader;

public final class ImageSliderAdapterInjector {
  public static void setImageLoader(ImageSliderAdapter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
