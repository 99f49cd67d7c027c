/*
 * Binds a PromotionOfficesFragment to its layout. It stores the headline and recycler view in the
 * fragment and attaches a debouncing click listener to the see-all view that calls
 * onAllOfficesClicked. unbind clears both fields and removes the listener, and throws if the
 * bindings were already cleared.
 */
package com.brivezo.mobile.ui.promotion;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class PromotionOfficesFragment_ViewBinding implements Unbinder {
  private PromotionOfficesFragment target;

  private View seeAllView;

  public PromotionOfficesFragment_ViewBinding(final PromotionOfficesFragment target, View source) {
    this.target = target;

    View view;
    target.headline = Utils.findRequiredViewAsType(source, R.id.fragment_promotion_offices_headline, "field 'headline'", TextView.class);
    target.officesRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_promotion_offices_recyclerview, "field 'officesRecyclerView'", RecyclerView.class);
    // The see-all view is bound only for clicks, so it is kept in this class rather than in the
    // fragment, for unbind to detach.
    view = Utils.findRequiredView(source, R.id.fragment_promotion_offices_see_all, "method 'onAllOfficesClicked'");
    seeAllView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been posted, so
    // a double tap opens one locations screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllOfficesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PromotionOfficesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headline = null;
    target.officesRecyclerView = null;

    seeAllView.setOnClickListener(null);
    seeAllView = null;
  }
}
