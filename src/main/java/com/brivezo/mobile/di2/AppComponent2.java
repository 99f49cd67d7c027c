/*
 * Builds and holds the app's dependency graph. The Builder collects five modules, the private
 * constructor runs initialize once, and initialize wraps each module factory in DoubleCheck, so
 * each dependency is created on its first get() and then reused for the life of this component.
 * The public inject overloads fill the fields of objects created elsewhere: each calls a private
 * inject method that passes provider.get() values to static setter helpers. The provider fields
 * are the shared state, so two targets that read the same field receive the same object.
 * CloseChipFactory, SecureStorage and BitmapCompressor are instead built new at each injection.
 */
package com.brivezo.mobile.di2;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.BrivezoApplicationInjector;
import com.brivezo.mobile.adapter.ImageSliderAdapter;
import com.brivezo.mobile.adapter.ImageSliderAdapterInjector;
import com.brivezo.mobile.adapter.NavBarAdapter;
import com.brivezo.mobile.adapter.NavBarAdapterInjector;
import com.brivezo.mobile.adapter.NavigationMenuFactory;
import com.brivezo.mobile.adapter.viewholder.AdvertisementViewHolder;
import com.brivezo.mobile.adapter.viewholder.AdvertisementViewHolderSetters;
import com.brivezo.mobile.adapter.viewholder.HomeAdViewHolder;
import com.brivezo.mobile.adapter.viewholder.HomeAdViewHolderBinder;
import com.brivezo.mobile.adapter.viewholder.LocationsViewHolder;
import com.brivezo.mobile.adapter.viewholder.MyAdvertisementsViewHolder;
import com.brivezo.mobile.adapter.viewholder.MyAdvertisementsViewHolderBinder;
import com.brivezo.mobile.adapter.viewholder.ResultListViewHolder;
import com.brivezo.mobile.adapter.viewholder.ResultListViewHolderBinder;
import com.brivezo.mobile.base.BaseActivity;
import com.brivezo.mobile.base.BaseActivityBinder;
import com.brivezo.mobile.controller.AuthPresenter;
import com.brivezo.mobile.controller.AuthPresenterInjector;
import com.brivezo.mobile.controller.CoreDataLoader;
import com.brivezo.mobile.controller.CoreDataLoaderInjector;
import com.brivezo.mobile.controller.DataSyncManager;
import com.brivezo.mobile.controller.DataSyncManagerInjector;
import com.brivezo.mobile.controller.HouseController;
import com.brivezo.mobile.controller.HouseControllerInjector;
import com.brivezo.mobile.controller.PictureStorage;
import com.brivezo.mobile.controller.RentaPresenter;
import com.brivezo.mobile.controller.RentaPresenterInjector;
import com.brivezo.mobile.controller.SearchCriteriaStore;
import com.brivezo.mobile.controller.SearchCriteriaStoreInjector;
import com.brivezo.mobile.controller.SearchPresenter2;
import com.brivezo.mobile.controller.ServiceInjector;
import com.brivezo.mobile.database.objectbox.AdapterFactory;
import com.brivezo.mobile.database.objectbox.AnalyticsTrackerFactory;
import com.brivezo.mobile.database.objectbox.ApiServiceFactory;
import com.brivezo.mobile.database.objectbox.AppControllerFactory;
import com.brivezo.mobile.database.objectbox.AppHelperFactory;
import com.brivezo.mobile.database.objectbox.AppProvidersModule;
import com.brivezo.mobile.database.objectbox.AppServicesModule;
import com.brivezo.mobile.database.objectbox.ApplicationFactory;
import com.brivezo.mobile.database.objectbox.ApplicationWrapper;
import com.brivezo.mobile.database.objectbox.BillingClientFactory;
import com.brivezo.mobile.database.objectbox.BoxStoreFactory;
import com.brivezo.mobile.database.objectbox.CacheStoreFactory;
import com.brivezo.mobile.database.objectbox.CarBoxFactory;
import com.brivezo.mobile.database.objectbox.CarBrandBoxFactory;
import com.brivezo.mobile.database.objectbox.CarModelBoxFactory;
import com.brivezo.mobile.database.objectbox.CarMunicipioBoxFactory;
import com.brivezo.mobile.database.objectbox.CarProvinciaBoxFactory;
import com.brivezo.mobile.database.objectbox.ConfigStoreFactory;
import com.brivezo.mobile.database.objectbox.ConnectivityMonitorFactory;
import com.brivezo.mobile.database.objectbox.ContentRepositoryFactory;
import com.brivezo.mobile.database.objectbox.CrashReporterFactory;
import com.brivezo.mobile.database.objectbox.DatabaseHelperFactory;
import com.brivezo.mobile.database.objectbox.DateFormatterFactory;
import com.brivezo.mobile.database.objectbox.FileCacheFactory;
import com.brivezo.mobile.database.objectbox.HouseBarrioBoxFactory;
import com.brivezo.mobile.database.objectbox.HouseBoxFactory;
import com.brivezo.mobile.database.objectbox.HouseMunicipioBoxFactory;
import com.brivezo.mobile.database.objectbox.HouseProvinciaBoxFactory;
import com.brivezo.mobile.database.objectbox.HouseServiceBoxFactory;
import com.brivezo.mobile.database.objectbox.HouseTipolocalBoxFactory;
import com.brivezo.mobile.database.objectbox.ImageLoaderFactory;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.database.objectbox.LocationServiceFactory;
import com.brivezo.mobile.database.objectbox.LocationServiceFactory2;
import com.brivezo.mobile.database.objectbox.LogStoreFactory;
import com.brivezo.mobile.database.objectbox.MediaPlayerControllerFactory;
import com.brivezo.mobile.database.objectbox.NetworkClientFactory;
import com.brivezo.mobile.database.objectbox.NetworkModule;
import com.brivezo.mobile.database.objectbox.NotificationHelperFactory;
import com.brivezo.mobile.database.objectbox.ObjectBoxModule;
import com.brivezo.mobile.database.objectbox.OfficeBoxFactory;
import com.brivezo.mobile.database.objectbox.OkHttpClientFactory;
import com.brivezo.mobile.database.objectbox.PreferenceStoreFactory;
import com.brivezo.mobile.database.objectbox.ProfileStoreFactory;
import com.brivezo.mobile.database.objectbox.RentableBoxFactory;
import com.brivezo.mobile.database.objectbox.RentableComfortBoxFactory;
import com.brivezo.mobile.database.objectbox.RentableMunicipioBoxFactory;
import com.brivezo.mobile.database.objectbox.RentableProvinciaBoxFactory;
import com.brivezo.mobile.database.objectbox.RentableServiceBoxFactory;
import com.brivezo.mobile.database.objectbox.SearchIndexFactory;
import com.brivezo.mobile.database.objectbox.SessionManagerFactory;
import com.brivezo.mobile.database.objectbox.SessionStoreFactory;
import com.brivezo.mobile.database.objectbox.SettingsStoreFactory;
import com.brivezo.mobile.database.objectbox.SyncManagerFactory;
import com.brivezo.mobile.database.objectbox.TimerServiceFactory;
import com.brivezo.mobile.database.objectbox.TrackingEventBoxFactory;
import com.brivezo.mobile.database.objectbox.UnpublishedCarBoxFactory;
import com.brivezo.mobile.database.objectbox.UnpublishedHouseBoxFactory;
import com.brivezo.mobile.database.objectbox.UnpublishedRentableBoxFactory;
import com.brivezo.mobile.dialog.DownloadDataDialog;
import com.brivezo.mobile.dialog.DownloadDataDialogInjector;
import com.brivezo.mobile.dialog.PhotoDownloadOptionDialog;
import com.brivezo.mobile.dialog.PhotoDownloadOptionDialogInjector;
import com.brivezo.mobile.helper.AdvertRepositoryInjector;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.BitmapCompressor;
import com.brivezo.mobile.helper.CloseChipFactory;
import com.brivezo.mobile.helper.ConnectivityHelper;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.helper.ImageLoaderInjector;
import com.brivezo.mobile.helper.LocationEmailSender;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.helper.ProgressAnimator;
import com.brivezo.mobile.helper.SecureStorage;
import com.brivezo.mobile.helper.SnackbarFactory;
import com.brivezo.mobile.helper.TrackerInjector;
import com.brivezo.mobile.helper.ViewUtils;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.model.db.TrackingEvent;
import com.brivezo.mobile.model.db.core.CarBrand;
import com.brivezo.mobile.model.db.core.CarModel;
import com.brivezo.mobile.model.db.core.CarMunicipio;
import com.brivezo.mobile.model.db.core.CarProvincia;
import com.brivezo.mobile.model.db.core.DBOffice;
import com.brivezo.mobile.model.db.core.HouseBarrio;
import com.brivezo.mobile.model.db.core.HouseMunicipio;
import com.brivezo.mobile.model.db.core.HouseProvincia;
import com.brivezo.mobile.model.db.core.HouseService;
import com.brivezo.mobile.model.db.core.HouseTipolocal;
import com.brivezo.mobile.model.db.core.RentableComfort;
import com.brivezo.mobile.model.db.core.RentableMunicipio;
import com.brivezo.mobile.model.db.core.RentableProvincia;
import com.brivezo.mobile.model.db.core.RentableService;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedCar;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedHouse;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedRentable;
import com.brivezo.mobile.api.ApiService;
import com.brivezo.mobile.api.AuthInterceptor;
import com.brivezo.mobile.api.AuthInterceptorFactory;
import com.brivezo.mobile.repository.AdvertRepository;
import com.brivezo.mobile.repository.AdvertRepositoryFields;
import com.brivezo.mobile.repository.BoxFieldBinder;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.CoreRepository;
import com.brivezo.mobile.repository.CoreRepositoryFields;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.HouseRepositoryFields;
import com.brivezo.mobile.repository.RentableRepository;
import com.brivezo.mobile.repository.RentableRepositoryInjector;
import com.brivezo.mobile.repository.RepositoryInjector;
import com.brivezo.mobile.repository.TrackingEventRepository;
import com.brivezo.mobile.repository.TrackingEventRepositoryInjector;
import com.brivezo.mobile.repository.UnpublishedAdvertRepository;
import com.brivezo.mobile.repository.UnpublishedAdvertRepositoryFields;
import com.brivezo.mobile.repository.UnpublishedCarRepository;
import com.brivezo.mobile.repository.UnpublishedHouseRepository;
import com.brivezo.mobile.repository.UnpublishedRentableRepository;
import com.brivezo.mobile.services.CarDownloadService;
import com.brivezo.mobile.services.CarDownloadServiceInjector;
import com.brivezo.mobile.services.HouseDownloadService;
import com.brivezo.mobile.services.HouseDownloadServiceInjector;
import com.brivezo.mobile.services.RentableDownloadService;
import com.brivezo.mobile.services.RentableDownloadServiceInjector;
import com.brivezo.mobile.ui.anunciate.AnunciateActivity;
import com.brivezo.mobile.ui.anunciate.AnunciateActivityFields;
import com.brivezo.mobile.ui.anunciate.AnunciatePresenterFields;
import com.brivezo.mobile.ui.anunciate.login.LoginFragment;
import com.brivezo.mobile.ui.anunciate.login.LoginFragmentFields;
import com.brivezo.mobile.ui.anunciate.login.LoginPresenter;
import com.brivezo.mobile.ui.anunciate.login.LoginPresenterFields;
import com.brivezo.mobile.ui.anunciate.result.ResultAnunciatePresenter;
import com.brivezo.mobile.ui.anunciate.search.SearchAnunciateFragment;
import com.brivezo.mobile.ui.anunciate.search.SearchAnunciatePresenter;
import com.brivezo.mobile.ui.anunciate.search.SearchFragmentInjector;
import com.brivezo.mobile.ui.database.ExportFragment;
import com.brivezo.mobile.ui.database.ExportFragmentInjector;
import com.brivezo.mobile.ui.database.ExportPresenter;
import com.brivezo.mobile.ui.database.ExportPresenterInjector;
import com.brivezo.mobile.ui.database.ImportFragment;
import com.brivezo.mobile.ui.database.ImportFragmentInjector;
import com.brivezo.mobile.ui.database.ImportPresenter;
import com.brivezo.mobile.ui.database.ImportPresenterInjector;
import com.brivezo.mobile.ui.database.MassDownloadPresenter;
import com.brivezo.mobile.ui.database.MassDownloadPresenterInjector;
import com.brivezo.mobile.ui.database.MassiveDownloadFragment;
import com.brivezo.mobile.ui.database.MassiveDownloadFragmentInjector;
import com.brivezo.mobile.ui.database.SearchCriteriaDownloadFragment;
import com.brivezo.mobile.ui.database.SearchCriteriaDownloadFragmentInjector;
import com.brivezo.mobile.ui.database.SearchCriteriaDownloadPresenter;
import com.brivezo.mobile.ui.database.SearchCriteriaDownloadPresenterInjector;
import com.brivezo.mobile.ui.detail.DetailInjector;
import com.brivezo.mobile.ui.detail.DetailPageFragment;
import com.brivezo.mobile.ui.detail.DetailPageFragmentInjector;
import com.brivezo.mobile.ui.detail.DetailPresenter;
import com.brivezo.mobile.ui.locations.LocationsFragment;
import com.brivezo.mobile.ui.locations.LocationsFragmentInjector;
import com.brivezo.mobile.ui.locations.LocationsPresenter;
import com.brivezo.mobile.ui.locations.LocationsPresenterInjector;
import com.brivezo.mobile.ui.main.HomeActivity;
import com.brivezo.mobile.ui.main.HomeActivityInjector;
import com.brivezo.mobile.ui.main.HomeFragment;
import com.brivezo.mobile.ui.main.MainPresenter;
import com.brivezo.mobile.ui.main.MainPresenterInjector;
import com.brivezo.mobile.ui.myadvertisements.MyAdvertisementsFragment;
import com.brivezo.mobile.ui.myadvertisements.MyAdvertisementsFragmentInjector;
import com.brivezo.mobile.ui.myadvertisements.MyAdvertisementsPresenter;
import com.brivezo.mobile.ui.myadvertisements.MyAdvertisementsPresenterInjector;
import com.brivezo.mobile.ui.promotion.OfficeSelectionPresenter;
import com.brivezo.mobile.ui.promotion.OfficeSelectionPresenterInjector;
import com.brivezo.mobile.ui.promotion.PromotionActivity;
import com.brivezo.mobile.ui.promotion.PromotionActivityInjector;
import com.brivezo.mobile.ui.promotion.PromotionPresenter;
import com.brivezo.mobile.ui.promotion.PromotionPresenterInjector;
import com.brivezo.mobile.ui.promotion.PromotionSelectionFragment;
import com.brivezo.mobile.ui.promotion.PromotionSelectionFragmentInjector;
import com.brivezo.mobile.ui.publish.car.PublishCarActivity;
import com.brivezo.mobile.ui.publish.car.PublishCarActivityInjector;
import com.brivezo.mobile.ui.publish.car.PublishCarDetailsFragment;
import com.brivezo.mobile.ui.publish.car.PublishCarDetailsFragmentInjector;
import com.brivezo.mobile.ui.publish.car.PublishCarMainDataFragment;
import com.brivezo.mobile.ui.publish.car.PublishCarMainDataFragmentInjector;
import com.brivezo.mobile.ui.publish.car.PublishCarPresenter;
import com.brivezo.mobile.ui.publish.car.PublishCarPresenterInjector;
import com.brivezo.mobile.ui.publish.house.PublishHouseActivity;
import com.brivezo.mobile.ui.publish.house.PublishHouseActivityInjector;
import com.brivezo.mobile.ui.publish.house.PublishHouseCharacteristicsFragment;
import com.brivezo.mobile.ui.publish.house.PublishHouseCharacteristicsFragmentInjector;
import com.brivezo.mobile.ui.publish.house.PublishHouseMainDataFragment;
import com.brivezo.mobile.ui.publish.house.PublishHouseMainDataFragmentInjector;
import com.brivezo.mobile.ui.publish.house.PublishHousePresenter;
import com.brivezo.mobile.ui.publish.house.PublishHousePresenterInjector;
import com.brivezo.mobile.ui.publish.rentable.PublishRentableActivity;
import com.brivezo.mobile.ui.publish.rentable.PublishRentableActivityInjector;
import com.brivezo.mobile.ui.publish.rentable.PublishRentableCharacteristicsFragment;
import com.brivezo.mobile.ui.publish.rentable.PublishRentableCharacteristicsFragmentInjector;
import com.brivezo.mobile.ui.publish.rentable.PublishRentableMainDataFragment;
import com.brivezo.mobile.ui.publish.rentable.PublishRentableMainDataFragmentInjector;
import com.brivezo.mobile.ui.publish.rentable.PublishRentablePresenter;
import com.brivezo.mobile.ui.publish.rentable.RentableFieldSetters;
import com.brivezo.mobile.ui.resultlist.ResultListFragment;
import com.brivezo.mobile.ui.resultlist.ResultListFragmentInjector;
import com.brivezo.mobile.ui.resultlist.ResultListPresenter;
import com.brivezo.mobile.ui.resultlist.ResultListPresenterInjector;
import com.brivezo.mobile.ui.search.SearchCarsFragment;
import com.brivezo.mobile.ui.search.SearchCarsInjector;
import com.brivezo.mobile.ui.search.SearchHousesFragment;
import com.brivezo.mobile.ui.search.SearchHousesFragmentInjector;
import com.brivezo.mobile.ui.search.SearchPresenter;
import com.brivezo.mobile.ui.search.SearchPresenterInjector;
import com.brivezo.mobile.ui.search.SearchRentablesFragment;
import com.brivezo.mobile.ui.search.SearchRentablesFragmentInjector;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Every provider field below is assigned once, inside initialize, and afterwards is only read
 * through get(). Because each is wrapped in DoubleCheck, the first get() runs the factory and
 * every later get() returns that object, whichever inject method asks for it. Even when two
 * threads make the first call at once, only one instance is kept. So one component instance means
 * one of each cached dependency, and a second built component has its own separate set.
 */
public final class AppComponent2 implements AppComponent {
  /**
   * Root of the graph. Most factories in initialize take this provider, so every one of them sees
   * the same BrivezoApplication taken from the ApplicationWrapper module.
   */
  private Provider<BrivezoApplication> applicationHolder;

  /**
   * The single PrefsStore, built by CacheStoreFactory from the AppProvidersModule and the
   * application. Besides many inject methods, AuthInterceptorFactory and the helper
   * ImageLoaderFactory both take this provider, so it must be assigned before both of them in
   * initialize.
   */
  private Provider<PrefsStore> cacheStoreProvider;

  /**
   * Holds the controller-package CarService, the remote car client. The repository-package
   * CarRepository held by carRepoProvider is the local store.
   */
  private Provider<com.brivezo.mobile.controller.CarService> prefsProvider;

  /**
   * The single HouseController from the AppServicesModule. Its readers include DataSyncManager,
   * HouseDownloadService, MainPresenter, ResultListPresenter, MassDownloadPresenter,
   * MyAdvertisementsPresenter, SearchPresenter2 and the house publish and anunciate search
   * presenters, and all of them share this one object.
   */
  private Provider<HouseController> serviceProvider;

  /**
   * The single RentaPresenter from the AppServicesModule. It is cached like every other field here
   * rather than made per screen, so RentableDownloadService, DataSyncManager and the rentable
   * publish, list, search and download presenters all get the same object.
   */
  private Provider<RentaPresenter> apiClientProvider;

  /**
   * The single RentableRepository, built in initialize by PreferenceStoreFactory from the
   * AppServicesModule and the application. This one object is the rentable store seen by
   * DataSyncManager, AdvertRepository, RentableDownloadService and the search, detail, import,
   * export and publish presenters.
   */
  private Provider<RentableRepository> rentableStoreProvider;

  /**
   * The single UnpublishedHouseRepository. Its readers are NavBarAdapter, HouseController,
   * UnpublishedAdvertRepository, DetailPresenter, MainPresenter, MyAdvertisementsPresenter and
   * PublishHousePresenter.
   */
  private Provider<UnpublishedHouseRepository> houseRepoProvider;

  /**
   * The single CarRepository, built by the objectbox-package ImageLoaderFactory. This one object
   * reaches CarService, DataSyncManager, AdvertRepository, CarDownloadService, the view holders
   * and most presenters that list, import, export or edit cars.
   */
  private Provider<CarRepository> carRepoProvider;

  /**
   * The single HouseRepository, built by LocationServiceFactory2. It is a different object from
   * advertHelperProvider's, which LocationServiceFactory builds from the AppProvidersModule
   * instead.
   */
  private Provider<HouseRepository> searchRepoProvider;

  /**
   * The single DateUtils, built from the AppProvidersModule alone with no application input. It is
   * one of the most widely shared objects in this class: repositories, remote clients, download
   * services, presenters, fragments and view holders all receive it.
   */
  private Provider<DateUtils> connectivityProvider;

  /**
   * The single BoxStore from the ObjectBoxModule and the application. Every Box provider below
   * takes this provider, so the first get() on any box opens the store, and all boxes are then
   * taken from that one store.
   */
  private Provider<BoxStore> boxStoreProvider;

  /**
   * The Box of Car entities. CarRepository receives it through BoxFieldBinder and MainPresenter
   * receives it directly, so both work on the same box object.
   */
  private Provider<Box<Car>> carBoxProvider;

  /**
   * The Box of House entities, given both to HouseRepository through BoxFieldBinder and to
   * MainPresenter directly.
   */
  private Provider<Box<House>> houseBoxProvider;

  /**
   * The Box of Rentable entities, given both to RentableRepository through BoxFieldBinder and to
   * MainPresenter directly.
   */
  private Provider<Box<Rentable>> rentableBoxProvider;

  /**
   * The single DataSyncManager, made by BillingClientFactory. It reaches BrivezoApplication, the
   * three download services, MainPresenter and ResultListPresenter, and its own dependencies are
   * set in injectDataSyncManager when that method is called on it.
   */
  private Provider<DataSyncManager> navigatorProvider;

  /**
   * The single ConnectivityHelper, built from the AppProvidersModule alone. It is also one of the
   * three inputs of the helper ImageLoaderFactory, so it must be assigned before that line in
   * initialize.
   */
  private Provider<ConnectivityHelper> sessionStoreProvider;

  /**
   * The single SearchCriteriaStore. The three local published repositories, the three download
   * services and the search, result, download and main presenters all share it, so criteria stored
   * by one are visible to the others.
   */
  private Provider<SearchCriteriaStore> loggerProvider;

  /**
   * The single SearchPresenter2. ResultListPresenter is the only inject method that reads it.
   */
  private Provider<SearchPresenter2> analyticsProvider;

  /**
   * The single AuthPresenter. Every activity injector passes it to
   * BaseActivityBinder.setSessionManager, and several presenters and the helper AdvertRepository
   * receive it as their session object, so all of them see one login state.
   */
  private Provider<AuthPresenter> imageLoaderProvider;

  /**
   * The single CoreDataLoader, given to BrivezoApplication and to every activity through
   * BaseActivityBinder.setAccountManager.
   */
  private Provider<CoreDataLoader> adapterHelperProvider;

  /**
   * The single AuthInterceptor, built from the PrefsStore provider. The same provider is handed to
   * OkHttpClientFactory, and its value is also set directly on every activity and on
   * AuthPresenter.
   */
  private Provider<AuthInterceptor> authClientProvider;

  /**
   * The single SnackbarFactory from the AppProvidersModule alone, shared by the activities and
   * most fragments.
   */
  private Provider<SnackbarFactory> resourceProvider;

  /**
   * The single NavigationMenuFactory; HomeActivity is the only target that reads it.
   */
  private Provider<NavigationMenuFactory> pagerAdapterProvider;

  /**
   * The single AnalyticsTracker, built by SessionStoreFactory with the application. Most fragments
   * and the publish, import, export and download presenters receive this same tracker.
   */
  private Provider<AnalyticsTracker> exportManagerProvider;

  /**
   * The single OkHttpClient. No inject method reads it; it only feeds ApiServiceFactory, so every
   * ApiService call goes through this one client.
   */
  private Provider<OkHttpClient> tokenStoreProvider;

  /**
   * The single ApiService, built from the NetworkModule, the OkHttpClient provider and the
   * application. CarService, HouseController, CoreDataLoader, RentaPresenter and AuthPresenter all
   * get this one object.
   */
  private Provider<ApiService> sessionManagerProvider;

  /**
   * The single PictureStorage. The three local published repositories, DataSyncManager,
   * ImportPresenter and the helper ImageLoader, both as factory input and through
   * injectImageLoader, share it.
   */
  private Provider<PictureStorage> pictureStorageProvider;

  /**
   * The single UnpublishedCarRepository, made by AnalyticsTrackerFactory from the
   * AppServicesModule and the application.
   */
  private Provider<UnpublishedCarRepository> unpublishedCarRepoProvider;

  /**
   * The single UnpublishedRentableRepository, made by SessionManagerFactory from the
   * AppServicesModule and the application.
   */
  private Provider<UnpublishedRentableRepository> unpublishedRentableRepoProvider;

  /**
   * The single helper-package ImageLoader, handed to adapters, view holders, download services,
   * ImportPresenter, DetailPresenter, PromotionActivity and the publish presenters.
   */
  private Provider<ImageLoader> pictureLoaderProvider;

  /**
   * The helper-package AdvertRepository. It is distinct from the repository-package
   * AdvertRepository held by advertRepositoryProvider, and each is its own cached instance.
   */
  private Provider<com.brivezo.mobile.helper.AdvertRepository> advertHelperProvider;

  /**
   * The single CoreRepository, made by FileCacheFactory. Its fourteen box fields are filled only
   * by injectCoreRepository.
   */
  private Provider<CoreRepository> coreRepositoryProvider;

  /**
   * This box provider and the thirteen below it, up to the DBOffice box, are each read by exactly
   * one setter in injectCoreRepository and nowhere else in this class.
   */
  private Provider<Box<CarBrand>> carBrandBoxProvider;

  private Provider<Box<CarModel>> carModelBoxProvider;

  private Provider<Box<CarProvincia>> carProvinciaBoxProvider;

  private Provider<Box<CarMunicipio>> carMunicipioBoxProvider;

  private Provider<Box<HouseBarrio>> houseBarrioBoxProvider;

  private Provider<Box<HouseMunicipio>> houseMunicipioBoxProvider;

  private Provider<Box<HouseProvincia>> houseProvinciaBoxProvider;

  private Provider<Box<HouseTipolocal>> houseTipolocalBoxProvider;

  private Provider<Box<HouseService>> houseServiceBoxProvider;

  private Provider<Box<RentableMunicipio>> rentableMunicipioBoxProvider;

  private Provider<Box<RentableProvincia>> rentableProvinciaBoxProvider;

  private Provider<Box<RentableService>> rentableServiceBoxProvider;

  private Provider<Box<RentableComfort>> rentableComfortBoxProvider;

  /**
   * The Box of DBOffice entities, the last of the boxes that only CoreRepository reads.
   */
  private Provider<Box<DBOffice>> officeBoxProvider;

  /**
   * The single ViewUtils, made by ConfigStoreFactory with the application. ImportFragment,
   * PromotionSelectionFragment and the publish activities and fragments read it.
   */
  private Provider<ViewUtils> viewUtilsProvider;

  /**
   * The single LocationEmailSender. Its factory takes no module and no application, so this
   * provider has no inputs to order around in initialize.
   */
  private Provider<LocationEmailSender> locationEmailSenderProvider;

  /**
   * The single repository-package AdvertRepository, made by AppHelperFactory from the
   * ObjectBoxModule and the application. The anunciate and promotion presenters and the helper
   * AdvertRepository read it.
   */
  private Provider<AdvertRepository> advertRepositoryProvider;

  /**
   * The single ProgressAnimator from the AppProvidersModule alone; only the three publish
   * activities read it.
   */
  private Provider<ProgressAnimator> progressAnimatorProvider;

  /**
   * This box and the two below hold unpublished adverts. Each one is bound into its matching
   * unpublished repository through BoxFieldBinder, and nothing else in this class reads them.
   */
  private Provider<Box<UnpublishedHouse>> unpublishedHouseBoxProvider;

  private Provider<Box<UnpublishedCar>> unpublishedCarBoxProvider;

  private Provider<Box<UnpublishedRentable>> unpublishedRentableBoxProvider;

  /**
   * The single UnpublishedAdvertRepository, made by AppControllerFactory. The helper
   * AdvertRepository, as its local store, is the only target that reads it.
   */
  private Provider<UnpublishedAdvertRepository> unpublishedAdvertRepoProvider;

  /**
   * The single TrackingEventRepository, made by MediaPlayerControllerFactory. The AnalyticsTracker
   * injection is the only place that reads it.
   */
  private Provider<TrackingEventRepository> trackingEventRepoProvider;

  /**
   * The Box of TrackingEvent entities, read only when TrackingEventRepository is injected.
   */
  private Provider<Box<TrackingEvent>> trackingEventBoxProvider;

  /**
   * Only Builder.build calls this constructor, after it has filled in every module, so none of the
   * five parameters is null here.
   */
  private AppComponent2(AppProvidersModule contextModuleParam,
      ApplicationWrapper appModuleParam, AppServicesModule networkModuleParam,
      ObjectBoxModule serviceModuleParam, NetworkModule activityModuleParam) {

    // Assigning the providers builds no dependency yet. Objects are created only when an inject
    // method first calls get() on a provider.
    initialize(contextModuleParam, appModuleParam, networkModuleParam, serviceModuleParam, activityModuleParam);
  }

  /**
   * The only way to obtain a component from outside: builder().appModule(wrapper).build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field. Order matters wherever a factory takes another provider field as
   * input: that field must already hold its provider, or the factory receives null, the Java
   * default for an unassigned field. Inputs include the application, PrefsStore, BoxStore,
   * AuthInterceptor, OkHttpClient, PictureStorage and ConnectivityHelper providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppProvidersModule contextModuleParam,
      final ApplicationWrapper appModuleParam, final AppServicesModule networkModuleParam,
      final ObjectBoxModule serviceModuleParam, final NetworkModule activityModuleParam) {
    // Assigned first because most later factories take applicationHolder as an input.
    this.applicationHolder = DoubleCheck.provider(ApplicationFactory.create(appModuleParam));
    // Must come before AuthInterceptorFactory and the helper ImageLoaderFactory, which both take
    // this provider.
    this.cacheStoreProvider = DoubleCheck.provider(CacheStoreFactory.create(contextModuleParam, applicationHolder));
    this.prefsProvider = DoubleCheck.provider(SyncManagerFactory.create(networkModuleParam, applicationHolder));
    this.serviceProvider = DoubleCheck.provider(DatabaseHelperFactory.create(networkModuleParam, applicationHolder));
    this.apiClientProvider = DoubleCheck.provider(NetworkClientFactory.create(networkModuleParam, applicationHolder));
    this.rentableStoreProvider = DoubleCheck.provider(PreferenceStoreFactory.create(networkModuleParam, applicationHolder));
    this.houseRepoProvider = DoubleCheck.provider(NotificationHelperFactory.create(networkModuleParam, applicationHolder));
    this.carRepoProvider = DoubleCheck.provider(ImageLoaderFactory.create(networkModuleParam, applicationHolder));
    this.searchRepoProvider = DoubleCheck.provider(LocationServiceFactory2.create(networkModuleParam, applicationHolder));
    // Built from the AppProvidersModule alone, so unlike its neighbours it has no application
    // input.
    this.connectivityProvider = DoubleCheck.provider(DateFormatterFactory.create(contextModuleParam));
    // Must precede every Box factory below, since each one takes boxStoreProvider.
    this.boxStoreProvider = DoubleCheck.provider(BoxStoreFactory.create(serviceModuleParam, applicationHolder));
    // Every Box provider pairs the ObjectBoxModule with boxStoreProvider; when the first box is
    // requested, it opens the shared BoxStore through that provider.
    this.carBoxProvider = DoubleCheck.provider(CarBoxFactory.create(serviceModuleParam, boxStoreProvider));
    this.houseBoxProvider = DoubleCheck.provider(HouseBoxFactory.create(serviceModuleParam, boxStoreProvider));
    this.rentableBoxProvider = DoubleCheck.provider(RentableBoxFactory.create(serviceModuleParam, boxStoreProvider));
    // BillingClientFactory produces the DataSyncManager provider here, the object used by the
    // application and the download services.
    this.navigatorProvider = DoubleCheck.provider(BillingClientFactory.create(networkModuleParam, applicationHolder));
    this.sessionStoreProvider = DoubleCheck.provider(ProfileStoreFactory.create(contextModuleParam));
    this.loggerProvider = DoubleCheck.provider(SearchIndexFactory.create(networkModuleParam, applicationHolder));
    this.analyticsProvider = DoubleCheck.provider(TimerServiceFactory.create(networkModuleParam, applicationHolder));
    this.imageLoaderProvider = DoubleCheck.provider(ContentRepositoryFactory.create(networkModuleParam, applicationHolder));
    this.adapterHelperProvider = DoubleCheck.provider(CrashReporterFactory.create(networkModuleParam, applicationHolder));
    // Takes the PrefsStore provider assigned above. It must in turn be assigned before the
    // OkHttpClient factory that consumes it.
    this.authClientProvider = DoubleCheck.provider(AuthInterceptorFactory.create(cacheStoreProvider));
    this.resourceProvider = DoubleCheck.provider(LogStoreFactory.create(contextModuleParam));
    this.pagerAdapterProvider = DoubleCheck.provider(AdapterFactory.create(contextModuleParam));
    this.exportManagerProvider = DoubleCheck.provider(SessionStoreFactory.create(contextModuleParam, applicationHolder));
    // The NetworkModule builds the client from the AuthInterceptor provider, so this line must
    // stay after authClientProvider is set.
    this.tokenStoreProvider = DoubleCheck.provider(OkHttpClientFactory.create(activityModuleParam, authClientProvider));
    // Chains on the line above. The ApiService takes the OkHttpClient provider and the
    // application, so the order here is application, then AuthInterceptor, then OkHttpClient, then
    // ApiService.
    this.sessionManagerProvider = DoubleCheck.provider(ApiServiceFactory.create(activityModuleParam, tokenStoreProvider, applicationHolder));
    // ConnectivityMonitorFactory yields the PictureStorage provider. It must stay above the helper
    // ImageLoaderFactory line, which reads it.
    this.pictureStorageProvider = DoubleCheck.provider(ConnectivityMonitorFactory.create(networkModuleParam, applicationHolder));
    this.unpublishedCarRepoProvider = DoubleCheck.provider(AnalyticsTrackerFactory.create(networkModuleParam, applicationHolder));
    this.unpublishedRentableRepoProvider = DoubleCheck.provider(SessionManagerFactory.create(networkModuleParam, applicationHolder));
    // Qualified on purpose. The unqualified ImageLoaderFactory in this file is the objectbox one,
    // used above to build the repository CarRepository. Swapping the two would bind the wrong
    // type. Its three inputs are the PrefsStore, PictureStorage and ConnectivityHelper providers,
    // all assigned above.
    this.pictureLoaderProvider = DoubleCheck.provider(com.brivezo.mobile.helper.ImageLoaderFactory.create(cacheStoreProvider, pictureStorageProvider, sessionStoreProvider));
    // LocationServiceFactory, unlike LocationServiceFactory2 above, takes the AppProvidersModule
    // and yields the helper-package AdvertRepository.
    this.advertHelperProvider = DoubleCheck.provider(LocationServiceFactory.create(contextModuleParam, applicationHolder));
    this.coreRepositoryProvider = DoubleCheck.provider(FileCacheFactory.create(networkModuleParam, applicationHolder));
    this.carBrandBoxProvider = DoubleCheck.provider(CarBrandBoxFactory.create(serviceModuleParam, boxStoreProvider));
    this.carModelBoxProvider = DoubleCheck.provider(CarModelBoxFactory.create(serviceModuleParam, boxStoreProvider));
    this.carProvinciaBoxProvider = DoubleCheck.provider(CarProvinciaBoxFactory.create(serviceModuleParam, boxStoreProvider));
    this.carMunicipioBoxProvider = DoubleCheck.provider(CarMunicipioBoxFactory.create(serviceModuleParam, boxStoreProvider));
    this.houseBarrioBoxProvider = DoubleCheck.provider(HouseBarrioBoxFactory.create(serviceModuleParam, boxStoreProvider));
    this.houseMunicipioBoxProvider = DoubleCheck.provider(HouseMunicipioBoxFactory.create(serviceModuleParam, boxStoreProvider));
    this.houseProvinciaBoxProvider = DoubleCheck.provider(HouseProvinciaBoxFactory.create(serviceModuleParam, boxStoreProvider));
    this.houseTipolocalBoxProvider = DoubleCheck.provider(HouseTipolocalBoxFactory.create(serviceModuleParam, boxStoreProvider));
    this.houseServiceBoxProvider = DoubleCheck.provider(HouseServiceBoxFactory.create(serviceModuleParam, boxStoreProvider));
    this.rentableMunicipioBoxProvider = DoubleCheck.provider(RentableMunicipioBoxFactory.create(serviceModuleParam, boxStoreProvider));
    this.rentableProvinciaBoxProvider = DoubleCheck.provider(RentableProvinciaBoxFactory.create(serviceModuleParam, boxStoreProvider));
    this.rentableServiceBoxProvider = DoubleCheck.provider(RentableServiceBoxFactory.create(serviceModuleParam, boxStoreProvider));
    this.rentableComfortBoxProvider = DoubleCheck.provider(RentableComfortBoxFactory.create(serviceModuleParam, boxStoreProvider));
    this.officeBoxProvider = DoubleCheck.provider(OfficeBoxFactory.create(serviceModuleParam, boxStoreProvider));
    this.viewUtilsProvider = DoubleCheck.provider(ConfigStoreFactory.create(contextModuleParam, applicationHolder));
    // getInstance takes no arguments, yet the result is still wrapped in DoubleCheck, so every
    // get() returns one LocationEmailSender.
    this.locationEmailSenderProvider = DoubleCheck.provider(com.brivezo.mobile.helper.LocationEmailSenderFactory.getInstance());
    // The repository-package AdvertRepository comes from the ObjectBoxModule, not from the
    // AppServicesModule that builds the other repositories.
    this.advertRepositoryProvider = DoubleCheck.provider(AppHelperFactory.create(serviceModuleParam, applicationHolder));
    this.progressAnimatorProvider = DoubleCheck.provider(SettingsStoreFactory.create(contextModuleParam));
    this.unpublishedHouseBoxProvider = DoubleCheck.provider(UnpublishedHouseBoxFactory.create(serviceModuleParam, boxStoreProvider));
    this.unpublishedCarBoxProvider = DoubleCheck.provider(UnpublishedCarBoxFactory.create(serviceModuleParam, boxStoreProvider));
    this.unpublishedRentableBoxProvider = DoubleCheck.provider(UnpublishedRentableBoxFactory.create(serviceModuleParam, boxStoreProvider));
    // AppControllerFactory builds the UnpublishedAdvertRepository from the ObjectBoxModule and the
    // application.
    this.unpublishedAdvertRepoProvider = DoubleCheck.provider(AppControllerFactory.create(serviceModuleParam, applicationHolder));
    this.trackingEventRepoProvider = DoubleCheck.provider(MediaPlayerControllerFactory.create(networkModuleParam, applicationHolder));
    // Last assignment. No factory reads trackingEventBoxProvider, so its place in the order is
    // free.
    this.trackingEventBoxProvider = DoubleCheck.provider(TrackingEventBoxFactory.create(serviceModuleParam, boxStoreProvider));
  }

  /**
   * Fills fields on an application object that already exists. This overload, like every public
   * inject below, never creates its target; it only sets fields on the instance passed in.
   */
  @Override
  public void inject(BrivezoApplication target) {
    injectBrivezoApplication(target);
  }

  @Override
  public void inject(NavBarAdapter target) {
    injectNavBarAdapter(target);
  }

  @Override
  public void inject(ImageSliderAdapter target) {
    injectImageSliderAdapter(target);
  }

  @Override
  public void inject(AdvertisementViewHolder target) {
    injectAdvertisementViewHolder(target);
  }

  @Override
  public void inject(HomeAdViewHolder target) {
    injectHomeAdViewHolder(target);
  }

  /**
   * Empty body: a LocationsViewHolder passed here is returned unchanged, so nothing it needs is
   * set by this component.
   */
  @Override
  public void inject(LocationsViewHolder target) {
  }

  @Override
  public void inject(MyAdvertisementsViewHolder target) {
    injectMyAdvertisementsViewHolder(target);
  }

  @Override
  public void inject(ResultListViewHolder target) {
    injectResultListViewHolder(target);
  }

  /**
   * Java picks among these overloads by the argument's compile-time type. An activity held as a
   * BaseActivity reference lands here and gets only the five base fields, not the extras its own
   * overload would add.
   */
  @Override
  public void inject(BaseActivity target) {
    injectBaseActivity(target);
  }

  /**
   * Overload for the controller-package CarService. The repository-package CarRepository is
   * handled by the overload that calls injectCarRepository2.
   */
  @Override
  public void inject(com.brivezo.mobile.controller.CarService target) {
    injectCarRepository(target);
  }

  @Override
  public void inject(HouseController target) {
    injectHouseController(target);
  }

  @Override
  public void inject(CoreDataLoader target) {
    injectCoreDataLoader(target);
  }

  @Override
  public void inject(DataSyncManager target) {
    injectDataSyncManager(target);
  }

  /**
   * Empty body: a PictureStorage passed here is left unchanged.
   */
  @Override
  public void inject(PictureStorage target) {
  }

  @Override
  public void inject(RentaPresenter target) {
    injectRentaPresenter(target);
  }

  @Override
  public void inject(SearchCriteriaStore target) {
    injectSearchCriteriaStore(target);
  }

  @Override
  public void inject(AuthPresenter target) {
    injectAuthPresenter(target);
  }

  @Override
  public void inject(SearchPresenter2 target) {
    injectSearchPresenter2(target);
  }

  /**
   * Fills the local CarRepository through injectCarRepository2. The controller CarService overload
   * above uses injectCarRepository without the number.
   */
  @Override
  public void inject(CarRepository target) {
    injectCarRepository2(target);
  }

  /**
   * Sets the fourteen lookup boxes on CoreRepository.
   */
  @Override
  public void inject(CoreRepository target) {
    injectCoreRepository(target);
  }

  @Override
  public void inject(HouseRepository target) {
    injectHouseRepository(target);
  }

  @Override
  public void inject(AdvertRepository target) {
    injectAdvertRepository(target);
  }

  @Override
  public void inject(UnpublishedAdvertRepository target) {
    injectUnpublishedAdvertRepository(target);
  }

  @Override
  public void inject(RentableRepository target) {
    injectRentableRepository(target);
  }

  @Override
  public void inject(TrackingEventRepository target) {
    injectTrackingEventRepository(target);
  }

  @Override
  public void inject(UnpublishedCarRepository target) {
    injectUnpublishedCarRepository(target);
  }

  @Override
  public void inject(UnpublishedHouseRepository target) {
    injectUnpublishedHouseRepository(target);
  }

  @Override
  public void inject(UnpublishedRentableRepository target) {
    injectUnpublishedRentableRepository(target);
  }

  @Override
  public void inject(DownloadDataDialog target) {
    injectDownloadDataDialog(target);
  }

  @Override
  public void inject(PhotoDownloadOptionDialog target) {
    injectPhotoDownloadOptionDialog(target);
  }

  /**
   * Overload for the helper-package AdvertRepository. The repository-package type is handled by
   * inject(AdvertRepository) above, which calls injectAdvertRepository without the number.
   */
  @Override
  public void inject(com.brivezo.mobile.helper.AdvertRepository target) {
    injectAdvertRepository2(target);
  }

  /**
   * Empty body: a CloseChipFactory passed here is left unchanged. Instances this class creates
   * itself come from createCloseChipFactory.
   */
  @Override
  public void inject(CloseChipFactory target) {
  }

  /**
   * Empty body: a SecureStorage passed here is left unchanged. The one AuthPresenter receives
   * comes from createSecureStorage.
   */
  @Override
  public void inject(SecureStorage target) {
  }

  @Override
  public void inject(ImageLoader target) {
    injectImageLoader(target);
  }

  @Override
  public void inject(AnalyticsTracker target) {
    injectAnalyticsTracker(target);
  }

  @Override
  public void inject(CarDownloadService target) {
    injectCarDownloadService(target);
  }

  @Override
  public void inject(HouseDownloadService target) {
    injectHouseDownloadService(target);
  }

  @Override
  public void inject(RentableDownloadService target) {
    injectRentableDownloadService(target);
  }

  @Override
  public void inject(AnunciateActivity target) {
    injectAnunciateActivity(target);
  }

  @Override
  public void inject(LoginFragment target) {
    injectLoginFragment(target);
  }

  @Override
  public void inject(LoginPresenter target) {
    injectLoginPresenter(target);
  }

  @Override
  public void inject(ResultAnunciatePresenter target) {
    injectResultAnunciatePresenter(target);
  }

  @Override
  public void inject(SearchAnunciateFragment target) {
    injectSearchAnunciateFragment(target);
  }

  @Override
  public void inject(SearchAnunciatePresenter target) {
    injectSearchAnunciatePresenter(target);
  }

  @Override
  public void inject(ExportFragment target) {
    injectExportFragment(target);
  }

  @Override
  public void inject(ExportPresenter target) {
    injectExportPresenter(target);
  }

  @Override
  public void inject(ImportFragment target) {
    injectImportFragment(target);
  }

  @Override
  public void inject(ImportPresenter target) {
    injectImportPresenter(target);
  }

  @Override
  public void inject(MassiveDownloadFragment target) {
    injectMassiveDownloadFragment(target);
  }

  @Override
  public void inject(SearchCriteriaDownloadFragment target) {
    injectSearchCriteriaDownloadFragment(target);
  }

  @Override
  public void inject(SearchCriteriaDownloadPresenter target) {
    injectSearchCriteriaDownloadPresenter(target);
  }

  @Override
  public void inject(MassDownloadPresenter target) {
    injectMassDownloadPresenter(target);
  }

  @Override
  public void inject(DetailPageFragment target) {
    injectDetailPageFragment(target);
  }

  @Override
  public void inject(DetailPresenter target) {
    injectDetailPresenter(target);
  }

  @Override
  public void inject(LocationsFragment target) {
    injectLocationsFragment(target);
  }

  @Override
  public void inject(LocationsPresenter target) {
    injectLocationsPresenter(target);
  }

  @Override
  public void inject(HomeActivity target) {
    injectHomeActivity(target);
  }

  /**
   * Empty body: a HomeFragment passed here is returned unchanged.
   */
  @Override
  public void inject(HomeFragment target) {
  }

  @Override
  public void inject(MainPresenter target) {
    injectMainPresenter(target);
  }

  @Override
  public void inject(MyAdvertisementsFragment target) {
    injectMyAdvertisementsFragment(target);
  }

  @Override
  public void inject(MyAdvertisementsPresenter target) {
    injectMyAdvertisementsPresenter(target);
  }

  @Override
  public void inject(PromotionActivity target) {
    injectPromotionActivity(target);
  }

  @Override
  public void inject(PromotionSelectionFragment target) {
    injectPromotionSelectionFragment(target);
  }

  @Override
  public void inject(PromotionPresenter target) {
    injectPromotionPresenter(target);
  }

  @Override
  public void inject(OfficeSelectionPresenter target) {
    injectOfficeSelectionPresenter(target);
  }

  @Override
  public void inject(PublishCarActivity target) {
    injectPublishCarActivity(target);
  }

  @Override
  public void inject(PublishCarDetailsFragment target) {
    injectPublishCarDetailsFragment(target);
  }

  @Override
  public void inject(PublishCarMainDataFragment target) {
    injectPublishCarMainDataFragment(target);
  }

  @Override
  public void inject(PublishCarPresenter target) {
    injectPublishCarPresenter(target);
  }

  @Override
  public void inject(PublishHouseActivity target) {
    injectPublishHouseActivity(target);
  }

  @Override
  public void inject(PublishHouseCharacteristicsFragment target) {
    injectPublishHouseCharacteristicsFragment(target);
  }

  @Override
  public void inject(PublishHouseMainDataFragment target) {
    injectPublishHouseMainDataFragment(target);
  }

  @Override
  public void inject(PublishHousePresenter target) {
    injectPublishHousePresenter(target);
  }

  @Override
  public void inject(PublishRentableActivity target) {
    injectPublishRentableActivity(target);
  }

  @Override
  public void inject(PublishRentableCharacteristicsFragment target) {
    injectPublishRentableCharacteristicsFragment(target);
  }

  @Override
  public void inject(PublishRentableMainDataFragment target) {
    injectPublishRentableMainDataFragment(target);
  }

  @Override
  public void inject(PublishRentablePresenter target) {
    injectPublishRentablePresenter(target);
  }

  @Override
  public void inject(ResultListFragment target) {
    injectResultListFragment(target);
  }

  @Override
  public void inject(ResultListPresenter target) {
    injectResultListPresenter(target);
  }

  @Override
  public void inject(SearchCarsFragment target) {
    injectSearchCarsFragment(target);
  }

  @Override
  public void inject(SearchHousesFragment target) {
    injectSearchHousesFragment(target);
  }

  @Override
  public void inject(SearchPresenter target) {
    injectSearchPresenter(target);
  }

  @Override
  public void inject(SearchRentablesFragment target) {
    injectSearchRentablesFragment(target);
  }

  /**
   * Sets the sync manager and core loader on the application. Both come from cached providers, so
   * the application holds the same DataSyncManager later given to the download services,
   * MainPresenter and ResultListPresenter.
   */
  private BrivezoApplication injectBrivezoApplication(BrivezoApplication instance) {
    BrivezoApplicationInjector.injectDataSyncManager(instance, navigatorProvider.get());
    BrivezoApplicationInjector.injectCoreDataLoader(instance, adapterHelperProvider.get());
    return instance;
  }

  /**
   * Gives the nav bar the PrefsStore, the three unpublished repositories and the three local
   * published repositories. Each setter receives exactly the provider written on its own line.
   */
  private NavBarAdapter injectNavBarAdapter(NavBarAdapter instance) {
    NavBarAdapterInjector.setPreferences(instance, cacheStoreProvider.get());
    NavBarAdapterInjector.setUnpublishedRentables(instance, houseRepoProvider.get());
    NavBarAdapterInjector.setUnpublishedHouses(instance, unpublishedCarRepoProvider.get());
    NavBarAdapterInjector.setUnpublishedCars(instance, unpublishedRentableRepoProvider.get());
    NavBarAdapterInjector.setPublishedCars(instance, carRepoProvider.get());
    NavBarAdapterInjector.setPublishedHouses(instance, searchRepoProvider.get());
    NavBarAdapterInjector.setPublishedRentables(instance, rentableStoreProvider.get());
    return instance;
  }

  /**
   * The image slider's only dependency is the shared helper ImageLoader.
   */
  private ImageSliderAdapter injectImageSliderAdapter(ImageSliderAdapter instance) {
    ImageSliderAdapterInjector.setImageLoader(instance, pictureLoaderProvider.get());
    return instance;
  }

  /**
   * Sets six fields: the shared ImageLoader, DateUtils, the helper AdvertRepository and the three
   * local published repositories: house, car and rentable.
   */
  private AdvertisementViewHolder injectAdvertisementViewHolder(
      AdvertisementViewHolder instance) {
    AdvertisementViewHolderSetters.setImageLoader(instance, pictureLoaderProvider.get());
    AdvertisementViewHolderSetters.setDateFormatter(instance, connectivityProvider.get());
    AdvertisementViewHolderSetters.setCertificateFormatter(instance, advertHelperProvider.get());
    AdvertisementViewHolderSetters.setAdvertisementRepository(instance, searchRepoProvider.get());
    AdvertisementViewHolderSetters.setUserStore(instance, carRepoProvider.get());
    AdvertisementViewHolderSetters.setSettings(instance, rentableStoreProvider.get());
    return instance;
  }

  /**
   * Only three dependencies, fewer than the other advert view holders: ImageLoader, the helper
   * AdvertRepository and CoreRepository.
   */
  private HomeAdViewHolder injectHomeAdViewHolder(HomeAdViewHolder instance) {
    HomeAdViewHolderBinder.setImageLoader(instance, pictureLoaderProvider.get());
    HomeAdViewHolderBinder.setThumbnailLoader(instance, advertHelperProvider.get());
    HomeAdViewHolderBinder.setAdModel(instance, coreRepositoryProvider.get());
    return instance;
  }

  /**
   * Like the advertisement view holder's set, plus the AnalyticsTracker, for seven setters in all.
   */
  private MyAdvertisementsViewHolder injectMyAdvertisementsViewHolder(
      MyAdvertisementsViewHolder instance) {
    MyAdvertisementsViewHolderBinder.setImageLoader(instance, pictureLoaderProvider.get());
    MyAdvertisementsViewHolderBinder.setDateFormatter(instance, connectivityProvider.get());
    MyAdvertisementsViewHolderBinder.setThumbnailLoader(instance, advertHelperProvider.get());
    MyAdvertisementsViewHolderBinder.setAdDetails(instance, searchRepoProvider.get());
    MyAdvertisementsViewHolderBinder.setCarStorage(instance, carRepoProvider.get());
    MyAdvertisementsViewHolderBinder.setAdStatusModel(instance, rentableStoreProvider.get());
    MyAdvertisementsViewHolderBinder.setThumbnailView(instance, exportManagerProvider.get());
    return instance;
  }

  /**
   * The lightest list holder: image loader, DateUtils and the helper AdvertRepository.
   */
  private ResultListViewHolder injectResultListViewHolder(ResultListViewHolder instance) {
    ResultListViewHolderBinder.setImageLoader(instance, pictureLoaderProvider.get());
    ResultListViewHolderBinder.setDateFormatter(instance, connectivityProvider.get());
    ResultListViewHolderBinder.setThumbnailLoader(instance, advertHelperProvider.get());
    return instance;
  }

  /**
   * The same five BaseActivityBinder calls are repeated at the start of every activity-specific
   * inject method below, which do not call this method. A new base field therefore has to be added
   * here and in each of those six copies.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivityBinder.setSessionManager(instance, imageLoaderProvider.get());
    BaseActivityBinder.setAccountManager(instance, adapterHelperProvider.get());
    BaseActivityBinder.setPreferences(instance, cacheStoreProvider.get());
    BaseActivityBinder.setApiClient(instance, authClientProvider.get());
    BaseActivityBinder.setSnackbarHelper(instance, resourceProvider.get());
    return instance;
  }

  /**
   * Gives the controller CarService the shared ApiService, the local CarRepository and DateUtils,
   * so remote and local car data meet in this one object.
   */
  private com.brivezo.mobile.controller.CarService injectCarRepository(
      com.brivezo.mobile.controller.CarService instance) {
    com.brivezo.mobile.controller.CarServiceBinder.setCarApi(instance, sessionManagerProvider.get());
    com.brivezo.mobile.controller.CarServiceBinder.setCarCache(instance, carRepoProvider.get());
    com.brivezo.mobile.controller.CarServiceBinder.setDateFormatter(instance, connectivityProvider.get());
    return instance;
  }

  /**
   * Gives HouseController the ApiService, both the published and the unpublished house
   * repositories, and DateUtils.
   */
  private HouseController injectHouseController(HouseController instance) {
    HouseControllerInjector.setApi(instance, sessionManagerProvider.get());
    HouseControllerInjector.setHouseDao(instance, searchRepoProvider.get());
    HouseControllerInjector.setSearchDao(instance, houseRepoProvider.get());
    HouseControllerInjector.setPrefs(instance, connectivityProvider.get());
    return instance;
  }

  /**
   * CoreDataLoader needs the PrefsStore, the ApiService and the CoreRepository that holds the
   * fourteen lookup boxes.
   */
  private CoreDataLoader injectCoreDataLoader(CoreDataLoader instance) {
    CoreDataLoaderInjector.setPrefs(instance, cacheStoreProvider.get());
    CoreDataLoaderInjector.setApi(instance, sessionManagerProvider.get());
    CoreDataLoaderInjector.setCoreDao(instance, coreRepositoryProvider.get());
    return instance;
  }

  /**
   * Receives the three remote clients (CarService, HouseController, RentaPresenter)
   * and the three local repositories. Each is the one cached object that the download services and
   * MainPresenter also hold.
   */
  private DataSyncManager injectDataSyncManager(DataSyncManager instance) {
    DataSyncManagerInjector.setCarApi(instance, prefsProvider.get());
    DataSyncManagerInjector.setHouseApi(instance, serviceProvider.get());
    DataSyncManagerInjector.setRentApi(instance, apiClientProvider.get());
    DataSyncManagerInjector.setCarStore(instance, carRepoProvider.get());
    DataSyncManagerInjector.setHouseStore(instance, searchRepoProvider.get());
    DataSyncManagerInjector.setRentStore(instance, rentableStoreProvider.get());
    DataSyncManagerInjector.setSettings(instance, connectivityProvider.get());
    DataSyncManagerInjector.setCacheManager(instance, pictureStorageProvider.get());
    return instance;
  }

  /**
   * RentaPresenter gets the ApiService, the local RentableRepository and DateUtils, the rentable
   * counterpart of injectCarRepository.
   */
  private RentaPresenter injectRentaPresenter(RentaPresenter instance) {
    RentaPresenterInjector.setApi(instance, sessionManagerProvider.get());
    RentaPresenterInjector.setRentableStore(instance, rentableStoreProvider.get());
    RentaPresenterInjector.setDateHelper(instance, connectivityProvider.get());
    return instance;
  }

  /**
   * The only dependency is the shared PrefsStore.
   */
  private SearchCriteriaStore injectSearchCriteriaStore(SearchCriteriaStore instance) {
    SearchCriteriaStoreInjector.setPreferences(instance, cacheStoreProvider.get());
    return instance;
  }

  /**
   * Three of the four dependencies are cached, but createSecureStorage builds a new SecureStorage
   * on each call. Two injected AuthPresenters would therefore share the ApiService, PrefsStore and
   * AuthInterceptor but hold different SecureStorage objects.
   */
  private AuthPresenter injectAuthPresenter(AuthPresenter instance) {
    AuthPresenterInjector.setApi(instance, sessionManagerProvider.get());
    AuthPresenterInjector.setPreferences(instance, cacheStoreProvider.get());
    AuthPresenterInjector.setCrypto(instance, createSecureStorage());
    AuthPresenterInjector.setTokenStore(instance, authClientProvider.get());
    return instance;
  }

  /**
   * Every call uses ServiceInjector.inject and differs only in argument type. The seven arguments
   * have seven distinct types: three remote clients, three local repositories and DateUtils. Which
   * field each call sets follows from that type, not from the call order.
   */
  private SearchPresenter2 injectSearchPresenter2(SearchPresenter2 instance) {
    ServiceInjector.inject(instance, prefsProvider.get());
    ServiceInjector.inject(instance, serviceProvider.get());
    ServiceInjector.inject(instance, apiClientProvider.get());
    ServiceInjector.inject(instance, carRepoProvider.get());
    ServiceInjector.inject(instance, searchRepoProvider.get());
    ServiceInjector.inject(instance, rentableStoreProvider.get());
    ServiceInjector.inject(instance, connectivityProvider.get());
    return instance;
  }

  /**
   * Binds the Car box first, then four RepositoryInjector.inject calls whose distinct argument
   * types select the field: PrefsStore, DateUtils, PictureStorage and SearchCriteriaStore.
   */
  private CarRepository injectCarRepository2(CarRepository instance) {
    BoxFieldBinder.setBox(instance, carBoxProvider.get());
    RepositoryInjector.inject(instance, cacheStoreProvider.get());
    RepositoryInjector.inject(instance, connectivityProvider.get());
    RepositoryInjector.inject(instance, pictureStorageProvider.get());
    RepositoryInjector.inject(instance, loggerProvider.get());
    return instance;
  }

  /**
   * All fourteen boxes are taken from the one BoxStore, so the first call here opens the store if
   * nothing else has yet.
   */
  private CoreRepository injectCoreRepository(CoreRepository instance) {
    CoreRepositoryFields.setCarBrandBox(instance, carBrandBoxProvider.get());
    CoreRepositoryFields.setCarModelBox(instance, carModelBoxProvider.get());
    CoreRepositoryFields.setCarProvinceBox(instance, carProvinciaBoxProvider.get());
    CoreRepositoryFields.setCarMunicipioBox(instance, carMunicipioBoxProvider.get());
    CoreRepositoryFields.setHouseBarrioBox(instance, houseBarrioBoxProvider.get());
    CoreRepositoryFields.setHouseMunicipioBox(instance, houseMunicipioBoxProvider.get());
    CoreRepositoryFields.setHouseProvinceBox(instance, houseProvinciaBoxProvider.get());
    CoreRepositoryFields.setHouseTipolocalBox(instance, houseTipolocalBoxProvider.get());
    CoreRepositoryFields.setHouseServiceBox(instance, houseServiceBoxProvider.get());
    CoreRepositoryFields.setRentableMunicipioBox(instance, rentableMunicipioBoxProvider.get());
    CoreRepositoryFields.setRentableProvinceBox(instance, rentableProvinciaBoxProvider.get());
    CoreRepositoryFields.setRentableServiceBox(instance, rentableServiceBoxProvider.get());
    CoreRepositoryFields.setRentableComfortBox(instance, rentableComfortBoxProvider.get());
    CoreRepositoryFields.setOfficeBox(instance, officeBoxProvider.get());
    return instance;
  }

  /**
   * Same pattern as injectCarRepository2 with the House box. The four other dependencies match
   * those of the car and rentable repositories: PrefsStore, DateUtils, PictureStorage and
   * SearchCriteriaStore.
   */
  private HouseRepository injectHouseRepository(HouseRepository instance) {
    BoxFieldBinder.setBox(instance, houseBoxProvider.get());
    HouseRepositoryFields.setUserPreferences(instance, cacheStoreProvider.get());
    HouseRepositoryFields.setSessionManager(instance, connectivityProvider.get());
    HouseRepositoryFields.setSharer(instance, pictureStorageProvider.get());
    HouseRepositoryFields.setSearchCriteriaStore(instance, loggerProvider.get());
    return instance;
  }

  /**
   * Groups the three cached local repositories, so this object reads and writes the same data as
   * every other holder of them.
   */
  private AdvertRepository injectAdvertRepository(AdvertRepository instance) {
    AdvertRepositoryFields.setCarRepository(instance, carRepoProvider.get());
    AdvertRepositoryFields.setHouseRepository(instance, searchRepoProvider.get());
    AdvertRepositoryFields.setRentableRepository(instance, rentableStoreProvider.get());
    return instance;
  }

  /**
   * Groups the three cached unpublished repositories, car, house and rentable, in that setter
   * order.
   */
  private UnpublishedAdvertRepository injectUnpublishedAdvertRepository(
      UnpublishedAdvertRepository instance) {
    UnpublishedAdvertRepositoryFields.setUnpublishedCarRepository(instance, unpublishedCarRepoProvider.get());
    UnpublishedAdvertRepositoryFields.setUnpublishedHouseRepository(instance, houseRepoProvider.get());
    UnpublishedAdvertRepositoryFields.setUnpublishedRentableRepository(instance, unpublishedRentableRepoProvider.get());
    return instance;
  }

  /**
   * Rentable twin of injectHouseRepository: the Rentable box plus the same four shared
   * dependencies.
   */
  private RentableRepository injectRentableRepository(RentableRepository instance) {
    BoxFieldBinder.setBox(instance, rentableBoxProvider.get());
    RentableRepositoryInjector.setPreferences(instance, cacheStoreProvider.get());
    RentableRepositoryInjector.setSearchContext(instance, connectivityProvider.get());
    RentableRepositoryInjector.setExporter(instance, pictureStorageProvider.get());
    RentableRepositoryInjector.setSearchCriteriaHolder(instance, loggerProvider.get());
    return instance;
  }

  /**
   * Only the TrackingEvent box, taken from the shared BoxStore.
   */
  private TrackingEventRepository injectTrackingEventRepository(TrackingEventRepository instance) {
    TrackingEventRepositoryInjector.setTrackingEventBox(instance, trackingEventBoxProvider.get());
    return instance;
  }

  /**
   * Each unpublished repository gets only its box, through the same BoxFieldBinder.setBox used by
   * the published repositories.
   */
  private UnpublishedCarRepository injectUnpublishedCarRepository(
      UnpublishedCarRepository instance) {
    BoxFieldBinder.setBox(instance, unpublishedCarBoxProvider.get());
    return instance;
  }

  private UnpublishedHouseRepository injectUnpublishedHouseRepository(
      UnpublishedHouseRepository instance) {
    BoxFieldBinder.setBox(instance, unpublishedHouseBoxProvider.get());
    return instance;
  }

  private UnpublishedRentableRepository injectUnpublishedRentableRepository(
      UnpublishedRentableRepository instance) {
    BoxFieldBinder.setBox(instance, unpublishedRentableBoxProvider.get());
    return instance;
  }

  /**
   * The download dialog reads only the shared PrefsStore.
   */
  private DownloadDataDialog injectDownloadDataDialog(DownloadDataDialog instance) {
    DownloadDataDialogInjector.setPreferences(instance, cacheStoreProvider.get());
    return instance;
  }

  /**
   * Settings and analytics for the photo download choice: PrefsStore and AnalyticsTracker.
   */
  private PhotoDownloadOptionDialog injectPhotoDownloadOptionDialog(
      PhotoDownloadOptionDialog instance) {
    PhotoDownloadOptionDialogInjector.injectSettings(instance, cacheStoreProvider.get());
    PhotoDownloadOptionDialogInjector.injectTracker(instance, exportManagerProvider.get());
    return instance;
  }

  /**
   * Ties the session, AuthPresenter, to the repository-package AdvertRepository as remote store
   * and the UnpublishedAdvertRepository as local store.
   */
  private com.brivezo.mobile.helper.AdvertRepository injectAdvertRepository2(
      com.brivezo.mobile.helper.AdvertRepository instance) {
    AdvertRepositoryInjector.injectSession(instance, imageLoaderProvider.get());
    AdvertRepositoryInjector.injectRemoteStore(instance, advertRepositoryProvider.get());
    AdvertRepositoryInjector.injectLocalStore(instance, unpublishedAdvertRepoProvider.get());
    return instance;
  }

  /**
   * Sets the same three inputs the helper ImageLoaderFactory takes in initialize: PrefsStore,
   * PictureStorage and ConnectivityHelper. Those are the very cached objects the factory received.
   */
  private ImageLoader injectImageLoader(ImageLoader instance) {
    ImageLoaderInjector.injectSettings(instance, cacheStoreProvider.get());
    ImageLoaderInjector.injectBitmapStore(instance, pictureStorageProvider.get());
    ImageLoaderInjector.injectPhotoPaths(instance, sessionStoreProvider.get());
    return instance;
  }

  /**
   * The tracker records into the TrackingEventRepository and consults the shared
   * ConnectivityHelper.
   */
  private AnalyticsTracker injectAnalyticsTracker(AnalyticsTracker instance) {
    TrackerInjector.setConnectivityHelper(instance, sessionStoreProvider.get());
    TrackerInjector.setEventStore(instance, trackingEventRepoProvider.get());
    return instance;
  }

  /**
   * Six inject overloads chosen by argument type: the car remote client, DateUtils, ImageLoader,
   * SearchCriteriaStore, the local CarRepository and DataSyncManager. The house and rentable
   * services below follow the same pattern with their own client and repository.
   */
  private CarDownloadService injectCarDownloadService(CarDownloadService instance) {
    CarDownloadServiceInjector.inject(instance, prefsProvider.get());
    CarDownloadServiceInjector.inject(instance, connectivityProvider.get());
    CarDownloadServiceInjector.inject(instance, pictureLoaderProvider.get());
    CarDownloadServiceInjector.inject(instance, loggerProvider.get());
    CarDownloadServiceInjector.inject(instance, carRepoProvider.get());
    CarDownloadServiceInjector.inject(instance, navigatorProvider.get());
    return instance;
  }

  /**
   * House version of the download service: HouseController and HouseRepository take the places of
   * the car client and repository.
   */
  private HouseDownloadService injectHouseDownloadService(HouseDownloadService instance) {
    HouseDownloadServiceInjector.inject(instance, serviceProvider.get());
    HouseDownloadServiceInjector.inject(instance, connectivityProvider.get());
    HouseDownloadServiceInjector.inject(instance, pictureLoaderProvider.get());
    HouseDownloadServiceInjector.inject(instance, loggerProvider.get());
    HouseDownloadServiceInjector.inject(instance, searchRepoProvider.get());
    HouseDownloadServiceInjector.inject(instance, navigatorProvider.get());
    return instance;
  }

  /**
   * Rentable version: RentaPresenter and RentableRepository take the places of the car client and
   * repository.
   */
  private RentableDownloadService injectRentableDownloadService(
      RentableDownloadService instance) {
    RentableDownloadServiceInjector.inject(instance, apiClientProvider.get());
    RentableDownloadServiceInjector.inject(instance, connectivityProvider.get());
    RentableDownloadServiceInjector.inject(instance, pictureLoaderProvider.get());
    RentableDownloadServiceInjector.inject(instance, loggerProvider.get());
    RentableDownloadServiceInjector.inject(instance, rentableStoreProvider.get());
    RentableDownloadServiceInjector.inject(instance, navigatorProvider.get());
    return instance;
  }

  /**
   * AuthPresenter is passed twice, once as the base session manager and once as the screen's own
   * field. Both calls hand over the same cached object.
   */
  private AnunciateActivity injectAnunciateActivity(AnunciateActivity instance) {
    BaseActivityBinder.setSessionManager(instance, imageLoaderProvider.get());
    BaseActivityBinder.setAccountManager(instance, adapterHelperProvider.get());
    BaseActivityBinder.setPreferences(instance, cacheStoreProvider.get());
    BaseActivityBinder.setApiClient(instance, authClientProvider.get());
    BaseActivityBinder.setSnackbarHelper(instance, resourceProvider.get());
    AnunciateActivityFields.injectAuthPresenter(instance, imageLoaderProvider.get());
    AnunciateActivityFields.injectAnalyticsTracker(instance, exportManagerProvider.get());
    return instance;
  }

  /**
   * Despite the setter name, the value set is the shared SnackbarFactory.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragmentFields.injectAuthService(instance, resourceProvider.get());
    return instance;
  }

  /**
   * Gives the login presenter the LocationEmailSender, the ConnectivityHelper and the shared
   * AuthPresenter.
   */
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    LoginPresenterFields.injectNavigator(instance, locationEmailSenderProvider.get());
    LoginPresenterFields.injectTokenStore(instance, sessionStoreProvider.get());
    LoginPresenterFields.injectSessionManager(instance, imageLoaderProvider.get());
    return instance;
  }

  /**
   * Uses the two AnunciatePresenterFields setters that the search presenter below also calls
   * first.
   */
  private ResultAnunciatePresenter injectResultAnunciatePresenter(
      ResultAnunciatePresenter instance) {
    AnunciatePresenterFields.injectRepository(instance, advertRepositoryProvider.get());
    AnunciatePresenterFields.injectSessionManager(instance, imageLoaderProvider.get());
    return instance;
  }

  private SearchAnunciateFragment injectSearchAnunciateFragment(SearchAnunciateFragment instance) {
    SearchFragmentInjector.injectMessageBar(instance, resourceProvider.get());
    return instance;
  }

  /**
   * Sets the two shared anunciate presenter fields first, then its own eight. AuthPresenter
   * arrives through both injectSessionManager and injectSession, the same object each time, and
   * all three remote clients and all three local repositories are set.
   */
  private SearchAnunciatePresenter injectSearchAnunciatePresenter(
      SearchAnunciatePresenter instance) {
    AnunciatePresenterFields.injectRepository(instance, advertRepositoryProvider.get());
    AnunciatePresenterFields.injectSessionManager(instance, imageLoaderProvider.get());
    com.brivezo.mobile.ui.anunciate.search.SearchPresenterInjector.injectSession(instance, imageLoaderProvider.get());
    com.brivezo.mobile.ui.anunciate.search.SearchPresenterInjector.injectNetworkChecker(instance, sessionStoreProvider.get());
    com.brivezo.mobile.ui.anunciate.search.SearchPresenterInjector.injectHouseApi(instance, serviceProvider.get());
    com.brivezo.mobile.ui.anunciate.search.SearchPresenterInjector.injectPromotedApi(instance, prefsProvider.get());
    com.brivezo.mobile.ui.anunciate.search.SearchPresenterInjector.injectAdvertApi(instance, apiClientProvider.get());
    com.brivezo.mobile.ui.anunciate.search.SearchPresenterInjector.injectHouseRepository(instance, searchRepoProvider.get());
    com.brivezo.mobile.ui.anunciate.search.SearchPresenterInjector.injectCarRepository(instance, carRepoProvider.get());
    com.brivezo.mobile.ui.anunciate.search.SearchPresenterInjector.injectRentableRepository(instance, rentableStoreProvider.get());
    return instance;
  }

  /**
   * The export screen only needs the snackbar factory; the data work sits in ExportPresenter.
   */
  private ExportFragment injectExportFragment(ExportFragment instance) {
    ExportFragmentInjector.injectSnackbars(instance, resourceProvider.get());
    return instance;
  }

  /**
   * Export reads from the three local repositories and reports through the shared
   * AnalyticsTracker.
   */
  private ExportPresenter injectExportPresenter(ExportPresenter instance) {
    ExportPresenterInjector.injectRentables(instance, rentableStoreProvider.get());
    ExportPresenterInjector.injectHouses(instance, carRepoProvider.get());
    ExportPresenterInjector.injectCars(instance, searchRepoProvider.get());
    ExportPresenterInjector.injectTracker(instance, exportManagerProvider.get());
    return instance;
  }

  /**
   * Import fragment: DateUtils, ViewUtils and the SnackbarFactory.
   */
  private ImportFragment injectImportFragment(ImportFragment instance) {
    ImportFragmentInjector.injectDatabaseImporter(instance, connectivityProvider.get());
    ImportFragmentInjector.injectProgressTracker(instance, viewUtilsProvider.get());
    ImportFragmentInjector.injectFileInfo(instance, resourceProvider.get());
    return instance;
  }

  /**
   * Import writes into the three local repositories and uses PictureStorage and the ImageLoader,
   * the same objects the rest of the app reads.
   */
  private ImportPresenter injectImportPresenter(ImportPresenter instance) {
    ImportPresenterInjector.injectCancelHousesImport(instance, searchRepoProvider.get());
    ImportPresenterInjector.injectCarDao(instance, carRepoProvider.get());
    ImportPresenterInjector.injectRentableDao(instance, rentableStoreProvider.get());
    ImportPresenterInjector.injectFileStorage(instance, pictureStorageProvider.get());
    ImportPresenterInjector.injectNameHelper(instance, pictureLoaderProvider.get());
    ImportPresenterInjector.injectMessages(instance, exportManagerProvider.get());
    return instance;
  }

  /**
   * The only dependency is the shared SnackbarFactory.
   */
  private MassiveDownloadFragment injectMassiveDownloadFragment(MassiveDownloadFragment instance) {
    MassiveDownloadFragmentInjector.injectSnackbarFactory(instance, resourceProvider.get());
    return instance;
  }

  /**
   * createCloseChipFactory builds a new CloseChipFactory for each fragment injected, while the
   * SnackbarFactory is the shared one.
   */
  private SearchCriteriaDownloadFragment injectSearchCriteriaDownloadFragment(
      SearchCriteriaDownloadFragment instance) {
    SearchCriteriaDownloadFragmentInjector.injectCloseChipFactory(instance, createCloseChipFactory());
    SearchCriteriaDownloadFragmentInjector.injectSnackbarFactory(instance, resourceProvider.get());
    return instance;
  }

  /**
   * Eight setters: SearchCriteriaStore, PrefsStore, DateUtils, the three local repositories,
   * ConnectivityHelper and AnalyticsTracker.
   */
  private SearchCriteriaDownloadPresenter injectSearchCriteriaDownloadPresenter(
      SearchCriteriaDownloadPresenter instance) {
    SearchCriteriaDownloadPresenterInjector.injectFilterStore(instance, loggerProvider.get());
    SearchCriteriaDownloadPresenterInjector.injectSettingsStore(instance, cacheStoreProvider.get());
    SearchCriteriaDownloadPresenterInjector.injectDateFormatter(instance, connectivityProvider.get());
    SearchCriteriaDownloadPresenterInjector.injectHouseTextFormatter(instance, searchRepoProvider.get());
    SearchCriteriaDownloadPresenterInjector.injectRentableTextFormatter(instance, rentableStoreProvider.get());
    SearchCriteriaDownloadPresenterInjector.injectCarTextFormatter(instance, carRepoProvider.get());
    SearchCriteriaDownloadPresenterInjector.injectSearchSettings(instance, sessionStoreProvider.get());
    SearchCriteriaDownloadPresenterInjector.injectStrings(instance, exportManagerProvider.get());
    return instance;
  }

  /**
   * Needs both sides of each advert type, the remote client and the local repository, plus
   * connectivity, dates, settings and analytics, for ten setters.
   */
  private MassDownloadPresenter injectMassDownloadPresenter(MassDownloadPresenter instance) {
    MassDownloadPresenterInjector.injectConnectivityHelper(instance, sessionStoreProvider.get());
    MassDownloadPresenterInjector.injectDateFormatter(instance, connectivityProvider.get());
    MassDownloadPresenterInjector.injectCarRepository(instance, carRepoProvider.get());
    MassDownloadPresenterInjector.injectHouseRepository(instance, searchRepoProvider.get());
    MassDownloadPresenterInjector.injectRentableRepository(instance, rentableStoreProvider.get());
    MassDownloadPresenterInjector.injectSettingsStore(instance, cacheStoreProvider.get());
    MassDownloadPresenterInjector.injectAnalyticsTracker(instance, exportManagerProvider.get());
    MassDownloadPresenterInjector.injectCarService(instance, prefsProvider.get());
    MassDownloadPresenterInjector.injectRentaPresenter(instance, apiClientProvider.get());
    MassDownloadPresenterInjector.injectHouseController(instance, serviceProvider.get());
    return instance;
  }

  /**
   * Two shared helpers only: AnalyticsTracker and SnackbarFactory.
   */
  private DetailPageFragment injectDetailPageFragment(DetailPageFragment instance) {
    DetailPageFragmentInjector.setRouter(instance, exportManagerProvider.get());
    DetailPageFragmentInjector.setPresenter(instance, resourceProvider.get());
    return instance;
  }

  /**
   * The widest read access of any presenter here: all three published and all three unpublished
   * repositories, CoreRepository, ImageLoader, DateUtils, ConnectivityHelper, the helper
   * AdvertRepository and AuthPresenter, twelve setters in all.
   */
  private DetailPresenter injectDetailPresenter(DetailPresenter instance) {
    DetailInjector.injectDataSource(instance, carRepoProvider.get());
    DetailInjector.injectUserRepository(instance, unpublishedCarRepoProvider.get());
    DetailInjector.injectAdvertRepository(instance, rentableStoreProvider.get());
    DetailInjector.injectMediaRepository(instance, unpublishedRentableRepoProvider.get());
    DetailInjector.injectCatalogRepository(instance, searchRepoProvider.get());
    DetailInjector.injectAdvertLoader(instance, houseRepoProvider.get());
    DetailInjector.injectGeoRepository(instance, coreRepositoryProvider.get());
    DetailInjector.injectPictureChecker(instance, pictureLoaderProvider.get());
    DetailInjector.injectDateFormatter(instance, connectivityProvider.get());
    DetailInjector.injectNetworkManager(instance, sessionStoreProvider.get());
    DetailInjector.injectPriceFormatter(instance, advertHelperProvider.get());
    DetailInjector.injectSessionManager(instance, imageLoaderProvider.get());
    return instance;
  }

  /**
   * The only dependency is the shared AnalyticsTracker.
   */
  private LocationsFragment injectLocationsFragment(LocationsFragment instance) {
    LocationsFragmentInjector.injectTracker(instance, exportManagerProvider.get());
    return instance;
  }

  /**
   * Five dependencies: PrefsStore, DateUtils, CoreRepository, HouseRepository and
   * LocationEmailSender.
   */
  private LocationsPresenter injectLocationsPresenter(LocationsPresenter instance) {
    LocationsPresenterInjector.injectOfficeRepository(instance, cacheStoreProvider.get());
    LocationsPresenterInjector.injectOfficeStore(instance, connectivityProvider.get());
    LocationsPresenterInjector.injectNavigator(instance, coreRepositoryProvider.get());
    LocationsPresenterInjector.injectSearchNavigator(instance, searchRepoProvider.get());
    LocationsPresenterInjector.injectAnalytics(instance, locationEmailSenderProvider.get());
    return instance;
  }

  /**
   * The five base setters, then the NavigationMenuFactory, which no other target reads, and the
   * AnalyticsTracker.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    BaseActivityBinder.setSessionManager(instance, imageLoaderProvider.get());
    BaseActivityBinder.setAccountManager(instance, adapterHelperProvider.get());
    BaseActivityBinder.setPreferences(instance, cacheStoreProvider.get());
    BaseActivityBinder.setApiClient(instance, authClientProvider.get());
    BaseActivityBinder.setSnackbarHelper(instance, resourceProvider.get());
    HomeActivityInjector.injectAdapterFactory(instance, pagerAdapterProvider.get());
    HomeActivityInjector.injectTracker(instance, exportManagerProvider.get());
    return instance;
  }

  /**
   * Fifteen setters. Besides the remote clients and repositories, it receives the three raw Car,
   * House and Rentable boxes directly, the same box objects the local repositories were bound to.
   */
  private MainPresenter injectMainPresenter(MainPresenter instance) {
    MainPresenterInjector.setSettings(instance, cacheStoreProvider.get());
    MainPresenterInjector.setCarStore(instance, prefsProvider.get());
    MainPresenterInjector.setHouseStore(instance, serviceProvider.get());
    MainPresenterInjector.setRentableStore(instance, apiClientProvider.get());
    MainPresenterInjector.setDataManager(instance, rentableStoreProvider.get());
    MainPresenterInjector.setPreferenceStore(instance, houseRepoProvider.get());
    MainPresenterInjector.setNetworkState(instance, carRepoProvider.get());
    MainPresenterInjector.setAdvertCounter(instance, searchRepoProvider.get());
    MainPresenterInjector.setUserState(instance, connectivityProvider.get());
    MainPresenterInjector.setCarBox(instance, carBoxProvider.get());
    MainPresenterInjector.setHouseBox(instance, houseBoxProvider.get());
    MainPresenterInjector.setRentableBox(instance, rentableBoxProvider.get());
    MainPresenterInjector.setDatabaseStore(instance, navigatorProvider.get());
    MainPresenterInjector.setDownloadChecker(instance, sessionStoreProvider.get());
    MainPresenterInjector.setAdvertFilters(instance, loggerProvider.get());
    return instance;
  }

  /**
   * Only two shared helpers: AnalyticsTracker and SnackbarFactory.
   */
  private MyAdvertisementsFragment injectMyAdvertisementsFragment(
      MyAdvertisementsFragment instance) {
    MyAdvertisementsFragmentInjector.setAdsProvider(instance, exportManagerProvider.get());
    MyAdvertisementsFragmentInjector.setDeleter(instance, resourceProvider.get());
    return instance;
  }

  /**
   * Spans all three advert types across published, unpublished and remote sources, plus
   * ConnectivityHelper and CoreRepository, for eleven setters.
   */
  private MyAdvertisementsPresenter injectMyAdvertisementsPresenter(
      MyAdvertisementsPresenter instance) {
    MyAdvertisementsPresenterInjector.setHouseSource(instance, searchRepoProvider.get());
    MyAdvertisementsPresenterInjector.setCarSource(instance, carRepoProvider.get());
    MyAdvertisementsPresenterInjector.setRentableSource(instance, rentableStoreProvider.get());
    MyAdvertisementsPresenterInjector.setSettings(instance, sessionStoreProvider.get());
    MyAdvertisementsPresenterInjector.setUnpublishedHouseStore(instance, houseRepoProvider.get());
    MyAdvertisementsPresenterInjector.setUnpublishedCarStore(instance, unpublishedCarRepoProvider.get());
    MyAdvertisementsPresenterInjector.setUnpublishedRentableStore(instance, unpublishedRentableRepoProvider.get());
    MyAdvertisementsPresenterInjector.setRemoteIdGateway(instance, coreRepositoryProvider.get());
    MyAdvertisementsPresenterInjector.setHouseRemote(instance, serviceProvider.get());
    MyAdvertisementsPresenterInjector.setCarRemote(instance, prefsProvider.get());
    MyAdvertisementsPresenterInjector.setRentableRemote(instance, apiClientProvider.get());
    return instance;
  }

  /**
   * The base five plus the shared ImageLoader and the helper AdvertRepository.
   */
  private PromotionActivity injectPromotionActivity(PromotionActivity instance) {
    BaseActivityBinder.setSessionManager(instance, imageLoaderProvider.get());
    BaseActivityBinder.setAccountManager(instance, adapterHelperProvider.get());
    BaseActivityBinder.setPreferences(instance, cacheStoreProvider.get());
    BaseActivityBinder.setApiClient(instance, authClientProvider.get());
    BaseActivityBinder.setSnackbarHelper(instance, resourceProvider.get());
    PromotionActivityInjector.injectImageLoader(instance, pictureLoaderProvider.get());
    PromotionActivityInjector.injectCertificateHelper(instance, advertHelperProvider.get());
    return instance;
  }

  /**
   * The only dependency is the shared ViewUtils.
   */
  private PromotionSelectionFragment injectPromotionSelectionFragment(
      PromotionSelectionFragment instance) {
    PromotionSelectionFragmentInjector.injectNavigator(instance, viewUtilsProvider.get());
    return instance;
  }

  /**
   * Combines the helper AdvertRepository, CoreRepository and the repository-package
   * AdvertRepository.
   */
  private PromotionPresenter injectPromotionPresenter(PromotionPresenter instance) {
    PromotionPresenterInjector.injectRepository(instance, advertHelperProvider.get());
    PromotionPresenterInjector.injectDataSource(instance, coreRepositoryProvider.get());
    PromotionPresenterInjector.injectObjectProvider(instance, advertRepositoryProvider.get());
    return instance;
  }

  /**
   * CoreRepository plus AuthPresenter as the preferences source.
   */
  private OfficeSelectionPresenter injectOfficeSelectionPresenter(
      OfficeSelectionPresenter instance) {
    OfficeSelectionPresenterInjector.injectDataSource(instance, coreRepositoryProvider.get());
    OfficeSelectionPresenterInjector.injectPreferences(instance, imageLoaderProvider.get());
    return instance;
  }

  /**
   * After the base five, two PublishCarActivityInjector.inject overloads split by type: ViewUtils,
   * then ProgressAnimator.
   */
  private PublishCarActivity injectPublishCarActivity(PublishCarActivity instance) {
    BaseActivityBinder.setSessionManager(instance, imageLoaderProvider.get());
    BaseActivityBinder.setAccountManager(instance, adapterHelperProvider.get());
    BaseActivityBinder.setPreferences(instance, cacheStoreProvider.get());
    BaseActivityBinder.setApiClient(instance, authClientProvider.get());
    BaseActivityBinder.setSnackbarHelper(instance, resourceProvider.get());
    PublishCarActivityInjector.inject(instance, viewUtilsProvider.get());
    PublishCarActivityInjector.inject(instance, progressAnimatorProvider.get());
    return instance;
  }

  /**
   * Both car publish fragments take only the shared ViewUtils.
   */
  private PublishCarDetailsFragment injectPublishCarDetailsFragment(
      PublishCarDetailsFragment instance) {
    PublishCarDetailsFragmentInjector.inject(instance, viewUtilsProvider.get());
    return instance;
  }

  private PublishCarMainDataFragment injectPublishCarMainDataFragment(
      PublishCarMainDataFragment instance) {
    PublishCarMainDataFragmentInjector.inject(instance, viewUtilsProvider.get());
    return instance;
  }

  /**
   * Nine inject overloads chosen by argument type. The BitmapCompressor is created with new on
   * each call, so every injected presenter gets its own compressor, while all other arguments are
   * cached objects.
   */
  private PublishCarPresenter injectPublishCarPresenter(PublishCarPresenter instance) {
    PublishCarPresenterInjector.inject(instance, coreRepositoryProvider.get());
    PublishCarPresenterInjector.inject(instance, carRepoProvider.get());
    PublishCarPresenterInjector.inject(instance, unpublishedCarRepoProvider.get());
    PublishCarPresenterInjector.inject(instance, prefsProvider.get());
    PublishCarPresenterInjector.inject(instance, new BitmapCompressor());
    PublishCarPresenterInjector.inject(instance, advertHelperProvider.get());
    PublishCarPresenterInjector.inject(instance, sessionStoreProvider.get());
    PublishCarPresenterInjector.inject(instance, pictureLoaderProvider.get());
    PublishCarPresenterInjector.inject(instance, exportManagerProvider.get());
    return instance;
  }

  /**
   * Base five plus ViewUtils and ProgressAnimator, the same pair the car and rentable publish
   * activities receive.
   */
  private PublishHouseActivity injectPublishHouseActivity(PublishHouseActivity instance) {
    BaseActivityBinder.setSessionManager(instance, imageLoaderProvider.get());
    BaseActivityBinder.setAccountManager(instance, adapterHelperProvider.get());
    BaseActivityBinder.setPreferences(instance, cacheStoreProvider.get());
    BaseActivityBinder.setApiClient(instance, authClientProvider.get());
    BaseActivityBinder.setSnackbarHelper(instance, resourceProvider.get());
    PublishHouseActivityInjector.injectProgressHelper(instance, viewUtilsProvider.get());
    PublishHouseActivityInjector.injectViewUtils(instance, progressAnimatorProvider.get());
    return instance;
  }

  /**
   * The only dependency is the shared ViewUtils.
   */
  private PublishHouseCharacteristicsFragment injectPublishHouseCharacteristicsFragment(
      PublishHouseCharacteristicsFragment instance) {
    PublishHouseCharacteristicsFragmentInjector.injectDimensions(instance, viewUtilsProvider.get());
    return instance;
  }

  /**
   * The only dependency is the shared ViewUtils.
   */
  private PublishHouseMainDataFragment injectPublishHouseMainDataFragment(
      PublishHouseMainDataFragment instance) {
    PublishHouseMainDataFragmentInjector.injectKeyboardHelper(instance, viewUtilsProvider.get());
    return instance;
  }

  /**
   * House twin of injectPublishCarPresenter: a fresh BitmapCompressor per call, the rest cached.
   */
  private PublishHousePresenter injectPublishHousePresenter(PublishHousePresenter instance) {
    PublishHousePresenterInjector.injectCoreRepository(instance, coreRepositoryProvider.get());
    PublishHousePresenterInjector.injectHouseRepository(instance, searchRepoProvider.get());
    PublishHousePresenterInjector.injectUnpublishedHouseRepository(instance, houseRepoProvider.get());
    PublishHousePresenterInjector.injectHouseController(instance, serviceProvider.get());
    PublishHousePresenterInjector.injectBitmapCompressor(instance, new BitmapCompressor());
    PublishHousePresenterInjector.injectAdvertRepository(instance, advertHelperProvider.get());
    PublishHousePresenterInjector.injectConnectivityHelper(instance, sessionStoreProvider.get());
    PublishHousePresenterInjector.injectAnalyticsTracker(instance, exportManagerProvider.get());
    PublishHousePresenterInjector.injectImageLoader(instance, pictureLoaderProvider.get());
    return instance;
  }

  /**
   * Base five plus ViewUtils and ProgressAnimator, as in the other publish activities.
   */
  private PublishRentableActivity injectPublishRentableActivity(PublishRentableActivity instance) {
    BaseActivityBinder.setSessionManager(instance, imageLoaderProvider.get());
    BaseActivityBinder.setAccountManager(instance, adapterHelperProvider.get());
    BaseActivityBinder.setPreferences(instance, cacheStoreProvider.get());
    BaseActivityBinder.setApiClient(instance, authClientProvider.get());
    BaseActivityBinder.setSnackbarHelper(instance, resourceProvider.get());
    PublishRentableActivityInjector.injectPresenter(instance, viewUtilsProvider.get());
    PublishRentableActivityInjector.injectRepository(instance, progressAnimatorProvider.get());
    return instance;
  }

  /**
   * The only dependency is the shared ViewUtils.
   */
  private PublishRentableCharacteristicsFragment injectPublishRentableCharacteristicsFragment(
      PublishRentableCharacteristicsFragment instance) {
    PublishRentableCharacteristicsFragmentInjector.injectPresenter(instance, viewUtilsProvider.get());
    return instance;
  }

  /**
   * The only dependency is the shared ViewUtils.
   */
  private PublishRentableMainDataFragment injectPublishRentableMainDataFragment(
      PublishRentableMainDataFragment instance) {
    PublishRentableMainDataFragmentInjector.injectKeyboardHelper(instance, viewUtilsProvider.get());
    return instance;
  }

  /**
   * Rentable twin of the car and house publish presenters; again only the BitmapCompressor is new
   * per call.
   */
  private PublishRentablePresenter injectPublishRentablePresenter(PublishRentablePresenter instance) {
    RentableFieldSetters.setCoreRepository(instance, coreRepositoryProvider.get());
    RentableFieldSetters.setRentableRepository(instance, rentableStoreProvider.get());
    RentableFieldSetters.setUnpublishedRepository(instance, unpublishedRentableRepoProvider.get());
    RentableFieldSetters.setRentaPresenter(instance, apiClientProvider.get());
    RentableFieldSetters.setBitmapCompressor(instance, new BitmapCompressor());
    RentableFieldSetters.setAdvertRepository(instance, advertHelperProvider.get());
    RentableFieldSetters.setConnectivityHelper(instance, sessionStoreProvider.get());
    RentableFieldSetters.setImageLoader(instance, pictureLoaderProvider.get());
    RentableFieldSetters.setAnalyticsTracker(instance, exportManagerProvider.get());
    return instance;
  }

  /**
   * Two shared helpers: AnalyticsTracker and SnackbarFactory.
   */
  private ResultListFragment injectResultListFragment(ResultListFragment instance) {
    ResultListFragmentInjector.injectNavigator(instance, exportManagerProvider.get());
    ResultListFragmentInjector.injectSnackbarHelper(instance, resourceProvider.get());
    return instance;
  }

  /**
   * Thirteen setters. This is the only reader of SearchPresenter2, and the last setter gets a new
   * CloseChipFactory per call, unlike the twelve cached values before it.
   */
  private ResultListPresenter injectResultListPresenter(ResultListPresenter instance) {
    ResultListPresenterInjector.injectConnectivityHelper(instance, sessionStoreProvider.get());
    ResultListPresenterInjector.injectCarRepository(instance, prefsProvider.get());
    ResultListPresenterInjector.injectHouseController(instance, serviceProvider.get());
    ResultListPresenterInjector.injectRentableRepository(instance, apiClientProvider.get());
    ResultListPresenterInjector.injectCarDao(instance, carRepoProvider.get());
    ResultListPresenterInjector.injectHouseDao(instance, searchRepoProvider.get());
    ResultListPresenterInjector.injectRentableDao(instance, rentableStoreProvider.get());
    ResultListPresenterInjector.injectDateHelper(instance, connectivityProvider.get());
    ResultListPresenterInjector.injectPreferences(instance, cacheStoreProvider.get());
    ResultListPresenterInjector.injectHouseDownloader(instance, navigatorProvider.get());
    ResultListPresenterInjector.injectRentableDownloader(instance, analyticsProvider.get());
    ResultListPresenterInjector.injectCriteriaStore(instance, loggerProvider.get());
    ResultListPresenterInjector.injectResultFormatter(instance, createCloseChipFactory());
    return instance;
  }

  /**
   * Shared SnackbarFactory, DateUtils and AnalyticsTracker.
   */
  private SearchCarsFragment injectSearchCarsFragment(SearchCarsFragment instance) {
    SearchCarsInjector.setSnackbarFactory(instance, resourceProvider.get());
    SearchCarsInjector.setDateFormatter(instance, connectivityProvider.get());
    SearchCarsInjector.setAnalytics(instance, exportManagerProvider.get());
    return instance;
  }

  /**
   * DateUtils and the shared AnalyticsTracker.
   */
  private SearchHousesFragment injectSearchHousesFragment(SearchHousesFragment instance) {
    SearchHousesFragmentInjector.injectCriteriaPresenter(instance, connectivityProvider.get());
    SearchHousesFragmentInjector.injectAnalyticsTracker(instance, exportManagerProvider.get());
    return instance;
  }

  /**
   * SearchCriteriaStore and CoreRepository only.
   */
  private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
    SearchPresenterInjector.injectCriteriaStore(instance, loggerProvider.get());
    SearchPresenterInjector.injectDataRepository(instance, coreRepositoryProvider.get());
    return instance;
  }

  /**
   * DateUtils and the shared AnalyticsTracker, the same pair SearchHousesFragment gets.
   */
  private SearchRentablesFragment injectSearchRentablesFragment(SearchRentablesFragment instance) {
    SearchRentablesFragmentInjector.injectDateFormatter(instance, connectivityProvider.get());
    SearchRentablesFragmentInjector.injectAnalytics(instance, exportManagerProvider.get());
    return instance;
  }

  /**
   * Not cached: each call builds a new CloseChipFactory around the cached application. Two
   * injections give two factories that share one application.
   */
  private CloseChipFactory createCloseChipFactory() {
    return new CloseChipFactory(applicationHolder.get());
  }

  /**
   * Not cached either: each AuthPresenter injection gets its own SecureStorage built around the
   * cached application.
   */
  private SecureStorage createSecureStorage() {
    return new SecureStorage(applicationHolder.get());
  }

  /**
   * Only the ApplicationWrapper can be supplied. The other four module fields have no setter in
   * this builder, so build always fills them with new default instances.
   */
  public static final class Builder {
    /**
     * Has no setter here, so it is still null when build runs and is replaced there by a new
     * AppProvidersModule.
     */
    private AppProvidersModule contextModule;

    /**
     * The required module. It stays null until appModule is called, and build rejects a null
     * value.
     */
    private ApplicationWrapper appModuleField;

    /**
     * Always defaulted by build to a new AppServicesModule, since nothing else assigns it.
     */
    private AppServicesModule networkModuleField;

    /**
     * Always defaulted by build to a new ObjectBoxModule.
     */
    private ObjectBoxModule serviceModuleField;

    /**
     * Always defaulted by build to a new NetworkModule.
     */
    private NetworkModule activityModuleField;

    /**
     * Private, so builder() is the only way to get one.
     */
    private Builder() {
    }

    /**
     * Fills in each optional module, then requires the application module. Each call returns a new
     * component with its own caches: two build calls on one builder share the module objects but
     * yield two separate BoxStore and ApiService instances.
     */
    public AppComponent build() {
      if (contextModule == null) {
        this.contextModule = new AppProvidersModule();
      }
      // Throws IllegalStateException when appModule was never called, so no component exists
      // without an application source.
      Preconditions.checkBuilderRequirement(appModuleField, ApplicationWrapper.class);
      if (networkModuleField == null) {
        this.networkModuleField = new AppServicesModule();
      }
      if (serviceModuleField == null) {
        this.serviceModuleField = new ObjectBoxModule();
      }
      if (activityModuleField == null) {
        this.activityModuleField = new NetworkModule();
      }
      // Modules are passed in the constructor's parameter order, which differs from the order of
      // these fields, so keep each argument in its own slot.
      return new AppComponent2(contextModule, appModuleField, networkModuleField, serviceModuleField, activityModuleField);
    }

    /**
     * Rejects null at once with a NullPointerException from checkNotNull rather than waiting for
     * build. A second call replaces the first value, and the method returns the builder for
     * chaining.
     */
    public Builder appModule(ApplicationWrapper appModule) {
      this.appModuleField = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
