/*
 * Butter Knife binding that fills the four grid fields of the characteristics sheet and wires the
 * close view to onCloseClicked; unbind undoes both.
 */
package com.brivezo.mobile.ui.publish.house;

import android.view.View;
import android.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class PublishHouseCharacteristicsFragment_ViewBinding implements Unbinder {
  private PublishHouseCharacteristicsFragment target;

  /**
   * Kept only so unbind can remove the click listener, since the fragment has no field for the
   * close view.
   */
  private View closeView;

  public PublishHouseCharacteristicsFragment_ViewBinding(
      final PublishHouseCharacteristicsFragment target, View source) {
    this.target = target;

    target.gridFacilities = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_details_characteristics_grid_facilites, "field 'gridFacilities'", GridLayout.class);
    target.gridServices = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_details_characteristics_grid_services, "field 'gridServices'", GridLayout.class);
    target.gridLocations = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_details_characteristics_grid_locations, "field 'gridLocations'", GridLayout.class);
    target.gridOthers = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_details_characteristics_grid_others, "field 'gridOthers'", GridLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_publish_house_details_characteristics_close, "method 'onCloseClicked'");
    closeView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls onCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PublishHouseCharacteristicsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridFacilities = null;
    target.gridServices = null;
    target.gridLocations = null;
    target.gridOthers = null;

    // Removing the listener drops its reference to the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
