/*
 * Connects the fragment's recycler field and confirm button to the inflated view, and undoes both
 * in unbind, which may run only once per binding.
 */
package com.brivezo.mobile.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class SearchCarsMunicipioFragment_ViewBinding implements Unbinder {
  private SearchCarsMunicipioFragment target;

  private View confirmButtonView;

  public SearchCarsMunicipioFragment_ViewBinding(SearchCarsMunicipioFragment target, View view) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.fragment_search_selection_recycler, "field 'recyclerView'", RecyclerView.class);
    // Throws IllegalStateException naming onSaveSearchParameters if the layout lacks the confirm
    // button. The debouncing listener drops rapid repeat clicks.
    View view2 = Utils.findRequiredView(view, R.id.fragment_search_confirm_button, "method 'onSaveSearchParameters'");
    confirmButtonView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSaveSearchParameters();
      }
    });
  }

  public void unbind() {
    SearchCarsMunicipioFragment target = this.target;
    // A second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener stops clicks from reaching the fragment after unbinding.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
