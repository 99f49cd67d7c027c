/*
 * Fills the eight view fields of a PromotionActivity from its layout by id and clears them again
 * on unbind. The one-argument constructor searches the whole window from its decor view, while the
 * two-argument form searches under any given root. There are no click bindings, so unbind only
 * nulls fields, and it throws if the bindings were already cleared.
 */
package com.brivezo.mobile.ui.promotion;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class PromotionActivity_ViewBinding implements Unbinder {
  private PromotionActivity target;

  public PromotionActivity_ViewBinding(PromotionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromotionActivity_ViewBinding(PromotionActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id fails with an error naming the field. The typed
    // lookups also fail when the view has a different class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.labelId = Utils.findRequiredViewAsType(source, R.id.activity_promotion_id, "field 'labelId'", TextView.class);
    target.labelTitle = Utils.findRequiredViewAsType(source, R.id.activity_promotion_title, "field 'labelTitle'", TextView.class);
    target.labelPrice = Utils.findRequiredViewAsType(source, R.id.activity_promotion_price, "field 'labelPrice'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.activity_promotion_image, "field 'image'", AppCompatImageView.class);
    // The two containers are only toggled for visibility, so they are bound as plain View without
    // a type check.
    target.synchronizedContainer = Utils.findRequiredView(source, R.id.activity_promotion_not_synchronized_container, "field 'synchronizedContainer'");
    target.certificateContainer = Utils.findRequiredView(source, R.id.activity_promotion_certificate_badge, "field 'certificateContainer'");
    target.certificateBadge = Utils.findRequiredViewAsType(source, R.id.item_certificate_badge_text, "field 'certificateBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.labelId = null;
    target.labelTitle = null;
    target.labelPrice = null;
    target.image = null;
    target.synchronizedContainer = null;
    target.certificateContainer = null;
    target.certificateBadge = null;
  }
}
