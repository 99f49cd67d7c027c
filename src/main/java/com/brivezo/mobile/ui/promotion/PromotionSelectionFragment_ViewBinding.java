/*
 * Stores the view pager and selection container of a PromotionSelectionFragment from its layout,
 * and nulls both on unbind. Binding fails when either id is missing or the pager is not a
 * WrappingViewPager. There are no listeners to remove, and a second unbind throws.
 */
package com.brivezo.mobile.ui.promotion;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;
import com.brivezo.mobile.views.WrappingViewPager;

public class PromotionSelectionFragment_ViewBinding implements Unbinder {
  private PromotionSelectionFragment target;

  public PromotionSelectionFragment_ViewBinding(PromotionSelectionFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_promote_advert_viewpager, "field 'viewPager'", WrappingViewPager.class);
    target.containerSelection = Utils.findRequiredView(source, R.id.fragment_promotion_selection_container, "field 'containerSelection'");
  }

  @Override
  public void unbind() {
    PromotionSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.containerSelection = null;
  }
}
