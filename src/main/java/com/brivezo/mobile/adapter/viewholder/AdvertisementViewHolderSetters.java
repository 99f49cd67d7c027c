/*
 * Static helpers that put dependencies into an AdvertisementViewHolder by writing straight into
 * its fields, so that class must keep those fields visible to this package. Each method does one
 * assignment with no null check. The body decides which field is written, not the method name:
 * setDateFormatter fills advertFormatter with a DateUtils, and setUserStore fills
 * certificateService.
 */
package com.brivezo.mobile.adapter.viewholder;

import com.brivezo.mobile.helper.AdvertRepository;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;

public final class AdvertisementViewHolderSetters {
    public final static void setUserStore(AdvertisementViewHolder instance, CarRepository certificateService) {
        instance.certificateService = certificateService;
    }

    /**
     * Stores the HouseRepository in the field named bindCertificate.
     */
    public final static void setAdvertisementRepository(AdvertisementViewHolder instance, HouseRepository advertListener) {
        instance.bindCertificate = advertListener;
    }

    public final static void setSettings(AdvertisementViewHolder instance, RentableRepository adService) {
        instance.adService = adService;
    }

    public final static void setCertificateFormatter(AdvertisementViewHolder instance, AdvertRepository advertFormatter) {
        instance.advertListener = advertFormatter;
    }

    public final static void setDateFormatter(AdvertisementViewHolder instance, DateUtils dateFormatter) {
        instance.advertFormatter = dateFormatter;
    }

    public final static void setImageLoader(AdvertisementViewHolder instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
