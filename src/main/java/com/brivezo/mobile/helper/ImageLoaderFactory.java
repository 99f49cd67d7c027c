package com.brivezo.mobile.helper;

import com.brivezo.mobile.controller.PictureStorage;

/**
 * Each call asks the providers again, so whether instances share dependencies depends on the
 * providers.
 */
public final class ImageLoaderFactory implements a.a.b_2<ImageLoader> {
  private final javax.a.a_2<PrefsStore> settingsProvider;

  private final javax.a.a_2<PictureStorage> bitmapStoreProvider;

  private final javax.a.a_2<ConnectivityHelper> photoPathsProvider;

  public ImageLoaderFactory(javax.a.a_2<PrefsStore> settingsProvider,
      javax.a.a_2<PictureStorage> bitmapStoreProvider, javax.a.a_2<ConnectivityHelper> photoPathsProvider) {
    this.settingsProvider = settingsProvider;
    this.bitmapStoreProvider = bitmapStoreProvider;
    this.photoPathsProvider = photoPathsProvider;
  }

  public static ImageLoaderFactory create(javax.a.a_2<PrefsStore> settingsProvider,
      javax.a.a_2<PictureStorage> bitmapStoreProvider, javax.a.a_2<ConnectivityHelper> photoPathsProvider) {
    return new ImageLoaderFactory(settingsProvider, bitmapStoreProvider, photoPathsProvider);
  }

  /**
   * Fields are set after construction, so ImageLoader's constructor must not use them.
   */
  public ImageLoader createImageLoader() {
    ImageLoader instance = new ImageLoader();
    ImageLoaderInjector.injectSettings(instance, settingsProvider.b());
    ImageLoaderInjector.injectBitmapStore(instance, bitmapStoreProvider.b());
    ImageLoaderInjector.injectPhotoPaths(instance, photoPathsProvider.b());
    return instance;
  }

  @Override
  public Object b() {
    return createImageLoader();
  }
}
