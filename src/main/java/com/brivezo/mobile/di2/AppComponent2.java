package com.brivezo.mobile.di2;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.RentApplication_MembersInjector;
import com.brivezo.mobile.adapter.ImageSliderAdapter;
import com.brivezo.mobile.adapter.ImageSliderAdapter_MembersInjector;
import com.brivezo.mobile.adapter.NavBarAdapter;
import com.brivezo.mobile.adapter.NavBarAdapter_MembersInjector;
import com.brivezo.mobile.adapter.NavigationMenuFactory;
import com.brivezo.mobile.adapter.viewholder.AdvertisementViewHolder;
import com.brivezo.mobile.adapter.viewholder.AdvertisementViewHolder_MembersInjector;
import com.brivezo.mobile.adapter.viewholder.HomeAdViewHolder;
import com.brivezo.mobile.adapter.viewholder.HomeAdViewHolder_MembersInjector;
import com.brivezo.mobile.adapter.viewholder.LocationsViewHolder;
import com.brivezo.mobile.adapter.viewholder.MyAdvertisementsViewHolder;
import com.brivezo.mobile.adapter.viewholder.MyAdvertisementsViewHolder_MembersInjector;
import com.brivezo.mobile.adapter.viewholder.ResultListViewHolder;
import com.brivezo.mobile.adapter.viewholder.ResultListViewHolder_MembersInjector;
import com.brivezo.mobile.base.BaseActivity;
import com.brivezo.mobile.base.BaseActivity_MembersInjector;
import com.brivezo.mobile.controller.AuthPresenter;
import com.brivezo.mobile.controller.AuthPresenter_MembersInjector;
import com.brivezo.mobile.controller.CoreDataLoader;
import com.brivezo.mobile.controller.CoreDataLoader_MembersInjector;
import com.brivezo.mobile.controller.DataSyncManager;
import com.brivezo.mobile.controller.DataSyncManager_MembersInjector;
import com.brivezo.mobile.controller.HouseController;
import com.brivezo.mobile.controller.HouseController_MembersInjector;
import com.brivezo.mobile.controller.PictureStorage;
import com.brivezo.mobile.controller.RentaPresenter;
import com.brivezo.mobile.controller.RentaPresenter_MembersInjector;
import com.brivezo.mobile.controller.SearchCriteriaStore;
import com.brivezo.mobile.controller.SearchCriteriaStore_MembersInjector;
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
import com.brivezo.mobile.di.module.ImageLoaderFactory;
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
import com.brivezo.mobile.dialog.DownloadDataDialog_MembersInjector;
import com.brivezo.mobile.dialog.PhotoDownloadOptionDialog;
import com.brivezo.mobile.dialog.PhotoDownloadOptionDialog_MembersInjector;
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
import com.brivezo.mobile.services.CarDownloadService_MembersInjector;
import com.brivezo.mobile.services.HouseDownloadService;
import com.brivezo.mobile.services.HouseDownloadService_MembersInjector;
import com.brivezo.mobile.services.RentableDownloadService;
import com.brivezo.mobile.services.RentableDownloadService_MembersInjector;
import com.brivezo.mobile.ui.anunciate.AnunciateActivity;
import com.brivezo.mobile.ui.anunciate.AnunciateActivity_MembersInjector;
import com.brivezo.mobile.ui.anunciate.AnunciatePresenter_MembersInjector;
import com.brivezo.mobile.ui.anunciate.login.LoginFragment;
import com.brivezo.mobile.ui.anunciate.login.LoginFragment_MembersInjector;
import com.brivezo.mobile.ui.anunciate.login.LoginPresenter;
import com.brivezo.mobile.ui.anunciate.login.LoginPresenter_MembersInjector;
import com.brivezo.mobile.ui.anunciate.result.ResultAnunciatePresenter;
import com.brivezo.mobile.ui.anunciate.search.SearchAnunciateFragment;
import com.brivezo.mobile.ui.anunciate.search.SearchAnunciatePresenter;
import com.brivezo.mobile.ui.anunciate.search.SearchAnunciatePresenterInjector;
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
import com.brivezo.mobile.ui.detail.DetailPageFragment_MembersInjector;
import com.brivezo.mobile.ui.detail.DetailPresenter;
import com.brivezo.mobile.ui.locations.LocationsFragment;
import com.brivezo.mobile.ui.locations.LocationsFragment_MembersInjector;
import com.brivezo.mobile.ui.locations.LocationsPresenter;
import com.brivezo.mobile.ui.locations.LocationsPresenter_MembersInjector;
import com.brivezo.mobile.ui.main.HomeActivity;
import com.brivezo.mobile.ui.main.HomeActivity_MembersInjector;
import com.brivezo.mobile.ui.main.HomeFragment;
import com.brivezo.mobile.ui.main.MainPresenter;
import com.brivezo.mobile.ui.main.MainPresenter_MembersInjector;
import com.brivezo.mobile.ui.myadvertisements.MyAdvertisementsFragment;
import com.brivezo.mobile.ui.myadvertisements.MyAdvertisementsFragment_MembersInjector;
import com.brivezo.mobile.ui.myadvertisements.MyAdvertisementsPresenter;
import com.brivezo.mobile.ui.myadvertisements.MyAdvertisementsPresenter_MembersInjector;
import com.brivezo.mobile.ui.promotion.OfficeSelectionPresenter;
import com.brivezo.mobile.ui.promotion.OfficeSelectionPresenter_MembersInjector;
import com.brivezo.mobile.ui.promotion.PromotionActivity;
import com.brivezo.mobile.ui.promotion.PromotionActivity_MembersInjector;
import com.brivezo.mobile.ui.promotion.PromotionPresenter;
import com.brivezo.mobile.ui.promotion.PromotionPresenter_MembersInjector;
import com.brivezo.mobile.ui.promotion.PromotionSelectionFragment;
import com.brivezo.mobile.ui.promotion.PromotionSelectionFragment_MembersInjector;
import com.brivezo.mobile.ui.publish.car.PublishCarActivity;
import com.brivezo.mobile.ui.publish.car.PublishCarActivity_MembersInjector;
import com.brivezo.mobile.ui.publish.car.PublishCarDetailsFragment;
import com.brivezo.mobile.ui.publish.car.PublishCarDetailsFragment_MembersInjector;
import com.brivezo.mobile.ui.publish.car.PublishCarMainDataFragment;
import com.brivezo.mobile.ui.publish.car.PublishCarMainDataFragment_MembersInjector;
import com.brivezo.mobile.ui.publish.car.PublishCarPresenter;
import com.brivezo.mobile.ui.publish.car.PublishCarPresenter_MembersInjector;
import com.brivezo.mobile.ui.publish.house.PublishHouseActivity;
import com.brivezo.mobile.ui.publish.house.PublishHouseActivity_MembersInjector;
import com.brivezo.mobile.ui.publish.house.PublishHouseCharacteristicsFragment;
import com.brivezo.mobile.ui.publish.house.PublishHouseCharacteristicsFragment_MembersInjector;
import com.brivezo.mobile.ui.publish.house.PublishHouseMainDataFragment;
import com.brivezo.mobile.ui.publish.house.PublishHouseMainDataFragment_MembersInjector;
import com.brivezo.mobile.ui.publish.house.PublishHousePresenter;
import com.brivezo.mobile.ui.publish.house.PublishHousePresenter_MembersInjector;
import com.brivezo.mobile.ui.publish.rentable.PublishRentableActivity;
import com.brivezo.mobile.ui.publish.rentable.PublishRentableActivity_MembersInjector;
import com.brivezo.mobile.ui.publish.rentable.PublishRentableCharacteristicsFragment;
import com.brivezo.mobile.ui.publish.rentable.PublishRentableCharacteristicsFragment_MembersInjector;
import com.brivezo.mobile.ui.publish.rentable.PublishRentableMainDataFragment;
import com.brivezo.mobile.ui.publish.rentable.PublishRentableMainDataFragment_MembersInjector;
import com.brivezo.mobile.ui.publish.rentable.PublishRentablePresenter;
import com.brivezo.mobile.ui.publish.rentable.RentableFieldSetters;
import com.brivezo.mobile.ui.resultlist.ResultListFragment;
import com.brivezo.mobile.ui.resultlist.ResultListFragment_MembersInjector;
import com.brivezo.mobile.ui.resultlist.ResultListPresenter;
import com.brivezo.mobile.ui.resultlist.ResultListPresenter_MembersInjector;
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
 * Holds one lazily created instance of each provided dependency for the life of this component,
 * and copies them into targets through the inject overloads. Every provider field is wrapped in
 * DoubleCheck, so within one component each dependency is built at most once, on its first get(),
 * and that same object goes to every later target. DoubleCheck locks around the first creation, so
 * concurrent first calls still yield a single instance. Two components built separately share none
 * of these objects. The constructor is private, so instances only come from builder().
 */
public final class AppComponent2 implements AppComponent {
  /**
   * Root of the graph. Most factories in initialize take this provider, so every one of them sees
   * the same BrivezoApplication taken from the ApplicationWrapper module.
   */
  private Provider<BrivezoApplication> applicationHolder;

  /**
   * Holds a PrefsStore. It feeds AuthInterceptorFactory and the picture loader factory as well as
   * many direct injections, so the interceptor, the loader and the screens all read and write
   * through one store.
   */
  private Provider<PrefsStore> cacheStoreProvider;

  /**
   * Holds the controller-package CarRepository. The repository-package CarRepository held by
   * carRepoProvider has the same simple name, and the two are told apart only by the qualified
   * name used here and in the matching inject overload.
   */
  private Provider<com.brivezo.mobile.controller.CarRepository> prefsProvider;

  private Provider<HouseController> serviceProvider;

  private Provider<RentaPresenter> apiClientProvider;

  private Provider<RentableRepository> rentableStoreProvider;

  private Provider<UnpublishedHouseRepository> houseRepoProvider;

  private Provider<CarRepository> carRepoProvider;

  private Provider<HouseRepository> searchRepoProvider;

  private Provider<DateUtils> connectivityProvider;

  /**
   * The single BoxStore that every Box provider below is derived from. It is opened on the first
   * request for any Box or for any repository that needs one, not when the component is built.
   */
  private Provider<BoxStore> boxStoreProvider;

  /**
   * Cached once, so CarRepository and MainPresenter receive the very same Box<Car> object. The
   * same holds for the house and rentable boxes below.
   */
  private Provider<Box<Car>> carBoxProvider;

  private Provider<Box<House>> houseBoxProvider;

  private Provider<Box<Rentable>> rentableBoxProvider;

  private Provider<DataSyncManager> navigatorProvider;

  private Provider<ConnectivityHelper> sessionStoreProvider;

  private Provider<SearchCriteriaStore> loggerProvider;

  private Provider<SearchPresenter2> analyticsProvider;

  private Provider<AuthPresenter> imageLoaderProvider;

  private Provider<CoreDataLoader> adapterHelperProvider;

  /**
   * Built from the PrefsStore provider, and in turn the only input for the OkHttpClient provider.
   */
  private Provider<AuthInterceptor> authClientProvider;

  private Provider<SnackbarFactory> resourceProvider;

  private Provider<NavigationMenuFactory> pagerAdapterProvider;

  private Provider<AnalyticsTracker> exportManagerProvider;

  /**
   * One OkHttpClient for the whole component, built with the single AuthInterceptor. Every
   * ApiService call made through this component goes through this client.
   */
  private Provider<OkHttpClient> tokenStoreProvider;

  /**
   * Holds the ApiService built on that client. Every target injected from this field shares both
   * the client and the interceptor.
   */
  private Provider<ApiService> sessionManagerProvider;

  private Provider<PictureStorage> pictureStorageProvider;

  private Provider<UnpublishedCarRepository> unpublishedCarRepoProvider;

  private Provider<UnpublishedRentableRepository> unpublishedRentableRepoProvider;

  /**
   * Holds the helper ImageLoader, built from the PrefsStore, PictureStorage and ConnectivityHelper
   * providers.
   */
  private Provider<ImageLoader> pictureLoaderProvider;

  /**
   * Holds the helper-package AdvertRepository. The repository-package AdvertRepository at
   * advertRepositoryProvider is a separate type with the same simple name.
   */
  private Provider<com.brivezo.mobile.helper.AdvertRepository> advertHelperProvider;

  private Provider<CoreRepository> coreRepositoryProvider;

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

  private Provider<Box<DBOffice>> officeBoxProvider;

  private Provider<ViewUtils> viewUtilsProvider;

  private Provider<LocationEmailSender> locationEmailSenderProvider;

  /**
   * Holds the repository-package AdvertRepository, built by AppHelperFactory from the application.
   * It is injected into presenters and into the helper AdvertRepository as its remote store.
   */
  private Provider<AdvertRepository> advertRepositoryProvider;

  private Provider<ProgressAnimator> progressAnimatorProvider;

  private Provider<Box<UnpublishedHouse>> unpublishedHouseBoxProvider;

  private Provider<Box<UnpublishedCar>> unpublishedCarBoxProvider;

  private Provider<Box<UnpublishedRentable>> unpublishedRentableBoxProvider;

  private Provider<UnpublishedAdvertRepository> unpublishedAdvertRepoProvider;

  private Provider<TrackingEventRepository> trackingEventRepoProvider;

  private Provider<Box<TrackingEvent>> trackingEventBoxProvider;

  /**
   * All five modules are non-null here, because Builder.build fills in the optional ones and
   * rejects a missing ApplicationWrapper before it calls this constructor.
   */
  private AppComponent2(AppProvidersModule contextModuleParam,
      ApplicationWrapper appModuleParam, AppServicesModule networkModuleParam,
      ObjectBoxModule serviceModuleParam, NetworkModule activityModuleParam) {

    initialize(contextModuleParam, appModuleParam, networkModuleParam, serviceModuleParam, activityModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wires providers together. No get() is called here, so nothing is built yet. Order still
   * matters: a field stays null until its line runs, so a provider passed to a factory above its
   * own assignment would be captured as null. Keep each field assigned before any line that passes
   * it on.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppProvidersModule contextModuleParam,
      final ApplicationWrapper appModuleParam, final AppServicesModule networkModuleParam,
      final ObjectBoxModule serviceModuleParam, final NetworkModule activityModuleParam) {
    // Must come first, because nearly every later factory is handed this provider.
    this.applicationHolder = DoubleCheck.provider(ApplicationFactory.create(appModuleParam));
    // Must stay above the AuthInterceptor and picture loader lines, which both take this provider.
    this.cacheStoreProvider = DoubleCheck.provider(CacheStoreFactory.create(contextModuleParam, applicationHolder));
    this.prefsProvider = DoubleCheck.provider(SyncManagerFactory.create(networkModuleParam, applicationHolder));
    this.serviceProvider = DoubleCheck.provider(DatabaseHelperFactory.create(networkModuleParam, applicationHolder));
    this.apiClientProvider = DoubleCheck.provider(NetworkClientFactory.create(networkModuleParam, applicationHolder));
    this.rentableStoreProvider = DoubleCheck.provider(PreferenceStoreFactory.create(networkModuleParam, applicationHolder));
    this.houseRepoProvider = DoubleCheck.provider(NotificationHelperFactory.create(networkModuleParam, applicationHolder));
    this.carRepoProvider = DoubleCheck.provider(ImageLoaderFactory.create(networkModuleParam, applicationHolder));
    this.searchRepoProvider = DoubleCheck.provider(LocationServiceFactory2.create(networkModuleParam, applicationHolder));
    // Needs only the module and no application, so its position depends on nothing above it.
    this.connectivityProvider = DoubleCheck.provider(DateFormatterFactory.create(contextModuleParam));
    // Must precede every Box provider below. All of them, including the core, unpublished and
    // tracking boxes, take this provider and therefore share one store.
    this.boxStoreProvider = DoubleCheck.provider(BoxStoreFactory.create(serviceModuleParam, applicationHolder));
    this.carBoxProvider = DoubleCheck.provider(CarBoxFactory.create(serviceModuleParam, boxStoreProvider));
    this.houseBoxProvider = DoubleCheck.provider(HouseBoxFactory.create(serviceModuleParam, boxStoreProvider));
    this.rentableBoxProvider = DoubleCheck.provider(RentableBoxFactory.create(serviceModuleParam, boxStoreProvider));
    this.navigatorProvider = DoubleCheck.provider(BillingClientFactory.create(networkModuleParam, applicationHolder));
    // Must stay above the picture loader line, which takes this ConnectivityHelper provider as its
    // third input.
    this.sessionStoreProvider = DoubleCheck.provider(ProfileStoreFactory.create(contextModuleParam));
    this.loggerProvider = DoubleCheck.provider(SearchIndexFactory.create(networkModuleParam, applicationHolder));
    this.analyticsProvider = DoubleCheck.provider(TimerServiceFactory.create(networkModuleParam, applicationHolder));
    this.imageLoaderProvider = DoubleCheck.provider(ContentRepositoryFactory.create(networkModuleParam, applicationHolder));
    this.adapterHelperProvider = DoubleCheck.provider(CrashReporterFactory.create(networkModuleParam, applicationHolder));
    // Depends on the PrefsStore provider above and must precede the OkHttpClient line that
    // consumes it.
    this.authClientProvider = DoubleCheck.provider(AuthInterceptorFactory.create(cacheStoreProvider));
    this.resourceProvider = DoubleCheck.provider(LogStoreFactory.create(contextModuleParam));
    this.pagerAdapterProvider = DoubleCheck.provider(AdapterFactory.create(contextModuleParam));
    this.exportManagerProvider = DoubleCheck.provider(SessionStoreFactory.create(contextModuleParam, applicationHolder));
    // Third link of the chain PrefsStore, AuthInterceptor, OkHttpClient, ApiService. Each link
    // must be assigned before the next one.
    this.tokenStoreProvider = DoubleCheck.provider(OkHttpClientFactory.create(activityModuleParam, authClientProvider));
    // Last link of that chain. Moving it above the client line would hand the factory a null
    // provider.
    this.sessionManagerProvider = DoubleCheck.provider(ApiServiceFactory.create(activityModuleParam, tokenStoreProvider));
    // Must precede the picture loader line, which takes this provider as its second input.
    this.pictureStorageProvider = DoubleCheck.provider(ConnectivityMonitorFactory.create(networkModuleParam, applicationHolder));
    this.unpublishedCarRepoProvider = DoubleCheck.provider(AnalyticsTrackerFactory.create(networkModuleParam, applicationHolder));
    this.unpublishedRentableRepoProvider = DoubleCheck.provider(SessionManagerFactory.create(networkModuleParam, applicationHolder));
    // Qualified on purpose. The unqualified ImageLoaderFactory in this file is the di.module one,
    // used above to build the repository CarRepository. Swapping the two would bind the wrong
    // type. Its three inputs are the PrefsStore, PictureStorage and ConnectivityHelper providers,
    // all assigned above.
    this.pictureLoaderProvider = DoubleCheck.provider(com.brivezo.mobile.helper.ImageLoaderFactory.create(cacheStoreProvider, pictureStorageProvider, sessionStoreProvider));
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
    // This factory takes no inputs and is reached through getInstance. DoubleCheck still caches
    // the sender, so one object serves the whole component.
    this.locationEmailSenderProvider = DoubleCheck.provider(com.brivezo.mobile.helper.LocationEmailSenderFactory.getInstance());
    this.advertRepositoryProvider = DoubleCheck.provider(AppHelperFactory.create(serviceModuleParam, applicationHolder));
    this.progressAnimatorProvider = DoubleCheck.provider(SettingsStoreFactory.create(contextModuleParam));
    this.unpublishedHouseBoxProvider = DoubleCheck.provider(UnpublishedHouseBoxFactory.create(serviceModuleParam, boxStoreProvider));
    this.unpublishedCarBoxProvider = DoubleCheck.provider(UnpublishedCarBoxFactory.create(serviceModuleParam, boxStoreProvider));
    this.unpublishedRentableBoxProvider = DoubleCheck.provider(UnpublishedRentableBoxFactory.create(serviceModuleParam, boxStoreProvider));
    this.unpublishedAdvertRepoProvider = DoubleCheck.provider(AppControllerFactory.create(serviceModuleParam, applicationHolder));
    this.trackingEventRepoProvider = DoubleCheck.provider(MediaPlayerControllerFactory.create(networkModuleParam, applicationHolder));
    // Its only consumer is injectTrackingEventRepository, which runs after construction, so being
    // assigned last changes nothing.
    this.trackingEventBoxProvider = DoubleCheck.provider(TrackingEventBoxFactory.create(serviceModuleParam, boxStoreProvider));
  }

  /**
   * The public inject overloads discard the returned instance. The private helpers return it only
   * so they can be chained.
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
   * Deliberately empty. Calling it leaves a LocationsViewHolder exactly as constructed. If that
   * class later gains injected members, nothing here sets them.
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

  @Override
  public void inject(BaseActivity target) {
    injectBaseActivity(target);
  }

  /**
   * Overload for the controller-package CarRepository. The repository-package type is handled by
   * the overload that calls injectCarRepository2.
   */
  @Override
  public void inject(com.brivezo.mobile.controller.CarRepository target) {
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
   * Empty. A PictureStorage passed here receives nothing, and the cached PictureStorage in
   * pictureStorageProvider is not touched either.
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
   * Overload for the repository-package CarRepository. Java picks between this and the controller
   * overload by the argument's declared type.
   */
  @Override
  public void inject(CarRepository target) {
    injectCarRepository2(target);
  }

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
   * Overload for the helper-package AdvertRepository. The repository-package type goes to
   * injectAdvertRepository.
   */
  @Override
  public void inject(com.brivezo.mobile.helper.AdvertRepository target) {
    injectAdvertRepository2(target);
  }

  /**
   * Empty, like the SecureStorage overload below. These types are created directly by the factory
   * methods at the end of the class and get their application there.
   */
  @Override
  public void inject(CloseChipFactory target) {
  }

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
   * Empty. A HomeFragment receives no members from this component.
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
   * The first call builds the cached DataSyncManager and CoreDataLoader if nothing has asked for
   * them yet, so injecting the application forces both into existence at that moment.
   */
  private BrivezoApplication injectBrivezoApplication(BrivezoApplication instance) {
    RentApplication_MembersInjector.injectDataSynchronizator(instance, navigatorProvider.get());
    RentApplication_MembersInjector.injectToolbarHelper(instance, adapterHelperProvider.get());
    return instance;
  }

  /**
   * Takes three unpublished repositories and three published ones. All are the cached instances,
   * so the adapter sees the same repositories as the presenters.
   */
  private NavBarAdapter injectNavBarAdapter(NavBarAdapter instance) {
    NavBarAdapter_MembersInjector.injectApi(instance, cacheStoreProvider.get());
    NavBarAdapter_MembersInjector.injectServicesStore(instance, houseRepoProvider.get());
    NavBarAdapter_MembersInjector.injectDatabaseStore(instance, unpublishedCarRepoProvider.get());
    NavBarAdapter_MembersInjector.injectSourceStore(instance, unpublishedRentableRepoProvider.get());
    NavBarAdapter_MembersInjector.injectDatabaseWrapper(instance, carRepoProvider.get());
    NavBarAdapter_MembersInjector.injectDatabaseWrapper2(instance, searchRepoProvider.get());
    NavBarAdapter_MembersInjector.injectDatabaseWrapper3(instance, rentableStoreProvider.get());
    return instance;
  }

  private ImageSliderAdapter injectImageSliderAdapter(ImageSliderAdapter instance) {
    ImageSliderAdapter_MembersInjector.injectLocationsProvider(instance, pictureLoaderProvider.get());
    return instance;
  }

  private AdvertisementViewHolder injectAdvertisementViewHolder(
      AdvertisementViewHolder instance) {
    AdvertisementViewHolder_MembersInjector.injectMediaModifier(instance, pictureLoaderProvider.get());
    AdvertisementViewHolder_MembersInjector.injectCarRepository(instance, connectivityProvider.get());
    AdvertisementViewHolder_MembersInjector.injectPictureLoader(instance, advertHelperProvider.get());
    AdvertisementViewHolder_MembersInjector.injectDatabaseWrapper(instance, searchRepoProvider.get());
    AdvertisementViewHolder_MembersInjector.injectDatabaseRepository(instance, carRepoProvider.get());
    AdvertisementViewHolder_MembersInjector.injectSharer(instance, rentableStoreProvider.get());
    return instance;
  }

  private HomeAdViewHolder injectHomeAdViewHolder(HomeAdViewHolder instance) {
    HomeAdViewHolder_MembersInjector.injectPictureLoader(instance, pictureLoaderProvider.get());
    HomeAdViewHolder_MembersInjector.injectRepo(instance, advertHelperProvider.get());
    HomeAdViewHolder_MembersInjector.injectMediaLoader(instance, coreRepositoryProvider.get());
    return instance;
  }

  private MyAdvertisementsViewHolder injectMyAdvertisementsViewHolder(
      MyAdvertisementsViewHolder instance) {
    MyAdvertisementsViewHolder_MembersInjector.injectImageLoader(instance, pictureLoaderProvider.get());
    MyAdvertisementsViewHolder_MembersInjector.injectPhotoLoader(instance, connectivityProvider.get());
    MyAdvertisementsViewHolder_MembersInjector.injectHouseStore(instance, advertHelperProvider.get());
    MyAdvertisementsViewHolder_MembersInjector.injectRentableSource(instance, searchRepoProvider.get());
    MyAdvertisementsViewHolder_MembersInjector.injectCarSource(instance, carRepoProvider.get());
    MyAdvertisementsViewHolder_MembersInjector.injectThumbnailManager(instance, rentableStoreProvider.get());
    MyAdvertisementsViewHolder_MembersInjector.injectRemoteIdProvider(instance, exportManagerProvider.get());
    return instance;
  }

  private ResultListViewHolder injectResultListViewHolder(ResultListViewHolder instance) {
    ResultListViewHolder_MembersInjector.injectPictureLoader(instance, pictureLoaderProvider.get());
    ResultListViewHolder_MembersInjector.injectHouseStore(instance, connectivityProvider.get());
    ResultListViewHolder_MembersInjector.injectHouseSource(instance, advertHelperProvider.get());
    return instance;
  }

  /**
   * These five base fields are repeated verbatim at the top of every activity injector below,
   * since those do not call this method. A new BaseActivity field must be added to all seven
   * places.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectSession(instance, imageLoaderProvider.get());
    BaseActivity_MembersInjector.injectToolbarHelper(instance, adapterHelperProvider.get());
    BaseActivity_MembersInjector.injectSettings(instance, cacheStoreProvider.get());
    BaseActivity_MembersInjector.injectApiClient(instance, authClientProvider.get());
    BaseActivity_MembersInjector.injectResources(instance, resourceProvider.get());
    return instance;
  }

  private com.brivezo.mobile.controller.CarRepository injectCarRepository(
      com.brivezo.mobile.controller.CarRepository instance) {
    com.brivezo.mobile.controller.CarRepository_MembersInjector.injectCarApi(instance, sessionManagerProvider.get());
    com.brivezo.mobile.controller.CarRepository_MembersInjector.injectCarSource(instance, carRepoProvider.get());
    com.brivezo.mobile.controller.CarRepository_MembersInjector.injectPhotoLoader(instance, connectivityProvider.get());
    return instance;
  }

  /**
   * Shares the component-wide ApiService and thus the single interceptor-equipped client.
   */
  private HouseController injectHouseController(HouseController instance) {
    HouseController_MembersInjector.injectHouseApi(instance, sessionManagerProvider.get());
    HouseController_MembersInjector.injectHouseStore(instance, searchRepoProvider.get());
    HouseController_MembersInjector.injectSearchStore(instance, houseRepoProvider.get());
    HouseController_MembersInjector.injectDateUtils(instance, connectivityProvider.get());
    return instance;
  }

  private CoreDataLoader injectCoreDataLoader(CoreDataLoader instance) {
    CoreDataLoader_MembersInjector.injectApi(instance, cacheStoreProvider.get());
    CoreDataLoader_MembersInjector.injectToolbar(instance, sessionManagerProvider.get());
    CoreDataLoader_MembersInjector.injectMapsHelper(instance, coreRepositoryProvider.get());
    return instance;
  }

  /**
   * Receives the three remote clients (controller CarRepository, HouseController, RentaPresenter)
   * and the three local repositories. Each is the one cached object that the download services and
   * MainPresenter also hold.
   */
  private DataSyncManager injectDataSyncManager(DataSyncManager instance) {
    DataSyncManager_MembersInjector.injectCarApi(instance, prefsProvider.get());
    DataSyncManager_MembersInjector.injectHouseApi(instance, serviceProvider.get());
    DataSyncManager_MembersInjector.injectRentApi(instance, apiClientProvider.get());
    DataSyncManager_MembersInjector.injectCarStore(instance, carRepoProvider.get());
    DataSyncManager_MembersInjector.injectHouseStore(instance, searchRepoProvider.get());
    DataSyncManager_MembersInjector.injectRentableStore(instance, rentableStoreProvider.get());
    DataSyncManager_MembersInjector.injectDateUtils(instance, connectivityProvider.get());
    DataSyncManager_MembersInjector.injectPictureStorage(instance, pictureStorageProvider.get());
    return instance;
  }

  private RentaPresenter injectRentaPresenter(RentaPresenter instance) {
    RentaPresenter_MembersInjector.injectApi(instance, sessionManagerProvider.get());
    RentaPresenter_MembersInjector.injectRentableStore(instance, rentableStoreProvider.get());
    RentaPresenter_MembersInjector.injectDateHelper(instance, connectivityProvider.get());
    return instance;
  }

  private SearchCriteriaStore injectSearchCriteriaStore(SearchCriteriaStore instance) {
    SearchCriteriaStore_MembersInjector.injectPrefs(instance, cacheStoreProvider.get());
    return instance;
  }

  private AuthPresenter injectAuthPresenter(AuthPresenter instance) {
    AuthPresenter_MembersInjector.injectApi(instance, sessionManagerProvider.get());
    AuthPresenter_MembersInjector.injectTokenStore(instance, cacheStoreProvider.get());
    // A fresh SecureStorage is built for each AuthPresenter injection. Unlike the other members,
    // it is not cached.
    AuthPresenter_MembersInjector.injectEncryption(instance, createSecureStorage());
    AuthPresenter_MembersInjector.injectStore(instance, authClientProvider.get());
    return instance;
  }

  /**
   * All seven calls share one method name and differ only in argument type, so the overload that
   * runs is fixed by each provider's declared type. Changing a field's type can silently route the
   * value into a different member.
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
   * The Box is bound first, then the remaining members by overload on argument type, as with
   * ServiceInjector above. The Box is the same cached object handed to MainPresenter.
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
   * Fourteen lookup boxes, all derived from the one cached BoxStore. Each setter takes a
   * differently typed Box, so a mismatched pair fails to compile instead of binding silently.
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

  private HouseRepository injectHouseRepository(HouseRepository instance) {
    BoxFieldBinder.setBox(instance, houseBoxProvider.get());
    HouseRepositoryFields.setSessionManager(instance, cacheStoreProvider.get());
    HouseRepositoryFields.setSharer(instance, connectivityProvider.get());
    HouseRepositoryFields.setPictureStorage(instance, pictureStorageProvider.get());
    HouseRepositoryFields.setSearchCriteriaStore(instance, loggerProvider.get());
    return instance;
  }

  /**
   * Only wires the three published repositories, which are the same cached instances used
   * everywhere else.
   */
  private AdvertRepository injectAdvertRepository(AdvertRepository instance) {
    AdvertRepositoryFields.setCarRepository(instance, carRepoProvider.get());
    AdvertRepositoryFields.setHouseRepository(instance, searchRepoProvider.get());
    AdvertRepositoryFields.setRentableRepository(instance, rentableStoreProvider.get());
    return instance;
  }

  /**
   * Takes the three unpublished repositories. The house one comes from houseRepoProvider, whose
   * declared type is UnpublishedHouseRepository.
   */
  private UnpublishedAdvertRepository injectUnpublishedAdvertRepository(
      UnpublishedAdvertRepository instance) {
    UnpublishedAdvertRepositoryFields.setUnpublishedCarRepository(instance, unpublishedCarRepoProvider.get());
    UnpublishedAdvertRepositoryFields.setUnpublishedHouseRepository(instance, houseRepoProvider.get());
    UnpublishedAdvertRepositoryFields.setUnpublishedRentableRepository(instance, unpublishedRentableRepoProvider.get());
    return instance;
  }

  private RentableRepository injectRentableRepository(RentableRepository instance) {
    BoxFieldBinder.setBox(instance, rentableBoxProvider.get());
    RentableRepositoryInjector.setSearchContext(instance, cacheStoreProvider.get());
    RentableRepositoryInjector.setExporter(instance, connectivityProvider.get());
    RentableRepositoryInjector.setPictureStorage(instance, pictureStorageProvider.get());
    RentableRepositoryInjector.setSearchCriteriaHolder(instance, loggerProvider.get());
    return instance;
  }

  private TrackingEventRepository injectTrackingEventRepository(TrackingEventRepository instance) {
    TrackingEventRepositoryInjector.setTrackingEventBox(instance, trackingEventBoxProvider.get());
    return instance;
  }

  /**
   * The unpublished repositories receive only their Box and no other members.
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

  private DownloadDataDialog injectDownloadDataDialog(DownloadDataDialog instance) {
    DownloadDataDialog_MembersInjector.injectApi(instance, cacheStoreProvider.get());
    return instance;
  }

  private PhotoDownloadOptionDialog injectPhotoDownloadOptionDialog(
      PhotoDownloadOptionDialog instance) {
    PhotoDownloadOptionDialog_MembersInjector.injectPrefs(instance, cacheStoreProvider.get());
    PhotoDownloadOptionDialog_MembersInjector.injectAnalyticsTracker(instance, exportManagerProvider.get());
    return instance;
  }

  /**
   * Session, remote store and local store all come from cached providers, so this helper works on
   * the same repositories the presenters use.
   */
  private com.brivezo.mobile.helper.AdvertRepository injectAdvertRepository2(
      com.brivezo.mobile.helper.AdvertRepository instance) {
    AdvertRepositoryInjector.injectSession(instance, imageLoaderProvider.get());
    AdvertRepositoryInjector.injectRemoteStore(instance, advertRepositoryProvider.get());
    AdvertRepositoryInjector.injectLocalStore(instance, unpublishedAdvertRepoProvider.get());
    return instance;
  }

  private ImageLoader injectImageLoader(ImageLoader instance) {
    ImageLoaderInjector.injectBitmapStore(instance, cacheStoreProvider.get());
    ImageLoaderInjector.injectPhotoPaths(instance, pictureStorageProvider.get());
    ImageLoaderInjector.injectSettings(instance, sessionStoreProvider.get());
    return instance;
  }

  /**
   * The event store is the cached TrackingEventRepository, whose Box comes from the shared
   * BoxStore.
   */
  private AnalyticsTracker injectAnalyticsTracker(AnalyticsTracker instance) {
    TrackerInjector.setConnectivityHelper(instance, sessionStoreProvider.get());
    TrackerInjector.setEventStore(instance, trackingEventRepoProvider.get());
    return instance;
  }

  /**
   * The three download services follow the same layout: remote client, DateUtils, picture loader,
   * SearchCriteriaStore, local repository and the cached DataSyncManager.
   */
  private CarDownloadService injectCarDownloadService(CarDownloadService instance) {
    CarDownloadService_MembersInjector.injectCarRepository(instance, prefsProvider.get());
    CarDownloadService_MembersInjector.injectDateUtils(instance, connectivityProvider.get());
    CarDownloadService_MembersInjector.injectPictureLoader(instance, pictureLoaderProvider.get());
    CarDownloadService_MembersInjector.injectSearchStore(instance, loggerProvider.get());
    CarDownloadService_MembersInjector.injectDatabaseRepository(instance, carRepoProvider.get());
    CarDownloadService_MembersInjector.injectNotificationManager(instance, navigatorProvider.get());
    return instance;
  }

  private HouseDownloadService injectHouseDownloadService(HouseDownloadService instance) {
    HouseDownloadService_MembersInjector.injectHouseApi(instance, serviceProvider.get());
    HouseDownloadService_MembersInjector.injectDateUtils(instance, connectivityProvider.get());
    HouseDownloadService_MembersInjector.injectImageLoader(instance, pictureLoaderProvider.get());
    HouseDownloadService_MembersInjector.injectSource(instance, loggerProvider.get());
    HouseDownloadService_MembersInjector.injectRepository(instance, searchRepoProvider.get());
    HouseDownloadService_MembersInjector.injectNotificationManager(instance, navigatorProvider.get());
    return instance;
  }

  private RentableDownloadService injectRentableDownloadService(
      RentableDownloadService instance) {
    RentableDownloadService_MembersInjector.injectRentaApi(instance, apiClientProvider.get());
    RentableDownloadService_MembersInjector.injectDateUtils(instance, connectivityProvider.get());
    RentableDownloadService_MembersInjector.injectPictureLoader(instance, pictureLoaderProvider.get());
    RentableDownloadService_MembersInjector.injectConfig(instance, loggerProvider.get());
    RentableDownloadService_MembersInjector.injectAdsProvider(instance, rentableStoreProvider.get());
    RentableDownloadService_MembersInjector.injectNotificationManager(instance, navigatorProvider.get());
    return instance;
  }

  /**
   * The session is written twice, through the base and the subclass injector. Both come from
   * imageLoaderProvider, so both fields end up referring to the same AuthPresenter.
   */
  private AnunciateActivity injectAnunciateActivity(AnunciateActivity instance) {
    BaseActivity_MembersInjector.injectSession(instance, imageLoaderProvider.get());
    BaseActivity_MembersInjector.injectToolbarHelper(instance, adapterHelperProvider.get());
    BaseActivity_MembersInjector.injectSettings(instance, cacheStoreProvider.get());
    BaseActivity_MembersInjector.injectApiClient(instance, authClientProvider.get());
    BaseActivity_MembersInjector.injectResources(instance, resourceProvider.get());
    AnunciateActivity_MembersInjector.injectSession(instance, imageLoaderProvider.get());
    AnunciateActivity_MembersInjector.injectExternalAppsProvider(instance, exportManagerProvider.get());
    return instance;
  }

  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectSnackbars(instance, resourceProvider.get());
    return instance;
  }

  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    LoginPresenter_MembersInjector.injectApi(instance, locationEmailSenderProvider.get());
    LoginPresenter_MembersInjector.injectTokenStore(instance, sessionStoreProvider.get());
    LoginPresenter_MembersInjector.injectSession(instance, imageLoaderProvider.get());
    return instance;
  }

  private ResultAnunciatePresenter injectResultAnunciatePresenter(
      ResultAnunciatePresenter instance) {
    AnunciatePresenter_MembersInjector.injectRepository(instance, advertRepositoryProvider.get());
    AnunciatePresenter_MembersInjector.injectSession(instance, imageLoaderProvider.get());
    return instance;
  }

  private SearchAnunciateFragment injectSearchAnunciateFragment(SearchAnunciateFragment instance) {
    SearchFragmentInjector.injectMessageBar(instance, resourceProvider.get());
    return instance;
  }

  /**
   * Superclass members are set first through AnunciatePresenter_MembersInjector, then this class's
   * own. The session again appears twice, and both calls get the one cached instance.
   */
  private SearchAnunciatePresenter injectSearchAnunciatePresenter(
      SearchAnunciatePresenter instance) {
    AnunciatePresenter_MembersInjector.injectRepository(instance, advertRepositoryProvider.get());
    AnunciatePresenter_MembersInjector.injectSession(instance, imageLoaderProvider.get());
    SearchAnunciatePresenterInjector.injectSession(instance, imageLoaderProvider.get());
    SearchAnunciatePresenterInjector.injectConnectivityHelper(instance, sessionStoreProvider.get());
    SearchAnunciatePresenterInjector.injectHouseApi(instance, serviceProvider.get());
    SearchAnunciatePresenterInjector.injectCarRepository(instance, prefsProvider.get());
    SearchAnunciatePresenterInjector.injectNetworkChecker(instance, apiClientProvider.get());
    SearchAnunciatePresenterInjector.injectHouseRepository(instance, searchRepoProvider.get());
    SearchAnunciatePresenterInjector.injectPromotedApi(instance, carRepoProvider.get());
    SearchAnunciatePresenterInjector.injectRentableRepository(instance, rentableStoreProvider.get());
    return instance;
  }

  private ExportFragment injectExportFragment(ExportFragment instance) {
    ExportFragmentInjector.injectSnackbars(instance, resourceProvider.get());
    return instance;
  }

  private ExportPresenter injectExportPresenter(ExportPresenter instance) {
    ExportPresenterInjector.injectRentables(instance, rentableStoreProvider.get());
    ExportPresenterInjector.injectCars(instance, carRepoProvider.get());
    ExportPresenterInjector.injectHouses(instance, searchRepoProvider.get());
    ExportPresenterInjector.injectTracker(instance, exportManagerProvider.get());
    return instance;
  }

  private ImportFragment injectImportFragment(ImportFragment instance) {
    ImportFragmentInjector.injectDatabaseImporter(instance, connectivityProvider.get());
    ImportFragmentInjector.injectProgressTracker(instance, viewUtilsProvider.get());
    ImportFragmentInjector.injectSnackbars(instance, resourceProvider.get());
    return instance;
  }

  private ImportPresenter injectImportPresenter(ImportPresenter instance) {
    ImportPresenterInjector.injectHouseDao(instance, searchRepoProvider.get());
    ImportPresenterInjector.injectCarDao(instance, carRepoProvider.get());
    ImportPresenterInjector.injectRentableDao(instance, rentableStoreProvider.get());
    ImportPresenterInjector.injectFileStorage(instance, pictureStorageProvider.get());
    ImportPresenterInjector.injectImageLoader(instance, pictureLoaderProvider.get());
    ImportPresenterInjector.injectMessages(instance, exportManagerProvider.get());
    return instance;
  }

  private MassiveDownloadFragment injectMassiveDownloadFragment(MassiveDownloadFragment instance) {
    MassiveDownloadFragmentInjector.injectSnackbarFactory(instance, resourceProvider.get());
    return instance;
  }

  private SearchCriteriaDownloadFragment injectSearchCriteriaDownloadFragment(
      SearchCriteriaDownloadFragment instance) {
    // A new CloseChipFactory per fragment injection. Only the application inside it is shared.
    SearchCriteriaDownloadFragmentInjector.injectPresenter(instance, createCloseChipFactory());
    SearchCriteriaDownloadFragmentInjector.injectStrings(instance, resourceProvider.get());
    return instance;
  }

  private SearchCriteriaDownloadPresenter injectSearchCriteriaDownloadPresenter(
      SearchCriteriaDownloadPresenter instance) {
    SearchCriteriaDownloadPresenterInjector.injectFilterStore(instance, loggerProvider.get());
    SearchCriteriaDownloadPresenterInjector.injectSettingsStore(instance, cacheStoreProvider.get());
    SearchCriteriaDownloadPresenterInjector.injectDateFormatter(instance, connectivityProvider.get());
    SearchCriteriaDownloadPresenterInjector.injectHouseRepository(instance, searchRepoProvider.get());
    SearchCriteriaDownloadPresenterInjector.injectRentableRepository(instance, rentableStoreProvider.get());
    SearchCriteriaDownloadPresenterInjector.injectCarRepository(instance, carRepoProvider.get());
    SearchCriteriaDownloadPresenterInjector.injectConnectivityHelper(instance, sessionStoreProvider.get());
    SearchCriteriaDownloadPresenterInjector.injectTracker(instance, exportManagerProvider.get());
    return instance;
  }

  private MassDownloadPresenter injectMassDownloadPresenter(MassDownloadPresenter instance) {
    MassDownloadPresenterInjector.injectConnectivityHelper(instance, sessionStoreProvider.get());
    MassDownloadPresenterInjector.injectDateUtils(instance, connectivityProvider.get());
    MassDownloadPresenterInjector.injectCarRepository(instance, carRepoProvider.get());
    MassDownloadPresenterInjector.injectHouseRepository(instance, searchRepoProvider.get());
    MassDownloadPresenterInjector.injectRentableRepository(instance, rentableStoreProvider.get());
    MassDownloadPresenterInjector.injectPrefsStore(instance, cacheStoreProvider.get());
    MassDownloadPresenterInjector.injectTracker(instance, exportManagerProvider.get());
    MassDownloadPresenterInjector.injectCarApi(instance, prefsProvider.get());
    MassDownloadPresenterInjector.injectRentaApi(instance, apiClientProvider.get());
    MassDownloadPresenterInjector.injectHouseApi(instance, serviceProvider.get());
    return instance;
  }

  private DetailPageFragment injectDetailPageFragment(DetailPageFragment instance) {
    DetailPageFragment_MembersInjector.injectTracker(instance, exportManagerProvider.get());
    DetailPageFragment_MembersInjector.injectStrings(instance, resourceProvider.get());
    return instance;
  }

  /**
   * Receives both the published and the unpublished repositories for all three advert kinds, plus
   * the core repository. Every one is a cached instance.
   */
  private DetailPresenter injectDetailPresenter(DetailPresenter instance) {
    DetailInjector.injectDataSource(instance, carRepoProvider.get());
    DetailInjector.injectCatalogRepository(instance, unpublishedCarRepoProvider.get());
    DetailInjector.injectRentableRepository(instance, rentableStoreProvider.get());
    DetailInjector.injectMediaRepository(instance, unpublishedRentableRepoProvider.get());
    DetailInjector.injectPriceFormatter(instance, searchRepoProvider.get());
    DetailInjector.injectAdvertRepository(instance, houseRepoProvider.get());
    DetailInjector.injectCoreRepository(instance, coreRepositoryProvider.get());
    DetailInjector.injectImageLoader(instance, pictureLoaderProvider.get());
    DetailInjector.injectPictureChecker(instance, connectivityProvider.get());
    DetailInjector.injectConnectivityHelper(instance, sessionStoreProvider.get());
    DetailInjector.injectAdvertLoader(instance, advertHelperProvider.get());
    DetailInjector.injectSessionManager(instance, imageLoaderProvider.get());
    return instance;
  }

  private LocationsFragment injectLocationsFragment(LocationsFragment instance) {
    LocationsFragment_MembersInjector.injectTracker(instance, exportManagerProvider.get());
    return instance;
  }

  private LocationsPresenter injectLocationsPresenter(LocationsPresenter instance) {
    LocationsPresenter_MembersInjector.injectNavigator(instance, cacheStoreProvider.get());
    LocationsPresenter_MembersInjector.injectOfficeStore(instance, connectivityProvider.get());
    LocationsPresenter_MembersInjector.injectCoreRepository(instance, coreRepositoryProvider.get());
    LocationsPresenter_MembersInjector.injectOfficeRepository(instance, searchRepoProvider.get());
    LocationsPresenter_MembersInjector.injectLocationEmailSender(instance, locationEmailSenderProvider.get());
    return instance;
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    BaseActivity_MembersInjector.injectSession(instance, imageLoaderProvider.get());
    BaseActivity_MembersInjector.injectToolbarHelper(instance, adapterHelperProvider.get());
    BaseActivity_MembersInjector.injectSettings(instance, cacheStoreProvider.get());
    BaseActivity_MembersInjector.injectApiClient(instance, authClientProvider.get());
    BaseActivity_MembersInjector.injectResources(instance, resourceProvider.get());
    HomeActivity_MembersInjector.injectSessionManager(instance, pagerAdapterProvider.get());
    HomeActivity_MembersInjector.injectBackPressHandler(instance, exportManagerProvider.get());
    return instance;
  }

  private MainPresenter injectMainPresenter(MainPresenter instance) {
    MainPresenter_MembersInjector.injectPrefsStore(instance, cacheStoreProvider.get());
    MainPresenter_MembersInjector.injectCarApi(instance, prefsProvider.get());
    MainPresenter_MembersInjector.injectHouseApi(instance, serviceProvider.get());
    MainPresenter_MembersInjector.injectRentaApi(instance, apiClientProvider.get());
    MainPresenter_MembersInjector.injectRentableRepository(instance, rentableStoreProvider.get());
    MainPresenter_MembersInjector.injectUnpublishedHouseRepository(instance, houseRepoProvider.get());
    MainPresenter_MembersInjector.injectCarRepository(instance, carRepoProvider.get());
    MainPresenter_MembersInjector.injectHouseRepository(instance, searchRepoProvider.get());
    MainPresenter_MembersInjector.injectDateUtils(instance, connectivityProvider.get());
    // The raw Boxes handed here are the same objects the repositories hold, because they come from
    // the same DoubleCheck providers.
    MainPresenter_MembersInjector.injectCarBox(instance, carBoxProvider.get());
    MainPresenter_MembersInjector.injectHouseBox(instance, houseBoxProvider.get());
    MainPresenter_MembersInjector.injectRentableBox(instance, rentableBoxProvider.get());
    MainPresenter_MembersInjector.injectDataSyncManager(instance, navigatorProvider.get());
    MainPresenter_MembersInjector.injectConnectivityHelper(instance, sessionStoreProvider.get());
    MainPresenter_MembersInjector.injectSearchCriteriaStore(instance, loggerProvider.get());
    return instance;
  }

  private MyAdvertisementsFragment injectMyAdvertisementsFragment(
      MyAdvertisementsFragment instance) {
    MyAdvertisementsFragment_MembersInjector.injectTracker(instance, exportManagerProvider.get());
    MyAdvertisementsFragment_MembersInjector.injectStrings(instance, resourceProvider.get());
    return instance;
  }

  /**
   * Local, unpublished and remote sources for all three kinds. Each comes from its cached
   * provider, so the data matches what the other screens see.
   */
  private MyAdvertisementsPresenter injectMyAdvertisementsPresenter(
      MyAdvertisementsPresenter instance) {
    MyAdvertisementsPresenter_MembersInjector.injectHouseRepository(instance, searchRepoProvider.get());
    MyAdvertisementsPresenter_MembersInjector.injectCarRepository(instance, carRepoProvider.get());
    MyAdvertisementsPresenter_MembersInjector.injectRentableRepository(instance, rentableStoreProvider.get());
    MyAdvertisementsPresenter_MembersInjector.injectConnectivityHelper(instance, sessionStoreProvider.get());
    MyAdvertisementsPresenter_MembersInjector.injectUnpublishedHouseStore(instance, houseRepoProvider.get());
    MyAdvertisementsPresenter_MembersInjector.injectUnpublishedCarStore(instance, unpublishedCarRepoProvider.get());
    MyAdvertisementsPresenter_MembersInjector.injectUnpublishedRentableStore(instance, unpublishedRentableRepoProvider.get());
    MyAdvertisementsPresenter_MembersInjector.injectCoreRepository(instance, coreRepositoryProvider.get());
    MyAdvertisementsPresenter_MembersInjector.injectHouseRemote(instance, serviceProvider.get());
    MyAdvertisementsPresenter_MembersInjector.injectCarRemote(instance, prefsProvider.get());
    MyAdvertisementsPresenter_MembersInjector.injectRentableRemote(instance, apiClientProvider.get());
    return instance;
  }

  private PromotionActivity injectPromotionActivity(PromotionActivity instance) {
    BaseActivity_MembersInjector.injectSession(instance, imageLoaderProvider.get());
    BaseActivity_MembersInjector.injectToolbarHelper(instance, adapterHelperProvider.get());
    BaseActivity_MembersInjector.injectSettings(instance, cacheStoreProvider.get());
    BaseActivity_MembersInjector.injectApiClient(instance, authClientProvider.get());
    BaseActivity_MembersInjector.injectResources(instance, resourceProvider.get());
    PromotionActivity_MembersInjector.injectImageLoader(instance, pictureLoaderProvider.get());
    PromotionActivity_MembersInjector.injectAdvertRepository(instance, advertHelperProvider.get());
    return instance;
  }

  private PromotionSelectionFragment injectPromotionSelectionFragment(
      PromotionSelectionFragment instance) {
    PromotionSelectionFragment_MembersInjector.injectMessages(instance, viewUtilsProvider.get());
    return instance;
  }

  private PromotionPresenter injectPromotionPresenter(PromotionPresenter instance) {
    PromotionPresenter_MembersInjector.injectRepository(instance, advertHelperProvider.get());
    PromotionPresenter_MembersInjector.injectDataSource(instance, coreRepositoryProvider.get());
    PromotionPresenter_MembersInjector.injectObjectProvider(instance, advertRepositoryProvider.get());
    return instance;
  }

  private OfficeSelectionPresenter injectOfficeSelectionPresenter(
      OfficeSelectionPresenter instance) {
    OfficeSelectionPresenter_MembersInjector.injectDataSource(instance, coreRepositoryProvider.get());
    OfficeSelectionPresenter_MembersInjector.injectPreferences(instance, imageLoaderProvider.get());
    return instance;
  }

  private PublishCarActivity injectPublishCarActivity(PublishCarActivity instance) {
    BaseActivity_MembersInjector.injectSession(instance, imageLoaderProvider.get());
    BaseActivity_MembersInjector.injectToolbarHelper(instance, adapterHelperProvider.get());
    BaseActivity_MembersInjector.injectSettings(instance, cacheStoreProvider.get());
    BaseActivity_MembersInjector.injectApiClient(instance, authClientProvider.get());
    BaseActivity_MembersInjector.injectResources(instance, resourceProvider.get());
    PublishCarActivity_MembersInjector.injectNavigator(instance, viewUtilsProvider.get());
    PublishCarActivity_MembersInjector.injectListenerDelegate(instance, progressAnimatorProvider.get());
    return instance;
  }

  private PublishCarDetailsFragment injectPublishCarDetailsFragment(
      PublishCarDetailsFragment instance) {
    PublishCarDetailsFragment_MembersInjector.injectPresenter(instance, viewUtilsProvider.get());
    return instance;
  }

  private PublishCarMainDataFragment injectPublishCarMainDataFragment(
      PublishCarMainDataFragment instance) {
    PublishCarMainDataFragment_MembersInjector.injectPresenter(instance, viewUtilsProvider.get());
    return instance;
  }

  private PublishCarPresenter injectPublishCarPresenter(PublishCarPresenter instance) {
    PublishCarPresenter_MembersInjector.injectRepository(instance, coreRepositoryProvider.get());
    PublishCarPresenter_MembersInjector.injectSession(instance, carRepoProvider.get());
    PublishCarPresenter_MembersInjector.injectTracker(instance, unpublishedCarRepoProvider.get());
    PublishCarPresenter_MembersInjector.injectCarApi(instance, prefsProvider.get());
    // A new BitmapCompressor is built for each injection. The house and rentable presenters do the
    // same, so no compressor is shared between presenters.
    PublishCarPresenter_MembersInjector.injectPermissions(instance, new BitmapCompressor());
    PublishCarPresenter_MembersInjector.injectAdvertLoader(instance, advertHelperProvider.get());
    PublishCarPresenter_MembersInjector.injectDataSource(instance, sessionStoreProvider.get());
    PublishCarPresenter_MembersInjector.injectUploadManager(instance, pictureLoaderProvider.get());
    PublishCarPresenter_MembersInjector.injectAnalytics(instance, exportManagerProvider.get());
    return instance;
  }

  private PublishHouseActivity injectPublishHouseActivity(PublishHouseActivity instance) {
    BaseActivity_MembersInjector.injectSession(instance, imageLoaderProvider.get());
    BaseActivity_MembersInjector.injectToolbarHelper(instance, adapterHelperProvider.get());
    BaseActivity_MembersInjector.injectSettings(instance, cacheStoreProvider.get());
    BaseActivity_MembersInjector.injectApiClient(instance, authClientProvider.get());
    BaseActivity_MembersInjector.injectResources(instance, resourceProvider.get());
    PublishHouseActivity_MembersInjector.injectNavigator(instance, viewUtilsProvider.get());
    PublishHouseActivity_MembersInjector.injectListenerDelegate(instance, progressAnimatorProvider.get());
    return instance;
  }

  private PublishHouseCharacteristicsFragment injectPublishHouseCharacteristicsFragment(
      PublishHouseCharacteristicsFragment instance) {
    PublishHouseCharacteristicsFragment_MembersInjector.injectPresenter(instance, viewUtilsProvider.get());
    return instance;
  }

  private PublishHouseMainDataFragment injectPublishHouseMainDataFragment(
      PublishHouseMainDataFragment instance) {
    PublishHouseMainDataFragment_MembersInjector.injectPresenter(instance, viewUtilsProvider.get());
    return instance;
  }

  private PublishHousePresenter injectPublishHousePresenter(PublishHousePresenter instance) {
    PublishHousePresenter_MembersInjector.injectCoreRepository(instance, coreRepositoryProvider.get());
    PublishHousePresenter_MembersInjector.injectHouseRepository(instance, searchRepoProvider.get());
    PublishHousePresenter_MembersInjector.injectUnpublishedHouseRepository(instance, houseRepoProvider.get());
    PublishHousePresenter_MembersInjector.injectHouseApi(instance, serviceProvider.get());
    PublishHousePresenter_MembersInjector.injectBitmapCompressor(instance, new BitmapCompressor());
    PublishHousePresenter_MembersInjector.injectAdvertLoader(instance, advertHelperProvider.get());
    PublishHousePresenter_MembersInjector.injectConnectivityHelper(instance, sessionStoreProvider.get());
    PublishHousePresenter_MembersInjector.injectAnalytics(instance, exportManagerProvider.get());
    PublishHousePresenter_MembersInjector.injectImageLoader(instance, pictureLoaderProvider.get());
    return instance;
  }

  private PublishRentableActivity injectPublishRentableActivity(PublishRentableActivity instance) {
    BaseActivity_MembersInjector.injectSession(instance, imageLoaderProvider.get());
    BaseActivity_MembersInjector.injectToolbarHelper(instance, adapterHelperProvider.get());
    BaseActivity_MembersInjector.injectSettings(instance, cacheStoreProvider.get());
    BaseActivity_MembersInjector.injectApiClient(instance, authClientProvider.get());
    BaseActivity_MembersInjector.injectResources(instance, resourceProvider.get());
    PublishRentableActivity_MembersInjector.injectSettings(instance, viewUtilsProvider.get());
    PublishRentableActivity_MembersInjector.injectMessages(instance, progressAnimatorProvider.get());
    return instance;
  }

  private PublishRentableCharacteristicsFragment injectPublishRentableCharacteristicsFragment(
      PublishRentableCharacteristicsFragment instance) {
    PublishRentableCharacteristicsFragment_MembersInjector.injectMsg(instance, viewUtilsProvider.get());
    return instance;
  }

  private PublishRentableMainDataFragment injectPublishRentableMainDataFragment(
      PublishRentableMainDataFragment instance) {
    PublishRentableMainDataFragment_MembersInjector.injectMsg(instance, viewUtilsProvider.get());
    return instance;
  }

  /**
   * Same member set as the car and house presenters, set through RentableFieldSetters. The
   * compressor is again a fresh instance.
   */
  private PublishRentablePresenter injectPublishRentablePresenter(PublishRentablePresenter instance) {
    RentableFieldSetters.setCoreRepository(instance, coreRepositoryProvider.get());
    RentableFieldSetters.setRentableRepository(instance, rentableStoreProvider.get());
    RentableFieldSetters.setUnpublishedRentableRepository(instance, unpublishedRentableRepoProvider.get());
    RentableFieldSetters.setRentaApi(instance, apiClientProvider.get());
    RentableFieldSetters.setPricing(instance, new BitmapCompressor());
    RentableFieldSetters.setAdvertLoader(instance, advertHelperProvider.get());
    RentableFieldSetters.setLocation(instance, sessionStoreProvider.get());
    RentableFieldSetters.setImages(instance, pictureLoaderProvider.get());
    RentableFieldSetters.setStatus(instance, exportManagerProvider.get());
    return instance;
  }

  private ResultListFragment injectResultListFragment(ResultListFragment instance) {
    ResultListFragment_MembersInjector.injectNavigator(instance, exportManagerProvider.get());
    ResultListFragment_MembersInjector.injectSnackbarHelper(instance, resourceProvider.get());
    return instance;
  }

  /**
   * Every member is shared except the CloseChipFactory, which is created anew for each presenter.
   */
  private ResultListPresenter injectResultListPresenter(ResultListPresenter instance) {
    ResultListPresenter_MembersInjector.injectConnectivityHelper(instance, sessionStoreProvider.get());
    ResultListPresenter_MembersInjector.injectCarRepository(instance, prefsProvider.get());
    ResultListPresenter_MembersInjector.injectHouseRepository(instance, serviceProvider.get());
    ResultListPresenter_MembersInjector.injectRentableRepository(instance, apiClientProvider.get());
    ResultListPresenter_MembersInjector.injectCarDao(instance, carRepoProvider.get());
    ResultListPresenter_MembersInjector.injectHouseDao(instance, searchRepoProvider.get());
    ResultListPresenter_MembersInjector.injectRentableDao(instance, rentableStoreProvider.get());
    ResultListPresenter_MembersInjector.injectDateUtils(instance, connectivityProvider.get());
    ResultListPresenter_MembersInjector.injectPreferences(instance, cacheStoreProvider.get());
    ResultListPresenter_MembersInjector.injectDataSyncManager(instance, navigatorProvider.get());
    ResultListPresenter_MembersInjector.injectSearchPresenter(instance, analyticsProvider.get());
    ResultListPresenter_MembersInjector.injectSearchCriteriaStore(instance, loggerProvider.get());
    ResultListPresenter_MembersInjector.injectSearchSettings(instance, createCloseChipFactory());
    return instance;
  }

  private SearchCarsFragment injectSearchCarsFragment(SearchCarsFragment instance) {
    SearchCarsInjector.setBase(instance, resourceProvider.get());
    SearchCarsInjector.setCarsSource(instance, connectivityProvider.get());
    SearchCarsInjector.setAnalytics(instance, exportManagerProvider.get());
    return instance;
  }

  private SearchHousesFragment injectSearchHousesFragment(SearchHousesFragment instance) {
    SearchHousesFragmentInjector.injectDateUtils(instance, connectivityProvider.get());
    SearchHousesFragmentInjector.injectTracker(instance, exportManagerProvider.get());
    return instance;
  }

  private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
    SearchPresenterInjector.injectSearchCriteriaStore(instance, loggerProvider.get());
    SearchPresenterInjector.injectCoreRepository(instance, coreRepositoryProvider.get());
    return instance;
  }

  private SearchRentablesFragment injectSearchRentablesFragment(SearchRentablesFragment instance) {
    SearchRentablesFragmentInjector.injectDateUtils(instance, connectivityProvider.get());
    SearchRentablesFragmentInjector.injectTracker(instance, exportManagerProvider.get());
    return instance;
  }

  /**
   * Not cached. Each call builds a new CloseChipFactory around the same cached application.
   */
  private CloseChipFactory createCloseChipFactory() {
    return new CloseChipFactory(applicationHolder.get());
  }

  /**
   * Not cached, like createCloseChipFactory above. Each AuthPresenter injection gets its own
   * SecureStorage.
   */
  private SecureStorage createSecureStorage() {
    return new SecureStorage(applicationHolder.get());
  }

  /**
   * Only the ApplicationWrapper can be supplied. The other four modules have no setters and are
   * therefore always default-constructed in build().
   */
  public static final class Builder {
    private AppProvidersModule contextModule;

    private ApplicationWrapper appModuleField;

    private AppServicesModule networkModuleField;

    private ObjectBoxModule serviceModuleField;

    private NetworkModule activityModuleField;

    private Builder() {
    }

    /**
     * The default modules are stored in the builder's fields. A second build() on the same builder
     * reuses those module objects but returns a new component with its own cached instances.
     */
    public AppComponent build() {
      if (contextModule == null) {
        this.contextModule = new AppProvidersModule();
      }
      // Throws IllegalStateException if appModule was never called, before any default module is
      // created for a new component.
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
      return new AppComponent2(contextModule, appModuleField, networkModuleField, serviceModuleField, activityModuleField);
    }

    /**
     * A null argument is rejected right away with NullPointerException. Calling this again
     * replaces the earlier module, and the last one set is used.
     */
    public Builder appModule(ApplicationWrapper appModule) {
      this.appModuleField = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
