/*
 * Connects a HomeAdViewHolder to its card layout by looking up each required view by id and type
 * and storing it in the holder's fields; unbind clears them again and may run only once, since a
 * second call throws IllegalStateException.
 */
package com.brivezo.mobile.adapter.viewholder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class HomeAdViewHolder_ViewBinding implements Unbinder {
  private HomeAdViewHolder target;

  public HomeAdViewHolder_ViewBinding(HomeAdViewHolder target, View source) {
    this.target = target;

    // A view that is missing or of another type raises an error naming the quoted field.
    target.image = Utils.findRequiredViewAsType(source, R.id.home_ad_item_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.home_ad_item_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.home_ad_item_description, "field 'description'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.home_ad_item_price, "field 'price'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.home_ad_item_container, "field 'cardView'", CardView.class);
    target.certificateBadge = Utils.findRequiredViewAsType(source, R.id.item_certificate_badge_text, "field 'certificateBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields still be cleared after target is nulled, which marks this
    // binding as released.
    HomeAdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.description = null;
    target.price = null;
    target.cardView = null;
    target.certificateBadge = null;
  }
}
