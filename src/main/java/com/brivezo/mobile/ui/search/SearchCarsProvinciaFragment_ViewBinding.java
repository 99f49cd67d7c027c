/*
 * Binds the provincia fragment's recycler and confirm button to the inflated view and releases
 * them in unbind, which may run only once per binding.
 */
package com.brivezo.mobile.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class SearchCarsProvinciaFragment_ViewBinding implements Unbinder {
  private SearchCarsProvinciaFragment target;

  private View confirmButtonView;

  public SearchCarsProvinciaFragment_ViewBinding(SearchCarsProvinciaFragment target, View view) {
    this.target = target;

    // Both lookups throw IllegalStateException with the quoted description if the layout lacks the
    // view.
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.fragment_search_selection_recycler, "field 'recyclerView'", RecyclerView.class);
    View view2 = Utils.findRequiredView(view, R.id.fragment_search_confirm_button, "method 'onSaveSearchParameters'");
    confirmButtonView = view2;
    // The debouncing listener ignores repeat clicks that arrive in quick succession.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSaveSearchParameters();
      }
    });
  }

  public void unbind() {
    SearchCarsProvinciaFragment target = this.target;
    // Clearing target first makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
