/*
 * Static setters that store a date formatter, a snackbar factory and an analytics tracker directly
 * into a SearchCarsFragment's fields, one dependency per call, with no checks on the values
 * passed.
 */
package com.brivezo.mobile.ui.search;

import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.SnackbarFactory;

public final class SearchCarsInjector {
  public static void setDateFormatter(SearchCarsFragment target, DateUtils dateFormatter) {
    target.dateFormatter = dateFormatter;
  }

  public static void setSnackbarFactory(SearchCarsFragment target, SnackbarFactory snackbarFactory) {
    target.snackbarFactory = snackbarFactory;
  }

  public static void setAnalytics(SearchCarsFragment target, AnalyticsTracker analytics) {
    target.analytics = analytics;
  }
}
