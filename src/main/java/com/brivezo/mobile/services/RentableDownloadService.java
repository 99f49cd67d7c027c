/*
 * Runs a foreground download of rentable adverts and their pictures, one day at a time from day 0
 * up to the selected day count. onStartCommand reads the count and screen type, shows the
 * foreground notification and starts DownloadThread, which calls syncByType for rentables and then
 * begins one of two chains. From the search criteria screen the chain is a saved-search query;
 * from other screens it is a date-range fetch. After each day's pictures load, onDayCompleted
 * posts progress, updates the notification and requests the next day. The chain ends with
 * CounterHolders.Finished after the last day, or with the failure notification and
 * CounterHolders.Failed on onFinish or cancellation.
 */
package com.brivezo.mobile.services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.app.NotificationManagerCompat;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.controller.DataSyncManager;
import com.brivezo.mobile.controller.ResultCallback;
import com.brivezo.mobile.controller.RentaPresenter;
import com.brivezo.mobile.controller.SearchCriteriaStore;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.DatabaseScreen;
import com.brivezo.mobile.state.CounterHolders;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.DebugLog;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.model.api.ApiSearchCriteriaRentable;
import com.brivezo.mobile.model.api.Renta;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.notification.DownloadNotificationBuilder;
import com.brivezo.mobile.repository.RentableRepository;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class RentableDownloadService extends Service {

    /**
     * Last day index to fetch, inclusive: a value of 3 means days 0 through 3, four requests in
     * all.
     */
    private int selectedDays;
    /**
     * Set true when a download starts and false on success or failure. Each chain step checks it
     * before its request, so clearing it halts the chain at the next day.
     */
    private boolean downloading;
    private NotificationManagerCompat notificationManager;
    private Notification notification;
    /**
     * Non-null while a download runs, so a repeat start spawns no second thread. Success and
     * failure both clear it.
     */
    private DownloadThread workerThread;
    private DatabaseScreen databaseType;
    private DownloadNotificationBuilder notificationBuilder;
    private LocalBinder binder;
    protected RentaPresenter rentaRepository;
    protected SearchCriteriaStore searchSettings;
    protected DateUtils dateUtils;
    protected DataSyncManager appConfig;
    protected ImageLoader imageLoader;
    protected RentableRepository rentableConverter;

    class DownloadThread extends Thread {
        @Override
        public void run() {
            // Runs once, before the first day's request.
            clearOldRentables();
            // The search criteria screen downloads what its saved search finds, day by day.
            if (databaseType == DatabaseScreen.SEARCH_CRITERIA_DOWNLOAD_FRAGMENT) {
                downloadRentables(0, selectedDays);
            } else {
                // Any screen other than search criteria fetches the plain date range.
                fetchRentaRange(0, selectedDays);
            }
            super.run();
        }
    }

    /**
     * Goes through the failure path, so a cancelled download shows the failure notification and
     * posts CounterHolders.Failed. Needs onStartCommand to have run first, since notificationBuilder
     * and notificationManager are set there.
     */
    public void cancelDownload() {
        onDownloadFinished();
    }

    public boolean isDownloading() {
        return downloading;
    }

    public DatabaseScreen getDatabaseType() {
        return databaseType;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((BrivezoApplication) getApplication()).getAppComponent().inject(this);
        binder = new LocalBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int startFlags, int startId) {
        // The system can restart a sticky service with a null intent. Returning START_NOT_STICKY
        // then stops it from being restarted again.
        if (intent == null) {
            return Service.START_NOT_STICKY;
        }
        selectedDays = intent.getIntExtra("SELECTED_DAYS_KEY", 0);
        // Enum valueOf throws if the extra is missing or is not a DatabaseScreen constant name.
        databaseType = DatabaseScreen.valueOf(intent.getStringExtra("DATABASE_FRAGMENT_TYPE_KEY"));
        if (workerThread == null) {
            downloading = true;
            notificationBuilder = new DownloadNotificationBuilder(this, selectedDays, AdCategory.RENTABLE, databaseType);
            notification = notificationBuilder.buildInitialNotification();
            notificationManager = NotificationManagerCompat.from(this);
            // Later notify calls reuse this id, so each progress or failure notice replaces this
            // notification.
            startForeground(8293716, notification);
            workerThread = new DownloadThread();
            workerThread.start();
        }
        return Service.START_STICKY;
    }

    /**
     * Example: day 3 of 4 gives 3 / 4 * 100 = 75. With both values 0 the division yields NaN, and
     * NaN casts to 0.
     */
    private int percentOf(double current, double total) {
        return (int) (current / total * 100.0);
    }

    private void fetchRentaRange(int startDay, int endDay) {
        // Going past the last day counts as success. A cleared flag means failure or cancellation;
        // stopDownload(false) then does nothing, leaving the failure state from onDownloadFinished
        // in place.
        if (startDay > endDay || !downloading) {
            stopDownload(startDay > endDay);
            return;
        }

        // One request per day, bounded by startDay and startDay - 1 days ago.
        rentaRepository.refreshRentaList(dateUtils.formatDaysAgo(startDay, "yyyy-MM-dd"), dateUtils.formatDaysAgo(startDay - 1, "yyyy-MM-dd"), new ResultCallback<Renta>() {
            @Override
            public void onList(List<Renta> rentas) {
                // false keeps this chain on fetchRentaRange for the next day.
                downloadPictures(rentableConverter.mergeFromApi(rentas), percentOf(startDay, endDay), startDay, endDay, false);
            }

            @Override
            public void onFinish() {
                onDownloadFinished();
            }
        });
    }

    private void downloadRentables(int startDay, int endDay) {
        if (startDay > endDay || !downloading) {
            stopDownload(startDay > endDay);
            return;
        }

        int percent = percentOf(startDay, endDay);

        // The window shifts back one day per step. For startDay 2 it runs from the start of today
        // minus 2 days to the end of today minus 1 day. For startDay 0 it ends one day after
        // today's end.
        searchSettings.getRentableCriteria().setDateFrom(DateUtils.startOfToday() - startDay * 86400000L);
        searchSettings.getRentableCriteria().setDateTo(DateUtils.endOfToday() - (startDay - 1) * 86400000L);
        ApiSearchCriteriaRentable criteria = new ApiSearchCriteriaRentable(searchSettings.getRentableCriteria(), dateUtils, Integer.MAX_VALUE);
        rentaRepository.searchRentables(criteria, new ResultCallback<Rentable>() {
            @Override
            public void onListWithTotal(List<Rentable> list, int i) {
                // The reported total is ignored. true keeps this chain on downloadRentables.
                downloadPictures(list, percent, startDay, endDay, true);
            }

            @Override
            public void onFinish() {
                onDownloadFinished();
            }
        });
    }

    private void downloadPictures(List<Rentable> list, int percent, int startDay, int endDay, boolean downloadNext) {
        // One counter per day, shared by every picture callback of that day, holding how many
        // pictures are still pending.
        AtomicInteger counter = new AtomicInteger(0);
        for (Rentable rentable : list) {
            int size = rentable.getPictures().size();
            counter.addAndGet(size);
        }
        // With no pictures, or an empty list, no load callback would fire, so the day completes at
        // once.
        if (counter.get() > 0) {
            for (Rentable rentable : list) {
                for (String path : rentable.getPictures()) {
                    DebugLog.logDebug("Loading Image: " + path);
                    imageLoader.loadOrDownload(this,
                            path,
                            AdCategory.RENTABLE, () -> onPictureLoaded(counter, percent, startDay, endDay, downloadNext));
                }
            }
        } else {
            onDayCompleted(percent, startDay, endDay, downloadNext);
        }
    }

    private void onPictureLoaded(AtomicInteger counter, int percent, int startDay, int endDay, boolean downloadNext) {
        // Each finished picture decrements the counter, and only the call that reaches zero moves
        // on. With 3 pictures, the third callback completes the day.
        if (counter.decrementAndGet() <= 0) {
            onDayCompleted(percent, startDay, endDay, downloadNext);
        }
    }

    private void onDownloadFinished() {
        downloading = false;
        notification = notificationBuilder.buildFailureNotification();
        notificationManager.notify(8293716, notification);
        EventBusProvider.getEventBus().post(new CounterHolders.Failed());
        // Clearing the worker lets a later onStartCommand begin a fresh download.
        workerThread = null;
        // false keeps the failure notification on screen after leaving the foreground.
        stopForeground(false);
    }

    private void onDayCompleted(int percent, int startDay, int endDay, boolean onPictureLoaded) {
        EventBusProvider.getEventBus().post(new CounterHolders.CounterBox(percent));
        notification = notificationBuilder.updateProgress(startDay);
        updateNotification(notification);
        // The flag picks the chain: true goes to the search query, false to the date-range fetch.
        if (onPictureLoaded) {
            downloadRentables(startDay + 1, endDay);
        } else {
            fetchRentaRange(startDay + 1, endDay);
        }
    }

    private void updateNotification(Notification notification) {
        // Once downloading is false, progress updates that arrive late cannot overwrite the
        // failure notification.
        if (downloading) {
            notificationManager.notify(8293716, notification);
        }
    }

    private void clearOldRentables() {
        appConfig.syncByType(AdCategory.RENTABLE, dateUtils.formatDaysAhead(1, "yyyy-MM-dd"));
    }

    private void stopDownload(boolean success) {
        if (success) {
            downloading = false;
            EventBusProvider.getEventBus().post(new CounterHolders.Finished());
            // The finished service leaves the foreground but keeps its last notification.
            stopForeground(false);
            workerThread = null;
        }
    }

    /**
     * Gives clients bound in the same process the service instance itself, so they can call
     * isDownloading or cancelDownload.
     */
    public class LocalBinder extends Binder {
        public RentableDownloadService getService() {
            return RentableDownloadService.this;
        }
    }
}
