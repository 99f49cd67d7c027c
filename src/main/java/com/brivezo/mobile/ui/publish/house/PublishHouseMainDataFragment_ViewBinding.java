/*
 * Butter Knife binding for PublishHouseMainDataFragment. The constructor looks up each annotated
 * view by id under source and assigns it to the fragment's field, and it routes clicks on the Next
 * button to onNextClicked. unbind reverses this by nulling every field and detaching the click
 * listener, and a second call throws. The fragment's fields can be used only between construction
 * and unbind.
 */
package com.brivezo.mobile.ui.publish.house;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;
import com.brivezo.mobile.views.DividerWithError;

public class PublishHouseMainDataFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private PublishHouseMainDataFragment target;

  /**
   * Keeps the Next button so that unbind can remove its click listener.
   */
  private View view2131296638;

  public PublishHouseMainDataFragment_ViewBinding(final PublishHouseMainDataFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_main_data_scrollview, "field 'scrollView'", ScrollView.class);
    target.radioSale = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_main_data_radio_sale, "field 'radioSale'", RadioButton.class);
    target.radioRent = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_main_data_radio_rent, "field 'radioRent'", RadioButton.class);
    target.spinnerTypeOfHouse = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_main_data_type_of_house_spinner, "field 'spinnerTypeOfHouse'", Spinner.class);
    target.dividerTypeOfHouse = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_main_data_type_of_house_spinner_divider, "field 'dividerTypeOfHouse'", DividerWithError.class);
    // headlinePrice is a plain View, so it is looked up without a type check.
    target.headlinePrice = Utils.findRequiredView(source, R.id.fragment_publish_house_main_data_price_headline, "field 'headlinePrice'");
    target.inputPrice = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_main_data_price_input, "field 'inputPrice'", EditText.class);
    target.dividerPrice = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_main_data_price_input_divider, "field 'dividerPrice'", DividerWithError.class);
    target.spinnerRooms = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_main_data_rooms_spinner, "field 'spinnerRooms'", Spinner.class);
    target.dividerRooms = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_main_data_rooms_spinner_divider, "field 'dividerRooms'", DividerWithError.class);
    target.spinnerBathrooms = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_main_data_bathrooms_spinner, "field 'spinnerBathrooms'", Spinner.class);
    target.dividerBathrooms = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_main_data_bathrooms_spinner_divider, "field 'dividerBathrooms'", DividerWithError.class);
    target.spinnerProvince = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_main_data_province_spinner, "field 'spinnerProvince'", Spinner.class);
    target.dividerProvince = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_main_data_province_divider, "field 'dividerProvince'", DividerWithError.class);
    target.spinnerTown = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_main_data_town_spinner, "field 'spinnerTown'", Spinner.class);
    target.dividerTown = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_main_data_town_divider, "field 'dividerTown'", DividerWithError.class);
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_main_data_district_spinner, "field 'spinnerDistrict'", Spinner.class);
    target.dividerDistrict = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_main_data_district_divider, "field 'dividerDistrict'", DividerWithError.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_main_data_name, "field 'inputName'", EditText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_main_data_email, "field 'inputEmail'", EditText.class);
    target.dividerEmail = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_main_data_email_divider, "field 'dividerEmail'", DividerWithError.class);
    target.inputLandline = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_main_data_landline, "field 'inputLandline'", EditText.class);
    target.inputCellular = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_main_data_cellular, "field 'inputCellular'", EditText.class);
    // Looked up only to attach the click handler; the fragment has no field for this button.
    view = Utils.findRequiredView(source, R.id.fragment_publish_house_main_data_next, "method 'onNextClicked'");
    view2131296638 = view;
    // DebouncingOnClickListener drops further clicks until its reset runs, so a quick double tap
    // calls onNextClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PublishHouseMainDataFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is cleared before the fields are nulled, so a failure part-way through still
    // leaves it marked as unbound.
    this.target = null;

    target.scrollView = null;
    target.radioSale = null;
    target.radioRent = null;
    target.spinnerTypeOfHouse = null;
    target.dividerTypeOfHouse = null;
    target.headlinePrice = null;
    target.inputPrice = null;
    target.dividerPrice = null;
    target.spinnerRooms = null;
    target.dividerRooms = null;
    target.spinnerBathrooms = null;
    target.dividerBathrooms = null;
    target.spinnerProvince = null;
    target.dividerProvince = null;
    target.spinnerTown = null;
    target.dividerTown = null;
    target.spinnerDistrict = null;
    target.dividerDistrict = null;
    target.inputName = null;
    target.inputEmail = null;
    target.dividerEmail = null;
    target.inputLandline = null;
    target.inputCellular = null;

    // Removes the listener so the button no longer holds the fragment through the anonymous click
    // handler.
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
  }
}
