/*
 * Static setters that assign the activity's two injected fields directly, so code outside the
 * class can fill them before onCreate reads both.
 */
package com.brivezo.mobile.ui.anunciate;

import com.brivezo.mobile.controller.AuthPresenter;
import com.brivezo.mobile.helper.AnalyticsTracker;

public final class AnunciateActivityFields {
  public static void injectAuthPresenter(AnunciateActivity target, AuthPresenter arg) {
    target.authPresenter = arg;
  }

  public static void injectAnalyticsTracker(AnunciateActivity target, AnalyticsTracker arg) {
    target.analyticsTracker = arg;
  }
}
