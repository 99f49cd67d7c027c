/*
 * Binds the views of a SearchRentablesFragment layout to its fields and connects nine clickable
 * views to its handler methods. Each lookup goes through Utils.findRequiredView or
 * findRequiredViewAsType. These fail when the id is absent or the view has another type, naming
 * the field or method in the message. Each clickable view is kept in its own field so unbind can
 * later detach its listener. unbind also nulls the fragment's view fields, so the fragment holds
 * no views after teardown.
 */
package com.brivezo.mobile.ui.search;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class SearchRentablesFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value here marks the bindings as cleared.
   */
  private SearchRentablesFragment target;

  /**
   * Each view field below keeps one click target so unbind can remove its listener. They are
   * assigned in the constructor and cleared in unbind in the order they are declared.
   */
  private View view2131296790;

  private View view2131296811;

  private View view2131296817;

  private View view2131296814;

  private View view2131296804;

  private View view2131296807;

  private View view2131296819;

  private View view2131296796;

  private View view2131296801;

  /**
   * target is final so the anonymous listeners can capture it and call the fragment's handlers
   * directly.
   */
  public SearchRentablesFragment_ViewBinding(final SearchRentablesFragment target, View source) {
    this.target = target;

    View view;
    // Plain view fields are assigned first. The three containers use the untyped findRequiredView
    // because the fragment declares them as View.
    target.placeText = Utils.findRequiredViewAsType(source, R.id.fragment_search_rentable_place_text, "field 'placeText'", TextView.class);
    target.lodgingSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_search_rentable_accomodation_type_spinner, "field 'lodgingSpinner'", AppCompatSpinner.class);
    target.locationSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_search_rentable_location_spinner, "field 'locationSpinner'", AppCompatSpinner.class);
    target.customerSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_search_rentable_client_type_spinner, "field 'customerSpinner'", AppCompatSpinner.class);
    target.advancedOptionsContainer = Utils.findRequiredView(source, R.id.fragment_search_rentable_advanced_options_container, "field 'advancedOptionsContainer'");
    target.rooms = Utils.findRequiredViewAsType(source, R.id.fragment_search_rentable_rooms_text, "field 'rooms'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.fragment_search_rentable_price_text, "field 'price'", TextView.class);
    target.dateFrom = Utils.findRequiredViewAsType(source, R.id.fragment_search_rentable_date_from_text, "field 'dateFrom'", TextView.class);
    target.dateTo = Utils.findRequiredViewAsType(source, R.id.fragment_search_rentable_date_to_text, "field 'dateTo'", TextView.class);
    target.advancedOptionsToggle = Utils.findRequiredViewAsType(source, R.id.fragment_search_rentable_advanced_options_toggle, "field 'advancedOptionsToggle'", AppCompatImageView.class);
    target.comfortsLeftRow = Utils.findRequiredViewAsType(source, R.id.fragment_search_rentable_characteristics_comforts_row_left, "field 'comfortsLeftRow'", LinearLayout.class);
    target.comfortsRightRow = Utils.findRequiredViewAsType(source, R.id.fragment_search_rentable_characteristics_comforts_row_right, "field 'comfortsRightRow'", LinearLayout.class);
    target.servicesLeftRow = Utils.findRequiredViewAsType(source, R.id.fragment_search_rentable_characteristics_services_row_left, "field 'servicesLeftRow'", LinearLayout.class);
    target.servicesRightRow = Utils.findRequiredViewAsType(source, R.id.fragment_search_rentable_characteristics_services_row_right, "field 'servicesRightRow'", LinearLayout.class);
    target.comfortsContainer = Utils.findRequiredView(source, R.id.fragment_search_rentable_characteristics_comforts_container, "field 'comfortsContainer'");
    target.servicesContainer = Utils.findRequiredView(source, R.id.fragment_search_rentable_characteristics_services_container, "field 'servicesContainer'");
    target.comfortsTitleIcon = Utils.findRequiredViewAsType(source, R.id.fragment_search_rentable_characteristics_comforts_icon, "field 'comfortsTitleIcon'", AppCompatImageView.class);
    target.servicesTitleIcon = Utils.findRequiredViewAsType(source, R.id.fragment_search_rentable_characteristics_services_icon, "field 'servicesTitleIcon'", AppCompatImageView.class);
    // From here on, each clickable view is looked up, stored and given a
    // DebouncingOnClickListener. That listener suppresses rapid repeat clicks, so a double tap
    // does not open two dialogs.
    view = Utils.findRequiredView(source, R.id.fragment_search_rentable_advanced_options_title, "method 'onAdvancedOptionsClicked'");
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdvancedOptionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_search_rentable_place_container, "method 'onPlaceClicked'");
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_search_rentable_rooms_container, "method 'onRoomsClicked'");
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoomsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_search_rentable_price_container, "method 'onPriceClicked'");
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_search_rentable_date_from_container, "method 'onDateFromClicked'");
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateFromClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_search_rentable_date_to_container, "method 'onDateToClicked'");
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateToClicked();
      }
    });
    // The search button's handler applies the filter and navigates back, so debouncing keeps a
    // double tap from pressing back twice.
    view = Utils.findRequiredView(source, R.id.fragment_search_rentable_search_button, "method 'saveSearchCriteria'");
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveSearchCriteria();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_search_rentable_characteristics_comforts_title, "method 'toggleComfortsVisibility'");
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleComfortsVisibility();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_search_rentable_characteristics_services_title, "method 'toggleServicesVisibility'");
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleServicesVisibility();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local lets the method clear the field first and still reach the
    // fragment's views through the local.
    SearchRentablesFragment target = this.target;
    // Calling unbind twice throws instead of doing nothing silently, because the first call set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any access to these fields in the fragment fails with a NullPointerException
    // instead of using a detached view.
    target.placeText = null;
    target.lodgingSpinner = null;
    target.locationSpinner = null;
    target.customerSpinner = null;
    target.advancedOptionsContainer = null;
    target.rooms = null;
    target.price = null;
    target.dateFrom = null;
    target.dateTo = null;
    target.advancedOptionsToggle = null;
    target.comfortsLeftRow = null;
    target.comfortsRightRow = null;
    target.servicesLeftRow = null;
    target.servicesRightRow = null;
    target.comfortsContainer = null;
    target.servicesContainer = null;
    target.comfortsTitleIcon = null;
    target.servicesTitleIcon = null;

    // Each anonymous DebouncingOnClickListener holds the fragment, so removing them stops the
    // views from keeping it reachable.
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
  }
}
