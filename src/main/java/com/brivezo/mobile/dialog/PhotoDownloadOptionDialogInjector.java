/*
 * Assigns the preference store and analytics tracker directly into the dialog's protected fields,
 * which it can reach from the same package.
 */
package com.brivezo.mobile.dialog;

import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.PrefsStore;

public final class PhotoDownloadOptionDialogInjector {

    public static void injectSettings(PhotoDownloadOptionDialog dialog, PrefsStore settings) {
        dialog.settings = settings;
    }

    public static void injectTracker(PhotoDownloadOptionDialog dialog, AnalyticsTracker tracker) {
        dialog.tracker = tracker;
    }
}
