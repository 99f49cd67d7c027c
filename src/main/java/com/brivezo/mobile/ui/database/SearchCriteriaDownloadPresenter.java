/*
 * Drives a screen where the user picks a category (car, house or rentable) and a time window, sees
 * stored search criteria with matching local record counts, and starts a mass download through one
 * of three bound services. The constructor binds the three services through the application and
 * registers on the event bus; unregister undoes both. Each spinner selection maps its position to
 * a day window, stores the index, writes a date range into the current category's criteria in the
 * shared SearchCriteriaStore and recounts all three categories with ObjectBox queries. Progress,
 * finished and failure events from the bus update counts and controls. Finished and failure events
 * reapply the stored window and unlock the controls once no service is running.
 */
package com.brivezo.mobile.ui.database;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.AdapterView;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import io.objectbox.query.Query;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.controller.SearchCriteriaStore;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.DatabaseScreen;
import com.brivezo.mobile.enums.PhotoSize;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.ConnectivityHelper;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.model.SearchCriteriaCar;
import com.brivezo.mobile.model.SearchCriteriaHouse;
import com.brivezo.mobile.model.SearchCriteriaRentable;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;
import com.brivezo.mobile.services.CarDownloadService;
import com.brivezo.mobile.services.EventBusProvider;
import com.brivezo.mobile.services.HouseDownloadService;
import com.brivezo.mobile.services.RentableDownloadService;
import com.brivezo.mobile.state.CounterHolders;
import com.brivezo.mobile.state.FlagPair;
import com.brivezo.mobile.state.SampleHolders;
import com.brivezo.mobile.state.ValueHolders;

public class SearchCriteriaDownloadPresenter extends BasePresenter<SearchCriteriaDownloadView> implements LifecycleObserver, AdapterView.OnItemSelectedListener, ComponentInjector {

    /**
     * Logs one event per category each time startMassDownloads starts that category.
     */
    @Inject
    protected AnalyticsTracker notifier;
    @Inject
    protected DateUtils dateUtils;
    @Inject
    protected PrefsStore prefsStore;
    /**
     * Holds the house repository; its query() feeds the house count in showCarSearchCriteriaCount.
     */
    @Inject
    protected HouseRepository carSearchCriteriaStore;
    @Inject
    protected SearchCriteriaStore searchCriteriaStore;
    /**
     * Holds the rentable repository, queried in showRentableSearchCriteriaCount.
     */
    @Inject
    protected RentableRepository houseSearchCriteriaStore;
    /**
     * Holds the car repository, queried in showHouseSearchCriteriaCount.
     */
    @Inject
    protected CarRepository rentableSearchCriteriaStore;
    /**
     * Read by startDownload; a download starts only when either returned flag is true.
     */
    @Inject
    protected ConnectivityHelper connectivityChecker;

    /**
     * Each field is set by its ServiceConnection once binding completes and is null before that or
     * after a disconnect. The is*Downloading helpers tolerate null, but onDownloadsIdle,
     * startMassDownloads and the cancel methods dereference these fields directly, so they need
     * all three bound.
     */
    private CarDownloadService carDownloadService;
    private HouseDownloadService houseDownloadService;
    private RentableDownloadService rentableDownloadService;

    /**
     * Set by setDownloadType and switched on in onItemSelected, which must therefore run after it,
     * since a switch on a null enum throws NullPointerException.
     */
    private AdCategory downloadType;
    /**
     * Start of the current window, formatted with the same pattern that is passed to
     * daysBetweenStrings. It is left unchanged for spinner positions outside 0 to 4.
     */
    private String dateFrom;
    /**
     * Sent as SELECTED_DAYS_KEY with every started download; it is 7 until the first
     * onItemSelected recomputes it from dateFrom.
     */
    private int selectedDays = 7;


    /**
     * Binding only starts here: the service fields stay null until each onServiceConnected
     * callback arrives later. Every presenter built this way needs a matching unregister call.
     */
    protected SearchCriteriaDownloadPresenter(BrivezoApplication app, SearchCriteriaDownloadView activity) {
        super(app, activity);
        bindDownloadServices();

        EventBusProvider.getEventBus().register(this);
    }

    /**
     * Touches the view only while at least one download started from this screen is running, for
     * example after the view is recreated mid-download. The loaded flags use the same mapping as
     * startMassDownloads: the house service drives setHouseCriteriaLoaded and the rentable service
     * drives setRentableCriteriaLoaded. Change both places together.
     */
    private void updateDownloadButtons() {
        if ((isCarDownloading() || isHouseDownloading() || isRentableDownloading())) {
            getView().setHouseCriteriaActive(false);
            getView().setCarCriteriaLoaded(isCarDownloading());
            getView().setRentableCriteriaLoaded(isRentableDownloading());
            getView().setHouseCriteriaLoaded(isHouseDownloading());
        }
    }

    /**
     * Returns false while unbound, and also for a download started by another screen, as judged by
     * getDatabaseType. The rentable service reports through isDownloading, the other two through
     * isRunning.
     */
    private boolean isRentableDownloading() {
        return rentableDownloadService != null && rentableDownloadService.isDownloading() && rentableDownloadService.getDatabaseType() == DatabaseScreen.SEARCH_CRITERIA_DOWNLOAD_FRAGMENT;
    }

    private boolean isHouseDownloading() {
        return houseDownloadService != null && houseDownloadService.isRunning() && houseDownloadService.getDatabaseType() == DatabaseScreen.SEARCH_CRITERIA_DOWNLOAD_FRAGMENT;
    }

    private boolean isCarDownloading() {
        return carDownloadService != null && carDownloadService.isRunning() && carDownloadService.getDatabaseType() == DatabaseScreen.SEARCH_CRITERIA_DOWNLOAD_FRAGMENT;
    }

    /**
     * Undoes the locking done in startMassDownloads, but only when none of the three services is
     * running, whichever screen started them. Every finished and failure handler calls this, so
     * the last download to end is the one that unlocks the screen.
     */
    private void onDownloadsIdle() {
        if (!carDownloadService.isRunning() && !rentableDownloadService.isDownloading() && !houseDownloadService.isRunning()) {
            getView().setCriteriaControlsEnabled(true);
            getView().setHouseCriteriaActive(true);
        }
    }

    /**
     * Each connection stores its service and then calls updateDownloadButtons, so a download
     * already running for this screen is shown on rebind. The same instances go to bindService and
     * unbindService, so they must not be replaced.
     */
    private ServiceConnection carServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            carDownloadService = ((CarDownloadService.LocalBinder) iBinder).getService();
            updateDownloadButtons();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Clearing the field makes isCarDownloading return false after a disconnect.
            carDownloadService = null;
        }
    };

    private ServiceConnection houseServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            houseDownloadService = ((HouseDownloadService.LocalBinder) iBinder).getService();
            updateDownloadButtons();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            houseDownloadService = null;
        }
    };

    private ServiceConnection rentableServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            rentableDownloadService = ((RentableDownloadService.LocalBinder) iBinder).getService();
            updateDownloadButtons();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            rentableDownloadService = null;
        }
    };

    /**
     * Null criteria are skipped, leaving the view unchanged.
     */
    private void showCarSearchCriteria(SearchCriteriaCar criteria) {
        if (criteria != null) {
            getView().showCarCriteria(criteria);
        }
    }

    private void showHouseSearchCriteria(SearchCriteriaHouse criteria) {
        if (criteria != null) {
            getView().showHouseCriteria(criteria);
        }
    }

    private void showRentableSearchCriteria(SearchCriteriaRentable criteria) {
        if (criteria != null) {
            getView().showRentableCriteria(criteria);
        }
    }

    /**
     * Refuses to start when any service is already running, even one started from another screen,
     * and calls showCriteriaNoConnection instead. Otherwise it locks the controls. Then, for each
     * true flag, it logs, marks that category loaded, zeroes its count and starts its service with
     * this screen's tag and selectedDays. For example, startDownload(HOUSE) passes (false, true,
     * false), so only the house service starts.
     */
    private void startMassDownloads(boolean carCriteria, boolean houseCriteria, boolean rentableCriteria) {
        if (carDownloadService.isRunning() || houseDownloadService.isRunning() || rentableDownloadService.isDownloading()) {
            getView().showCriteriaNoConnection();
            return;
        }

        getView().setCriteriaControlsEnabled(false);
        getView().setHouseCriteriaActive(false);

        if (carCriteria) {
            notifier.logEvent(R.string.Android_Cars_MassDownload);
            getView().setCarCriteriaLoaded(true);
            getView().setCarCriteriaCount(0);
            Intent carIntent = new Intent(getContext(), CarDownloadService.class);
            // The tag is the string form of the same constant that is*Downloading compares
            // getDatabaseType against.
            carIntent.putExtra("DATABASE_FRAGMENT_TYPE_KEY", DatabaseScreen.SEARCH_CRITERIA_DOWNLOAD_FRAGMENT.toString());
            carIntent.putExtra("SELECTED_DAYS_KEY", selectedDays);
            getView().getContext().getApplicationContext().startService(carIntent);
        }
        if (houseCriteria) {
            notifier.logEvent(R.string.Android_Property_MassDownload);
            getView().setHouseCriteriaLoaded(true);
            getView().setHouseCriteriaCount(0);
            Intent houseIntent = new Intent(getContext(), HouseDownloadService.class);
            houseIntent.putExtra("DATABASE_FRAGMENT_TYPE_KEY", DatabaseScreen.SEARCH_CRITERIA_DOWNLOAD_FRAGMENT.toString());
            houseIntent.putExtra("SELECTED_DAYS_KEY", selectedDays);
            getView().getContext().getApplicationContext().startService(houseIntent);
        }
        if (rentableCriteria) {
            notifier.logEvent(R.string.Android_Renta_MassDownload);
            getView().setRentableCriteriaLoaded(true);
            getView().setRentableCriteriaCount(0);
            Intent rentableIntent = new Intent(getContext(), RentableDownloadService.class);
            rentableIntent.putExtra("DATABASE_FRAGMENT_TYPE_KEY", DatabaseScreen.SEARCH_CRITERIA_DOWNLOAD_FRAGMENT.toString());
            rentableIntent.putExtra("SELECTED_DAYS_KEY", selectedDays);
            getView().getContext().getApplicationContext().startService(rentableIntent);
        }
    }

    /**
     * Persisted so that restoreSpinnerIndex and every event handler can reapply the same window
     * later.
     */
    private void saveSpinnerIndex(int position) {
        prefsStore.putInt("SEARCH_DOWNLOAD_SPINNER_ITEM_INDEX", position);
    }

    /**
     * BIND_AUTO_CREATE creates each service if needed. Binding goes through the application
     * object, and unregister unbinds through it too, using the same three connections.
     */
    private void bindDownloadServices() {
        Intent carService = new Intent(getContext(), CarDownloadService.class);
        getApp().bindService(carService, carServiceConnection, Context.BIND_AUTO_CREATE);
        Intent houseService = new Intent(getContext(), HouseDownloadService.class);
        getApp().bindService(houseService, houseServiceConnection, Context.BIND_AUTO_CREATE);
        Intent rentableService = new Intent(getContext(), RentableDownloadService.class);
        getApp().bindService(rentableService, rentableServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Called by setDownloadType before the controls of the newly chosen category are shown.
     */
    private void hideCarSearchCriteria() {
        getView().setCarCriteriaEnabled(false);
    }

    private void hideHouseSearchCriteria() {
        getView().setCriteriaButtonsVisible(false);
    }

    /**
     * Shows the house criteria, then refreshes the house count through showCarSearchCriteriaCount.
     * loadHouseSearchCriteria below does the same for cars.
     */
    private void loadCarSearchCriteria() {
        showHouseSearchCriteria(searchCriteriaStore.getHouseCriteria());
        showCarSearchCriteriaCount();
    }

    private void loadHouseSearchCriteria() {
        showCarSearchCriteria(searchCriteriaStore.getCarCriteria());
        showHouseSearchCriteriaCount();
    }

    private void loadRentableSearchCriteria() {
        showRentableSearchCriteria(searchCriteriaStore.getRentableCriteria());
        showRentableSearchCriteriaCount();
    }

    /**
     * Recounts all three categories, each using its criteria as currently stored, not only the
     * selected one.
     */
    private void refreshAllSearchCriteria() {
        showHouseSearchCriteriaCount();
        showCarSearchCriteriaCount();
        showRentableSearchCriteriaCount();
    }


    /**
     * Expects getHouseCriteria to be non-null, since unlike showHouseSearchCriteria it has no null
     * check. The enriched query is used only for the count shown. The two methods below follow the
     * same rule.
     */
    private void showCarSearchCriteriaCount() {
        SearchCriteriaHouse carCriteria = searchCriteriaStore.getHouseCriteria();
        Query<House> houseQuery = carCriteria.enrichWithSearchCriteria(carSearchCriteriaStore.query(), dateUtils, false);
        getView().setCriteriaDate(houseQuery.count());
    }

    private void showHouseSearchCriteriaCount() {
        SearchCriteriaCar houseCriteria = searchCriteriaStore.getCarCriteria();
        // Applies the car criteria to the car repository's query and passes the count to
        // setCarsCriteriaDate.
        Query<Car> carQuery = houseCriteria.enrichWithSearchCriteria(rentableSearchCriteriaStore.query(), dateUtils, false);
        getView().setCarsCriteriaDate(carQuery.count());
    }

    private void showRentableSearchCriteriaCount() {
        SearchCriteriaRentable rentableCriteria = searchCriteriaStore.getRentableCriteria();
        // Applies the rentable criteria to the rentable repository's query and passes the count to
        // setRentablesCriteriaDate.
        Query<Rentable> rentableQuery = rentableCriteria.enrichWithSearchCriteria(houseSearchCriteriaStore.query(), dateUtils, false);
        getView().setRentablesCriteriaDate(rentableQuery.count());
    }

    /**
     * Each public change handler edits one part of the shared criteria and then reloads the
     * affected category, so that its shown count reflects the edit. House edits reload through
     * loadCarSearchCriteria, car edits through loadHouseSearchCriteria, and rentable edits through
     * loadRentableSearchCriteria.
     */
    public void refreshSearchCriteria() {
        searchCriteriaStore.clearCurrentHouseType();
        loadCarSearchCriteria();
    }

    /**
     * The long is handed to removeMunicipio unchanged; only the house display and count are
     * reloaded.
     */
    public void selectDateRangeFrom(long dateTo) {
        searchCriteriaStore.removeMunicipio(dateTo);
        loadCarSearchCriteria();
    }

    /**
     * Refreshes the photo label and hides the criteria controls before showing those of the chosen
     * category. Any other category stores the type but shows no criteria. It must run before
     * onItemSelected.
     */
    public void setDownloadType(AdCategory adType) {
        showPhotoOption();
        hideCarSearchCriteria();
        hideHouseSearchCriteria();
        downloadType = adType;
        switch (adType) {
            case CAR:
                showCarSearchCriteria(searchCriteriaStore.getCarCriteria());
                getView().setCarCriteriaActive(true);
                break;
            case HOUSE:
                showHouseSearchCriteria(searchCriteriaStore.getHouseCriteria());
                getView().setCriteriaLoading(true);
                break;
            case RENTABLE:
                showRentableSearchCriteria(searchCriteriaStore.getRentableCriteria());
                getView().setRentableCriteriaActive(true);
                break;
            default:
        }
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }


    /**
     * The query string is passed to removeRentableMunicipioBySlug as a slug, then the rentable
     * display and count are reloaded.
     */
    public void selectSearchText(String query) {
        searchCriteriaStore.removeRentableMunicipioBySlug(query);
        loadRentableSearchCriteria();
    }

    public void clearSearchCriteria() {
        searchCriteriaStore.clearCurrentHouseLocation();
        loadCarSearchCriteria();
    }

    /**
     * Removes a car municipio by the given long and reloads the car criteria and car count.
     */
    public void selectDateRangeTo(long dateStart) {
        searchCriteriaStore.removeCarMunicipio(dateStart);
        loadHouseSearchCriteria();
    }

    /**
     * Starts only if either connectivity flag is set; otherwise the view gets
     * showCannotSearchWhileRunning. Each comparison yields one flag, so CAR, HOUSE and RENTABLE
     * each turn on exactly one service.
     */
    public void startDownload(AdCategory carsDownload) {
        FlagPair status = connectivityChecker.getConnectivityState(getContext().getApplicationContext());
        if (status.getSecond() || status.getFirst()) {
            startMassDownloads(carsDownload == AdCategory.CAR, carsDownload == AdCategory.HOUSE, carsDownload == AdCategory.RENTABLE);
        } else {
            getView().showCannotSearchWhileRunning();
        }
    }

    public void onCarSearchCriteriaChanged() {
        searchCriteriaStore.clearCurrentRentableLocation();
        loadRentableSearchCriteria();
    }

    public void onHouseSearchCriteriaChanged() {
        searchCriteriaStore.resetCurrentRentableLodging();
        loadRentableSearchCriteria();
    }

    public void onCarDateRangeChanged() {
        searchCriteriaStore.clearCurrentCarBrand();
        loadHouseSearchCriteria();
    }

    public void onHouseDateRangeChanged() {
        searchCriteriaStore.clearCurrentCarLocation();
        loadHouseSearchCriteria();
    }

    /**
     * Defaults to position 0, the 7-day window, when no index is stored.
     */
    public void restoreSpinnerIndex() {
        getView().setCriteriaSpinnerIndex(prefsStore.getInt("SEARCH_DOWNLOAD_SPINNER_ITEM_INDEX", 0));
    }

    /**
     * The stored string must match a PhotoSize constant name exactly, because valueOf throws
     * IllegalArgumentException otherwise. The result's size string fills the formatted label.
     */
    public void showPhotoOption() {
        PhotoSize photoSizeOption = PhotoSize.valueOf(prefsStore.getString("downloadPhotosOption", "NONE"));
        getView().setCriteriaLabel(String.format(this.getString(R.string.fragment_massive_download_photo_option), photoSizeOption.getSizeString()));
    }

    /**
     * Acts only while the car service is running, and needs it bound; the house and rentable
     * versions below follow the same rule.
     */
    public void cancelCarDownload() {
        if (carDownloadService.isRunning()) {
            carDownloadService.stopDownload();
        }
    }

    public void cancelHouseDownload() {
        if (houseDownloadService.isRunning()) {
            houseDownloadService.stopDownload();
        }
    }

    public void cancelRentableDownload() {
        if (rentableDownloadService.isDownloading()) {
            rentableDownloadService.cancelDownload();
        }
    }

    /**
     * Binds again with the same connection objects, for use after unregister has released them.
     */
    public void rebindDownloadServices() {
        bindDownloadServices();
    }

    // region Event Listeners
    @Subscribe
    public void onCarsError(ValueHolders.Failed event) {
        // ValueHolders events belong to cars, as setCarProgress shows. The stored window is
        // reapplied through onItemSelected, which ignores its parent, view and id arguments, so
        // the date range and all counts are recomputed. The car loaded flag is then cleared and
        // the controls unlock if nothing is running.
        onItemSelected(null, null, prefsStore.getInt("SEARCH_DOWNLOAD_SPINNER_ITEM_INDEX", 0), -1);
        getView().showNoCriteria();
        getView().setCarCriteriaLoaded(false);
        onDownloadsIdle();
    }

    /**
     * Runs on ON_DESTROY only for a lifecycle this observer has been added to, and clears every
     * category's criteria in the shared store.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroyed() {
        searchCriteriaStore.resetAllCriteria();
    }

    @Subscribe
    public void onHouseError(SampleHolders.Failed event) {
        // House failure (SampleHolders): same steps as onCarsError, clearing the house loaded flag
        // instead.
        onItemSelected(null, null, prefsStore.getInt("SEARCH_DOWNLOAD_SPINNER_ITEM_INDEX", 0), -1);
        getView().showNoCriteria();
        getView().setHouseCriteriaLoaded(false);
        onDownloadsIdle();
    }

    /**
     * Maps the position to days_back and to dateFrom. For example, position 2 gives days_back 31
     * and a dateFrom one calendar month ago. selectedDays becomes the days between that string and
     * now, and the current category's range runs from the start of today minus 31 × 86400000 =
     * 2678400000 ms to the end of today. All counts are then refreshed.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int days_back = 0;
        switch (position) {
            case 0:
                days_back = 7;
                // The day windows put dateFrom days_back - 1 days back, which is 6 for position 0,
                // while the criteria range below subtracts the full 7 days from the start of
                // today.
                dateFrom = dateUtils.formatDaysAgo(days_back - 1, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                break;
            case 1:
                days_back = 14;
                dateFrom = dateUtils.formatDaysAgo(days_back - 1, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                break;
            case 2:
                days_back = 31;
                // The month windows use calendar months for dateFrom and therefore for
                // selectedDays. days_back holds a fixed 31, 92 or 183, which is used only for the
                // criteria range.
                dateFrom = dateUtils.formatMonthsAgo(1, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                break;
            case 3:
                days_back = 92;
                dateFrom = dateUtils.formatMonthsAgo(3, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                break;
            case 4:
                days_back = 183;
                dateFrom = dateUtils.formatMonthsAgo(6, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                break;
            default:
                // Any other position keeps the previous dateFrom, so selectedDays reflects the
                // last window, while days_back 0 shrinks the criteria range to today only.
                days_back = 0;
        }

        saveSpinnerIndex(position);

        // This is the only place selectedDays changes. Both strings use one pattern, so
        // daysBetweenStrings can parse them alike.
        selectedDays = dateUtils.daysBetweenStrings(dateFrom, dateUtils.formatNow("yyyy-MM-dd'T'HH:mm:ss'Z'"), "yyyy-MM-dd'T'HH:mm:ss'Z'");
        // Only the current category's criteria get the new range, yet refreshAllSearchCriteria
        // then recounts all three.
        switch (downloadType) {
            case CAR:
                searchCriteriaStore.getCarCriteria().setDateTo(DateUtils.endOfToday());
                // The L suffix keeps the product in long: 183 * 86400000 = 15811200000, which is
                // beyond int range. For position 0 the subtraction is 7 * 86400000 = 604800000.
                searchCriteriaStore.getCarCriteria().setDateFrom(DateUtils.startOfToday() - days_back * 86400000L);
                break;
            case HOUSE:
                searchCriteriaStore.getHouseCriteria().setDateTo(DateUtils.endOfToday());
                searchCriteriaStore.getHouseCriteria().setDateFrom(DateUtils.startOfToday() - days_back * 86400000L);
                break;
            case RENTABLE:
                searchCriteriaStore.getRentableCriteria().setDateTo(DateUtils.endOfToday());
                searchCriteriaStore.getRentableCriteria().setDateFrom(DateUtils.startOfToday() - days_back * 86400000L);
                break;
            default:
        }

        refreshAllSearchCriteria();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Subscribe
    public void onRentablesError(CounterHolders.Failed event) {
        // Rentable failure (CounterHolders): same steps as onCarsError, clearing the rentable
        // loaded flag instead.
        onItemSelected(null, null, prefsStore.getInt("SEARCH_DOWNLOAD_SPINNER_ITEM_INDEX", 0), -1);
        getView().showNoCriteria();
        getView().setRentableCriteriaLoaded(false);
        onDownloadsIdle();
    }

    /**
     * Undoes the registration and the service bindings made in the constructor; without it the bus
     * and the application keep a reference to this presenter.
     */
    public void unregister() {
        EventBusProvider.getEventBus().unregister(this);
        // Each connection passed here must be the instance given to bindService. Unbinding a
        // connection that is not bound makes unbindService throw IllegalArgumentException, so call
        // this once per binding.
        getApp().unbindService(carServiceConnection);
        getApp().unbindService(houseServiceConnection);
        getApp().unbindService(rentableServiceConnection);
    }

    // region ValueBox
    @Subscribe
    public void setCarProgress(ValueHolders.ValueBox event) {
        // Car progress: shows the running count and calls setRentableCriteriaEnabled(false), which
        // setCarsFinished reverses.
        getView().setCarCriteriaCount(event.getValue());
        getView().setRentableCriteriaEnabled(false);
    }
    // endregion ValueBox

    // region DownloadFinished

    @Subscribe
    public void setCarsFinished(ValueHolders.Finished event) {
        // Reapplies the stored window, recounting every category, then unlocks the controls if all
        // services are idle and restores what setCarProgress disabled.
        onItemSelected(null, null, prefsStore.getInt("SEARCH_DOWNLOAD_SPINNER_ITEM_INDEX", 0), -1);
        onDownloadsIdle();
        getView().setRentableCriteriaEnabled(true);

    }
    // endregion DownloadFinished
    // region CountBox
    @Subscribe
    public void setHouseProgress(SampleHolders.CountBox event) {
        // House progress: shows the count and disables the house criteria until setHousesFinished
        // enables them again.
        getView().setHouseCriteriaCount(event.getValue());
        getView().setHouseCriteriaEnabled(false);
    }

    // endregion CountBox
    // region DownloadFinished
    @Subscribe
    public void setHousesFinished(SampleHolders.Finished event) {
        // Recounts through the stored window, unlocks the controls if all services are idle and
        // re-enables the house criteria.
        onItemSelected(null, null, prefsStore.getInt("SEARCH_DOWNLOAD_SPINNER_ITEM_INDEX", 0), -1);
        onDownloadsIdle();
        getView().setHouseCriteriaEnabled(true);
    }
    // endregion DownloadFinished

    // region DownloadFinished
    @Subscribe
    public void setRentablesFinished(CounterHolders.Finished event) {
        // Recounts through the stored window, unlocks the controls if all services are idle and
        // shows again what setRentablesProgress hid.
        onItemSelected(null, null, prefsStore.getInt("SEARCH_DOWNLOAD_SPINNER_ITEM_INDEX", 0), -1);
        onDownloadsIdle();
        getView().setCriteriaVisible(true);
    }
    // endregion DownloadFinished
    // region CounterBox
    @Subscribe
    public void setRentablesProgress(CounterHolders.CounterBox event) {
        // Rentable progress reads getCount, not getValue, and hides the criteria until
        // setRentablesFinished shows them.
        getView().setRentableCriteriaCount(event.getCount());
        getView().setCriteriaVisible(false);
    }
    // endregion CounterBox
    // endregion Event Listeners
}
