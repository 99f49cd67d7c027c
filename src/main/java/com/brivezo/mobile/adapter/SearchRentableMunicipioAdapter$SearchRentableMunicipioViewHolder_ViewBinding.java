/*
 * Connects a SearchRentableMunicipioViewHolder's checkbox, button, title and subtitle fields to
 * their views in the item_multiple_select layout, and clears them again on unbind. The constructor
 * does the lookups, and ButterKnife's findRequired helpers throw if any of the four ids is missing
 * from the source view.
 */
package com.brivezo.mobile.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class SearchRentableMunicipioAdapter$SearchRentableMunicipioViewHolder_ViewBinding
        implements Unbinder {
    private SearchRentableMunicipioAdapter.SearchRentableMunicipioViewHolder target;

    public SearchRentableMunicipioAdapter$SearchRentableMunicipioViewHolder_ViewBinding(SearchRentableMunicipioAdapter.SearchRentableMunicipioViewHolder target, View source) {
        this.target = target;

        target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_multiple_select_checkbox, "field 'checkBox'", AppCompatCheckBox.class);
        target.button = Utils.findRequiredView(source, R.id.item_multiple_select_button, "field 'button'");
        target.title = Utils.findRequiredViewAsType(source, R.id.item_multiple_select_title, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.item_multiple_select_subtitle, "field 'subTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchRentableMunicipioAdapter.SearchRentableMunicipioViewHolder target = this.target;
        // A binding can be cleared only once. A second unbind throws because the first one ends by
        // setting target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.checkBox = null;
        target.button = null;
        target.title = null;
        target.subTitle = null;

        this.target = null;
    }
}
