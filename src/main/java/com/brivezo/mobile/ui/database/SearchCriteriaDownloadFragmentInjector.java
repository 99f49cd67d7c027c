package com.brivezo.mobile.ui.database;

import com.brivezo.mobile.helper.CloseChipFactory;
import com.brivezo.mobile.helper.SnackbarFactory;

/**
 * Method names differ from the fields they set: injectPresenter sets analytics, and injectStrings
 * sets navigator.
 */
public final class SearchCriteriaDownloadFragmentInjector {

  public static void injectPresenter(
      SearchCriteriaDownloadFragment instance,
      CloseChipFactory analytics) {
    instance.analytics = analytics;
  }

  public static void injectStrings(
      SearchCriteriaDownloadFragment instance,
      SnackbarFactory navigator) {
    instance.navigator = navigator;
  }
}
