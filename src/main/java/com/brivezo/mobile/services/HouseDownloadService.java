/*
 * Runs a foreground Android service that downloads house adverts for the day offsets 0 to
 * selectedDays and loads every gallery picture through ImageLoader. onStartCommand starts
 * DownloadThread once, and the thread sends only the first request. Each following day is
 * requested from the picture callbacks after the last picture of the current day loads, so at most
 * one day is in flight. The running flag links that chain to stopDownload. Progress and results
 * reach listeners as SampleHolders events and reach the user through a single notification.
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
import com.brivezo.mobile.controller.HouseController;
import com.brivezo.mobile.controller.ResultCallback;
import com.brivezo.mobile.controller.SearchCriteriaStore;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.DatabaseScreen;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.DebugLog;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.model.api.ApiSearchCriteriaHouse;
import com.brivezo.mobile.model.api.Casa;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.notification.DownloadNotificationBuilder;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.state.SampleHolders;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class HouseDownloadService extends Service {

    @Inject
    protected HouseController houseApi;

    @Inject
    protected HouseRepository houseMapper;

    @Inject
    protected SearchCriteriaStore searchParams;

    @Inject
    protected ImageLoader imageLoader;

    @Inject
    protected DateUtils dateHelper;

    @Inject
    protected DataSyncManager downloadHelper;

    public class LocalBinder extends Binder {
        public HouseDownloadService getService() {
            return HouseDownloadService.this;
        }
    }

    /**
     * The inclusive last offset: with 2 the chain requests offsets 0, 1 and 2.
     */
    private int selectedDays;
    /**
     * Checked at the top of every step; stopDownload clears it so the chain halts before its next
     * request.
     */
    private boolean running;
    private LocalBinder binder;

    /**
     * Null when idle; onStartCommand uses this to start at most one download thread at a time.
     */
    private DownloadThread downloadThread;
    private DownloadNotificationBuilder notificationBuilder;
    private NotificationManagerCompat notificationManager;
    private Notification notification;
    private DatabaseScreen databaseType;

    /**
     * Performs only the sync call and the first request, then returns; the rest of the download
     * runs in callbacks.
     */
    class DownloadThread extends Thread {
        @Override
        public void run() {
            logDownloadStart();

            // The search criteria screen downloads what its saved search finds, day by day.
            if (databaseType == DatabaseScreen.SEARCH_CRITERIA_DOWNLOAD_FRAGMENT) {
                fetchDay(0, selectedDays);
            } else {
                downloadHousesRange(0, selectedDays);
            }

            super.run();
        }
    }

    /**
     * Truncated percentage: start 2 of end 8 gives 25. For end 0, 0.0/0.0 is NaN, which casts to
     * 0.
     */
    private int calculateProgress(double dividend, double divisor) {
        return (int)((dividend / divisor) * 100);
    }

    private void advanceDownload(int progress,
                                 int start,
                                 int end,
                                 boolean search) {
        // Posts the finished day's percentage before requesting offset start + 1.
        EventBusProvider.getEventBus().post(new SampleHolders.CountBox(progress));

        notification = notificationBuilder.updateProgress(start);
        updateNotification(notification);

        if (search) {
            fetchDay(start + 1, end);
        } else {
            downloadHousesRange(start + 1, end);
        }
    }

    private void updateNotification(Notification notification) {
        if (running) {
            // Does nothing once running is false, so late picture callbacks leave the final
            // notification alone.
            notificationManager.notify(3927130, notification);
        }
    }

    private void downloadHousesRange(final int start, final int end) {
        // Posts Finished only when the offsets are used up; after a stop, finishDownload has
        // already posted Failed.
        if (start > end || !running) {
            stopWhenDone(start > end);

            return;
        }

        // Offset start asks for formatDaysAgo(start) through formatDaysAgo(start - 1); at offset 0
        // the second date is formatDaysAgo(-1).
        String startDate = dateHelper.formatDaysAgo(start, "yyyy-MM-dd");
        String endDate = dateHelper.formatDaysAgo(start - 1, "yyyy-MM-dd");

        houseApi.fetchHouseDetails(startDate, endDate, new ResultCallback<Casa>() {
            @Override
            public void onList(List<Casa> list) {
                List<House> houses = houseMapper.importCasas(list);
                // The percentage uses the current start, so the first day reports 0 and the last
                // reports 100.
                loadPictures(houses, calculateProgress(start, end), start, end, false);
            }

            @Override
            public void onFinish() {
                // Any onFinish from the controller ends the whole download as a failure.
                finishDownload();
            }
        });
    }

    private void loadPictures(List<House> houses, int progress, int start, int end, boolean search) {
        // Number of pictures still loading for this day. It is atomic so that only the one
        // callback that reaches zero advances.
        AtomicInteger id = new AtomicInteger(0);
        for (House house : houses) {
            id.addAndGet(house.getPictures().size());
        }

        int picCount = id.get();
        // With no pictures, no callback will fire, so the next day starts right away.
        if (picCount <= 0) {
            advanceDownload(progress, start, end, search);

            return;
        }

        for (House house : houses) {
            // Only gallery pictures are loaded; each load's callback decrements the shared
            // counter.
            for (String url : house.getPictures()) {
                DebugLog.logDebug("Loading Image: " + url);

                imageLoader.loadOrDownload(this, url, AdCategory.HOUSE, () -> {
                    onPictureLoaded(id, progress, start, end, search);
                });
            }
        }
    }

    private void onPictureLoaded(AtomicInteger id, int progress, int start, int end, boolean search) {
        // For example, with two pictures, the first callback leaves 1 and returns, and the second
        // reaches 0 and moves on.
        int current = id.decrementAndGet();
        if (current <= 0) {
            advanceDownload(progress, start, end, search);
        }
    }

    private void stopWhenDone(boolean done) {
        if (done) {
            running = false;
            EventBusProvider.getEventBus().post(new SampleHolders.Finished());

            // Passing false keeps the notification visible; resetting downloadThread allows a new
            // download on the next start.
            stopForeground(false);
            downloadThread = null;
        }
    }

    private void fetchDay(final int start, final int end) {
        if (start > end || !running) {
            stopWhenDone(start > end);

            return;
        }

        int progress = calculateProgress(start, end);

        // At 86400000 ms per day, start 1 gives startOfToday() minus one day up to endOfToday()
        // itself. The shared criteria object in SearchCriteriaStore is overwritten.
        searchParams.getHouseCriteria().setDateFrom(DateUtils.startOfToday() - (start * 86400000L));
        searchParams.getHouseCriteria().setDateTo(DateUtils.endOfToday() - ((start - 1) * 86400000L));

        ApiSearchCriteriaHouse searchCriteria = new ApiSearchCriteriaHouse(searchParams.getHouseCriteria(), dateHelper, Integer.MAX_VALUE);
        houseApi.searchHouses(searchCriteria, new ResultCallback<House>() {
            @Override
            public void onListWithTotal(List<House> houses, int total) {
                loadPictures(houses, progress, start, end, true);
            }

            @Override
            public void onFinish() {
                finishDownload();
            }
        });
    }

    private void logDownloadStart() {
        // Called on DownloadThread before any request, with the date formatDaysAhead(1) returns.
        String tomorrow = dateHelper.formatDaysAhead(1, "yyyy-MM-dd");

        downloadHelper.syncByType(AdCategory.HOUSE, tomorrow);
    }

    private void finishDownload() {
        // Because running is now false, the failure notification goes through the manager directly
        // rather than updateNotification.
        running = false;

        notification = notificationBuilder.buildFailureNotification();
        notificationManager.notify(3927130, notification);

        EventBusProvider.getEventBus().post(new SampleHolders.Failed());

        stopForeground(false);

        downloadThread = null;
    }

    /**
     * A stop by the user posts Failed and shows the failure notification; the next step sees
     * running as false and stops quietly.
     */
    public void stopDownload() {
        finishDownload();
    }

    public boolean isRunning() {
        return running;
    }

    public DatabaseScreen getDatabaseType() {
        return databaseType;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the one LocalBinder created in onCreate.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        BrivezoApplication application = (BrivezoApplication)getApplication();
        // Fills the injected fields before any start command can reach them.
        application.getAppComponent().inject(this);

        binder = new LocalBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // A sticky restart delivers a null intent; without extras there is nothing to do, so
            // no further restart is requested.
            return Service.START_NOT_STICKY;
        }

        selectedDays = intent.getIntExtra("SELECTED_DAYS_KEY", 0);
        // valueOf throws NullPointerException if the extra is missing and IllegalArgumentException
        // if it names no DatabaseScreen constant.
        databaseType = DatabaseScreen.valueOf(intent.getStringExtra("DATABASE_FRAGMENT_TYPE_KEY"));

        // Repeated starts during a download only replace selectedDays and databaseType.
        if (downloadThread == null) {
            running = true;

            notificationBuilder = new DownloadNotificationBuilder(this, selectedDays, AdCategory.HOUSE, databaseType);
            notification = notificationBuilder.buildInitialNotification();

            notificationManager = NotificationManagerCompat.from(this);

            // The same id is later used for progress and failure, so those updates replace this
            // foreground notification.
            startForeground(3927130, notification);

            downloadThread = new DownloadThread();
            downloadThread.start();
        }

        return Service.START_STICKY;
    }

}
