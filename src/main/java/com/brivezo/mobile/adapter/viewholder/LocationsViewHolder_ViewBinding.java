/*
 * Links a LocationsViewHolder to its row layout: the constructor finds the six text views by id
 * and type and stores them in the holder, and unbind sets those fields back to null.
 */
package com.brivezo.mobile.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class LocationsViewHolder_ViewBinding implements Unbinder {
  private LocationsViewHolder target;

  public LocationsViewHolder_ViewBinding(LocationsViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the view is absent or is not a
    // TextView.
    target.provinciaMunicipioBarrio = Utils.findRequiredViewAsType(source, R.id.item_location_provincia_municipio_barrio, "field 'provinciaMunicipioBarrio'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_location_name, "field 'name'", TextView.class);
    target.street = Utils.findRequiredViewAsType(source, R.id.item_location_street, "field 'street'", TextView.class);
    target.firstNumber = Utils.findRequiredViewAsType(source, R.id.item_location_first_number, "field 'firstNumber'", TextView.class);
    target.secoundNumber = Utils.findRequiredViewAsType(source, R.id.item_location_secound_number, "field 'secoundNumber'", TextView.class);
    target.openingHours = Utils.findRequiredViewAsType(source, R.id.item_location_opening_hours, "field 'openingHours'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationsViewHolder target = this.target;
    // Clearing is allowed once; target is nulled to mark the binding released, so a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.provinciaMunicipioBarrio = null;
    target.name = null;
    target.street = null;
    target.firstNumber = null;
    target.secoundNumber = null;
    target.openingHours = null;
  }
}
