/*
 * Static setters that write a SnackbarFactory into the fragment's snackbarHelper field and an
 * AnalyticsTracker into its titleHost field, without any checks.
 */
package com.brivezo.mobile.ui.detail;

import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.SnackbarFactory;

public final class DetailPageFragmentInjector {

  public static void setPresenter(DetailPageFragment instance, SnackbarFactory snackbarHelper) {
    instance.snackbarHelper = snackbarHelper;
  }

  public static void setRouter(DetailPageFragment instance, AnalyticsTracker analyticsTracker) {
    instance.titleHost = analyticsTracker;
  }

}
