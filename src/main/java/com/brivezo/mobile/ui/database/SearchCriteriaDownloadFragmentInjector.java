/*
 * Assigns the fragment's close-chip and snackbar factories from outside the class, one static
 * setter per field, storing whatever is passed without checks.
 */
package com.brivezo.mobile.ui.database;

import com.brivezo.mobile.helper.CloseChipFactory;
import com.brivezo.mobile.helper.SnackbarFactory;

public final class SearchCriteriaDownloadFragmentInjector {

  public static void injectCloseChipFactory(
      SearchCriteriaDownloadFragment instance,
      CloseChipFactory closeChipFactory) {
    instance.closeChipFactory = closeChipFactory;
  }

  public static void injectSnackbarFactory(
      SearchCriteriaDownloadFragment instance,
      SnackbarFactory snackbarFactory) {
    instance.snackbarFactory = snackbarFactory;
  }
}
