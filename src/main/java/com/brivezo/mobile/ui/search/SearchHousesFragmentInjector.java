/*
 * Static setters that write an AnalyticsTracker and a DateUtils directly into
 * SearchHousesFragment's fields.
 */
package com.brivezo.mobile.ui.search;

import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.DateUtils;

public final class SearchHousesFragmentInjector {
  public static void injectAnalyticsTracker(SearchHousesFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * The DateUtils passed as criteriaPresenter is stored in the dateUtils field; null is stored as
   * given.
   */
  public static void injectCriteriaPresenter(SearchHousesFragment instance, DateUtils criteriaPresenter) {
    instance.dateUtils = criteriaPresenter;
  }
}
