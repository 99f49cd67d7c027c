/*
 * Static setters that write a SnackbarFactory and an AnalyticsTracker straight into fields of a
 * ResultListFragment in the same package, overwriting any value the field already held.
 */
package com.brivezo.mobile.ui.resultlist;

import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.SnackbarFactory;

public final class ResultListFragmentInjector {

  public static void injectSnackbarHelper(ResultListFragment resultList,
                                          SnackbarFactory snackbarHelper) {
    resultList.snackbarHelper = snackbarHelper;
  }

  public static void injectNavigator(ResultListFragment resultList,
                                     AnalyticsTracker navigator) {
    resultList.navigator = navigator;
  }
}
