/*
 * Connects a SearchHousesFragment to its inflated layout. The constructor looks up each widget by
 * resource id and stores it in the fragment's fields, then attaches click listeners to eleven
 * views that forward taps to the fragment's handler methods. Views that only carry a listener are
 * kept in this object's own fields rather than in the fragment, because unbind needs them to
 * detach the listeners. The constructor must run once the layout exists, and unbind may be called
 * once afterwards. It clears the fragment's fields and this object's references, so neither keeps
 * views past the fragment's view lifetime.
 */
package com.brivezo.mobile.ui.search;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class SearchHousesFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that the bindings were
   * already cleared.
   */
  private SearchHousesFragment target;

  /**
   * Each View field below holds a view that only has a click listener, so unbind can reach it; the
   * fragment itself has no field for these views.
   */
  private View advancedOptionsTitleView;

  private View placeContainerView;

  private View roomsContainerView;

  private View priceContainerView;

  private View dateFromContainerView;

  private View dateToContainerView;

  private View searchButtonView;

  private View facilitiesTitleView;

  private View locationsTitleView;

  private View othersTitleView;

  private View servicesTitleView;

  /**
   * source is the root of the inflated layout and every lookup below searches it; target must
   * already exist because its fields are written directly.
   */
  public SearchHousesFragment_ViewBinding(final SearchHousesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field when the id is absent
    // from source, so a layout missing any of these ids fails here rather than later with a null
    // field.
    target.advancedOptionsContainer = Utils.findRequiredView(source, R.id.fragment_search_house_advanced_options_container, "field 'advancedOptionsContainer'");
    // The AsType variant also casts to the given class and throws if the found view has another
    // type, e.g. when the layout puts the type spinner id on a plain TextView.
    target.typeSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_search_house_type_spinner, "field 'typeSpinner'", AppCompatSpinner.class);
    target.placeText = Utils.findRequiredViewAsType(source, R.id.fragment_search_house_place_text, "field 'placeText'", TextView.class);
    target.typeOfRent = Utils.findRequiredViewAsType(source, R.id.fragment_search_house_type_of_rent_radio_group, "field 'typeOfRent'", RadioGroup.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.fragment_search_house_buy, "field 'buy'", RadioButton.class);
    target.rent = Utils.findRequiredViewAsType(source, R.id.fragment_search_house_rent, "field 'rent'", RadioButton.class);
    target.rooms = Utils.findRequiredViewAsType(source, R.id.fragment_search_house_rooms_text, "field 'rooms'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.fragment_search_house_price_text, "field 'price'", TextView.class);
    target.dateFrom = Utils.findRequiredViewAsType(source, R.id.fragment_search_house_date_from_text, "field 'dateFrom'", TextView.class);
    target.dateTo = Utils.findRequiredViewAsType(source, R.id.fragment_search_house_date_to_text, "field 'dateTo'", TextView.class);
    target.advancedOptionsToggle = Utils.findRequiredViewAsType(source, R.id.fragment_search_house_advanced_options_toggle, "field 'advancedOptionsToggle'", AppCompatImageView.class);
    target.facilitiesLeftRow = Utils.findRequiredViewAsType(source, R.id.fragment_search_house_characteristics_facilities_row_left, "field 'facilitiesLeftRow'", LinearLayout.class);
    target.facilitiesRightRow = Utils.findRequiredViewAsType(source, R.id.fragment_search_house_characteristics_facilities_row_right, "field 'facilitiesRightRow'", LinearLayout.class);
    target.servicesLeftRow = Utils.findRequiredViewAsType(source, R.id.fragment_search_house_characteristics_services_row_left, "field 'servicesLeftRow'", LinearLayout.class);
    target.servicesRightRow = Utils.findRequiredViewAsType(source, R.id.fragment_search_house_characteristics_services_row_right, "field 'servicesRightRow'", LinearLayout.class);
    target.locationsLeftRow = Utils.findRequiredViewAsType(source, R.id.fragment_search_house_characteristics_locations_row_left, "field 'locationsLeftRow'", LinearLayout.class);
    target.locationsRightRow = Utils.findRequiredViewAsType(source, R.id.fragment_search_house_characteristics_locations_row_right, "field 'locationsRightRow'", LinearLayout.class);
    target.othersLeftRow = Utils.findRequiredViewAsType(source, R.id.fragment_search_house_characteristics_others_row_left, "field 'othersLeftRow'", LinearLayout.class);
    target.othersRightRow = Utils.findRequiredViewAsType(source, R.id.fragment_search_house_characteristics_others_row_right, "field 'othersRightRow'", LinearLayout.class);
    // The four characteristics containers are bound as plain View, so the fragment can only call
    // View methods on them without a cast.
    target.facilitiesContainer = Utils.findRequiredView(source, R.id.fragment_search_house_characteristics_facilities_container, "field 'facilitiesContainer'");
    target.locationsContainer = Utils.findRequiredView(source, R.id.fragment_search_house_characteristics_locations_container, "field 'locationsContainer'");
    target.othersContainer = Utils.findRequiredView(source, R.id.fragment_search_house_characteristics_others_container, "field 'othersContainer'");
    target.servicesContainer = Utils.findRequiredView(source, R.id.fragment_search_house_characteristics_services_container, "field 'servicesContainer'");
    target.facilitiesTitleIcon = Utils.findRequiredViewAsType(source, R.id.fragment_search_house_characteristics_facilities_icon, "field 'facilitiesTitleIcon'", AppCompatImageView.class);
    target.locationsTitleIcon = Utils.findRequiredViewAsType(source, R.id.fragment_search_house_characteristics_locations_icon, "field 'locationsTitleIcon'", AppCompatImageView.class);
    target.othersTitleIcon = Utils.findRequiredViewAsType(source, R.id.fragment_search_house_characteristics_others_icon, "field 'othersTitleIcon'", AppCompatImageView.class);
    target.servicesTitleIcon = Utils.findRequiredViewAsType(source, R.id.fragment_search_house_characteristics_services_icon, "field 'servicesTitleIcon'", AppCompatImageView.class);
    // Here the description names the handler method instead of a field; it appears in the
    // exception text if the id is missing.
    view = Utils.findRequiredView(source, R.id.fragment_search_house_advanced_options_title, "method 'onAdvancedOptionsClicked'");
    advancedOptionsTitleView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // dispatched, so a quick double tap calls the handler once. The anonymous class captures the
    // final target parameter and so keeps the fragment reachable until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdvancedOptionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_search_house_place_container, "method 'onPlaceClicked'");
    placeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlaceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_search_house_rooms_container, "method 'onRoomsClicked'");
    roomsContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRoomsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_search_house_price_container, "method 'onPriceClicked'");
    priceContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPriceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_search_house_date_from_container, "method 'onDateFromClicked'");
    dateFromContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateFromClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_search_house_date_to_container, "method 'onDateToClicked'");
    dateToContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateToClicked();
      }
    });
    // Taps on the search button go to saveSearchCriteria under the same debouncing, so a double
    // tap triggers it only once.
    view = Utils.findRequiredView(source, R.id.fragment_search_house_search_button, "method 'saveSearchCriteria'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveSearchCriteria();
      }
    });
    // The four characteristics titles each get their own handler. Together with the containers,
    // rows and title icons bound above, they form four matching groups: facilities, locations,
    // others and services.
    view = Utils.findRequiredView(source, R.id.fragment_search_house_characteristics_facilities_title, "method 'toggleFacilityVisibility'");
    facilitiesTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleFacilityVisibility();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_search_house_characteristics_locations_title, "method 'toggleLocationsVisibility'");
    locationsTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleLocationsVisibility();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_search_house_characteristics_others_title, "method 'toggleOthersVisibility'");
    othersTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleOthersVisibility();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_search_house_characteristics_services_title, "method 'toggleServicesVisibility'");
    servicesTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleServicesVisibility();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before the clearing starts makes any second
    // unbind call fail the check below.
    SearchHousesFragment target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected while the
    // fragment object lives on, e.g. on the back stack.
    target.advancedOptionsContainer = null;
    target.typeSpinner = null;
    target.placeText = null;
    target.typeOfRent = null;
    target.buy = null;
    target.rent = null;
    target.rooms = null;
    target.price = null;
    target.dateFrom = null;
    target.dateTo = null;
    target.advancedOptionsToggle = null;
    target.facilitiesLeftRow = null;
    target.facilitiesRightRow = null;
    target.servicesLeftRow = null;
    target.servicesRightRow = null;
    target.locationsLeftRow = null;
    target.locationsRightRow = null;
    target.othersLeftRow = null;
    target.othersRightRow = null;
    target.facilitiesContainer = null;
    target.locationsContainer = null;
    target.othersContainer = null;
    target.servicesContainer = null;
    target.facilitiesTitleIcon = null;
    target.locationsTitleIcon = null;
    target.othersTitleIcon = null;
    target.servicesTitleIcon = null;

    // Removing each listener drops the anonymous class's reference to the fragment, and then the
    // view itself is forgotten. These fields are non-null here because the constructor either set
    // all of them or threw.
    advancedOptionsTitleView.setOnClickListener(null);
    advancedOptionsTitleView = null;
    placeContainerView.setOnClickListener(null);
    placeContainerView = null;
    roomsContainerView.setOnClickListener(null);
    roomsContainerView = null;
    priceContainerView.setOnClickListener(null);
    priceContainerView = null;
    dateFromContainerView.setOnClickListener(null);
    dateFromContainerView = null;
    dateToContainerView.setOnClickListener(null);
    dateToContainerView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    facilitiesTitleView.setOnClickListener(null);
    facilitiesTitleView = null;
    locationsTitleView.setOnClickListener(null);
    locationsTitleView = null;
    othersTitleView.setOnClickListener(null);
    othersTitleView = null;
    servicesTitleView.setOnClickListener(null);
    servicesTitleView = null;
  }
}
