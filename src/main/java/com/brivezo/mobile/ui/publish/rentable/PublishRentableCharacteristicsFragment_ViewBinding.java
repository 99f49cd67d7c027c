package com.brivezo.mobile.ui.publish.rentable;

import android.view.View;
import android.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.brivezo.mobile.R;

/**
 * Binds both grids and the close button. unbind detaches the click listener and may run only once.
 */
public class PublishRentableCharacteristicsFragment_ViewBinding implements Unbinder {
  private PublishRentableCharacteristicsFragment target;

  private View viewClose;

  public PublishRentableCharacteristicsFragment_ViewBinding(final PublishRentableCharacteristicsFragment target,
      View source) {
    this.target = target;

    View view;
    target.gridComforts = b_2.a(source, R.id.fragment_publish_rentable_details_characteristics_grid_comforts, "field 'gridComforts'", GridLayout.class);
    target.gridServices = b_2.a(source, R.id.fragment_publish_rentable_details_characteristics_grid_services, "field 'gridServices'", GridLayout.class);
    // Kept in viewClose so unbind can remove the listener it receives here.
    view = b_2.a(source, R.id.fragment_publish_rentable_details_characteristics_close, "method 'onCloseClicked'");
    viewClose = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clickView) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PublishRentableCharacteristicsFragment target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridComforts = null;
    target.gridServices = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
