package com.brivezo.mobile.ui.resultlist;

import com.brivezo.mobile.base.BaseView;

import java.util.List;

/* package-private */
interface ResultListView extends BaseView {

  void setActivityActivated(boolean activated);

  void showChips(List<android.support.design.chip.Chip> chips);

  /**
   * hasData and hasShownResults carry the presenter's local-data and results-shown flags.
   * dataStatusMessage describes the last refresh time.
   */
  void showConnectivityState(boolean hasConnectivity, boolean hasData, boolean hasShownResults,
                             boolean isDataUpToDate, String dataStatusMessage);

  void stopRefreshing();

  void setLoading(boolean loading);

  /**
   * itemCount is either the search total or the adapter's current item count.
   */
  void showEmptyResult(int itemCount);

  /**
   * Called by the presenter when an error should be shown to the user
   * @param message The message to show, already taken from StringResources.
   */
  void showError(String message);
  void showNoInternetMessage();
}
