/*
 * Drives the mass-download screen by binding to the car, house and rentable download services,
 * starting the selected downloads through them, and turning event-bus messages into view updates.
 * The constructor binds the three services and registers on the bus. unsubscribeFromBus undoes
 * both, and rebindServices binds again afterwards. Service fields stay null until their bindings
 * connect, and each connect refreshes the view so that a running download shows as active. The
 * spinner sets a start timestamp and a day count: the timestamp feeds the counts shown, and the
 * day count goes to the services.
 */
package com.brivezo.mobile.ui.database;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.AdapterView;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.controller.CarService;
import com.brivezo.mobile.controller.HouseController;
import com.brivezo.mobile.controller.RentaPresenter;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.dialog.DownloadDataDialog;
import com.brivezo.mobile.enums.DatabaseScreen;
import com.brivezo.mobile.enums.PhotoSize;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.ConnectivityHelper;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.PrefsStore;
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

import org.greenrobot.eventbus.Subscribe;

public class MassDownloadPresenter extends BasePresenter<MassDownloadView>
        implements AdapterView.OnItemSelectedListener, DownloadDataDialog.DownloadDataListener, ComponentInjector {

    protected DateUtils dateFormatter;
    protected CarRepository carRepository;
    protected HouseRepository houseRepository;
    protected RentableRepository rentableRepository;
    protected PrefsStore settingsStore;
    protected ConnectivityHelper connectivityHelper;
    protected AnalyticsTracker analyticsTracker;
    protected CarService carService;
    protected RentaPresenter rentaPresenter;
    protected HouseController houseController;

    /**
     * Start timestamp in the yyyy-MM-dd'T'HH:mm:ss'Z' pattern, set only by onItemSelected and used
     * for every count the view shows. It is null until the spinner first reports a selection.
     */
    private String selectedRange;
    /**
     * Sent to each service as SELECTED_DAYS_KEY; it stays 7 until onItemSelected recomputes it
     * from selectedRange.
     */
    private int selectedDays = 7;
    /**
     * Set by the matching connection callback and nulled on disconnect. The null checks in
     * isCarDownloading and its siblings, and in enableControlsIfIdle, read null as idle.
     */
    private CarDownloadService carDownloadService;
    private HouseDownloadService houseDownloadService;
    private RentableDownloadService rentableDownloadService;

    /**
     * All three connections work alike: on connect they unwrap the service through its LocalBinder
     * and refresh the view, so a download already running when the screen binds is shown as
     * active.
     */
    private ServiceConnection carConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            carDownloadService = ((CarDownloadService.LocalBinder) service).getService();
            updateViewState();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            carDownloadService = null;
        }
    };
    private ServiceConnection houseConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            houseDownloadService = ((HouseDownloadService.LocalBinder) service).getService();
            updateViewState();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            houseDownloadService = null;
        }
    };
    private ServiceConnection rentableConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            rentableDownloadService = ((RentableDownloadService.LocalBinder) service).getService();
            updateViewState();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            rentableDownloadService = null;
        }
    };

    /**
     * Neither step reads an injected field, so the dependencies can be supplied after
     * construction.
     */
    protected MassDownloadPresenter(BrivezoApplication application, MassDownloadView view) {
        super(application, view);
        bindServices();
        EventBusProvider.getEventBus().register(this);
    }

    /**
     * Pushes the three repository counts for dateSince to the view; the view setters named Date
     * receive these counts.
     */
    private void updateCaptions(String dateSince) {
        getView().setCarsDate(carRepository.countSince(dateSince));
        getView().setHousesDate(houseRepository.countHousesSince(dateSince));
        getView().setRentablesDate(rentableRepository.countByDatePosted(dateSince));
    }


    /**
     * Saved under the same key that restoreSpinnerSelection reads, so the chosen range survives
     * the screen being rebuilt.
     */
    private void saveSpinnerIndex(int index) {
        settingsStore.putInt("MASS_DOWNLOAD_SPINNER_ITEM_INDEX", index);
    }

    /**
     * BIND_AUTO_CREATE creates each service if needed, so binding works before any download
     * starts. The three bindings connect independently and in no fixed order.
     */
    private void bindServices() {
        getApp().bindService(new Intent(getContext(), CarDownloadService.class), carConnection, Context.BIND_AUTO_CREATE);
        getApp().bindService(new Intent(getContext(), HouseDownloadService.class), houseConnection, Context.BIND_AUTO_CREATE);
        getApp().bindService(new Intent(getContext(), RentableDownloadService.class), rentableConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Only ever disables controls. When a download started by this screen is active, it hides the
     * buttons and flags each type's state. Otherwise it leaves the view untouched, and re-enabling
     * is left to enableControlsIfIdle.
     */
    private void updateViewState() {
        if (isCarDownloading() || isHouseDownloading() || isRentableDownloading()) {
            getView().setDownloadControlsEnabled(false);
            getView().setDownloadButtonsVisible(false);
            getView().setCarDownloadActive(isCarDownloading());
            getView().setHouseDownloadActive(isHouseDownloading());
            getView().setRentableDownloadActive(isRentableDownloading());
        }
    }

    /**
     * Counts only when the service is bound, busy and was started for the mass-download screen, so
     * a download another screen started does not count. The rentable service reports busy through
     * isDownloading, the other two through isRunning.
     */
    private boolean isRentableDownloading() {
        return rentableDownloadService != null && rentableDownloadService.isDownloading()
                && rentableDownloadService.getDatabaseType() == DatabaseScreen.MASSIVE_DOWNLOAD_FRAGMENT;
    }

    private boolean isHouseDownloading() {
        return houseDownloadService != null && houseDownloadService.isRunning()
                && houseDownloadService.getDatabaseType() == DatabaseScreen.MASSIVE_DOWNLOAD_FRAGMENT;
    }

    private boolean isCarDownloading() {
        return carDownloadService != null && carDownloadService.isRunning()
                && carDownloadService.getDatabaseType() == DatabaseScreen.MASSIVE_DOWNLOAD_FRAGMENT;
    }

    /**
     * Reads all three services directly and ignores which screen started them. A service whose
     * binding is not connected counts as idle.
     */
    private void enableControlsIfIdle() {
        if ((carDownloadService == null || !carDownloadService.isRunning())
                && (houseDownloadService == null || !houseDownloadService.isRunning())
                && (rentableDownloadService == null || !rentableDownloadService.isDownloading())) {
            getView().setDownloadButtonsVisible(true);
            getView().setDownloadControlsEnabled(true);
        }
    }

    /**
     * Picks one of three outcomes. With the second flag set, the start message shows directly.
     * With it clear but isAnySet true, a confirm dialog opens with this presenter as listener and
     * don't-ask-again off, and onConfirmed later shows the same message. Otherwise the
     * no-connection message shows.
     */
    public void checkDownloadAllowed() {
        FlagPair connectionStatus =
                connectivityHelper.getConnectivityState(this.getContext().getApplicationContext());

        if (connectionStatus.getSecond()) {
            getView().showDownloadsStarted();
        } else if (connectionStatus.isAnySet()) {
            getView().showPromptDialog(this, false);
        } else {
            getView().showNoConnection();
        }
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    public void startDownloads(boolean loadCars, boolean loadHouses, boolean loadRentables) {
        // Logged before the busy check, so the event is recorded even when the request is refused.
        analyticsTracker.logEvent(R.string.Android_Database_MassDownload);

        // Refuses while any service is busy, whichever screen started it. The fields are read
        // without null checks, so all three bindings must have connected first.
        if (carDownloadService.isRunning() || houseDownloadService.isRunning() || rentableDownloadService.isDownloading()) {
            getView().showCannotDownloadWhileRunning();
            return;
        }

        // Controls stay locked until finish or error events find every service idle.
        getView().setDownloadButtonsVisible(false);
        getView().setDownloadControlsEnabled(false);

        if (loadCars) {
            // The controller fetch covers a fixed window from twelve months ago to one day ahead,
            // whatever the spinner says; only the service gets selectedDays. Houses and rentables
            // follow the same pattern.
            carService.loadCars(dateFormatter.formatMonthsAgo(12, "yyyy-MM-dd"), dateFormatter.formatDaysAhead(1, "yyyy-MM-dd"));
            getView().setCarDownloadActive(true);
            getView().setCarProgress(0);
            Intent serviceIntent = new Intent(getContext(), CarDownloadService.class);
            // isCarDownloading later compares the service's getDatabaseType with
            // MASSIVE_DOWNLOAD_FRAGMENT to tell this screen's downloads from others.
            serviceIntent.putExtra("DATABASE_FRAGMENT_TYPE_KEY", DatabaseScreen.MASSIVE_DOWNLOAD_FRAGMENT.toString());
            serviceIntent.putExtra("SELECTED_DAYS_KEY", selectedDays);
            // Started as well as bound, so the download keeps running after unsubscribeFromBus
            // unbinds.
            getView().getContext().getApplicationContext().startService(serviceIntent);
        }

        if (loadHouses) {
            houseController.fetchAndStoreHouses(dateFormatter.formatMonthsAgo(12, "yyyy-MM-dd"), dateFormatter.formatDaysAhead(1, "yyyy-MM-dd"));
            getView().setHouseDownloadActive(true);
            getView().setHouseProgress(0);
            Intent serviceIntent = new Intent(getContext(), HouseDownloadService.class);
            serviceIntent.putExtra("DATABASE_FRAGMENT_TYPE_KEY", DatabaseScreen.MASSIVE_DOWNLOAD_FRAGMENT.toString());
            serviceIntent.putExtra("SELECTED_DAYS_KEY", selectedDays);
            getView().getContext().getApplicationContext().startService(serviceIntent);
        }

        if (loadRentables) {
            rentaPresenter.refreshRentas(dateFormatter.formatMonthsAgo(12, "yyyy-MM-dd"), dateFormatter.formatDaysAhead(1, "yyyy-MM-dd"));
            getView().setRentableDownloadActive(true);
            getView().setRentableProgress(0);
            Intent serviceIntent = new Intent(getContext(), RentableDownloadService.class);
            serviceIntent.putExtra("DATABASE_FRAGMENT_TYPE_KEY", DatabaseScreen.MASSIVE_DOWNLOAD_FRAGMENT.toString());
            serviceIntent.putExtra("SELECTED_DAYS_KEY", selectedDays);
            getView().getContext().getApplicationContext().startService(serviceIntent);
        }
    }

    /**
     * Stops the car download only if it is running, whichever screen started it, and needs a
     * connected binding because the field is used unchecked. The house and rentable cancels follow
     * the same rule.
     */
    public void cancelCarDownload() {
        if (carDownloadService.isRunning()) {
            carDownloadService.stopDownload();
        }
    }

    @Override
    public void onConfirmed() {
        // Reached when the user accepts the prompt from checkDownloadAllowed.
        getView().showDownloadsStarted();
    }

    @Override
    public void onCancelled() {
        // Dialog dismissed, no action needed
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
     * Meant for after unsubscribeFromBus; it does not register on the event bus again.
     */
    public void rebindServices() {
        bindServices();
    }

    public void restoreSpinnerSelection() {
        getView().setSpinnerIndex(settingsStore.getInt("MASS_DOWNLOAD_SPINNER_ITEM_INDEX", 0));
    }

    public void showPhotoOption() {
        // Enum.valueOf needs the stored text to match a constant name exactly, and with nothing
        // stored NONE is looked up. The size string fills the caption resource's format
        // placeholder.
        PhotoSize photoOption = PhotoSize.valueOf(settingsStore.getString("downloadPhotosOption", "NONE"));
        getView().setPhotoOptionText(String.format(getString(R.string.fragment_massive_download_photo_option), photoOption.getSizeString()));
    }

    /**
     * Undoes both constructor steps, so rebindServices must run before the presenter is used
     * again.
     */
    public void unsubscribeFromBus() {
        EventBusProvider.getEventBus().unregister(this);
        unbindServices();
    }

    private void unbindServices() {
        getApp().unbindService(carConnection);
        getApp().unbindService(houseConnection);
        getApp().unbindService(rentableConnection);
    }

    /**
     * Refreshes the car count from selectedRange, clears loading and car activity, and restores
     * controls only if all three services are idle. The house and rentable error handlers do the
     * same for their types.
     */
    @Subscribe
    public void onCarsError(ValueHolders.Failed event) {
        getView().setCarsDate(carRepository.countSince(selectedRange));
        getView().hideLoading();
        getView().setCarDownloadActive(false);
        enableControlsIfIdle();
    }

    @Subscribe
    public void onHouseError(SampleHolders.Failed event) {
        getView().setHousesDate(houseRepository.countHousesSince(selectedRange));
        getView().hideLoading();
        getView().setHouseDownloadActive(false);
        enableControlsIfIdle();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 1 starts 13 days ago, and 2, 3 and 4 start one, three and six months ago; 0 or
        // any other position starts 6 days ago. For example, position 3 sets the start three
        // months back, saves index 3, recomputes selectedDays and refreshes the counts.
        switch (position) {
            case 1:
                selectedRange = dateFormatter.formatDaysAgo(13, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                break;
            case 2:
                selectedRange = dateFormatter.formatMonthsAgo(1, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                break;
            case 3:
                selectedRange = dateFormatter.formatMonthsAgo(3, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                break;
            case 4:
                selectedRange = dateFormatter.formatMonthsAgo(6, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                break;
            default:
                selectedRange = dateFormatter.formatDaysAgo(6, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                break;
        }
        saveSpinnerIndex(position);
        // daysBetweenStrings measures from the start to now, both in the same pattern. The result
        // is what the next startDownloads hands to each service.
        selectedDays = dateFormatter.daysBetweenStrings(selectedRange, dateFormatter.formatNow("yyyy-MM-dd'T'HH:mm:ss'Z'"),
                "yyyy-MM-dd'T'HH:mm:ss'Z'");
        updateCaptions(selectedRange);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Subscribe
    public void onRentablesError(CounterHolders.Failed event) {
        getView().setRentablesDate(rentableRepository.countByDatePosted(selectedRange));
        getView().hideLoading();
        getView().setRentableDownloadActive(false);
        enableControlsIfIdle();
    }

    /**
     * Any progress event marks cars as not loaded until ValueHolders.Finished sets it back.
     */
    @Subscribe
    public void setCarProgress(ValueHolders.ValueBox progress) {
        getView().setCarProgress(progress.getValue());
        getView().setCarsLoaded(false);
    }

    @Subscribe
    public void setCarsFinished(ValueHolders.Finished event) {
        // Recounts from selectedRange, marks cars loaded, then restores controls only if every
        // service is idle.
        getView().setCarsDate(carRepository.countSince(selectedRange));
        getView().setCarsLoaded(true);
        enableControlsIfIdle();
    }

    @Subscribe
    public void setHouseProgress(SampleHolders.CountBox progress) {
        getView().setHouseProgress(progress.getValue());
        getView().setHousesLoaded(false);
    }

    @Subscribe
    public void setHousesFinished(SampleHolders.Finished event) {
        getView().setHousesDate(houseRepository.countHousesSince(selectedRange));
        getView().setHousesLoaded(true);
        enableControlsIfIdle();
    }

    @Subscribe
    public void setRentablesFinished(CounterHolders.Finished event) {
        // Here controls are re-enabled before the loaded flag is set, the reverse of the car and
        // house finish handlers.
        getView().setRentablesDate(rentableRepository.countByDatePosted(selectedRange));
        enableControlsIfIdle();
        getView().setRentablesLoaded(true);
    }

    @Subscribe
    public void setRentablesProgress(CounterHolders.CounterBox progress) {
        // The rentable progress event exposes its value through getCount, while the car and house
        // ones use getValue.
        getView().setRentableProgress(progress.getCount());
        getView().setRentablesLoaded(false);
    }
}
