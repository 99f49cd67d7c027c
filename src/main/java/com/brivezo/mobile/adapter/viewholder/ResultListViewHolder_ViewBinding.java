/*
 * ButterKnife binding that looks up each required view of a result row by id and assigns it to the
 * holder's fields. A missing view or a wrong type makes Utils throw during construction. This
 * binding sets no click listeners; row clicks are set in bind. unbind nulls every field once, and
 * a second call throws IllegalStateException.
 */
package com.brivezo.mobile.adapter.viewholder;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class ResultListViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as released.
   */
  private ResultListViewHolder target;

  public ResultListViewHolder_ViewBinding(ResultListViewHolder target, View source) {
    this.target = target;

    // Root and progress are plain Views, so they need no type check.
    target.root = Utils.findRequiredView(source, R.id.item_result_root_view, "field 'root'");
    target.dateCreated = Utils.findRequiredViewAsType(source, R.id.item_result_date_created, "field 'dateCreated'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_result_title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.item_result_image, "field 'image'", AppCompatImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.item_result_price, "field 'price'", TextView.class);
    target.progress = Utils.findRequiredView(source, R.id.item_result_progress, "field 'progress'");
    target.certificateText = Utils.findRequiredViewAsType(source, R.id.item_certificate_badge_text, "field 'certificateText'", TextView.class);
    target.promotionContainer = Utils.findRequiredView(source, R.id.item_result_promotion_container, "field 'promotionContainer'");
  }

  @Override
  public void unbind() {
    ResultListViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.dateCreated = null;
    target.title = null;
    target.image = null;
    target.price = null;
    target.progress = null;
    target.certificateText = null;
    target.promotionContainer = null;
  }
}
