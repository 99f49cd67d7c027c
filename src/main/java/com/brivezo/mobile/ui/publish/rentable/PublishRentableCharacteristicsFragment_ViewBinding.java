/*
 * Binds the sheet's two grids and sends clicks on the close view to onCloseClicked through a
 * debouncing listener. unbind nulls the fields, detaches the listener and throws if called twice.
 */
package com.brivezo.mobile.ui.publish.rentable;

import android.view.View;
import android.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class PublishRentableCharacteristicsFragment_ViewBinding implements Unbinder {
  private PublishRentableCharacteristicsFragment target;

  private View viewClose;

  public PublishRentableCharacteristicsFragment_ViewBinding(final PublishRentableCharacteristicsFragment target,
      View source) {
    this.target = target;

    View view;
    target.gridComforts = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_details_characteristics_grid_comforts, "field 'gridComforts'", GridLayout.class);
    target.gridServices = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_details_characteristics_grid_services, "field 'gridServices'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_publish_rentable_details_characteristics_close, "method 'onCloseClicked'");
    viewClose = view;
    // The debouncing listener drops repeat clicks that arrive before the first has been handled,
    // so a double tap dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PublishRentableCharacteristicsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridComforts = null;
    target.gridServices = null;

    // Detaching the listener keeps the close view from calling into a fragment whose bindings are
    // cleared.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
