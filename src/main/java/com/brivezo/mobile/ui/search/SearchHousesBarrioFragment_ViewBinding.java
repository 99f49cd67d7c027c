/*
 * Wires the barrio fragment's recycler field and confirm button to the inflated view, mirroring
 * the other search binders, and clears them in unbind.
 */
package com.brivezo.mobile.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class SearchHousesBarrioFragment_ViewBinding implements Unbinder {
  private SearchHousesBarrioFragment target;

  private View confirmButtonView;

  public SearchHousesBarrioFragment_ViewBinding(SearchHousesBarrioFragment target, View view) {
    this.target = target;

    // If the layout lacks either view, these lookups throw IllegalStateException naming the field
    // or method.
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.fragment_search_selection_recycler, "field 'recyclerView'", RecyclerView.class);
    View view2 = Utils.findRequiredView(view, R.id.fragment_search_confirm_button, "method 'onSaveSearchParameters'");
    confirmButtonView = view2;
    // Clicks reach onSaveSearchParameters through a debouncing listener that drops quick repeats.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSaveSearchParameters();
      }
    });
  }

  public void unbind() {
    SearchHousesBarrioFragment target = this.target;
    // Unbinding twice throws here; target is cleared before the views so that this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
