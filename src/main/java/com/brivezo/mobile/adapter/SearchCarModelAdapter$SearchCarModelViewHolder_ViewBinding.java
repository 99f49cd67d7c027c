/*
 * Wires the four row views of a car-model search item into its view holder and later releases
 * them. The constructor looks up each view by id in the inflated row and stores it in a holder
 * field; unbind clears those fields again.
 */
package com.brivezo.mobile.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivezo.mobile.R;

public class SearchCarModelAdapter$SearchCarModelViewHolder_ViewBinding implements Unbinder {
  private SearchCarModelAdapter.SearchCarModelViewHolder target;

  /**
   * Each lookup throws, naming the quoted field, if the row lacks that id, so item_multiple_select
   * must contain all four ids.
   */
  public SearchCarModelAdapter$SearchCarModelViewHolder_ViewBinding(SearchCarModelAdapter.SearchCarModelViewHolder target, View source) {
    this.target = target;

    target.checkBox = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_multiple_select_checkbox, "field 'checkBox'", AppCompatCheckBox.class);
    target.button = butterknife.internal.Utils.findRequiredView(source, R.id.item_multiple_select_button, "field 'button'");
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_multiple_select_title, "field 'title'", TextView.class);
    target.subTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_multiple_select_subtitle, "field 'subTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCarModelAdapter.SearchCarModelViewHolder target = this.target;
    // Unbinding works only once: target is nulled before the fields are cleared, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.button = null;
    target.title = null;
    target.subTitle = null;
  }
}
