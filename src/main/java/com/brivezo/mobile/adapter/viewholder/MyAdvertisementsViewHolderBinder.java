/*
 * Static setters that fill MyAdvertisementsViewHolder fields with injected helpers and
 * repositories, each method assigning its one argument to one field. The field names follow the
 * holder, not the parameters: thumbnailLoader goes into advertFormatter, adDetails into
 * advertListener, carStorage into certificateService, adStatusModel into adService and
 * thumbnailView into tracker. Search by field name when tracing where a dependency is used.
 */
package com.brivezo.mobile.adapter.viewholder;

import com.brivezo.mobile.helper.AdvertRepository;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;

@SuppressWarnings("all")
public final class MyAdvertisementsViewHolderBinder {
  public static void setImageLoader(MyAdvertisementsViewHolder instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setDateFormatter(MyAdvertisementsViewHolder instance, DateUtils dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void setThumbnailLoader(MyAdvertisementsViewHolder instance,
      AdvertRepository thumbnailLoader) {
    instance.advertFormatter = thumbnailLoader;
  }

  public static void setAdDetails(MyAdvertisementsViewHolder instance, HouseRepository adDetails) {
    instance.advertListener = adDetails;
  }

  public static void setCarStorage(MyAdvertisementsViewHolder instance, CarRepository carStorage) {
    instance.certificateService = carStorage;
  }

  public static void setAdStatusModel(MyAdvertisementsViewHolder instance,
      RentableRepository adStatusModel) {
    instance.adService = adStatusModel;
  }

  public static void setThumbnailView(MyAdvertisementsViewHolder instance,
      AnalyticsTracker thumbnailView) {
    instance.tracker = thumbnailView;
  }
}
