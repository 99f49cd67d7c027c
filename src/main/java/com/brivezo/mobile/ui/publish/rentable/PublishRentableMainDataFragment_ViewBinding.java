/*
 * Connects PublishRentableMainDataFragment to its inflated layout. The constructor looks up each
 * view by id, stores it in the matching fragment field, and wires the Next button to
 * onNextClicked. unbind reverses this by nulling every field and removing the click listener, and
 * it may run only once. Butter Knife's required lookups throw IllegalStateException when an id is
 * missing and put the given description string in the message, so the layout must contain every id
 * listed here.
 */
package com.brivezo.mobile.ui.publish.rentable;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;
import com.brivezo.mobile.views.DividerWithError;

public class PublishRentableMainDataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private PublishRentableMainDataFragment target;

  /**
   * Holds the Next button only so that unbind can detach its click listener.
   */
  private View view2131296683;

  public PublishRentableMainDataFragment_ViewBinding(final PublishRentableMainDataFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class, so an id that points at another widget
    // type fails here instead of at first use.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_main_data_scrollview, "field 'scrollView'", ScrollView.class);
    target.inputTitle = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_main_data_title_input, "field 'inputTitle'", EditText.class);
    target.dividerTitle = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_main_data_title_divider, "field 'dividerTitle'", DividerWithError.class);
    target.inputSlogan = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_main_data_slogan_input, "field 'inputSlogan'", EditText.class);
    target.dividerSlogan = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_main_data_slogan_divider, "field 'dividerSlogan'", DividerWithError.class);
    target.spinnerProvince = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_main_data_province_spinner, "field 'spinnerProvince'", Spinner.class);
    target.dividerProvince = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_main_data_province_divider, "field 'dividerProvince'", DividerWithError.class);
    target.spinnerTown = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_main_data_town_spinner, "field 'spinnerTown'", Spinner.class);
    target.dividerTown = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_main_data_town_divider, "field 'dividerTown'", DividerWithError.class);
    target.spinnerLocation = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_main_data_location_spinner, "field 'spinnerLocation'", Spinner.class);
    target.dividerLocation = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_main_data_location_divider, "field 'dividerLocation'", DividerWithError.class);
    target.spinnerLodging = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_main_data_lodging_spinner, "field 'spinnerLodging'", Spinner.class);
    target.dividerLodging = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_main_data_lodging_divider, "field 'dividerLodging'", DividerWithError.class);
    target.spinnerCustomers = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_main_data_customers_spinner, "field 'spinnerCustomers'", Spinner.class);
    target.dividerCustomers = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_main_data_customers_divider, "field 'dividerCustomers'", DividerWithError.class);
    target.spinnerRooms = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_main_data_rooms_spinner, "field 'spinnerRooms'", Spinner.class);
    target.inputPrice = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_main_data_price_input, "field 'inputPrice'", EditText.class);
    target.dividerPrice = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_main_data_price_input_divider, "field 'dividerPrice'", DividerWithError.class);
    target.spinnerPayment = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_main_data_payment_spinner, "field 'spinnerPayment'", Spinner.class);
    target.dividerPayment = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_main_data_payment_divider, "field 'dividerPayment'", DividerWithError.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_main_data_name_input, "field 'inputName'", EditText.class);
    target.dividerName = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_main_data_name_divider, "field 'dividerName'", DividerWithError.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_main_data_email_input, "field 'inputEmail'", EditText.class);
    target.dividerEmail = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_main_data_email_divider, "field 'dividerEmail'", DividerWithError.class);
    target.inputLandline = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_main_data_landline, "field 'inputLandline'", EditText.class);
    target.inputMobile = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_main_data_mobile, "field 'inputMobile'", EditText.class);
    // Plain findRequiredView is enough because only setOnClickListener is called on the result.
    view = Utils.findRequiredView(source, R.id.fragment_publish_rentable_main_data_next, "method 'onNextClicked'");
    view2131296683 = view;
    // The debouncing listener ignores clicks that come right after one it has just handled, so a
    // quick double tap calls onNextClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and then clearing the field makes a second unbind throw instead of
    // nulling the views twice.
    PublishRentableMainDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any fragment method that touches a view field, such as a show error
    // method, throws NullPointerException, so none may be called after unbind.
    target.scrollView = null;
    target.inputTitle = null;
    target.dividerTitle = null;
    target.inputSlogan = null;
    target.dividerSlogan = null;
    target.spinnerProvince = null;
    target.dividerProvince = null;
    target.spinnerTown = null;
    target.dividerTown = null;
    target.spinnerLocation = null;
    target.dividerLocation = null;
    target.spinnerLodging = null;
    target.dividerLodging = null;
    target.spinnerCustomers = null;
    target.dividerCustomers = null;
    target.spinnerRooms = null;
    target.inputPrice = null;
    target.dividerPrice = null;
    target.spinnerPayment = null;
    target.dividerPayment = null;
    target.inputName = null;
    target.dividerName = null;
    target.inputEmail = null;
    target.dividerEmail = null;
    target.inputLandline = null;
    target.inputMobile = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the fragment.
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
  }
}
