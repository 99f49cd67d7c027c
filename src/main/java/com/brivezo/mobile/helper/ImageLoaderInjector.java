/*
 * Static setters that assign the settings, picture storage and connectivity helper fields of an
 * ImageLoader. ImageLoaderFactory calls all three after creating each instance.
 */
package com.brivezo.mobile.helper;

import com.brivezo.mobile.controller.PictureStorage;

public final class ImageLoaderInjector {
  public static void injectSettings(ImageLoader instance, PrefsStore settings) {
    instance.settings = settings;
  }

  public static void injectBitmapStore(ImageLoader instance, PictureStorage bitmapStore) {
    instance.bitmapStore = bitmapStore;
  }

  public static void injectPhotoPaths(ImageLoader instance, ConnectivityHelper photoPaths) {
    instance.photoPaths = photoPaths;
  }
}
