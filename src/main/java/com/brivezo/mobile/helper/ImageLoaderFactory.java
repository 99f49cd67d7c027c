/*
 * Builds ImageLoader instances for Dagger. Each get call makes a new loader and fills its
 * settings, picture store and connectivity helper from the three providers through
 * ImageLoaderInjector. A provider is asked on every call, so whether loaders share those objects
 * depends on the bindings behind the providers.
 */
package com.brivezo.mobile.helper;

import com.brivezo.mobile.controller.PictureStorage;

public final class ImageLoaderFactory implements dagger.internal.Factory<ImageLoader> {
  private final javax.inject.Provider<PrefsStore> settingsProvider;

  private final javax.inject.Provider<PictureStorage> bitmapStoreProvider;

  private final javax.inject.Provider<ConnectivityHelper> photoPathsProvider;

  public ImageLoaderFactory(javax.inject.Provider<PrefsStore> settingsProvider,
      javax.inject.Provider<PictureStorage> bitmapStoreProvider, javax.inject.Provider<ConnectivityHelper> photoPathsProvider) {
    this.settingsProvider = settingsProvider;
    this.bitmapStoreProvider = bitmapStoreProvider;
    this.photoPathsProvider = photoPathsProvider;
  }

  public static ImageLoaderFactory create(javax.inject.Provider<PrefsStore> settingsProvider,
      javax.inject.Provider<PictureStorage> bitmapStoreProvider, javax.inject.Provider<ConnectivityHelper> photoPathsProvider) {
    return new ImageLoaderFactory(settingsProvider, bitmapStoreProvider, photoPathsProvider);
  }

  /**
   * The fields are set after construction, so nothing in the loader's construction may use them.
   */
  public ImageLoader createImageLoader() {
    ImageLoader instance = new ImageLoader();
    ImageLoaderInjector.injectSettings(instance, settingsProvider.get());
    ImageLoaderInjector.injectBitmapStore(instance, bitmapStoreProvider.get());
    ImageLoaderInjector.injectPhotoPaths(instance, photoPathsProvider.get());
    return instance;
  }

  @Override
  public ImageLoader get() {
    return createImageLoader();
  }
}
