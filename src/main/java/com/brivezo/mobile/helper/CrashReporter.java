package com.brivezo.mobile.helper;

import android.app.Activity;

public final class CrashReporter {
  /**
   * Passes the given activity and a fixed identifier string to the HockeyApp library.
   */
  public static void initHockeyApp(Activity activity) {
    net.hockeyapp.android.b_2.a(activity, "YOUR_HOCKEYAPP_APP_ID");
  }
}
