/*
 * Connects a PublishCarMainDataFragment to its layout with Butter Knife. The constructor fills
 * every annotated view field from the source view and routes debounced taps on the Next button to
 * onNextClicked. unbind reverses this once, nulling the fields and detaching the listener, and
 * throws if called a second time.
 */
package com.brivezo.mobile.ui.publish.car;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;
import com.brivezo.mobile.views.DividerWithError;

public class PublishCarMainDataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null as the already-cleared marker.
   */
  private PublishCarMainDataFragment target;

  /**
   * Only the Next button is kept, as the single view whose listener must be detached.
   */
  private View viewNext;

  public PublishCarMainDataFragment_ViewBinding(final PublishCarMainDataFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name when the id is absent, so a
    // successful bind never leaves the fragment with a null view.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_main_data_scrollview, "field 'scrollView'", ScrollView.class);
    // headlinePrice is a plain View, so it is looked up without a type check; the other lookups
    // are cast and fail on a type mismatch.
    target.headlinePrice = Utils.findRequiredView(source, R.id.fragment_publish_car_main_data_price_headline, "field 'headlinePrice'");
    target.inputPrice = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_main_data_price_input, "field 'inputPrice'", EditText.class);
    target.spinnerCarBrands = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_main_data_brand_spinner, "field 'spinnerCarBrands'", Spinner.class);
    target.dividerCarBrands = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_main_data_brand_spinner_divider, "field 'dividerCarBrands'", DividerWithError.class);
    target.spinnerCarModels = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_main_data_model_spinner, "field 'spinnerCarModels'", Spinner.class);
    target.dividerCarModels = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_main_data_model_spinner_divider, "field 'dividerCarModels'", DividerWithError.class);
    target.spinnerProvince = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_main_data_province_spinner, "field 'spinnerProvince'", Spinner.class);
    target.dividerProvince = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_main_data_province_divider, "field 'dividerProvince'", DividerWithError.class);
    target.spinnerTown = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_main_data_town_spinner, "field 'spinnerTown'", Spinner.class);
    target.dividerTown = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_main_data_town_divider, "field 'dividerTown'", DividerWithError.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_main_data_name, "field 'inputName'", EditText.class);
    target.dividerName = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_main_data_name_divider, "field 'dividerName'", DividerWithError.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_main_data_email, "field 'inputEmail'", EditText.class);
    target.dividerEmail = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_main_data_email_divider, "field 'dividerEmail'", DividerWithError.class);
    target.inputLandline = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_main_data_landline, "field 'inputLandline'", EditText.class);
    target.inputCellular = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_main_data_cellular, "field 'inputCellular'", EditText.class);
    // The method label names onNextClicked only for the error message shown if the button id is
    // missing.
    view = Utils.findRequiredView(source, R.id.fragment_publish_car_main_data_next, "method 'onNextClicked'");
    viewNext = view;
    // Debouncing ignores further taps until this one is handled, so a double tap does not send
    // onNextClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field means a second call throws instead of
    // clearing a fragment twice.
    PublishCarMainDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.headlinePrice = null;
    target.inputPrice = null;
    target.spinnerCarBrands = null;
    target.dividerCarBrands = null;
    target.spinnerCarModels = null;
    target.dividerCarModels = null;
    target.spinnerProvince = null;
    target.dividerProvince = null;
    target.spinnerTown = null;
    target.dividerTown = null;
    target.inputName = null;
    target.dividerName = null;
    target.inputEmail = null;
    target.dividerEmail = null;
    target.inputLandline = null;
    target.inputCellular = null;

    // The listener captures target, so it is removed to stop the button from holding the fragment.
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
