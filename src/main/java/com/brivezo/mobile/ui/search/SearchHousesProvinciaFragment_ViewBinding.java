/*
 * Binds the RecyclerView of SearchHousesProvinciaFragment and sends debounced taps on the confirm
 * button to onSaveSearchParameters. unbind, allowed once, clears both.
 */
package com.brivezo.mobile.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class SearchHousesProvinciaFragment_ViewBinding implements Unbinder {
  private SearchHousesProvinciaFragment target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View confirmButtonView;

  public SearchHousesProvinciaFragment_ViewBinding(final SearchHousesProvinciaFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or if the view found there is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_search_selection_recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_search_confirm_button, "method 'onSaveSearchParameters'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveSearchParameters();
      }
    });
  }

  @Override
  public void unbind() {
    SearchHousesProvinciaFragment target = this.target;
    // A second unbind call throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops its captured reference to the fragment.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
