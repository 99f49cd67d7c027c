/*
 * Wires a PublishCarDetailsFragment to its inflated layout with Butter Knife. The constructor
 * looks up each required view by id and stores it in the fragment's fields. It then attaches
 * debounced click listeners that forward taps on the air condition, alarm and audio containers and
 * on the publish button to the fragment. The binding keeps the fragment and the four clickable
 * views so that unbind can later clear every field and listener. unbind may run only once per
 * binding.
 */
package com.brivezo.mobile.ui.publish.car;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;
import com.brivezo.mobile.views.DividerWithError;

public class PublishCarDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private PublishCarDetailsFragment target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View viewAirConditionContainer;

  private View viewAlarmContainer;

  private View viewAudioContainer;

  private View viewPublishAd;

  public PublishCarDetailsFragment_ViewBinding(final PublishCarDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view has another type, so a layout change shows up at bind time rather than as a null
    // later.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_details_scrollview, "field 'scrollView'", ScrollView.class);
    target.inputDescription = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_details_description_input, "field 'inputDescription'", EditText.class);
    target.spinnerFuel = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_details_fuel_spinner, "field 'spinnerFuel'", Spinner.class);
    target.spinnerTransmission = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_details_transmission_spinner, "field 'spinnerTransmission'", Spinner.class);
    target.spinnerGearShift = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_details_gearshift_spinner, "field 'spinnerGearShift'", Spinner.class);
    target.spinnerFrontBrakes = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_details_front_brakes_spinner, "field 'spinnerFrontBrakes'", Spinner.class);
    target.spinnerRearBrakes = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_details_rear_brakes_spinner, "field 'spinnerRearBrakes'", Spinner.class);
    target.checkboxAirCondition = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_details_air_condition_checkbox, "field 'checkboxAirCondition'", AppCompatCheckBox.class);
    target.checkboxAlarm = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_details_alarm_checkbox, "field 'checkboxAlarm'", AppCompatCheckBox.class);
    target.checkboxAudio = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_details_audio_checkbox, "field 'checkboxAudio'", AppCompatCheckBox.class);
    target.inputMileage = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_details_mileage, "field 'inputMileage'", EditText.class);
    target.dividerMileage = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_details_mileage_divider, "field 'dividerMileage'", DividerWithError.class);
    target.inputYearOfConstruction = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_details_year_of_construction, "field 'inputYearOfConstruction'", EditText.class);
    target.divierYearOfConstruction = Utils.findRequiredViewAsType(source, R.id.fragment_publish_car_details_year_of_construction_divider, "field 'divierYearOfConstruction'", DividerWithError.class);
    // The whole container row forwards taps to onAirConditionClicked, not just the checkbox; the
    // method string only labels the lookup in error messages.
    view = Utils.findRequiredView(source, R.id.fragment_publish_car_details_air_condition_container, "method 'onAirConditionClicked'");
    viewAirConditionContainer = view;
    // The debouncing listener drops further taps until the current one has been handled, so a
    // double tap cannot run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAirConditionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_publish_car_details_alarm_container, "method 'onAlarmClicked'");
    viewAlarmContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAlarmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_publish_car_details_audio_container, "method 'onAudioClicked'");
    viewAudioContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAudioClicked();
      }
    });
    // The publish button is bound the same way, so it too ignores an immediate second tap.
    view = Utils.findRequiredView(source, R.id.fragment_publish_car_details_publish_ad, "method 'onPublishClicked'");
    viewPublishAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPublishClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first makes a second unbind fail fast with
    // IllegalStateException instead of touching cleared fields.
    PublishCarDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to views from the bound layout.
    target.scrollView = null;
    target.inputDescription = null;
    target.spinnerFuel = null;
    target.spinnerTransmission = null;
    target.spinnerGearShift = null;
    target.spinnerFrontBrakes = null;
    target.spinnerRearBrakes = null;
    target.checkboxAirCondition = null;
    target.checkboxAlarm = null;
    target.checkboxAudio = null;
    target.inputMileage = null;
    target.dividerMileage = null;
    target.inputYearOfConstruction = null;
    target.divierYearOfConstruction = null;

    // Each listener's anonymous class captures target, so removing it stops these views from
    // keeping the fragment reachable.
    viewAirConditionContainer.setOnClickListener(null);
    viewAirConditionContainer = null;
    viewAlarmContainer.setOnClickListener(null);
    viewAlarmContainer = null;
    viewAudioContainer.setOnClickListener(null);
    viewAudioContainer = null;
    viewPublishAd.setOnClickListener(null);
    viewPublishAd = null;
  }
}
