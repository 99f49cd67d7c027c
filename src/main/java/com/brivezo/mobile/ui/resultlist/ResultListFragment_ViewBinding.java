/*
 * Connects a ResultListFragment to its layout. The constructor looks up each view under the given
 * source view, assigns it to the fragment's matching field, and then installs click listeners that
 * call onSelectDatabaseClicked and closeNoConnectivityBar. unbind reverses all of this: it clears
 * every bound field, removes both listeners and drops the target, so a second unbind throws.
 * Unlike the activity binding, the only constructor takes an explicit source view.
 */
package com.brivezo.mobile.ui.resultlist;

import android.support.design.button.MaterialButton;
import android.support.design.chip.ChipGroup;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class ResultListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private ResultListFragment target;

  /**
   * Kept so unbind can remove the import database button's click listener.
   */
  private View view2131296703;

  /**
   * Kept so unbind can remove the close button's listener, because that button has no field in the
   * fragment.
   */
  private View view2131296706;

  public ResultListFragment_ViewBinding(final ResultListFragment target, View source) {
    this.target = target;

    // Reused for the two views that get click handlers.
    View view;
    // findRequiredView fails if the id is not found under source, and the description string names
    // the field in that error.
    target.noDataContainer = Utils.findRequiredView(source, R.id.fragment_result_list_no_data_container, "field 'noDataContainer'");
    target.noDataInternetAvailableContainer = Utils.findRequiredView(source, R.id.fragment_result_list_no_data_internet_available, "field 'noDataInternetAvailableContainer'");
    target.noDataNoInternetAvailableContainer = Utils.findRequiredView(source, R.id.fragment_result_list_no_data_no_internet_available, "field 'noDataNoInternetAvailableContainer'");
    target.connectivityStatusBar = Utils.findRequiredView(source, R.id.fragment_result_list_connectivity_status_bar, "field 'connectivityStatusBar'");
    target.noConnectivityStatusBar = Utils.findRequiredView(source, R.id.fragment_result_list_no_connectivity_status_bar, "field 'noConnectivityStatusBar'");
    target.connectivitySettings = Utils.findRequiredView(source, R.id.fragment_result_list_connectivity_settings, "field 'connectivitySettings'");
    target.noConnectivityMessage = Utils.findRequiredViewAsType(source, R.id.fragment_result_list_no_connectivity_message, "field 'noConnectivityMessage'", TextView.class);
    target.resultList = Utils.findRequiredViewAsType(source, R.id.fragment_result_list_recycler, "field 'resultList'", RecyclerView.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_result_list_loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_result_list_pull_to_refresh_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.fragment_result_list_search_criteria_group, "field 'chipGroup'", ChipGroup.class);
    target.scrollViewChips = Utils.findRequiredView(source, R.id.fragment_result_list_chip_group_scroll_view, "field 'scrollViewChips'");
    target.emptyResultView = Utils.findRequiredView(source, R.id.fragment_result_list_no_results_found, "field 'emptyResultView'");
    // Looked up once as a plain View, then cast to MaterialButton for the field and kept in
    // view2131296703 for the listener.
    view = Utils.findRequiredView(source, R.id.fragment_result_list_import_database_button, "field 'databaseButton' and method 'onSelectDatabaseClicked'");
    target.databaseButton = Utils.castView(view, R.id.fragment_result_list_import_database_button, "field 'databaseButton'", MaterialButton.class);
    view2131296703 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDatabaseClicked();
      }
    });
    // This view only gets a listener and is not stored in any fragment field.
    view = Utils.findRequiredView(source, R.id.fragment_result_list_no_connectivity_close, "method 'closeNoConnectivityBar'");
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeNoConnectivityBar();
      }
    });
  }

  @Override
  public void unbind() {
    ResultListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataContainer = null;
    target.noDataInternetAvailableContainer = null;
    target.noDataNoInternetAvailableContainer = null;
    target.connectivityStatusBar = null;
    target.noConnectivityStatusBar = null;
    target.connectivitySettings = null;
    target.noConnectivityMessage = null;
    target.resultList = null;
    target.loadingIndicator = null;
    target.swipeRefreshLayout = null;
    target.chipGroup = null;
    target.scrollViewChips = null;
    target.emptyResultView = null;
    target.databaseButton = null;

    // Clearing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
  }
}
