/*
 * Static setters, each of which writes one collaborator (bitmap compression, analytics,
 * connectivity, the RentaPresenter, three repositories, the advert repository or image loading)
 * straight into a field of the given PublishRentablePresenter. Because the fields are assigned
 * directly, they must be visible from this package. Nothing is checked, so a null argument just
 * sets that field to null. No setter depends on another, so they can run in any order. A presenter
 * that reads a field before its setter has run sees whatever the field held before.
 */
package com.brivezo.mobile.ui.publish.rentable;

import com.brivezo.mobile.controller.RentaPresenter;
import com.brivezo.mobile.helper.AdvertRepository;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.BitmapCompressor;
import com.brivezo.mobile.helper.ConnectivityHelper;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.repository.CoreRepository;
import com.brivezo.mobile.repository.RentableRepository;
import com.brivezo.mobile.repository.UnpublishedRentableRepository;

/**
 * Final and made only of static methods, so it is used without an instance and has no state of its
 * own.
 */
public final class RentableFieldSetters {

    public static void setBitmapCompressor(PublishRentablePresenter instance, BitmapCompressor bitmapCompressor) {
        instance.bitmapCompressor = bitmapCompressor;
    }

    public static void setAnalyticsTracker(PublishRentablePresenter instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void setConnectivityHelper(PublishRentablePresenter instance, ConnectivityHelper connectivityHelper) {
        instance.connectivityHelper = connectivityHelper;
    }

    /**
     * Unlike the collaborators in the other setters, the RentaPresenter comes from the controller
     * package and not from helper or repository.
     */
    public static void setRentaPresenter(PublishRentablePresenter instance, RentaPresenter rentaPresenter) {
        instance.rentaPresenter = rentaPresenter;
    }

    public static void setCoreRepository(PublishRentablePresenter instance, CoreRepository coreRepository) {
        instance.coreRepository = coreRepository;
    }

    public static void setRentableRepository(PublishRentablePresenter instance, RentableRepository rentableRepository) {
        instance.rentableRepository = rentableRepository;
    }

    public static void setUnpublishedRepository(PublishRentablePresenter instance, UnpublishedRentableRepository unpublishedRepository) {
        instance.unpublishedRepository = unpublishedRepository;
    }

    public static void setAdvertRepository(PublishRentablePresenter instance, AdvertRepository advertRepository) {
        instance.advertRepository = advertRepository;
    }

    public static void setImageLoader(PublishRentablePresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
