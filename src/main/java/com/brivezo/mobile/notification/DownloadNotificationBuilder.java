/*
 * Builds the notification that shows download progress for adverts of one category. The
 * constructor maps the category to a display name and id, registers a low-importance channel on
 * Android O and later, and gets a NotificationManagerCompat. buildInitialNotification must run
 * first, since it creates the shared builder that updateProgress edits. buildFailureNotification
 * replaces that builder and sets the failed flag, which freezes progress updates until
 * buildInitialNotification runs again. Each method returns a built Notification.
 */
package com.brivezo.mobile.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.NotificationCompat;

import com.brivezo.mobile.R;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.DatabaseScreen;
import com.brivezo.mobile.ui.database.DatabaseActivity;

public class DownloadNotificationBuilder {
    private final AdCategory advertType;
    private final Context context;
    private final DatabaseScreen fragmentType;
    private final NotificationManagerCompat notificationManager;
    private String advertCollectionName;
    private int advertTypeId;
    private NotificationCompat.Builder builder;
    private int downloadedCount;
    private boolean failed;
    /**
     * Starts at construction time, so an updateProgress call within half a second of construction
     * is throttled unless it is the final one.
     */
    private long lastUpdateNanos = System.nanoTime();
    /**
     * Acts as the progress maximum, and completion is detected only when an itemCount exactly
     * equals it.
     */
    private final int totalCount;

    public DownloadNotificationBuilder(Context context, int totalCount, AdCategory advertType, DatabaseScreen fragmentType) {
        this.fragmentType = fragmentType;
        this.context = context;
        this.totalCount = totalCount;
        this.advertType = advertType;
        this.downloadedCount = 0;

        initAdvertType();
        createNotificationChannel2();

        notificationManager = NotificationManagerCompat.from(context);
    }

    /**
     * Fills the format resource with the collection name, current count and total, for example
     * "cars", 40 and 100.
     */
    private String progressText(int downloadedCount) {
        return String.format(context.getString(R.string.download_manager_progress),
                advertCollectionName, downloadedCount, totalCount);
    }

    /**
     * The three handled categories get ids 1 to 3. A category with no case leaves
     * advertCollectionName null and advertTypeId 0, and a null advertType throws
     * NullPointerException at the switch.
     */
    private void initAdvertType() {
        switch (advertType) {
            case CAR: {
                advertCollectionName = "cars";
                advertTypeId = 1;
                break;
            }
            case HOUSE: {
                advertCollectionName = "houses";
                advertTypeId = 2;
                break;
            }
            case RENTABLE: {
                advertCollectionName = "rentables";
                advertTypeId = 3;
                break;
            }
        }
    }

    /**
     * Notification channels exist only from API 26, so older devices return early. The channel id
     * here must match the one passed to both NotificationCompat.Builder calls. Creating a channel
     * whose id already exists leaves that channel in place, so running this on each construction
     * is harmless.
     */
    private void createNotificationChannel2() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return;

        CharSequence name = "BrivezoDownloadChannel";
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel channel = new NotificationChannel("BrivezoDownloadChannel", name, importance);
        channel.enableVibration(false);

        NotificationManager notificationManager = android.support.v4.content.ContextCompat.getSystemService(context, NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

    public Notification buildInitialNotification() {
        failed = false;

        Intent intent = new Intent(context, DatabaseActivity.class);

        intent.putExtra("DATABASE_FRAGMENT_TYPE", fragmentType);
        // Only the search-criteria download screen receives the advert category, and other screens
        // get only the screen extra.
        if (fragmentType == DatabaseScreen.SEARCH_CRITERIA_DOWNLOAD_FRAGMENT) {
            intent.putExtra("ADVERT_TYPE", advertType);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means every instance shares one PendingIntent,
        // and the newest extras replace earlier ones. FLAG_IMMUTABLE stops the sender from
        // altering the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Ongoing keeps the user from swiping it away while downloading, and the bar starts
        // determinate at 0 of totalCount.
        builder = new NotificationCompat.Builder(context, "BrivezoDownloadChannel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(progressText(0))
                .setContentIntent(pendingIntent)
                .setVibrate(null)
                .setSound(null)
                .setOngoing(true)
                .setProgress(totalCount, 0, false);

        return builder.build();
    }

    /**
     * Synchronized so concurrent callers cannot interleave changes to builder, downloadedCount and
     * lastUpdateNanos.
     */
    public synchronized Notification updateProgress(int itemCount) {
        // After a failure, the failure notification is returned unchanged and the count is not
        // recorded.
        if (failed) return builder.build();
        this.downloadedCount = itemCount;

        // With totalCount 100 and itemCount 100, this sets the completion title, removes the bar
        // and clears ongoing so the notification can be dismissed. This branch skips the throttle,
        // so completion is never dropped.
        if (itemCount == totalCount) {
            builder.setContentTitle(String.format(context.getString(R.string.download_manager_complete_message), advertCollectionName));
            builder.setProgress(0, 0, false);
            builder.setOngoing(false);
            return builder.build();
        } else if (System.nanoTime() - lastUpdateNanos < 1000 * 1000 * 1000 / 2) {
            // Progress updates are throttled to at most one every half second
            return builder.build();
        }

        builder.setContentTitle(progressText(itemCount));
        builder.setProgress(totalCount, itemCount, false);

        // The timestamp moves only when the content actually changes, so suppressed calls do not
        // push the next update back.
        lastUpdateNanos = System.nanoTime();
        return builder.build();
    }

    /**
     * The new builder has no content intent, no progress bar and no ongoing flag, so it can be
     * dismissed. Its text uses downloadedCount, which is the last value passed to updateProgress
     * even when that call was throttled.
     */
    public Notification buildFailureNotification() {
        failed = true;
        builder = new NotificationCompat.Builder(context, "BrivezoDownloadChannel")
                .setSmallIcon(R.mipmap.ic_launcher)

                .setContentTitle(String.format(context.getString(R.string.download_notification_download_failed), advertCollectionName))
                .setContentText(String.format(context.getString(R.string.download_notification_count_of_successful_downloads), downloadedCount, totalCount));

        return builder.build();
    }
}
