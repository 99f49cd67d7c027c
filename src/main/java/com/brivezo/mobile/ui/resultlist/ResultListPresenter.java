/*
 * Drives a paged advert list for the one AdCategory (RENTABLE, HOUSE or CAR) fixed at
 * construction, feeding a ResultListAdapter and reporting state to a ResultListView. When it
 * starts, it counts local database rows. If any exist, it streams them into the adapter from an
 * AsyncTask; otherwise it checks connectivity, which can open the download dialog. Later pages
 * come from the injected search services through an ApiSearchCriteria object kept per category:
 * load-more moves it to the next page, and refresh rebuilds it. Filter chips mirror the saved
 * search criteria, and removing a chip edits those criteria and calls reloadCriteria. Connectivity
 * flags arrive as EventBus events between resume and pause, or from direct polls in
 * checkConnectivity.
 */
package com.brivezo.mobile.ui.resultlist;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.AsyncTask;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.ResultListAdapter;
import com.brivezo.mobile.base.BaseFragment;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.controller.DataSyncManager;
import com.brivezo.mobile.controller.HouseController;
import com.brivezo.mobile.controller.RentaPresenter;
import com.brivezo.mobile.controller.ResultCallback;
import com.brivezo.mobile.controller.SearchCriteriaStore;
import com.brivezo.mobile.controller.SearchPresenter2;
import com.brivezo.mobile.dialog.DownloadDataDialog;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.DatabaseScreen;
import com.brivezo.mobile.enums.LodgingType;
import com.brivezo.mobile.enums.PromotionOption;
import com.brivezo.mobile.helper.CloseChipFactory;
import com.brivezo.mobile.helper.ConnectivityHelper;
import com.brivezo.mobile.helper.AdvertRepository;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.model.SearchCriteriaCar;
import com.brivezo.mobile.model.SearchCriteriaHouse;
import com.brivezo.mobile.model.SearchCriteriaRentable;
import com.brivezo.mobile.model.api.ApiSearchCriteriaCar;
import com.brivezo.mobile.model.api.ApiSearchCriteriaHouse;
import com.brivezo.mobile.model.api.ApiSearchCriteriaRentable;
import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.model.db.core.CarBrand;
import com.brivezo.mobile.model.db.core.CarMunicipio;
import com.brivezo.mobile.model.db.core.CarProvincia;
import com.brivezo.mobile.model.db.core.HouseMunicipio;
import com.brivezo.mobile.model.db.core.HouseProvincia;
import com.brivezo.mobile.model.db.core.HouseTipolocal;
import com.brivezo.mobile.model.db.core.RentableMunicipio;
import com.brivezo.mobile.model.db.core.RentableProvincia;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;
import com.brivezo.mobile.state.FlagPair;
import com.brivezo.mobile.state.Placeholder;
import com.brivezo.mobile.ui.database.DatabaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ResultListPresenter
    extends BasePresenter<ResultListView>
    implements LifecycleObserver, SwipeRefreshLayout.OnRefreshListener, ResultListAdapter.LoadMoreListener,
               DownloadDataDialog.DownloadDataListener,
               ComponentInjector {

  /**
   * ==========================================================================
   * REPOSITORIES AND OBJECTS FIELDS
   * ==========================================================================
   */
  protected com.brivezo.mobile.controller.CarService carRepository;
  protected HouseController houseRepository;
  protected RentaPresenter rentableRepository;
  protected CarRepository carDao;
  protected HouseRepository houseDao;
  protected RentableRepository rentableDao;
  protected SearchCriteriaStore criteriaStore;
  protected SearchPresenter2 rentableDownloader;
  protected DataSyncManager houseDownloader;

  /**
   * ==========================================================================
   * UTILS, ENGINES, HELPERS
   * ==========================================================================
   */
  protected PrefsStore preferences;
  protected ConnectivityHelper connectivityHelper;
  protected DateUtils dateHelper;
  protected CloseChipFactory resultFormatter;

  /**
   * ==========================================================================
   * INTERNAL STATE FIELDS
   * ==========================================================================
   */
  private boolean hasLocalEntries;
  /**
   * Becomes true only after a page from the search services has been shown (onLoadFinished), and
   * it is never reset; reloadCriteria uses it to choose between reloading page one and rerunning
   * initializeList.
   */
  private boolean resultsShown;
  /**
   * Together with wifiConnected, this holds the last flags passed to onConnectivityEvent; both
   * start false, so until the first event or poll every connectivity check sees no network.
   */
  private boolean mobileConnected;
  private boolean wifiConnected;

  /**
   * ===========================================================================
   * LIST PAGINATION-RELATED FIELDS:
   * - searchType -> Advert category shown by this list.
   * - adapter -> The RecyclerView Adapter for this presenter
   * ==========================================================================
   */
  private final AdCategory searchType;
  /**
   * Created once in the constructor and returned by getAdapter, so every load appends to, prepends
   * to or replaces the contents of this one adapter.
   */
  private final ResultListAdapter adapter;
  /**
   * The three criteria fields are null until the first remote load of their category. Each one is
   * kept between load-more calls so only its page number advances, and it is replaced whenever a
   * refresh is requested.
   */
  private ApiSearchCriteriaHouse houseSearchCriteria;
  private ApiSearchCriteriaCar carSearchCriteria;
  private ApiSearchCriteriaRentable rentableSearchCriteria;

  /**
   * ===========================================================================
   * LIFECYCLE METHODS. Called from the Lifecycle so this presenter is only
   * registered in the EventBus while the fragment is resumed.
   * ==========================================================================
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onResume() {
    EventBus.getDefault().register(this);
  }
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void onPause() {
    EventBus.getDefault().unregister(this);
  }

  /**
   * ==========================================================================
   * RECYCLERVIEW RELATED CALLBACKS
   * ==========================================================================
   */
  @Override
  public void onLoadMore() {
    // The adapter's load-more callback asks for the next page of the current criteria, not a
    // reset.
    loadPage(false);
  }

  @Override
  public void onRefresh() {
    // With both flags false, the refresh spinner must be stopped here, because no load will run
    // that would stop it later.
    if (!wifiConnected && !mobileConnected) {
      getView().showNoInternetMessage();
      getView().stopRefreshing();
      return;
    }
    // The remote refresh runs only when local rows exist and the download dialog was confirmed at
    // some point; in every other case the user is sent through the dialog instead.
    if (hasLocalEntries && preferences.getBoolean("downloadDialogHasBeenConfirmed", false)) {
      // Marking the end as reached before the reload keeps the adapter from firing load-more while
      // page one is being replaced.
      adapter.setEndReached(true);
      // This timestamp is what isDataFresh and buildNoConnectivityMessage read back under the same
      // key.
      preferences.putLong("lastRefreshApiData", Long.valueOf(System.currentTimeMillis()));
      loadPage(true);
      // Both background downloads receive tomorrow's date, formatted as yyyy-MM-dd, along with the
      // current category.
      rentableDownloader.search(searchType, dateHelper.formatDaysAhead(1, "yyyy-MM-dd"));
      houseDownloader.syncByType(searchType, dateHelper.formatDaysAhead(1, "yyyy-MM-dd"));
    } else {
      showDownloadDialog();
    }
  }

  /**
   * Initialize the list state, including the loading of local entries in case
   * there are any. Also updates screen filters chips.
   */
  private void initializeList() {
    // Registered before any rows arrive, so scrolling can request more pages once
    // setEndReached(false) is applied by a remote load.
    adapter.setLoadMoreListener(this);
    switch (searchType) {
      case RENTABLE:
        // Each branch sets hasLocalEntries from the row count of its own table, shows that
        // category's chips, and only loads rows in the background when the count is positive.
        hasLocalEntries = rentableDao.count() > 0;
        addRentableChips(criteriaStore.getSavedRentableCriteria());
        if (hasLocalEntries) {
          // The list is emptied and closed to load-more first, because the background task only
          // appends and prepends rows.
          adapter.setResults(new ArrayList<>());
          adapter.setEndReached(true);
          loadRentablesInBackground();
        }
        break;
      case HOUSE:
        hasLocalEntries = houseDao.count() > 0;
        addHouseChips(criteriaStore.getSavedHouseCriteria());
        if (hasLocalEntries) {
          adapter.setResults(new ArrayList<>());
          adapter.setEndReached(true);
          loadHousesInBackground();
        }
        break;
      case CAR:
        hasLocalEntries = carDao.count() > 0;
        addCarChips(criteriaStore.getSavedCarCriteria());
        if (hasLocalEntries) {
          adapter.setResults(new ArrayList<>());
          adapter.setEndReached(true);
          loadCarsInBackground();
        }
        break;
    }
    // Runs for every category: with no local rows and a live connection, this ends in
    // requestDownloadIfNeeded opening the download dialog.
    checkConnectivity();
  }

  /**
   * Load the requested page of the current advert category
   * @param refresh special flag indicating that the whole list should be refreshed. As an
   *                implication, the current list should be cleared and its paging index should
   *                reset
   */
  private void loadPage(boolean refresh) {
    // The page size is 20 unless the downloadPhotosOption preference is NONE, in which case it is
    // 100; the chosen size goes into new criteria and also sets the end-of-list test in the
    // callback.
    int pageSize = 20;
    if (preferences.getString("downloadPhotosOption", "NONE").equals("NONE")) {
      pageSize = 100;
    }
    switch (searchType) {
      case RENTABLE:
        loadRentables(refresh, pageSize);
        break;
      case HOUSE:
        loadHouses(refresh, pageSize);
        break;
      case CAR:
        loadCars(refresh, pageSize);
        break;
    }
  }

  /**
   * Loads the requested houses page, using current SearchCriteria Filters settings
   * and resetting the paging if requested
   * @param refresh Flag indicating if adapter should discard current items
   * @param pageSize The requested page size
   */
  private void loadHouses(boolean refresh, int pageSize) {
    getView().setLoading(true);
    // Load-more on existing criteria moves to the next page. For example, page 2 becomes page 3
    // with the same filters. A refresh, or a first call with no criteria yet, builds fresh
    // criteria from the saved house filters.
    if (!refresh && houseSearchCriteria != null) {
      houseSearchCriteria.setPage(houseSearchCriteria.getPage() + 1);
    } else {
      houseSearchCriteria = new ApiSearchCriteriaHouse(criteriaStore.getSavedHouseCriteria(),
                                                       dateHelper,
                                                       pageSize);
    }
    // The callback needs the refresh flag and the page size from this call, so each request gets
    // its own anonymous ResultCallback.
    houseRepository.searchHouses(houseSearchCriteria, new ResultCallback<House>() {
      @Override
      public void onListWithTotal(List<House> houses, int total) {
        ArrayList<BaseDBObject> items = new ArrayList<>(houses);
        // A refresh replaces the adapter contents with this page, while load-more appends it below
        // the rows already shown.
        if (refresh) {
          adapter.setResults(items);
        } else {
          adapter.appendItems(items);
        }
        // A short page means there is nothing after it. With a page size of 20, 13 houses close
        // the list, while exactly 20 leave load-more open even if the next page comes back empty.
        adapter.setEndReached(houses.size() < pageSize);
        onLoadFinished(total);
      }

      // The error message, loading stop and spinner stop happen before the default ResultCallback
      // handling.
      @Override
      public void onFinish() {
        showLoadError();
        super.onFinish();
      }
    });
  }

  /**
   * Executed after an ApiModel load of houses, cars or rentables
   * @param totalEntries The total number of entries to show the empty result layout
   */
  private void onLoadFinished(int totalEntries) {
    // Shared completion step for all three remote loads: it clears both progress indicators and
    // passes the server total to the empty-result check.
    getView().setLoading(false);
    getView().stopRefreshing();
    resultsShown = true;
    // After any remote page, local data counts as present, so later connectivity events no longer
    // trigger the download dialog and onRefresh can take the direct path.
    hasLocalEntries = true;
    getView().showEmptyResult(totalEntries);
    checkConnectivity();
  }

  /**
   * Loads the requested cars page, using current SearchCriteria Filters settings
   * and resetting the paging if requested
   * @param refresh flag indicating if list should discard previous items or not
   * @param pageSize the requested page size
   */
  private void loadCars(boolean refresh, int pageSize) {
    getView().setLoading(true);
    // Same paging rule as loadHouses, applied to the car criteria built from the saved car
    // filters.
    if (!refresh && carSearchCriteria != null) {
      carSearchCriteria.setPage(carSearchCriteria.getPage() + 1);
    } else {
      carSearchCriteria = new ApiSearchCriteriaCar(criteriaStore.getSavedCarCriteria(),
                                                   dateHelper,
                                                   pageSize);
    }
    // The car callback mirrors the house one: it replaces or appends, closes the list on a short
    // page, then calls onLoadFinished.
    carRepository.searchCars(carSearchCriteria, new ResultCallback<Car>() {
      @Override
      public void onListWithTotal(List<Car> cars, int total) {
        ArrayList<BaseDBObject> items = new ArrayList<>(cars);
        if (refresh) {
          adapter.setResults(items);
        } else {
          adapter.appendItems(items);
        }
        adapter.setEndReached(cars.size() < pageSize);
        onLoadFinished(total);
      }

      @Override
      public void onFinish() {
        showLoadError();
        super.onFinish();
      }
    });
  }

  /**
   * Loads the requested rentables page, using current SearchCriteria Filters settings
   * and resetting the paging if requested
   * @param refresh flag indicating if list should discard previous items or not
   * @param pageSize the requested page size
   */
  private void loadRentables(boolean refresh, int pageSize) {
    getView().setLoading(true);
    // Same paging rule as loadHouses, applied to the rental criteria built from the saved rentable
    // filters.
    if (!refresh && rentableSearchCriteria != null) {
      rentableSearchCriteria.setPage(rentableSearchCriteria.getPage() + 1);
    } else {
      rentableSearchCriteria = new ApiSearchCriteriaRentable(criteriaStore.getSavedRentableCriteria(),
                                                             dateHelper,
                                                             pageSize);
    }
    rentableRepository.searchRentables(rentableSearchCriteria, new ResultCallback<Rentable>() {
      @Override
      public void onListWithTotal(List<Rentable> rentables, int total) {
        ArrayList<BaseDBObject> items = new ArrayList<>(rentables);
        if (refresh) {
          adapter.setResults(items);
        } else {
          adapter.appendItems(items);
        }
        adapter.setEndReached(rentables.size() < pageSize);
        onLoadFinished(total);
      }

      @Override
      public void onFinish() {
        showLoadError();
        super.onFinish();
      }
    });
  }

  /**
   * Load from the local database the promoted rentables and the regular ones in chunks using
   * an AsyncTask, so the UI stays responsive along the load will be executed in the worker thread
   */
  @SuppressLint("StaticFieldLeak")
  private void loadRentablesInBackground() {
    // The spinner stays on until onPostExecute, after all three database chunks and the promotion
    // item have been delivered.
    getView().setLoading(true);
    // The task publishes List<Rentable> chunks and returns a List<Rentable>. Its comparator orders
    // by whether the picture list is empty, and because Boolean.FALSE sorts before Boolean.TRUE,
    // an entry with pictures compares as -1 against one without.
    new AsyncTask<Void, List<Rentable>, List<Rentable>>() {
      // Entries without pictures go after the ones with pictures
      private Comparator<Rentable> pictureComparator = (first, second) ->
          Boolean.valueOf(first.getPictures().isEmpty()).compareTo(Boolean.valueOf(second.getPictures().isEmpty()));

      @Override
      protected List<Rentable> doInBackground(Void... profile) {
        // The three queries run in this order, and each result is published at once, so the
        // adapter receives top, promoted and then regular entries as three appended blocks.
        List<Rentable> topRentables = rentableDao.findActiveSorted(pictureComparator);
        publishProgress(topRentables);
        List<Rentable> featuredRentables = rentableDao.findPromotedSorted(pictureComparator);
        publishProgress(featuredRentables);
        List<Rentable> regulars = rentableDao.findAllActiveSorted(pictureComparator);
        publishProgress(regulars);
        // The promotion candidate is searched across a separate full query, but it must also be
        // one of the regular entries just published.
        List<Rentable> rentables = rentableDao.findAllGuids();
        List<Rentable> promotionItems = new ArrayList<>();
        for (Rentable rentable : rentables) {
          if (AdvertRepository.visibleCategoryList.contains(rentable.getCampaignMode()) &&
              rentable.getCantPhotos() != PromotionOption.PHOTO_GALLERY.getApiValue() &&
              regulars.contains(rentable)) {
            rentable.setPromotionItem(true);
            promotionItems.add(rentable);
            // The loop stops at the first match, so the returned list holds zero or one item.
            break;
          }
        }
        return promotionItems;
      }

      @SafeVarargs
      @Override
      protected final void onProgressUpdate(List<Rentable>... values) {
        super.onProgressUpdate(values);
        // Each publishProgress call passes exactly one list, so only the first vararg is read;
        // this method runs on the main thread and can touch the adapter.
        List<Rentable> rentables = values[0];
        adapter.appendItems(new ArrayList<>(rentables));
      }

      @Override
      protected void onPostExecute(List<Rentable> rentables) {
        super.onPostExecute(rentables);
        // The promotion item, if one was found, is placed above the three appended blocks.
        if (!rentables.isEmpty()) {
          adapter.prependItems(new ArrayList<>(rentables));
        }
        // Local loading never pages, so load-more stays closed, and the empty-result check uses
        // the final number of rows in the adapter.
        adapter.setEndReached(true);
        getView().showEmptyResult(adapter.getItemCount());
        getView().setLoading(false);
      }
    }.execute();
  }

  /**
   * Load from the local database the promoted cars and the regular ones in chunks using
   * an AsyncTask, so the UI stays responsive along the load will be executed in the worker thread
   */
  @SuppressLint("StaticFieldLeak")
  private void loadCarsInBackground() {
    // Same three-chunk-plus-promotion flow as loadRentablesInBackground, using the car queries and
    // checking getOutstanding against the visible category list.
    getView().setLoading(true);
    new AsyncTask<Void, List<Car>, List<Car>>() {
      // Entries without pictures go after the ones with pictures
      private Comparator<Car> pictureComparator = (first, second) ->
          Boolean.valueOf(first.getPictures().isEmpty()).compareTo(Boolean.valueOf(second.getPictures().isEmpty()));

      @Override
      protected List<Car> doInBackground(Void... profile) {
        List<Car> topCars = carDao.findOutstanding(pictureComparator);
        publishProgress(topCars);
        List<Car> featuredCars = carDao.findPendingSorted(pictureComparator);
        publishProgress(featuredCars);
        List<Car> regulars = carDao.findOutstandingUnfiltered(pictureComparator);
        publishProgress(regulars);
        // The promotion candidate comes from this sorted full list and must also appear in the
        // regular chunk published just above.
        List<Car> cars = carDao.findAllSorted();
        List<Car> promotionalItems = new ArrayList<>();
        for (Car car : cars) {
          if (AdvertRepository.visibleCategoryList.contains(car.getOutstanding()) &&
              car.getCantPhotos() != PromotionOption.PHOTO_GALLERY.getApiValue() &&
              regulars.contains(car)) {
            car.setPromotionItem(true);
            promotionalItems.add(car);
            break;
          }
        }
        return promotionalItems;
      }

      @SafeVarargs
      @Override
      protected final void onProgressUpdate(List<Car>... values) {
        super.onProgressUpdate(values);
        List<Car> cars = values[0];
        adapter.appendItems(new ArrayList<>(cars));
      }

      @Override
      protected void onPostExecute(List<Car> cars) {
        super.onPostExecute(cars);
        if (!cars.isEmpty()) {
          adapter.prependItems(new ArrayList<>(cars));
        }
        adapter.setEndReached(true);
        getView().showEmptyResult(adapter.getItemCount());
        getView().setLoading(false);
      }
    }.execute();
  }
  /**
   * Load from the local database the promoted houses and the regular ones in chunks using
   * an AsyncTask, so the UI stays responsive along the load will be executed in the worker thread
   */
  @SuppressLint("StaticFieldLeak")
  private void loadHousesInBackground() {
    // Same flow as the other two background loaders, using the house queries.
    getView().setLoading(true);
    new AsyncTask<Void, List<House>, List<House>>() {

      // Entries without pictures go after the ones with pictures
      private Comparator<House> pictureComparator = (first, second) ->
          Boolean.valueOf(first.getPictures().isEmpty()).compareTo(Boolean.valueOf(second.getPictures().isEmpty()));

      @Override
      protected List<House> doInBackground(Void... profile) {
        List<House> topHouses = houseDao.getTopHouses(pictureComparator);
        publishProgress(topHouses);
        List<House> featuredHouses = houseDao.getFeaturedHouses(pictureComparator);
        publishProgress(featuredHouses);
        List<House> regulars = houseDao.getRecentHouses(pictureComparator);
        publishProgress(regulars);
        // The first house from this list that passes the three checks becomes the single promotion
        // item prepended in onPostExecute.
        List<House> houses = houseDao.getHousesWithGuid();
        List<House> promotionalItems = new ArrayList<>();
        for (House house : houses) {
          if (AdvertRepository.visibleCategoryList.contains(house.getOutstanding()) &&
              house.getCantPhotos() != PromotionOption.PHOTO_GALLERY.getApiValue() &&
              regulars.contains(house)) {
            house.setPromotionItem(true);
            promotionalItems.add(house);
            break;
          }
        }
        return promotionalItems;
      }

      @SafeVarargs
      @Override
      protected final void onProgressUpdate(List<House>... values) {
        super.onProgressUpdate(values);
        List<House> houses = values[0];
        adapter.appendItems(new ArrayList<>(houses));
      }

      @Override
      protected void onPostExecute(List<House> houses) {
        super.onPostExecute(houses);
        if (!houses.isEmpty()) {
          adapter.prependItems(new ArrayList<>(houses));
        }
        adapter.setEndReached(true);
        getView().showEmptyResult(adapter.getItemCount());
        getView().setLoading(false);
      }
    }.execute();
  }
  /**
   * ==========================================================================
   * Filter Chips filters utility methods
   * ==========================================================================
   */
  private void addHouseChips(SearchCriteriaHouse searchCriteria) {
    // The filter action is shown as active only for non-default saved criteria; with null criteria
    // it is set inactive and no chips are built at all.
    getView().setActivityActivated(searchCriteria != null && !searchCriteria.isDefaultSearch());
    if (searchCriteria == null) { return; }
    List<android.support.design.chip.Chip> chips = new ArrayList<>();
    HouseTipolocal housetype = searchCriteria.getHouseType();
    // A house type whose id is -1 gets no chip, and the same id test decides the province chip
    // below.
    if (housetype != null && housetype.getId() != -1L) {
      chips.add(resultFormatter.createCloseChip(getContext(),
                                                housetype.getName(),
                                                v -> removeHouseChip(searchCriteria, v)));
    }
    HouseProvincia province = searchCriteria.getProvincia();
    List<HouseMunicipio> municipios = searchCriteria.getMunicipios();
    // When no usable municipality is selected, one province chip is shown. For example, province
    // id 5 with an empty list gives a single province chip. When municipalities are selected, each
    // one gets its own chip labelled with its province, and no province chip is shown.
    if ((municipios == null || municipios.isEmpty() || municipios.get(0).getId() == -1L)
        && province != null && province.getId() != -1L) {
      chips.add(resultFormatter.createCloseChip(getContext(),
                                                province.getName(),
                                                v -> resetHouseCriteria(searchCriteria, v)));
    } else if (municipios != null && province != null) {
      // Each chip's click lambda captures its own municipio, so closing it removes only that one.
      for (HouseMunicipio municipality : municipios) {
        chips.add(resultFormatter.createCloseChip(getContext(),
                                                  searchCriteria.generateMunicipioText(province, municipality),
                                                  v -> selectHouseMunicipio(searchCriteria, municipality, v)));
      }
    }
    getView().showChips(chips);
  }

  private void removeHouseChip(SearchCriteriaHouse searchCriteria, View v) {
    // Each chip handler changes the saved criteria through criteriaStore before calling
    // reloadCriteria, so the rebuilt chips and the next page both read the updated filters.
    criteriaStore.clearHouseTypeAndSave(searchCriteria);
    reloadCriteria();
  }

  private void resetHouseCriteria(SearchCriteriaHouse rentableCriteria, View v) {
    criteriaStore.clearHouseLocationAndSave(rentableCriteria);
    reloadCriteria();
  }

  private void selectHouseMunicipio(SearchCriteriaHouse rentableCriteria,
                                    HouseMunicipio municipality,
                                    View v) {
    criteriaStore.removeHouseMunicipio(rentableCriteria, municipality.getId());
    reloadCriteria();
  }

  private void addCarChips(SearchCriteriaCar searchCriteria) {
    // Same chip rules as addHouseChips, with the car brand taking the place of the house type.
    getView().setActivityActivated(searchCriteria != null && !searchCriteria.isDefaultSearch());
    if (searchCriteria == null) { return; }
    List<android.support.design.chip.Chip> chips = new ArrayList<>();
    CarBrand brand = searchCriteria.getBrand();
    if (brand != null && brand.getId() != -1L) {
      chips.add(resultFormatter.createCloseChip(getContext(),
                                                brand.getName(),
                                                v -> removeCarChip(searchCriteria, v)));
    }
    CarProvincia province = searchCriteria.getProvincia();
    List<CarMunicipio> municipios = searchCriteria.getMunicipios();
    // The province-versus-municipality choice is the same as for houses.
    if ((municipios == null || municipios.isEmpty() || municipios.get(0).getId() == -1L)
        && province != null && province.getId() != -1L) {
      chips.add(resultFormatter.createCloseChip(getContext(),
                                                province.getName(),
                                                v -> resetCarCriteria(searchCriteria, v)));
    } else if (municipios != null && province != null) {
      for (CarMunicipio municipio: municipios) {
        chips.add(resultFormatter.createCloseChip(getContext(),
                                                  searchCriteria.generateMunicipioText(province, municipio),
                                                  v -> selectCarMunicipio(searchCriteria, municipio, v)));
      }
    }
    getView().showChips(chips);
  }

  private void removeCarChip(SearchCriteriaCar searchCriteria, View v) {
    criteriaStore.clearCarBrandAndSave(searchCriteria);
    reloadCriteria();
  }

  private void resetCarCriteria(SearchCriteriaCar searchCriteria, View v) {
    criteriaStore.clearCarLocationAndSave(searchCriteria);
    reloadCriteria();
  }

  private void selectCarMunicipio(SearchCriteriaCar searchCriteria,
                                  CarMunicipio municipio,
                                  View v) {
    // Only the municipio with this id is dropped from the car criteria.
    criteriaStore.removeCarMunicipioAndSave(searchCriteria, municipio.getId());
    reloadCriteria();
  }

  private void addRentableChips(SearchCriteriaRentable searchCriteria) {
    // Same chip rules again; here the first chip comes from the lodging type and is skipped for
    // LodgingType.ALL.
    getView().setActivityActivated(searchCriteria != null && !searchCriteria.isDefaultSearch());
    if (searchCriteria == null) { return; }
    List<android.support.design.chip.Chip> chips = new ArrayList<>();
    LodgingType lodging = searchCriteria.getLodging();
    if (lodging != null && lodging != LodgingType.ALL) {
      // The lodging label comes from a string resource id, not from a stored name.
      chips.add(resultFormatter.createCloseChip(getContext(),
                                                getString(lodging.getNameId()),
                                                v -> removeRentableChip(searchCriteria, v)));
    }

    RentableProvincia province = searchCriteria.getProvincia();
    List<RentableMunicipio> municipios = searchCriteria.getMunicipios();
    // The province-versus-municipality choice is the same as for houses.
    if ((municipios == null || municipios.isEmpty() || municipios.get(0).getId() == -1L)
        && province != null && province.getId() != -1L) {
      chips.add(resultFormatter.createCloseChip(getContext(),
                                                province.getName(),
                                                v -> resetRentableCriteria(searchCriteria, v)));
    } else if (municipios != null && province != null) {
      for (RentableMunicipio municipio: municipios) {
        chips.add(resultFormatter.createCloseChip(getContext(),
                                                  searchCriteria.generateMunicipioText(province, municipio),
                                                  v -> selectRentableMunicipio(searchCriteria, municipio, v)));
      }
    }
    getView().showChips(chips);
  }

  private void removeRentableChip(SearchCriteriaRentable rentableCriteria, View v) {
    criteriaStore.resetRentableLodgingAndSave(rentableCriteria);
    reloadCriteria();
  }

  private void resetRentableCriteria(SearchCriteriaRentable rentableCriteria, View v) {
    criteriaStore.clearRentableLocationAndSave(rentableCriteria);
    reloadCriteria();
  }
  private void selectRentableMunicipio(SearchCriteriaRentable rentableCriteria,
                                       RentableMunicipio municipio,
                                       View v) {
    criteriaStore.removeRentableMunicipio(rentableCriteria, municipio.getId());
    reloadCriteria();
  }

  /**
   * ==========================================================================
   * CONNECTIVITY AND EVENT HANDLERS:
   * - Handle connectivity events
   * - Handle the data deleted event just by reloading the criteria
   * ==========================================================================
   */
  @Subscribe
  public void onConnectivityEvent(FlagPair event) {
    // The first flag of the pair is read as mobile and the second as wifi; the view is told it is
    // online if either one is true.
    mobileConnected = event.getFirst();
    wifiConnected = event.getSecond();
    getView().showConnectivityState(mobileConnected || wifiConnected,
                                    hasLocalEntries,
                                    resultsShown,
                                    isDataFresh(),
                                    buildNoConnectivityMessage());
    // After every event or poll, the download dialog may open when there are no local rows and
    // either network is up.
    requestDownloadIfNeeded();
  }

  @Subscribe
  public void onDataDeletedEvent(Placeholder placeholder) {
    // Deleted data is handled by the same path as a filter change: reload the chips and page one,
    // or rerun initializeList if no remote results have been shown yet.
    reloadCriteria();
  }
  /**
   * ==========================================================================
   * Class Utility, Data Download helper Methods
   * ==========================================================================
   */
  /**
   * Checks if the data in the database is not yet expired, by doing simple subtraction between
   * now and last refresh date
   * @return true if data is not yet expired, false if it already needs to be refreshed
   */
  private boolean isDataFresh() {
    // When no refresh was ever stored, the default of 0 makes the difference huge, so the data
    // counts as stale.
    long lastRefreshDate = preferences.getLong("lastRefreshApiData", 0L);
    long now = System.currentTimeMillis();
    // Data is fresh for one hour (3600 × 1000 = 3,600,000 ms). For example, a refresh 59 minutes
    // ago is fresh, and one 61 minutes ago is not.
    return now - lastRefreshDate < 3600 * 1000L;
  }

  private void requestDownloadIfNeeded() {
    if (!hasLocalEntries && (wifiConnected || mobileConnected)) {
      showDownloadDialog();
    }
  }

  private void showDownloadDialog() {
    DownloadDataDialog fragment = new DownloadDataDialog();
    fragment.setListener(this);
    fragment.setWifiConnected(wifiConnected);
    fragment.setAdType(searchType);
    // The view must be a BaseFragment, because the dialog is shown with its fragment manager
    // through this cast.
    fragment.show(((BaseFragment)getView()).getFragmentManager(), DownloadDataDialog.class.getName());
  }

  @Override
  public void onConfirmed() {
    // Confirming the dialog loads page one from scratch, which also marks results as shown and
    // local entries as present once it finishes.
    loadPage(true);
  }

  @Override
  public void onCancelled() {
    // Cancelling only stops the spinner; the cached criteria and list are left untouched.
    getView().stopRefreshing();
  }

  private void checkConnectivity() {
    // This polls the current state and sends it through the same handler as bus events, which lets
    // it run even while the presenter is not registered on EventBus; the guards skip it when there
    // is no view or context.
    if (getView() != null && getView().getContext() != null) {
      FlagPair status = connectivityHelper.getConnectivityState(getView().getContext());
      onConnectivityEvent(status);
    }
  }

  private void showLoadError() {
    // This is guarded like checkConnectivity, so a failed load that arrives after the view or
    // context is gone does nothing.
    if (getView() != null && getContext() != null) {
      getView().showError(getContext().getString(R.string.error_loading_new_entries));
      getView().setLoading(false);
      getView().stopRefreshing();
    }
  }

  private String buildNoConnectivityMessage() {
    // The status bar text is filled in with a description of the last refresh time stored by
    // onRefresh, using 0 when none has been stored.
    return String.format(getContext().getString(R.string.fragment_result_list_no_connectivity_status_bar_message),
                         dateHelper.describeLastUpdate(
                             preferences.getLong("lastRefreshApiData", 0L),
                             getContext()));
  }

  public void reloadCriteria() {
    // Once remote results have been shown, only the chips and page one are reloaded. Before that,
    // the full initial sequence runs again, including the local row count and the background load.
    if (resultsShown) {
      switch (searchType) {
        case RENTABLE:
          addRentableChips(criteriaStore.getSavedRentableCriteria());
          break;
        case HOUSE:
          addHouseChips(criteriaStore.getSavedHouseCriteria());
          break;
        case CAR:
          addCarChips(criteriaStore.getSavedCarCriteria());
          break;
      }
      loadPage(true);
    } else {
      initializeList();
    }
  }

  public void openSearchCriteriaDownload() {
    // Connectivity is polled first so the decision uses the current flags rather than the last
    // event received.
    checkConnectivity();
    if (wifiConnected || mobileConnected) {
      DatabaseActivity.startWithAdvertType(getContext(),
                                           DatabaseScreen.SEARCH_CRITERIA_DOWNLOAD_FRAGMENT,
                                           searchType);
    } else {
      getView().showNoInternetMessage();
    }
  }

  /**
   * ==========================================================================
   * PRIMARY CONSTRUCTOR AND UTILITY METHODS
   * ==========================================================================
   */
  protected ResultListPresenter(BrivezoApplication application,
                                ResultListView view,
                                AdCategory type) {
    super(application, view);
    searchType = type;
    // The adapter is built before initializeList, which sets its listener and may fill it.
    adapter = new ResultListAdapter(getContext());
    // initializeList reads criteriaStore, the repositories, resultFormatter and
    // connectivityHelper, so they must already be set when this constructor runs.
    initializeList();
  }

  public ResultListAdapter getAdapter() {
    return adapter;
  }

  @Override
  public void inject(AppComponent component) {
    // The component fills the presenter's fields, which can be done through the static setters in
    // ResultListPresenterInjector.
    component.inject(this);
  }
}
