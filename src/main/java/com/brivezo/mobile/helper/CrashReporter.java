package com.brivezo.mobile.helper;

import android.app.Activity;

import com.brivezo.mobile.R;

public final class CrashReporter {
  /**
   * Passes the given activity and the app identifier setting to the HockeyApp library.
   */
  public static void initHockeyApp(Activity activity) {
    net.hockeyapp.android.CrashManager.register(activity, activity.getString(R.string.hockeyapp_app_id));
  }
}
