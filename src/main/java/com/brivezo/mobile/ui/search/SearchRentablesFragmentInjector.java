/*
 * Static setters that assign an AnalyticsTracker and a DateUtils into SearchRentablesFragment's
 * analytics and dateFormatter fields, with no checks, so null is stored as given.
 */
package com.brivezo.mobile.ui.search;

import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.DateUtils;

public final class SearchRentablesFragmentInjector {
  public static void injectAnalytics(SearchRentablesFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectDateFormatter(SearchRentablesFragment instance, DateUtils dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
