/*
 * Static setters that put injected helpers into a HomeAdViewHolder's fields, one field per method.
 * The field written is not always named like the parameter: thumbnailLoader goes into
 * advertListener and adModel into certificateFormatter.
 */
package com.brivezo.mobile.adapter.viewholder;

import com.brivezo.mobile.helper.AdvertRepository;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.repository.CoreRepository;

@SuppressWarnings("all")
public final class HomeAdViewHolderBinder {
  public static void setImageLoader(HomeAdViewHolder instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setThumbnailLoader(HomeAdViewHolder instance,
      AdvertRepository thumbnailLoader) {
    instance.advertListener = thumbnailLoader;
  }

  public static void setAdModel(HomeAdViewHolder instance, CoreRepository adModel) {
    instance.certificateFormatter = adModel;
  }
}
