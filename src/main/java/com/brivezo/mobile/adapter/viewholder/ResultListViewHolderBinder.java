/*
 * Static setters that fill a ResultListViewHolder's fields with injected helpers, one field per
 * method. thumbnailLoader is stored in the certificateFormatter field, while imageLoader and
 * dateFormatter keep their names.
 */
package com.brivezo.mobile.adapter.viewholder;

import com.brivezo.mobile.helper.AdvertRepository;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.ImageLoader;

@SuppressWarnings("all")
public final class ResultListViewHolderBinder {
  public static void setImageLoader(ResultListViewHolder instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setDateFormatter(ResultListViewHolder instance, DateUtils dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void setThumbnailLoader(ResultListViewHolder instance,
      AdvertRepository thumbnailLoader) {
    instance.certificateFormatter = thumbnailLoader;
  }
}
