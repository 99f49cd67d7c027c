/*
 * Connects a SearchRentableProvinceViewHolder's radio button, button, title and subtitle fields to
 * their views in the item_single_select layout, and clears them on unbind. The lookups in the
 * constructor throw if any of those ids is missing from the source view.
 */
package com.brivezo.mobile.adapter;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class SearchRentableProvinciaAdapter$SearchRentableProvinceViewHolder_ViewBinding
        implements Unbinder {
  private SearchRentableProvinciaAdapter.SearchRentableProvinceViewHolder target;

  public SearchRentableProvinciaAdapter$SearchRentableProvinceViewHolder_ViewBinding(SearchRentableProvinciaAdapter.SearchRentableProvinceViewHolder target, View source) {
    this.target = target;

    target.radioButton = Utils.findRequiredViewAsType(source, R.id.item_single_select_radiobutton, "field 'radioButton'", AppCompatRadioButton.class);
    target.button = Utils.findRequiredView(source, R.id.item_single_select_button, "field 'button'");
    target.title = Utils.findRequiredViewAsType(source, R.id.item_single_select_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.item_single_select_subtitle, "field 'subTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchRentableProvinciaAdapter.SearchRentableProvinceViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null after clearing the four
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioButton = null;
    target.button = null;
    target.title = null;
    target.subTitle = null;

    this.target = null;
  }
}
