/*
 * Binds SearchCarsModelFragment's recycler view and confirm button. The button's debounced click
 * calls onSaveSearchParameters.
 */
package com.brivezo.mobile.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class SearchCarsModelFragment_ViewBinding implements Unbinder {
  private SearchCarsModelFragment target;
  private View confirmButtonView;

  public SearchCarsModelFragment_ViewBinding(SearchCarsModelFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_search_selection_recycler, "field 'recyclerView'", RecyclerView.class);
    confirmButtonView = Utils.findRequiredView(source, R.id.fragment_search_confirm_button, "method 'onSaveSearchParameters'");
    confirmButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveSearchParameters();
      }
    });
  }

  @Override
  public void unbind() {
    // Clears the recycler field and detaches the button's listener. A second call throws
    // IllegalStateException because target is already null.
    SearchCarsModelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
