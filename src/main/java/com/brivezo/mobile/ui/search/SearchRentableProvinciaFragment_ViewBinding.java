/*
 * Wires a SearchRentableProvinciaFragment to its inflated view: the constructor finds the
 * selection recycler and the confirm button in the source view, and sends debounced button clicks
 * to onSaveSearchParameters. unbind undoes both steps.
 */
package com.brivezo.mobile.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class SearchRentableProvinciaFragment_ViewBinding implements Unbinder {
  private SearchRentableProvinciaFragment target;

  private View view2131296742;

  public SearchRentableProvinciaFragment_ViewBinding(final SearchRentableProvinciaFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_search_selection_recycler,
        "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_search_confirm_button, "method 'onSaveSearchParameters'");
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveSearchParameters();
      }
    });
  }

  @Override
  public void unbind() {
    SearchRentableProvinciaFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops the anonymous class's reference to the captured fragment, so the
    // button no longer keeps it reachable.
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
  }
}
