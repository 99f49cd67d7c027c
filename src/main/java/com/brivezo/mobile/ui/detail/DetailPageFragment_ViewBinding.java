/*
 * Binds the detail page fragment to its inflated layout and later unbinds it. The constructor
 * looks up every required view under source by resource id and writes each one into a field of the
 * fragment. Four of those views also get click listeners that call fragment methods. It keeps its
 * own references to those four views so that unbind can remove the listeners. Construction must
 * happen after the layout exists, and unbind may run only once per binding instance; a second call
 * throws.
 */
package com.brivezo.mobile.ui.detail;

import android.support.design.button.MaterialButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class DetailPageFragment_ViewBinding implements Unbinder {
  /**
   * This reference is non-null only between construction and unbind, so it also acts as the
   * "already unbound" flag that unbind checks.
   */
  private DetailPageFragment target;

  // Views with click listeners, kept so the listeners can be cleared on unbind
  private View characteristicsTitleView;

  private View telephoneContainerView;

  private View mobileContainerView;

  private View emailContainerView;

  /**
   * Precondition: source must contain every listed id with a compatible type. The assignments run
   * in order, so a failure partway through leaves the fields assigned before it set on the
   * fragment and the rest unassigned.
   */
  public DetailPageFragment_ViewBinding(final DetailPageFragment target, View source) {
    this.target = target;

    // Reused for each of the four clickable views. Their ids are looked up without a type because
    // only setOnClickListener is needed.
    View view;
    // In Butter Knife, the quoted description is used only in the IllegalStateException message
    // that is thrown when the id is missing or the view has the wrong class.
    target.showMoreDetailsButton = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_show_more_details_button, "field 'showMoreDetailsButton'", MaterialButton.class);
    target.showMoreAddressButton = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_show_more_address_button, "field 'showMoreAddressButton'", MaterialButton.class);
    target.galleryContainer = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_gallery_container, "field 'galleryContainer'", RelativeLayout.class);
    // The swipe arrows are bound as plain View with no type check, so any widget under that id
    // satisfies the binding.
    target.swipeRightButton = Utils.findRequiredView(source, R.id.fragment_detailpage_gallery_arrow_right, "field 'swipeRightButton'");
    target.swipeLeftButton = Utils.findRequiredView(source, R.id.fragment_detailpage_gallery_arrow_left, "field 'swipeLeftButton'");
    target.galleryCounter = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_gallery_counter, "field 'galleryCounter'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_details, "field 'details'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_type_value, "field 'type'", TextView.class);
    target.rooms = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_rooms_value, "field 'rooms'", TextView.class);
    target.bathrooms = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_bathrooms_value, "field 'bathrooms'", TextView.class);
    target.squaremeters = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_squaremeters_value, "field 'squaremeters'", TextView.class);
    target.modelValue = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_model_value, "field 'modelValue'", TextView.class);
    target.brandValue = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_brand_value, "field 'brandValue'", TextView.class);
    target.yearValue = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_year_value, "field 'yearValue'", TextView.class);
    target.fuelValue = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_fuel_value, "field 'fuelValue'", TextView.class);
    target.kmToursValue = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_km_tours_value, "field 'kmToursValue'", TextView.class);
    target.directionProvincia = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_direction_provincia_value, "field 'directionProvincia'", TextView.class);
    target.directionStreet = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_direction_street_value, "field 'directionStreet'", TextView.class);
    target.directionDate = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_direction_date_value, "field 'directionDate'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_price_value, "field 'price'", TextView.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_name_value, "field 'contactName'", TextView.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_phone_value, "field 'contactPhone'", TextView.class);
    target.contactMobilephone = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_mobile_value, "field 'contactMobilephone'", TextView.class);
    // This id uses a different prefix from the rest, but it is still searched for under source, so
    // that view must be inside this fragment's hierarchy.
    target.adStatus = Utils.findRequiredViewAsType(source, R.id.item_certificate_badge_text, "field 'adStatus'", TextView.class);
    target.headline = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_headline, "field 'headline'", TextView.class);
    target.dateDescription = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_date_description, "field 'dateDescription'", TextView.class);
    target.galleryViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_gallery_viewpager, "field 'galleryViewPager'", ViewPager.class);
    target.adStatusContainer = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_ad_status_container, "field 'adStatusContainer'", RelativeLayout.class);
    // The containers from here down are bound as untyped View. The fragment can use only View
    // members on them unless it casts.
    target.typeContainer = Utils.findRequiredView(source, R.id.fragment_detailpage_type_container, "field 'typeContainer'");
    target.bathroomsContainer = Utils.findRequiredView(source, R.id.fragment_detailpage_bathrooms_container, "field 'bathroomsContainer'");
    target.squaremetersContainer = Utils.findRequiredView(source, R.id.fragment_detailpage_squaremeters_container, "field 'squaremetersContainer'");
    target.brandContainer = Utils.findRequiredView(source, R.id.fragment_detailpage_brand_container, "field 'brandContainer'");
    target.modelContainer = Utils.findRequiredView(source, R.id.fragment_detailpage_model_container, "field 'modelContainer'");
    target.yearContainer = Utils.findRequiredView(source, R.id.fragment_detailpage_year_container, "field 'yearContainer'");
    target.gasContainer = Utils.findRequiredView(source, R.id.fragment_detailpage_gas_container, "field 'gasContainer'");
    target.kmToursContainer = Utils.findRequiredView(source, R.id.fragment_detailpage_km_tours_container, "field 'kmToursContainer'");
    target.roomsContainer = Utils.findRequiredView(source, R.id.fragment_detailpage_rooms_container, "field 'roomsContainer'");
    target.addressContainer = Utils.findRequiredView(source, R.id.fragment_detailpage_address_container, "field 'addressContainer'");
    target.lodgingContainer = Utils.findRequiredView(source, R.id.fragment_detailpage_lodging_container, "field 'lodgingContainer'");
    target.customersContainer = Utils.findRequiredView(source, R.id.fragment_detailpage_customers_container, "field 'customersContainer'");
    target.rentableCharacteristicsContainer = Utils.findRequiredView(source, R.id.fragment_detailpage_characteristics_rentable_container, "field 'rentableCharacteristicsContainer'");
    // The characteristics sections and their rows are bound as LinearLayout. A layout change to
    // another class would make findRequiredViewAsType throw at construction.
    target.characteristicsContainer = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_characteristics_container, "field 'characteristicsContainer'", LinearLayout.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_subtitle, "field 'subtitle'", TextView.class);
    target.lodgingValue = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_lodging_value, "field 'lodgingValue'", TextView.class);
    target.customersValue = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_customers_value, "field 'customersValue'", TextView.class);
    target.addressValue = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_address, "field 'addressValue'", TextView.class);
    target.characteristicsFacilitiesContainer = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_characteristics_facilities_container, "field 'characteristicsFacilitiesContainer'", LinearLayout.class);
    target.characteristicsServicesContainer = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_characteristics_services_container, "field 'characteristicsServicesContainer'", LinearLayout.class);
    target.characteristicsLocationsContainer = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_characteristics_locations_container, "field 'characteristicsLocationsContainer'", LinearLayout.class);
    target.characteristicsOtherContainer = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_characteristics_others_container, "field 'characteristicsOtherContainer'", LinearLayout.class);
    // Each characteristics group is split into a left and a right row, and both halves of every
    // pair are required.
    target.facilitiesLeftRow = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_characteristics_facilities_row_left, "field 'facilitiesLeftRow'", LinearLayout.class);
    target.facilitiesRightRow = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_characteristics_facilities_row_right, "field 'facilitiesRightRow'", LinearLayout.class);
    target.servicesLeftRow = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_characteristics_services_row_left, "field 'servicesLeftRow'", LinearLayout.class);
    target.servicesRightRow = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_characteristics_services_row_right, "field 'servicesRightRow'", LinearLayout.class);
    target.locationsLeftRow = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_characteristics_locations_row_left, "field 'locationsLeftRow'", LinearLayout.class);
    target.locationsRightRow = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_characteristics_locations_row_right, "field 'locationsRightRow'", LinearLayout.class);
    target.othersLeftRow = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_characteristics_others_row_left, "field 'othersLeftRow'", LinearLayout.class);
    target.othersRightRow = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_characteristics_others_row_right, "field 'othersRightRow'", LinearLayout.class);
    target.rentableCharacteristicsLeftRow = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_characteristics_rentable_row_left, "field 'rentableCharacteristicsLeftRow'", LinearLayout.class);
    target.rentableCharacteristicsRightRow = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_characteristics_rentable_row_right, "field 'rentableCharacteristicsRightRow'", LinearLayout.class);
    // The title icon is a separate field from the title view below. The click is wired to the
    // title view, not to the icon.
    target.characteristicsTitleIcon = Utils.findRequiredViewAsType(source, R.id.fragment_detailpage_characteristics_title_icon, "field 'characteristicsTitleIcon'", AppCompatImageView.class);
    // This view is stored only in this binding, not on the fragment. The description names the
    // target method so that a missing id reports which handler could not be wired.
    view = Utils.findRequiredView(source, R.id.fragment_detailpage_characteristics_title, "method 'onCharacteristicsTitleClicked'");
    // The reference is saved before the listener is attached so that unbind can detach exactly
    // this listener later.
    characteristicsTitleView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before it re-enables itself on
    // the next main-loop pass, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This uses the final constructor parameter rather than this.target, so the call still
        // reaches the fragment even though unbind nulls the field. The listener is removed in
        // unbind anyway.
        target.onCharacteristicsTitleClicked();
      }
    });
    // Same wiring pattern for the email container. It forwards to onEmailClicked and ignores the
    // clicked view argument.
    view = Utils.findRequiredView(source, R.id.fragment_detailpage_email_container, "method 'onEmailClicked'");
    emailContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEmailClicked();
      }
    });
    // Same pattern for the mobile number container, which forwards to onMobileClicked.
    view = Utils.findRequiredView(source, R.id.fragment_detailpage_mobile_container, "method 'onMobileClicked'");
    mobileContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMobileClicked();
      }
    });
    // Same pattern for the telephone container, which forwards to onTelephoneClicked. This is the
    // last lookup, so a missing id here fails after all other bindings and the other three
    // listeners are already in place.
    view = Utils.findRequiredView(source, R.id.fragment_detailpage_telephone_container, "method 'onTelephoneClicked'");
    telephoneContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTelephoneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local so that the field can be cleared first while the fragment is
    // still reachable for nulling its fields.
    DetailPageFragment target = this.target;
    // A second unbind, or one after target was cleared, fails loudly instead of running on null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest of the work means any later call to unbind hits the check
    // above.
    this.target = null;

    // Each bound field on the fragment is reset to null so that it no longer holds views from this
    // layout. Fragment code that reads these fields after unbind will see null.
    target.showMoreDetailsButton = null;
    target.showMoreAddressButton = null;
    target.galleryContainer = null;
    target.swipeRightButton = null;
    target.swipeLeftButton = null;
    target.galleryCounter = null;
    target.details = null;
    target.type = null;
    target.rooms = null;
    target.bathrooms = null;
    target.squaremeters = null;
    target.modelValue = null;
    target.brandValue = null;
    target.yearValue = null;
    target.fuelValue = null;
    target.kmToursValue = null;
    target.directionProvincia = null;
    target.directionStreet = null;
    target.directionDate = null;
    target.price = null;
    target.contactName = null;
    target.contactPhone = null;
    target.contactMobilephone = null;
    target.adStatus = null;
    target.headline = null;
    target.dateDescription = null;
    target.galleryViewPager = null;
    target.adStatusContainer = null;
    target.typeContainer = null;
    target.bathroomsContainer = null;
    target.squaremetersContainer = null;
    target.brandContainer = null;
    target.modelContainer = null;
    target.yearContainer = null;
    target.gasContainer = null;
    target.kmToursContainer = null;
    target.roomsContainer = null;
    target.addressContainer = null;
    target.lodgingContainer = null;
    target.customersContainer = null;
    target.rentableCharacteristicsContainer = null;
    target.characteristicsContainer = null;
    target.subtitle = null;
    target.lodgingValue = null;
    target.customersValue = null;
    target.addressValue = null;
    target.characteristicsFacilitiesContainer = null;
    target.characteristicsServicesContainer = null;
    target.characteristicsLocationsContainer = null;
    target.characteristicsOtherContainer = null;
    target.facilitiesLeftRow = null;
    target.facilitiesRightRow = null;
    target.servicesLeftRow = null;
    target.servicesRightRow = null;
    target.locationsLeftRow = null;
    target.locationsRightRow = null;
    target.othersLeftRow = null;
    target.othersRightRow = null;
    target.rentableCharacteristicsLeftRow = null;
    target.rentableCharacteristicsRightRow = null;
    // The icon is the last fragment field cleared. Fields set only on the fragment by other code
    // are left untouched.
    target.characteristicsTitleIcon = null;

    // The four clickable views were assigned in the constructor, so they are non-null here.
    // Removing the listeners stops them from keeping the captured fragment reachable through the
    // view tree.
    characteristicsTitleView.setOnClickListener(null);
    characteristicsTitleView = null;
    emailContainerView.setOnClickListener(null);
    emailContainerView = null;
    mobileContainerView.setOnClickListener(null);
    mobileContainerView = null;
    // The view references are nulled after detaching, so this binding holds nothing from the
    // layout once unbind returns.
    telephoneContainerView.setOnClickListener(null);
    telephoneContainerView = null;
  }
}
