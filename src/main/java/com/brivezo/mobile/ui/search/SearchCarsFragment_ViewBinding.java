/*
 * Connects SearchCarsFragment to its layout. The constructor looks up thirteen widget fields and
 * seven clickable views inside the given view, and attaches click listeners that call the
 * fragment's handler methods. unbind reverses this by nulling the fields, detaching the listeners
 * and dropping the views. It may run only once.
 */
package com.brivezo.mobile.ui.search;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class SearchCarsFragment_ViewBinding implements Unbinder {
  private SearchCarsFragment target;
  /**
   * Holds the clickable views so unbind can remove their listeners. None of them is a field of the
   * fragment.
   */
  private View searchButtonView;
  private View priceContainerView;
  private View placeContainerView;
  private View modelContainerView;
  private View dateFromContainerView;
  private View dateToContainerView;
  private View advancedOptionsTitleView;

  /**
   * source must contain every id looked up here. Utils.findRequiredView throws
   * IllegalStateException for a missing one, and the description string names the field or method
   * in that message.
   */
  public SearchCarsFragment_ViewBinding(SearchCarsFragment target, View source) {
    this.target = target;

    target.brandSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_search_car_brand_spinner, "field 'brandSpinner'", AppCompatSpinner.class);
    target.fuelSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_search_car_fuel_spinner, "field 'fuelSpinner'", AppCompatSpinner.class);
    target.fabricationSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_search_car_fabrication_spinner, "field 'fabricationSpinner'", AppCompatSpinner.class);
    target.placeText = Utils.findRequiredViewAsType(source, R.id.fragment_search_car_place_text, "field 'placeText'", TextView.class);
    target.dateFrom = Utils.findRequiredViewAsType(source, R.id.fragment_search_car_date_from_text, "field 'dateFrom'", TextView.class);
    target.dateTo = Utils.findRequiredViewAsType(source, R.id.fragment_search_car_date_to_text, "field 'dateTo'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.fragment_search_car_price_text, "field 'price'", TextView.class);
    target.modelText = Utils.findRequiredViewAsType(source, R.id.fragment_search_car_model_text, "field 'modelText'", TextView.class);
    target.advancedOptionsToggle = Utils.findRequiredViewAsType(source, R.id.fragment_search_car_advanced_options_toggle, "field 'advancedOptionsToggle'", AppCompatImageView.class);
    // The container is bound as a plain View, so no type check is made.
    target.advancedOptionsContainer = Utils.findRequiredView(source, R.id.fragment_search_car_advanced_options_container, "field 'advancedOptionsContainer'");
    target.aircondition = Utils.findRequiredViewAsType(source, R.id.fragment_search_car_aircondition, "field 'aircondition'", AppCompatCheckBox.class);
    target.alarm = Utils.findRequiredViewAsType(source, R.id.fragment_search_car_alarm, "field 'alarm'", AppCompatCheckBox.class);
    target.audio = Utils.findRequiredViewAsType(source, R.id.fragment_search_car_audio, "field 'audio'", AppCompatCheckBox.class);
    searchButtonView = Utils.findRequiredView(source, R.id.fragment_search_car_search_button, "method 'saveSearchCriteria'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has settled, so
    // a quick double tap runs saveSearchCriteria once. Each listener captures the constructor's
    // target parameter, not this.target.
    searchButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.saveSearchCriteria();
      }
    });
    priceContainerView = Utils.findRequiredView(source, R.id.fragment_search_car_price_container, "method 'onPriceClicked'");
    priceContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPriceClicked();
      }
    });
    placeContainerView = Utils.findRequiredView(source, R.id.fragment_search_car_place_container, "method 'onPlaceClicked'");
    placeContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPlaceClicked();
      }
    });
    modelContainerView = Utils.findRequiredView(source, R.id.fragment_search_car_model_container, "method 'onModelClicked'");
    modelContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onModelClicked();
      }
    });
    dateFromContainerView = Utils.findRequiredView(source, R.id.fragment_search_car_date_from_container, "method 'onDateFromClicked'");
    dateFromContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDateFromClicked();
      }
    });
    dateToContainerView = Utils.findRequiredView(source, R.id.fragment_search_car_date_to_container, "method 'onDateToClicked'");
    dateToContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDateToClicked();
      }
    });
    advancedOptionsTitleView = Utils.findRequiredView(source, R.id.fragment_search_car_advanced_options_title, "method 'onAdvancedOptionsClicked'");
    advancedOptionsTitleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAdvancedOptionsClicked();
      }
    });
  }

  /**
   * this.target is nulled first, so a second unbind fails the null check and throws.
   */
  @Override
  public void unbind() {
    SearchCarsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding widgets after its view is gone.
    target.brandSpinner = null;
    target.fuelSpinner = null;
    target.fabricationSpinner = null;
    target.placeText = null;
    target.dateFrom = null;
    target.dateTo = null;
    target.price = null;
    target.modelText = null;
    target.advancedOptionsToggle = null;
    target.advancedOptionsContainer = null;
    target.aircondition = null;
    target.alarm = null;
    target.audio = null;

    // Each listener captured the fragment, so removing them keeps clicks from reaching it after
    // unbind.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    priceContainerView.setOnClickListener(null);
    priceContainerView = null;
    placeContainerView.setOnClickListener(null);
    placeContainerView = null;
    modelContainerView.setOnClickListener(null);
    modelContainerView = null;
    dateFromContainerView.setOnClickListener(null);
    dateFromContainerView = null;
    dateToContainerView.setOnClickListener(null);
    dateToContainerView = null;
    advancedOptionsTitleView.setOnClickListener(null);
    advancedOptionsTitleView = null;
  }
}
