/*
 * Static setters that fill the protected fields of a DetailPresenter, one field for each setter,
 * so the presenter's repositories, helpers, connectivity check and session object can be supplied
 * from outside its constructor. Each setter only assigns its argument to the matching field. The
 * presenter reads these fields while it binds an advert, so every one it uses must be set before
 * loadAdvert is called. A setter called twice keeps the last value.
 */
package com.brivezo.mobile.ui.detail;

import com.brivezo.mobile.controller.AuthPresenter;
import com.brivezo.mobile.helper.AdvertRepository;
import com.brivezo.mobile.helper.ConnectivityHelper;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.CoreRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;
import com.brivezo.mobile.repository.UnpublishedCarRepository;
import com.brivezo.mobile.repository.UnpublishedHouseRepository;
import com.brivezo.mobile.repository.UnpublishedRentableRepository;

public final class DetailInjector {
    public static void injectSessionManager(DetailPresenter presenter, AuthPresenter sessionManager){
        presenter.sessionManager = sessionManager;
    }

    /**
     * The CarRepository set here is what loadAdvert reads published car adverts from.
     */
    public static void injectDataSource(DetailPresenter presenter, CarRepository dataSource){
        presenter.dataSource = dataSource;
    }

    public static void injectGeoRepository(DetailPresenter presenter, CoreRepository geoRepository){
        presenter.geoRepository = geoRepository;
    }

    public static void injectCatalogRepository(DetailPresenter presenter, HouseRepository catalog){
        presenter.catalog = catalog;
    }

    public static void injectAdvertRepository(DetailPresenter presenter, RentableRepository advertInfo){
        presenter.advertInfo = advertInfo;
    }

    /**
     * The UnpublishedCarRepository set here is what loadAdvert uses for unpublished cars. The
     * setters at 42 and 46 play the same role for rentables and houses.
     */
    public static void injectUserRepository(DetailPresenter presenter, UnpublishedCarRepository userRepository){
        presenter.userRepository = userRepository;
    }

    public static void injectMediaRepository(DetailPresenter presenter, UnpublishedRentableRepository mediaRepository){
        presenter.mediaRepository = mediaRepository;
    }

    public static void injectAdvertLoader(DetailPresenter presenter, UnpublishedHouseRepository advertLoader){
        presenter.advertLoader = advertLoader;
    }

    public static void injectDateFormatter(DetailPresenter presenter, DateUtils dateFormatter){
        presenter.dateFormatter = dateFormatter;
    }

    /**
     * This AdvertRepository supplies badge text and the certified and paid-option checks used by
     * showOutstanding.
     */
    public static void injectPriceFormatter(DetailPresenter presenter, AdvertRepository priceFormatter){
        presenter.priceFormatter = priceFormatter;
    }

    public static void injectPictureChecker(DetailPresenter presenter, ImageLoader pictureChecker){
        presenter.pictureChecker = pictureChecker;
    }

    public static void injectNetworkManager(DetailPresenter presenter, ConnectivityHelper networkManager){
        presenter.networkManager = networkManager;
    }
}
