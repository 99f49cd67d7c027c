package com.brivezo.mobile.ui.search;

import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.SnackbarFactory;

/**
 * Static setters that store each dependency into a field of the fragment. Each call overwrites
 * whatever the field held.
 */
public final class SearchCarsInjector {
  public static void setBase(SearchCarsFragment target, DateUtils dateFormatter) {
    target.criteriaTracker = dateFormatter;
  }

  public static void setCarsSource(SearchCarsFragment target, SnackbarFactory helper) {
    target.sharedHelper = helper;
  }

  public static void setAnalytics(SearchCarsFragment target, AnalyticsTracker analytics) {
    target.analytics = analytics;
  }
}
