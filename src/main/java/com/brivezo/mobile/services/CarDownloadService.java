/*
 * Runs a foreground Android service that downloads car adverts for the day offsets 0 to
 * selectedDays and fetches their pictures through ImageLoader. onStartCommand reads the day count
 * and screen type, shows the foreground notification and starts DownloadThread, which issues only
 * the first request. Each later day is requested from the callbacks once all of the previous day's
 * pictures have loaded, so the days run strictly one after another. The running flag is shared
 * between that chain and stopDownload. Progress, completion and failure go out as notification
 * updates and event bus posts.
 */
package com.brivezo.mobile.services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.app.NotificationManagerCompat;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.controller.CarService;
import com.brivezo.mobile.controller.DataSyncManager;
import com.brivezo.mobile.controller.ResultCallback;
import com.brivezo.mobile.controller.SearchCriteriaStore;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.DatabaseScreen;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.DebugLog;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.model.api.ApiSearchCriteriaCar;
import com.brivezo.mobile.model.api.Carro;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.notification.DownloadNotificationBuilder;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.state.ValueHolders;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class CarDownloadService extends Service {

    @Inject
    protected CarService carApi;

    @Inject
    protected CarRepository carMapper;

    @Inject
    protected SearchCriteriaStore searchParams;

    @Inject
    protected ImageLoader imageLoader;

    @Inject
    protected DateUtils dateHelper;

    @Inject
    protected DataSyncManager downloadHelper;

    public class LocalBinder extends Binder {
        public CarDownloadService getService() {
            return CarDownloadService.this;
        }
    }

    /**
     * The last day offset, inclusive: with 3 the chain handles offsets 0, 1, 2 and 3, which is
     * four requests.
     */
    private int selectedDays;
    /**
     * Set in onStartCommand and cleared on finish or stop. Each step checks it first, so clearing
     * it ends the chain at the next day.
     */
    private boolean running;
    private LocalBinder binder;

    /**
     * Non-null while a download is in progress; onStartCommand starts a new one only when this is
     * null.
     */
    private DownloadThread downloadThread;
    private DownloadNotificationBuilder notificationBuilder;
    private NotificationManagerCompat notificationManager;
    private Notification notification;
    private DatabaseScreen databaseType;

    /**
     * Makes the sync call and the first day's request off the main thread, then returns.
     * Thread.run does nothing here because no Runnable was given.
     */
    class DownloadThread extends Thread {
        @Override
        public void run() {
            logDownloadStart();

            // The search criteria screen downloads what its saved search finds, day by day.
            if (databaseType == DatabaseScreen.SEARCH_CRITERIA_DOWNLOAD_FRAGMENT) {
                fetchDay(0, selectedDays);
            } else {
                downloadCarsRange(0, selectedDays);
            }

            super.run();
        }
    }

    /**
     * Gives the percent of the range done, truncated: start 1 of end 4 gives 25, and the last day
     * gives 100. With end 0, the first step divides 0.0 by 0.0, and the resulting NaN casts to 0.
     */
    private int calculateProgress(double dividend, double divisor) {
        return (int)((dividend / divisor) * 100);
    }

    private void advanceDownload(int progress,
                                 int start,
                                 int end,
                                 boolean search) {
        // Reports this day's progress and moves the notification on before asking for the next day
        // offset.
        EventBusProvider.getEventBus().post(new ValueHolders.ValueBox(progress));

        notification = notificationBuilder.updateProgress(start);
        updateNotification(notification);

        if (search) {
            fetchDay(start + 1, end);
        } else {
            downloadCarsRange(start + 1, end);
        }
    }

    /**
     * Passed as the callback for the main picture, so its load never touches the counter that
     * moves the download on.
     */
    private static void doNothing() {
        // the main picture needs no follow-up once loaded
    }

    /**
     * Skips updates once running is false, so a late callback cannot replace the final failure
     * notification.
     */
    private void updateNotification(Notification notification) {
        if (running) {
            notificationManager.notify(20121995, notification);
        }
    }

    private void downloadCarsRange(final int start, final int end) {
        // Ends when the range is used up or the download was stopped. Only the first case counts
        // as done, because stopDownload has already posted its own result.
        if (start > end || !running) {
            stopWhenDone(start > end);

            return;
        }

        // The window for offset start runs from formatDaysAgo(start) to formatDaysAgo(start - 1);
        // for offset 0 the upper bound is formatDaysAgo(-1).
        String dateFrom = dateHelper.formatDaysAgo(start, "yyyy-MM-dd");
        String dateTo = dateHelper.formatDaysAgo(start - 1, "yyyy-MM-dd");

        carApi.loadCarsForUser(dateFrom, dateTo, new ResultCallback<Carro>() {
            @Override
            public void onList(List<Carro> list) {
                List<Car> cars = carMapper.mapFromApi(list);
                // Progress is computed from start before it advances, so day 0 reports 0.
                loadPictures(cars, calculateProgress(start, end), start, end, false);
            }

            @Override
            public void onFinish() {
                // Any onFinish ends the whole download through finishDownload.
                finishDownload();
            }
        });
    }

    private void loadPictures(List<Car> cars, int progress, int start, int end, boolean search) {
        // Counts outstanding gallery pictures. It is atomic so that each load callback takes a
        // distinct value and only one of them sees the count reach zero.
        AtomicInteger id = new AtomicInteger(0);
        for (Car car2 : cars) {
            id.addAndGet(car2.getPictures().size());
        }

        int picCount = id.get();
        // A day with no gallery pictures moves on at once, because no callback would ever advance
        // it.
        if (picCount <= 0) {
            advanceDownload(progress, start, end, search);

            return;
        }
        for (Car car : cars) {
            if (car.getPicture() != null) {
                // Loaded with a no-op callback, so the next day does not wait for the main
                // picture.
                imageLoader.loadOrDownload(this,
                        car.getPicture(),
                        AdCategory.CAR,
                        CarDownloadService::doNothing
                        );
            }
            for (String url : car.getPictures()) {
                DebugLog.logDebug("Loading Image: " + url);

                imageLoader.loadOrDownload(this, url, AdCategory.CAR, () -> {
                    onPictureLoaded(id, progress, start, end, search);
                });
            }
        }
    }

    private void onPictureLoaded(
            AtomicInteger id,
            int progress,
            int start,
            int end,
            boolean search) {

        // The callback that brings the count to zero starts the next day. For example, with three
        // pictures, the third load advances and the first two only decrement.
        int current = id.decrementAndGet();
        if (current <= 0) {
            advanceDownload(progress, start, end, search);
        }
    }

    private void stopWhenDone(boolean done) {
        if (done) {
            running = false;
            EventBusProvider.getEventBus().post(new ValueHolders.Finished());

            // Passing false leaves the notification showing after the service leaves the
            // foreground; clearing downloadThread lets a later start begin anew.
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

        // Day offsets become milliseconds at 86400000 per day. For start 2, the window runs from
        // startOfToday() minus two days to endOfToday() minus one day. The criteria object held by
        // SearchCriteriaStore is changed in place.
        searchParams.getCarCriteria().setDateFrom(DateUtils.startOfToday() - (start * 86400000L));
        searchParams.getCarCriteria().setDateTo(DateUtils.endOfToday() - ((start - 1) * 86400000L));

        ApiSearchCriteriaCar searchCriteria = new ApiSearchCriteriaCar(searchParams.getCarCriteria(), dateHelper, Integer.MAX_VALUE);
        carApi.searchCars(searchCriteria, new ResultCallback<Car>() {
            @Override
            public void onListWithTotal(List<Car> cars, int total) {
                loadPictures(cars, progress, start, end, true);
            }

            @Override
            public void onFinish() {
                finishDownload();
            }
        });
    }

    private void logDownloadStart() {
        // Runs once per download, on DownloadThread before the first request, with the date that
        // formatDaysAhead(1) returns.
        String date = dateHelper.formatDaysAhead(1, "yyyy-MM-dd");

        downloadHelper.syncByType(AdCategory.CAR, date);
    }

    private void finishDownload() {
        // running is cleared first, so the failure notification is sent directly;
        // updateNotification would drop it.
        running = false;

        notification = notificationBuilder.buildFailureNotification();
        notificationManager.notify(20121995, notification);

        EventBusProvider.getEventBus().post(new ValueHolders.Failed());

        stopForeground(false);

        downloadThread = null;
    }

    /**
     * Uses the failure path, so a user stop posts Failed and shows the failure notification. The
     * pending step then sees running as false and ends without posting Finished.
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
        // Returns the same LocalBinder, created in onCreate, for every bind.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        BrivezoApplication application = (BrivezoApplication)getApplication();
        // Injection fills the @Inject fields, which every start command relies on.
        application.getAppComponent().inject(this);

        binder = new LocalBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // Android passes a null intent when it restarts a sticky service. With no extras there
            // is nothing to download, so the service asks not to be restarted again.
            return Service.START_NOT_STICKY;
        }

        selectedDays = intent.getIntExtra("SELECTED_DAYS_KEY", 0);
        // The extra must name a DatabaseScreen constant: a missing one makes valueOf throw
        // NullPointerException, and an unknown one throws IllegalArgumentException.
        databaseType = DatabaseScreen.valueOf(intent.getStringExtra("DATABASE_FRAGMENT_TYPE_KEY"));

        // A start that arrives while a download runs only overwrites selectedDays and
        // databaseType; no second thread starts.
        if (downloadThread == null) {
            running = true;

            notificationBuilder = new DownloadNotificationBuilder(this, selectedDays, AdCategory.CAR, databaseType);
            notification = notificationBuilder.buildInitialNotification();

            notificationManager = NotificationManagerCompat.from(this);

            // Progress and failure updates use this same notification id, so each one replaces the
            // foreground notification.
            startForeground(20121995, notification);

            downloadThread = new DownloadThread();
            downloadThread.start();
        }

        return Service.START_STICKY;
    }

}
