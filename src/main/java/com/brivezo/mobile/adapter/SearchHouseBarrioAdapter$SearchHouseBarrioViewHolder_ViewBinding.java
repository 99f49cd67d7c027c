/*
 * Fills the four row views of a multiple-select item into the barrio holder's fields by resource
 * id, and nulls them again on unbind; unbind works once per binding.
 */
package com.brivezo.mobile.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class SearchHouseBarrioAdapter$SearchHouseBarrioViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is caught and rejected.
   */
  private SearchHouseBarrioAdapter.SearchHouseBarrioViewHolder target;

  public SearchHouseBarrioAdapter$SearchHouseBarrioViewHolder_ViewBinding(SearchHouseBarrioAdapter.SearchHouseBarrioViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row view by id; a missing view or a view of the wrong type fails at
    // once, naming the quoted field.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_multiple_select_checkbox, "field 'checkBox'", AppCompatCheckBox.class);
    target.button = Utils.findRequiredView(source, R.id.item_multiple_select_button, "field 'button'");
    target.title = Utils.findRequiredViewAsType(source, R.id.item_multiple_select_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.item_multiple_select_subtitle, "field 'subTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchHouseBarrioAdapter.SearchHouseBarrioViewHolder target = this.target;
    // The binding's own reference is dropped before the holder's fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.button = null;
    target.title = null;
    target.subTitle = null;
  }
}
