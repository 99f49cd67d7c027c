/*
 * Declares the objects that the application's dependency graph can fill. Each overload takes one
 * target and returns nothing. Java picks among the overloads at compile time from the argument's
 * declared type, so one interface serves adapters, view holders, controllers, repositories,
 * dialogs, helpers, services, activities, fragments and presenters. A class can pass itself here
 * only if an overload accepts its own type or a supertype; otherwise the call does not compile.
 * ComponentInjector describes the reverse direction: an object is handed this component so that it
 * can ask to be filled.
 */
package com.brivezo.mobile.di.component;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.adapter.NavBarAdapter;
import com.brivezo.mobile.adapter.ImageSliderAdapter;
import com.brivezo.mobile.adapter.viewholder.AdvertisementViewHolder;
import com.brivezo.mobile.adapter.viewholder.HomeAdViewHolder;
import com.brivezo.mobile.adapter.viewholder.LocationsViewHolder;
import com.brivezo.mobile.adapter.viewholder.MyAdvertisementsViewHolder;
import com.brivezo.mobile.adapter.viewholder.ResultListViewHolder;
import com.brivezo.mobile.base.BaseActivity;
import com.brivezo.mobile.controller.CarService;
import com.brivezo.mobile.controller.HouseController;
import com.brivezo.mobile.controller.CoreDataLoader;
import com.brivezo.mobile.controller.DataSyncManager;
import com.brivezo.mobile.controller.PictureStorage;
import com.brivezo.mobile.controller.RentaPresenter;
import com.brivezo.mobile.controller.SearchCriteriaStore;
import com.brivezo.mobile.controller.AuthPresenter;
import com.brivezo.mobile.controller.SearchPresenter2;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.CoreRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.AdvertRepository;
import com.brivezo.mobile.repository.UnpublishedAdvertRepository;
import com.brivezo.mobile.repository.RentableRepository;
import com.brivezo.mobile.repository.TrackingEventRepository;
import com.brivezo.mobile.repository.UnpublishedCarRepository;
import com.brivezo.mobile.repository.UnpublishedHouseRepository;
import com.brivezo.mobile.repository.UnpublishedRentableRepository;
import com.brivezo.mobile.dialog.DownloadDataDialog;
import com.brivezo.mobile.dialog.PhotoDownloadOptionDialog;
import com.brivezo.mobile.helper.CloseChipFactory;
import com.brivezo.mobile.helper.SecureStorage;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.services.CarDownloadService;
import com.brivezo.mobile.services.HouseDownloadService;
import com.brivezo.mobile.services.RentableDownloadService;
import com.brivezo.mobile.ui.anunciate.AnunciateActivity;
import com.brivezo.mobile.ui.anunciate.login.LoginFragment;
import com.brivezo.mobile.ui.anunciate.login.LoginPresenter;
import com.brivezo.mobile.ui.anunciate.result.ResultAnunciatePresenter;
import com.brivezo.mobile.ui.anunciate.search.SearchAnunciateFragment;
import com.brivezo.mobile.ui.anunciate.search.SearchAnunciatePresenter;
import com.brivezo.mobile.ui.database.ExportFragment;
import com.brivezo.mobile.ui.database.ExportPresenter;
import com.brivezo.mobile.ui.database.ImportFragment;
import com.brivezo.mobile.ui.database.ImportPresenter;
import com.brivezo.mobile.ui.database.MassiveDownloadFragment;
import com.brivezo.mobile.ui.database.SearchCriteriaDownloadFragment;
import com.brivezo.mobile.ui.database.SearchCriteriaDownloadPresenter;
import com.brivezo.mobile.ui.database.MassDownloadPresenter;
import com.brivezo.mobile.ui.detail.DetailPageFragment;
import com.brivezo.mobile.ui.detail.DetailPresenter;
import com.brivezo.mobile.ui.locations.LocationsFragment;
import com.brivezo.mobile.ui.locations.LocationsPresenter;
import com.brivezo.mobile.ui.main.HomeActivity;
import com.brivezo.mobile.ui.main.HomeFragment;
import com.brivezo.mobile.ui.main.MainPresenter;
import com.brivezo.mobile.ui.myadvertisements.MyAdvertisementsFragment;
import com.brivezo.mobile.ui.myadvertisements.MyAdvertisementsPresenter;
import com.brivezo.mobile.ui.promotion.PromotionActivity;
import com.brivezo.mobile.ui.promotion.PromotionSelectionFragment;
import com.brivezo.mobile.ui.promotion.PromotionPresenter;
import com.brivezo.mobile.ui.promotion.OfficeSelectionPresenter;
import com.brivezo.mobile.ui.publish.car.PublishCarActivity;
import com.brivezo.mobile.ui.publish.car.PublishCarDetailsFragment;
import com.brivezo.mobile.ui.publish.car.PublishCarMainDataFragment;
import com.brivezo.mobile.ui.publish.car.PublishCarPresenter;
import com.brivezo.mobile.ui.publish.house.PublishHouseActivity;
import com.brivezo.mobile.ui.publish.house.PublishHouseCharacteristicsFragment;
import com.brivezo.mobile.ui.publish.house.PublishHouseMainDataFragment;
import com.brivezo.mobile.ui.publish.house.PublishHousePresenter;
import com.brivezo.mobile.ui.publish.rentable.PublishRentableActivity;
import com.brivezo.mobile.ui.publish.rentable.PublishRentableCharacteristicsFragment;
import com.brivezo.mobile.ui.publish.rentable.PublishRentableMainDataFragment;
import com.brivezo.mobile.ui.publish.rentable.PublishRentablePresenter;
import com.brivezo.mobile.ui.resultlist.ResultListFragment;
import com.brivezo.mobile.ui.resultlist.ResultListPresenter;
import com.brivezo.mobile.ui.search.SearchCarsFragment;
import com.brivezo.mobile.ui.search.SearchHousesFragment;
import com.brivezo.mobile.ui.search.SearchPresenter;
import com.brivezo.mobile.ui.search.SearchRentablesFragment;

/**
 * Declares an `inject(...)` method for each class that receives its
 * dependencies from the application component.
 */
public interface AppComponent {
    /**
     * Each overload returns void, so the caller gets no object back, and whatever injection does
     * must reach the argument it passed in.
     */
    void inject(BrivezoApplication target);

    void inject(NavBarAdapter target);

    void inject(ImageSliderAdapter target);

    /**
     * A new view holder or adapter class needs its own overload here, or one for a supertype,
     * before it can be passed to this component.
     */
    void inject(AdvertisementViewHolder target);

    void inject(HomeAdViewHolder target);

    void inject(LocationsViewHolder target);

    void inject(MyAdvertisementsViewHolder target);

    void inject(ResultListViewHolder target);

    /**
     * Any subclass passed as BaseActivity lands here, even if a more specific overload is listed
     * below.
     */
    void inject(BaseActivity target);

    /**
     * Controller-package types start here. SearchPresenter2 belongs to this group and is a
     * different type from the ui.search SearchPresenter near the end, so each has its own
     * overload.
     */
    void inject(CarService target);

    void inject(HouseController target);

    void inject(CoreDataLoader target);

    void inject(DataSyncManager target);

    void inject(PictureStorage target);

    void inject(RentaPresenter target);

    void inject(SearchCriteriaStore target);

    void inject(AuthPresenter target);

    void inject(SearchPresenter2 target);

    void inject(CarRepository target);

    void inject(CoreRepository target);

    void inject(HouseRepository target);

    /**
     * This is the imported repository-package AdvertRepository. A helper-package class with the
     * same simple name is declared further down under its full name.
     */
    void inject(AdvertRepository target);

    void inject(UnpublishedAdvertRepository target);

    void inject(RentableRepository target);

    void inject(TrackingEventRepository target);

    void inject(UnpublishedCarRepository target);

    void inject(UnpublishedHouseRepository target);

    void inject(UnpublishedRentableRepository target);

    void inject(DownloadDataDialog target);

    void inject(PhotoDownloadOptionDialog target);

    /**
     * The full package name is required because the simple name AdvertRepository already means the
     * imported repository class. Without the prefix this line would repeat that signature, and the
     * interface would not compile.
     */
    void inject(com.brivezo.mobile.helper.AdvertRepository target);

    void inject(CloseChipFactory target);

    void inject(SecureStorage target);

    void inject(ImageLoader target);

    void inject(AnalyticsTracker target);

    void inject(CarDownloadService target);

    void inject(HouseDownloadService target);

    void inject(RentableDownloadService target);

    /**
     * When a target's declared type matches both this overload and inject(BaseActivity), Java
     * picks the more specific one. That choice is fixed at compile time from the reference's type,
     * not from the runtime class.
     */
    void inject(AnunciateActivity target);

    void inject(LoginFragment target);

    void inject(LoginPresenter target);

    void inject(ResultAnunciatePresenter target);

    void inject(SearchAnunciateFragment target);

    void inject(SearchAnunciatePresenter target);

    /**
     * Fragments and presenters have separate overloads, so each piece of a screen is a distinct
     * target. Passing a fragment selects only the fragment's overload.
     */
    void inject(ExportFragment target);

    void inject(ExportPresenter target);

    void inject(ImportFragment target);

    void inject(ImportPresenter target);

    void inject(MassiveDownloadFragment target);

    void inject(SearchCriteriaDownloadFragment target);

    void inject(SearchCriteriaDownloadPresenter target);

    void inject(MassDownloadPresenter target);

    void inject(DetailPageFragment target);

    void inject(DetailPresenter target);

    void inject(LocationsFragment target);

    void inject(LocationsPresenter target);

    /**
     * HomeActivity and HomeFragment are separate targets, and each must be passed in under its own
     * type to reach its overload.
     */
    void inject(HomeActivity target);

    void inject(HomeFragment target);

    void inject(MainPresenter target);

    void inject(MyAdvertisementsFragment target);

    void inject(MyAdvertisementsPresenter target);

    void inject(PromotionActivity target);

    void inject(PromotionSelectionFragment target);

    void inject(PromotionPresenter target);

    void inject(OfficeSelectionPresenter target);

    void inject(PublishCarActivity target);

    void inject(PublishCarDetailsFragment target);

    void inject(PublishCarMainDataFragment target);

    void inject(PublishCarPresenter target);

    void inject(PublishHouseActivity target);

    void inject(PublishHouseCharacteristicsFragment target);

    void inject(PublishHouseMainDataFragment target);

    void inject(PublishHousePresenter target);

    void inject(PublishRentableActivity target);

    void inject(PublishRentableCharacteristicsFragment target);

    void inject(PublishRentableMainDataFragment target);

    void inject(PublishRentablePresenter target);

    /**
     * The result list appears twice: the fragment and presenter here, and ResultListViewHolder
     * among the view holders. Each is a distinct overload.
     */
    void inject(ResultListFragment target);

    void inject(ResultListPresenter target);

    void inject(SearchCarsFragment target);

    void inject(SearchHousesFragment target);

    /**
     * This is the ui.search SearchPresenter, which the three search fragments around it sit
     * beside. It is not the controller-package SearchPresenter2 declared earlier.
     */
    void inject(SearchPresenter target);

    void inject(SearchRentablesFragment target);
}
