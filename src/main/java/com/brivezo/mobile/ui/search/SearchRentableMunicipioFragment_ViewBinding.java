/*
 * Connects SearchRentableMunicipioFragment to its layout: it sets the recycler view field, sends
 * confirm-button clicks to onSaveSearchParameters through a debouncing listener, and undoes both
 * in unbind.
 */
package com.brivezo.mobile.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class SearchRentableMunicipioFragment_ViewBinding implements Unbinder {
  private SearchRentableMunicipioFragment target;

  private View view2131296742;

  public SearchRentableMunicipioFragment_ViewBinding(final SearchRentableMunicipioFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_search_selection_recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_search_confirm_button, "method 'onSaveSearchParameters'");
    view2131296742 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run the save
    // and back navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveSearchParameters();
      }
    });
  }

  @Override
  public void unbind() {
    SearchRentableMunicipioFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131296742.setOnClickListener(null);
    view2131296742 = null;
  }
}
