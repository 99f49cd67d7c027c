/*
 * Fills the four row views of a single-select item into the car province holder's fields by
 * resource id, and nulls them again on unbind; unbind works once per binding.
 */
package com.brivezo.mobile.adapter;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class SearchCarProvinciaAdapter$SearchCarProvinceViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private SearchCarProvinciaAdapter.SearchCarProvinceViewHolder target;

  public SearchCarProvinciaAdapter$SearchCarProvinceViewHolder_ViewBinding(SearchCarProvinciaAdapter.SearchCarProvinceViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row view by id; a missing view or one of another type fails here,
    // naming the quoted field in the error.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.item_single_select_radiobutton, "field 'radioButton'", AppCompatRadioButton.class);
    target.button = Utils.findRequiredView(source, R.id.item_single_select_button, "field 'button'");
    target.title = Utils.findRequiredViewAsType(source, R.id.item_single_select_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.item_single_select_subtitle, "field 'subTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCarProvinciaAdapter.SearchCarProvinceViewHolder target = this.target;
    // The holder's fields are cleared only after the binding drops its own reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
    target.button = null;
    target.title = null;
    target.subTitle = null;
  }
}
