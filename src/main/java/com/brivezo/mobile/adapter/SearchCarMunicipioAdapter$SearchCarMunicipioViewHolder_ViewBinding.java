/*
 * Wires the four row views of a municipality search item into its view holder and releases them
 * later. The constructor finds each view by id in the inflated row and assigns it to a holder
 * field; unbind sets those fields back to null.
 */
package com.brivezo.mobile.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivezo.mobile.R;

public class SearchCarMunicipioAdapter$SearchCarMunicipioViewHolder_ViewBinding implements Unbinder {
  private SearchCarMunicipioAdapter.SearchCarMunicipioViewHolder target;

  /**
   * Every lookup throws an exception that names the quoted field when the row has no view with
   * that id, so the shared layout must define all four.
   */
  public SearchCarMunicipioAdapter$SearchCarMunicipioViewHolder_ViewBinding(SearchCarMunicipioAdapter.SearchCarMunicipioViewHolder target,
      View source) {
    this.target = target;

    target.checkBox = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_multiple_select_checkbox, "field 'checkBox'", AppCompatCheckBox.class);
    target.button = butterknife.internal.Utils.findRequiredView(source, R.id.item_multiple_select_button, "field 'button'");
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_multiple_select_title, "field 'title'", TextView.class);
    target.subTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_multiple_select_subtitle, "field 'subTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCarMunicipioAdapter.SearchCarMunicipioViewHolder target = this.target;
    // Only the first unbind succeeds, because target is cleared before the holder fields, so a
    // repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.button = null;
    target.title = null;
    target.subTitle = null;
  }
}
