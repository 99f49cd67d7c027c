/*
 * Static setters, each assigning one injected field of a MyAdvertisementsPresenter directly. This
 * works because the fields are protected and share the package. Every setter overwrites its field
 * with whatever it receives and returns nothing, giving the same wiring as the presenter's inject
 * method without the app component.
 */
package com.brivezo.mobile.ui.myadvertisements;

import com.brivezo.mobile.controller.CarService;
import com.brivezo.mobile.controller.HouseController;
import com.brivezo.mobile.controller.RentaPresenter;
import com.brivezo.mobile.helper.ConnectivityHelper;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.CoreRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;
import com.brivezo.mobile.repository.UnpublishedCarRepository;
import com.brivezo.mobile.repository.UnpublishedHouseRepository;
import com.brivezo.mobile.repository.UnpublishedRentableRepository;

/**
 * Injector class for {@link MyAdvertisementsPresenter}.
 */

public final class MyAdvertisementsPresenterInjector {

    /**
     * The three remote controllers must be set before any delete or loadAdverts, since both reach
     * them.
     */
    public static void setCarRemote(MyAdvertisementsPresenter presenter,
                                    CarService carRemote) {
        presenter.carRemote = carRemote;
    }

    public static void setHouseRemote(MyAdvertisementsPresenter presenter,
                                      HouseController houseRemote) {
        presenter.houseRemote = houseRemote;
    }

    public static void setRentableRemote(MyAdvertisementsPresenter presenter,
                                         RentaPresenter rentableRemote) {
        presenter.rentableRemote = rentableRemote;
    }

    /**
     * The published-ad repositories feed loadAdverts and receive the ids removed after the remote
     * sync.
     */
    public static void setCarSource(MyAdvertisementsPresenter presenter, CarRepository carSource) {
        presenter.carSource = carSource;
    }

    public static void setHouseSource(MyAdvertisementsPresenter presenter, HouseRepository houseSource) {
        presenter.houseSource = houseSource;
    }

    public static void setRentableSource(MyAdvertisementsPresenter presenter,
                                         RentableRepository rentableSource) {
        presenter.rentableSource = rentableSource;
    }

    public static void setRemoteIdGateway(MyAdvertisementsPresenter presenter,
                                          CoreRepository remoteIdGateway) {
        presenter.remoteIdGateway = remoteIdGateway;
    }

    /**
     * The connectivity helper lands in the field named settings, which isDownloadAllowed reads for
     * draft edits.
     */
    public static void setSettings(MyAdvertisementsPresenter presenter,
                                   ConnectivityHelper settings) {
        presenter.settings = settings;
    }

    /**
     * The draft repositories supply the unpublished list and lose rows when a draft or its
     * published copy is deleted.
     */
    public static void setUnpublishedCarStore(MyAdvertisementsPresenter presenter,
                                              UnpublishedCarRepository unpublishedCarStore) {
        presenter.unpublishedCarStore = unpublishedCarStore;
    }

    public static void setUnpublishedHouseStore(MyAdvertisementsPresenter presenter,
                                                UnpublishedHouseRepository unpublishedHouseStore) {
        presenter.unpublishedHouseStore = unpublishedHouseStore;
    }

    public static void setUnpublishedRentableStore(MyAdvertisementsPresenter presenter,
                                                   UnpublishedRentableRepository unpublishedRentableStore) {
        presenter.unpublishedRentableStore = unpublishedRentableStore;
    }
}
