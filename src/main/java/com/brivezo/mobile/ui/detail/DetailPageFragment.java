/*
 * Shows one ad of a house, car or rentable category and acts as the view half of a presenter pair.
 * onViewCreated reads the category, id and search-origin flag from the arguments and asks
 * DetailPresenter to load the ad. The presenter then calls back through the DetailView methods to
 * fill texts, hide the sections of the other categories, build the two-column feature lists and
 * set up the picture gallery. The host activity's toolbar title and menu are updated from here,
 * and a static flag shared by all instances decides which instance sets the title first.
 */
package com.brivezo.mobile.ui.detail;

import android.os.Bundle;
import android.support.design.button.MaterialButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.ImageSliderAdapter;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.SnackbarFactory;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Every bound view is resolved from R.layout.fragment_detailpage, so the layout must contain each
 * id used below, including the badge text item_certificate_badge_text.
 */
public class DetailPageFragment extends PresenterFragment implements ComponentInjector, DetailView {

    @BindView(R.id.fragment_detailpage_rooms_value)
    protected TextView rooms;

    @BindView(R.id.fragment_detailpage_bathrooms_value)
    protected TextView bathrooms;

    @BindView(R.id.fragment_detailpage_squaremeters_value)
    protected TextView squaremeters;

    @BindView(R.id.fragment_detailpage_customers_value)
    protected TextView customersValue;

    @BindView(R.id.fragment_detailpage_address)
    protected TextView addressValue;

    @BindView(R.id.fragment_detailpage_headline)
    protected TextView headline;

    @BindView(R.id.fragment_detailpage_date_description)
    protected TextView dateDescription;

    @BindView(R.id.fragment_detailpage_subtitle)
    protected TextView subtitle;

    @BindView(R.id.fragment_detailpage_price_value)
    protected TextView price;

    @BindView(R.id.fragment_detailpage_details)
    protected TextView details;

    @BindView(R.id.fragment_detailpage_direction_provincia_value)
    protected TextView directionProvincia;

    @BindView(R.id.fragment_detailpage_direction_street_value)
    protected TextView directionStreet;

    @BindView(R.id.fragment_detailpage_direction_date_value)
    protected TextView directionDate;

    @BindView(R.id.fragment_detailpage_show_more_details_button)
    protected MaterialButton showMoreDetailsButton;

    @BindView(R.id.fragment_detailpage_show_more_address_button)
    protected MaterialButton showMoreAddressButton;

    @BindView(R.id.fragment_detailpage_name_value)
    protected TextView contactName;

    @BindView(R.id.fragment_detailpage_phone_value)
    protected TextView contactPhone;

    @BindView(R.id.fragment_detailpage_mobile_value)
    protected TextView contactMobilephone;

    @BindView(R.id.fragment_detailpage_type_value)
    protected TextView type;

    @BindView(R.id.fragment_detailpage_lodging_value)
    protected TextView lodgingValue;

    @BindView(R.id.fragment_detailpage_brand_value)
    protected TextView brandValue;

    @BindView(R.id.fragment_detailpage_model_value)
    protected TextView modelValue;

    @BindView(R.id.fragment_detailpage_year_value)
    protected TextView yearValue;

    @BindView(R.id.fragment_detailpage_fuel_value)
    protected TextView fuelValue;

    @BindView(R.id.fragment_detailpage_characteristics_container)
    protected LinearLayout characteristicsContainer;

    @BindView(R.id.fragment_detailpage_km_tours_value)
    protected TextView kmToursValue;

    @BindView(R.id.fragment_detailpage_characteristics_facilities_row_left)
    protected LinearLayout facilitiesLeftRow;

    @BindView(R.id.fragment_detailpage_characteristics_facilities_row_right)
    protected LinearLayout facilitiesRightRow;

    @BindView(R.id.fragment_detailpage_characteristics_locations_row_left)
    protected LinearLayout locationsLeftRow;

    @BindView(R.id.fragment_detailpage_characteristics_locations_row_right)
    protected LinearLayout locationsRightRow;

    @BindView(R.id.fragment_detailpage_characteristics_others_row_left)
    protected LinearLayout othersLeftRow;

    @BindView(R.id.fragment_detailpage_characteristics_others_row_right)
    protected LinearLayout othersRightRow;

    @BindView(R.id.fragment_detailpage_characteristics_services_row_left)
    protected LinearLayout servicesLeftRow;

    @BindView(R.id.fragment_detailpage_characteristics_services_row_right)
    protected LinearLayout servicesRightRow;

    @BindView(R.id.fragment_detailpage_characteristics_rentable_row_left)
    protected LinearLayout rentableCharacteristicsLeftRow;

    @BindView(R.id.fragment_detailpage_characteristics_rentable_row_right)
    protected LinearLayout rentableCharacteristicsRightRow;

    @BindView(R.id.fragment_detailpage_characteristics_title_icon)
    protected AppCompatImageView characteristicsTitleIcon;

    @BindView(R.id.fragment_detailpage_ad_status_container)
    protected RelativeLayout adStatusContainer;

    @BindView(R.id.item_certificate_badge_text)
    protected TextView adStatus;

    @BindView(R.id.fragment_detailpage_gallery_viewpager)
    protected ViewPager galleryViewPager;

    @BindView(R.id.fragment_detailpage_gallery_counter)
    protected TextView galleryCounter;

    @BindView(R.id.fragment_detailpage_gallery_arrow_right)
    protected View swipeRightButton;

    @BindView(R.id.fragment_detailpage_gallery_arrow_left)
    protected View swipeLeftButton;

    @BindView(R.id.fragment_detailpage_gallery_container)
    protected RelativeLayout galleryContainer;

    @BindView(R.id.fragment_detailpage_rooms_container)
    protected View roomsContainer;

    @BindView(R.id.fragment_detailpage_customers_container)
    protected View customersContainer;

    @BindView(R.id.fragment_detailpage_bathrooms_container)
    protected View bathroomsContainer;

    @BindView(R.id.fragment_detailpage_type_container)
    protected View typeContainer;

    @BindView(R.id.fragment_detailpage_squaremeters_container)
    protected View squaremetersContainer;

    @BindView(R.id.fragment_detailpage_brand_container)
    protected View brandContainer;

    @BindView(R.id.fragment_detailpage_model_container)
    protected View modelContainer;

    @BindView(R.id.fragment_detailpage_year_container)
    protected View yearContainer;

    @BindView(R.id.fragment_detailpage_gas_container)
    protected View gasContainer;

    @BindView(R.id.fragment_detailpage_km_tours_container)
    protected View kmToursContainer;

    @BindView(R.id.fragment_detailpage_address_container)
    protected View addressContainer;

    @BindView(R.id.fragment_detailpage_characteristics_rentable_container)
    protected View rentableCharacteristicsContainer;

    @BindView(R.id.fragment_detailpage_lodging_container)
    protected View lodgingContainer;

    @BindView(R.id.fragment_detailpage_characteristics_facilities_container)
    protected LinearLayout characteristicsFacilitiesContainer;

    @BindView(R.id.fragment_detailpage_characteristics_others_container)
    protected LinearLayout characteristicsOtherContainer;

    @BindView(R.id.fragment_detailpage_characteristics_locations_container)
    protected LinearLayout characteristicsLocationsContainer;

    @BindView(R.id.fragment_detailpage_characteristics_services_container)
    protected LinearLayout characteristicsServicesContainer;

    /**
     * Shows the network error snackbar in showNetworkError and must be set before that method
     * runs.
     */
    protected SnackbarFactory snackbarHelper;

    /**
     * Logs screen visits and email taps for analytics. It must be non-null before onViewCreated,
     * because applyTitle uses it right after the load request.
     */
    protected AnalyticsTracker titleHost;

    /**
     * Chooses the analytics labels in applyTitle and applyEmailLabel and is passed to the gallery
     * adapter. A null value makes both switches throw NullPointerException.
     */
    private AdCategory listing;

    private long pageId;

    /**
     * False means the description is capped at 3 lines. toggleDetails flips it after each tap.
     */
    private boolean detailsExpanded;

    /**
     * Same as detailsExpanded, but for the address text and toggleAddress.
     */
    private boolean addressExpanded;

    /**
     * Holds the number of the contact row tapped last. showContactSheet reads it, so it must be
     * set before that call.
     */
    private String contactNumber;

    /**
     * Keeps the last toolbar title from the presenter so setUserVisibleHint can push it again when
     * this page becomes visible. It stays null until setToolbarTitle runs.
     */
    private String title;

    /**
     * Static, so it is shared by every instance in the process. Once it is true, setToolbarTitle
     * no longer touches the activity. setActivityNotified resets it.
     */
    private static boolean activityNotified;

    private boolean fromSearch;

    /**
     * Bundle keys under which newInstance stores the values that onViewCreated reads back.
     */
    private static final String ARG_LISTING = "detailpage_listing";

    private static final String ARG_PAGE_ID = "detailpage_page_id";

    private static final String ARG_FROM_SEARCH = "detailpage_from_search";

    /**
     * The category, id and origin are written into fields of the new instance and into its
     * arguments, so they are restored when the fragment is recreated.
     */
    public static DetailPageFragment newInstance(AdCategory listingType, long pageId, boolean fromSearch) {
        DetailPageFragment detailPage = new DetailPageFragment();
        detailPage.setListing(listingType);
        detailPage.setPageId(pageId);
        detailPage.setFromSearch(fromSearch);
        Bundle args = new Bundle();
        args.putSerializable(ARG_LISTING, listingType);
        args.putLong(ARG_PAGE_ID, pageId);
        args.putBoolean(ARG_FROM_SEARCH, fromSearch);
        detailPage.setArguments(args);
        return detailPage;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_detailpage;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments take precedence over the fields set by the setters. The fields are used only
        // when no arguments bundle exists.
        Bundle args = getArguments();
        if (args != null) {
            listing = (AdCategory) args.getSerializable(ARG_LISTING);
            pageId = args.getLong(ARG_PAGE_ID);
            fromSearch = args.getBoolean(ARG_FROM_SEARCH);
        }

        //Load the comodity
        ((DetailPresenter) getPresenter()).loadAdvert(listing, pageId, fromSearch);

        // Listeners are attached after the load request. The pager listener calls getAdapter(),
        // which stays null until showRoomList sets an adapter.
        setupListeners();

        // Logs the visit label that matches the category. A category outside the three cases logs
        // nothing.
        applyTitle();
    }

    public void setListing(AdCategory listing) {
        this.listing = listing;
    }

    public void setFromSearch(boolean fromSearch) {
        this.fromSearch = fromSearch;
    }

    public void setPageId(long pageId) {
        this.pageId = pageId;
    }

    /**
     * Adds a bare "-" row so that an empty feature list still shows something in its column.
     */
    private void addPlaceholder(LinearLayout container) {
        TextView itemCharacteristic = new TextView(getContext());
        itemCharacteristic.setText("-");
        container.addView(itemCharacteristic);
    }

    @OnClick(R.id.fragment_detailpage_mobile_container)
    public void onMobileClicked() {
        // Spaces are stripped only for the test, so text made of spaces alone counts as no number
        // and the tap does nothing. The stored number keeps its original spacing.
        if (contactMobilephone.getText().toString().replaceAll(" ", "").isEmpty())
            return;

        contactNumber = contactMobilephone.getText().toString();
        showContactSheet();
    }

    @OnClick(R.id.fragment_detailpage_telephone_container)
    public void onTelephoneClicked() {
        if (contactPhone.getText().toString().replaceAll(" ", "").isEmpty())
            return;

        // The number is stored before the sheet is created, because showContactSheet reads
        // contactNumber.
        contactNumber = contactPhone.getText().toString();
        showContactSheet();
    }

    @Override
    public void inject(AppComponent component) {
        // Hands this instance to the component, which sets its dependencies.
        component.inject(this);
    }

    @Override
    public void showTitleAndDate(String text, String date) {
        headline.setText(text);
        dateDescription.setText(date);
    }

    @Override
    public void setTitle(String text) {
        headline.setText(text);
    }

    @Override
    public void setDateInfo(String date) {
        dateDescription.setText(date);
    }

    @Override
    public void setToolbarTitle(String text) {
        // The title is stored on every call, even when the activity is not updated.
        title = text;

        // Only the first instance to get here updates the activity. Later calls just keep the
        // title for setUserVisibleHint(visible).
        if (!activityNotified) {
            activityNotified = true;
            ((DetailPageActivity) getActivity()).setToolbarTitle(text);
        }
    }

    @Override
    public void showCarDetails(String price, String type, int lodgingType, String rooms, int persons, String address,
                               String provincia, int street) {
        this.price.setText(price);
        subtitle.setText(type);
        // lodgingType, persons and street are ints, so these setText calls use the int overload of
        // TextView.
        lodgingValue.setText(lodgingType);
        this.rooms.setText(rooms);
        customersValue.setText(persons);
        // Hides the address block when the address is empty, or fills it and collapses it to 3
        // lines after layout.
        showAddress(address);
        directionProvincia.setText(provincia);
        directionStreet.setText(street);
    }

    /**
     * The third parameter goes into the date line under the direction.
     */
    @Override
    public void showHouseAddress(String provincia, String street, String rooms) {
        directionProvincia.setText(provincia);
        directionStreet.setText(street);
        directionDate.setText(rooms);

        // Hides the street line when it is empty or holds only spaces, so no blank row is left.
        if (directionStreet.getText().toString().replaceAll(" ", "").isEmpty())
            directionStreet.setVisibility(View.GONE);

    }

    @Override
    public void showHouseRooms(String rent, String type, String rooms, String bathrooms, String squaremeters) {
        this.price.setText(rent);
        this.type.setText(type);
        this.rooms.setText(rooms);
        this.bathrooms.setText(bathrooms);
        this.squaremeters.setText(squaremeters);
    }

    @Override
    public void showCarCharacteristics(HashMap<String, String> characteristics) {

        // Each characteristic inflates one row from item_characteristics_car holding its title and
        // value. Rows are appended, so a second call adds to the existing rows.
        LayoutInflater characteristicsLayoutInflater = LayoutInflater.from(getContext());

        // HashMap iteration order is not defined, so the rows can show in any order of keys.
        for (String title : characteristics.keySet()) {

            View characteristicsRowLayout = characteristicsLayoutInflater.inflate(R.layout.item_characteristics_car, null);

            TextView characteristicsRowTitle = (TextView) characteristicsRowLayout.findViewById(R.id.item_characteristics_car_title);
            TextView characteristicsRowValue = (TextView) characteristicsRowLayout.findViewById(R.id.item_characteristics_car_value);

            characteristicsRowTitle.setText(title);
            characteristicsRowValue.setText(characteristics.get(title));

            characteristicsContainer.addView(characteristicsRowLayout);
        }
    }

    @Override
    public void showRentableSummary(String rent, String brand, String model, String year, String gas, String tours, String direction) {
        price.setText(rent);
        brandValue.setText(brand);
        modelValue.setText(model);
        yearValue.setText(year);
        fuelValue.setText(gas);
        kmToursValue.setText(tours);
        // The direction text goes into the province line. showRentableLayout leaves the street
        // line visible and hides only the date line.
        directionProvincia.setText(direction);
    }

    /**
     * Hides the house-only blocks (type, bathrooms, size, rooms, street, date, feature lists) and
     * the rentable-only blocks. Brand, model, year, fuel and kilometre rows stay visible.
     */
    @Override
    public void showCarLayout() {
        typeContainer.setVisibility(View.GONE);
        bathroomsContainer.setVisibility(View.GONE);
        squaremetersContainer.setVisibility(View.GONE);
        directionStreet.setVisibility(View.GONE);
        directionDate.setVisibility(View.GONE);
        characteristicsFacilitiesContainer.setVisibility(View.GONE);
        characteristicsLocationsContainer.setVisibility(View.GONE);
        characteristicsOtherContainer.setVisibility(View.GONE);
        characteristicsServicesContainer.setVisibility(View.GONE);
        roomsContainer.setVisibility(View.GONE);
        subtitle.setVisibility(View.GONE);
        customersContainer.setVisibility(View.GONE);
        lodgingContainer.setVisibility(View.GONE);
        addressContainer.setVisibility(View.GONE);
        rentableCharacteristicsContainer.setVisibility(View.GONE);
    }

    @Override
    public void showHouseLayout() {
        subtitle.setVisibility(View.GONE);
        customersContainer.setVisibility(View.GONE);
        lodgingContainer.setVisibility(View.GONE);
        addressContainer.setVisibility(View.GONE);
        rentableCharacteristicsContainer.setVisibility(View.GONE);
        brandContainer.setVisibility(View.GONE);
        modelContainer.setVisibility(View.GONE);
        yearContainer.setVisibility(View.GONE);
        gasContainer.setVisibility(View.GONE);
        kmToursContainer.setVisibility(View.GONE);
    }

    @Override
    public void showRentableLayout() {
        typeContainer.setVisibility(View.GONE);
        bathroomsContainer.setVisibility(View.GONE);
        squaremetersContainer.setVisibility(View.GONE);
        directionDate.setVisibility(View.GONE);
        characteristicsFacilitiesContainer.setVisibility(View.GONE);
        characteristicsLocationsContainer.setVisibility(View.GONE);
        characteristicsOtherContainer.setVisibility(View.GONE);
        characteristicsServicesContainer.setVisibility(View.GONE);
        brandContainer.setVisibility(View.GONE);
        modelContainer.setVisibility(View.GONE);
        yearContainer.setVisibility(View.GONE);
        gasContainer.setVisibility(View.GONE);
        kmToursContainer.setVisibility(View.GONE);
    }

    private void showAddress(String address) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the whole
        // address block.
        if (TextUtils.isEmpty(address)) {
            addressContainer.setVisibility(View.GONE);
            return;
        }

        addressValue.setText(address);
        // Posting defers the check until after layout. Before that, getLineCount would not yet
        // reflect the wrapped text.
        addressValue.post(() -> collapseAddress());
    }

    @Override
    public void showDistributionServices(List<String> list) {
        // Each list is turned into a LinkedHashSet, which drops repeated entries and keeps the
        // order in which each first appears.
        fillView(new LinkedHashSet<>(list), facilitiesLeftRow, facilitiesRightRow);
    }

    @Override
    public void showLocationServices(List<String> list) {
        fillView(new LinkedHashSet<>(list), locationsLeftRow, locationsRightRow);
    }

    @Override
    public void showOtherServices(List<String> list) {
        fillView(new LinkedHashSet<>(list), othersLeftRow, othersRightRow);
    }

    @Override
    public void showServices(List<String> list) {
        fillView(new LinkedHashSet<>(list), servicesLeftRow, servicesRightRow);
    }

    @Override
    public void showComforts(List<String> list) {
        fillView(new LinkedHashSet<>(list), rentableCharacteristicsLeftRow, rentableCharacteristicsRightRow);
    }

    @Override
    public void setContactName(String text) {
        if (text == null)
            adStatusContainer.setVisibility(View.GONE);
        else
            adStatus.setText(text);
    }

    @Override
    public void setDescription(String description) {
        details.setText(description);
        // Like the address, the description is capped after layout, once its real line count is
        // known.
        details.post(() -> collapseDetails());
    }

    @Override
    public void setContactPhones(String name, String phone, String mobilePhone) {
        contactName.setText(name);
        contactPhone.setText(phone);
        contactMobilephone.setText(mobilePhone);
    }

    @Override
    public void setVisible(boolean text) {
        // Changes only the activated state of the badge, which the layout can use to pick its
        // look. The badge text and visibility stay as they are.
        adStatus.setActivated(text);
    }

    /**
     * The cast requires the host to be a DetailPageActivity. This applies here, in setToolbarTitle
     * and in setUserVisibleHint.
     */
    @Override
    public void setActions(boolean largePhotosStored, boolean smallPhotosStored, boolean canSellFaster,
                           DetailPageCallbacks callbacks) {
        ((DetailPageActivity) getActivity()).updateMenu(largePhotosStored, smallPhotosStored, canSellFaster, callbacks);
    }

    @Override
    public void setSharable(boolean visible) {
        // Controls the same container that setContactName hides for null, so whichever of the two
        // runs last decides its visibility.
        adStatusContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public BasePresenter initPresenter() throws NullPointerException {
        // Builds a new DetailPresenter bound to this view each time it is called.
        return getPresenterComodity();
    }

    public DetailPresenter getPresenterComodity() {
        return new DetailPresenter(getApp(), this);
    }

    @Override
    public void showNoPictures() {
        galleryContainer.setVisibility(View.GONE);
    }

    @Override
    public void showSinglePicture() {
        swipeRightButton.setVisibility(View.GONE);
        swipeLeftButton.setVisibility(View.GONE);
    }

    @Override
    public void showRoomList(List<String> roomList) {
        // The adapter gets galleryCounter and the category together with the URLs. The left arrow
        // starts hidden because the pager opens on the first picture.
        ImageSliderAdapter galleryViewPagerAdapter = new ImageSliderAdapter(getContext(), roomList, listing, false,
                galleryCounter);
        galleryViewPager.setAdapter(galleryViewPagerAdapter);
        swipeLeftButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showNetworkError() {
        snackbarHelper
                .makeSnackbar(getView(),
                        getString(R.string.snackbar_fragment_result_list_no_internet),
                        0)
                .show();
    }

    private void setupListeners() {
        showMoreDetailsButton.setOnClickListener(this::toggleDetails);
        showMoreAddressButton.setOnClickListener(this::toggleAddress);
        swipeRightButton.setOnClickListener(this::showNextImage);
        swipeLeftButton.setOnClickListener(this::showPreviousImage);
        galleryViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {

            }

            // Hide the arrow that points past the first or last picture
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                // position is the index of the page at the left edge while scrolling. For example,
                // with 5 pictures, reaching position 4 hides the right arrow, and position 0 hides
                // the left one.
                DetailPageFragment.this.swipeRightButton.setVisibility(position == DetailPageFragment.this.galleryViewPager
                        .getAdapter().getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
                DetailPageFragment.this.swipeLeftButton.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick(R.id.fragment_detailpage_characteristics_title)
    public void onCharacteristicsTitleClicked() {
        // Toggles the characteristics block. The title icon is activated exactly when the block is
        // being expanded.
        boolean isVisible = characteristicsContainer.getVisibility() == View.VISIBLE;
        characteristicsTitleIcon.setActivated(!isVisible);
        characteristicsContainer.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.fragment_detailpage_email_container)
    public void onEmailClicked() {
        // The email event is logged before the presenter sends the email, so a tap is logged
        // whatever the presenter does next.
        applyEmailLabel();
        ((DetailPresenter) getPresenter()).sendEmail();
    }

    private void showContactSheet() {
        // Opens a bottom sheet for contactNumber in the child fragment manager, tagged with the
        // sheet's class name.
        DetailPageContactBottomSheet
                .newInstance(contactNumber)
                .show(getChildFragmentManager(), DetailPageContactBottomSheet.class.getName());
    }

    private void applyTitle() {
        // Visit labels per category: HOUSE uses the property label and RENTABLE uses the rental
        // label. The last case has no break because no case follows it.
        switch (listing) {
            case HOUSE:
                titleHost.logVisit(R.string.Android_Property_Detail);
                break;
            case CAR:
                titleHost.logVisit(R.string.Android_Cars_Detail);
                break;
            case RENTABLE:
                titleHost.logVisit(R.string.Android_Renta_Detail);
        }
    }

    private void applyEmailLabel() {
        // Same mapping as applyTitle, but for the send-email event labels.
        switch (listing) {
            case HOUSE:
                titleHost.logEvent(R.string.Android_Property_Detail_SendEmail);
                break;
            case CAR:
                titleHost.logEvent(R.string.Android_Cars_Detail_SendEmail);
                break;
            case RENTABLE:
                titleHost.logEvent(R.string.Android_Renta_Detail_SendEmail);
        }
    }

    private void collapseDetails() {
        // The button is hidden when the text already fits in 3 lines, for example a 2-line
        // description. The cap is set in every case, so longer text starts collapsed with the
        // button showing.
        if (details.getLineCount() <= 3) {
            showMoreDetailsButton.setVisibility(View.GONE);
        }

        details.setMaxLines(3);
    }

    private void collapseAddress() {
        if (addressValue.getLineCount() <= 3) {
            showMoreAddressButton.setVisibility(View.GONE);
        }

        addressValue.setMaxLines(3);
    }

    private void showPreviousImage(View view) {
        // ViewPager limits the index to the adapter's range, so tapping at the first or last
        // picture does not move past it.
        galleryViewPager.setCurrentItem(galleryViewPager.getCurrentItem() - 1);
    }

    private void showNextImage(View view) {
        galleryViewPager.setCurrentItem(galleryViewPager.getCurrentItem() + 1);
    }

    private void toggleAddress(View view) {
        // The label and line cap are chosen from the state before the tap, and then the flag
        // flips. From collapsed (false), the label becomes "show less", the cap becomes
        // Integer.MAX_VALUE and the flag becomes true.
        showMoreAddressButton.setText(getString(addressExpanded ? R.string.fragment_detail_show_more : R
                .string.fragment_detail_show_less));
        addressValue.setMaxLines(addressExpanded ? 3 : Integer.MAX_VALUE);
        addressExpanded = !addressExpanded;
    }

    private void toggleDetails(View view) {
        // Same toggle as toggleAddress, applied to the description and its button.
        showMoreDetailsButton.setText(getString(detailsExpanded ? R.string.fragment_detail_show_more : R
                .string.fragment_detail_show_less));
        details.setMaxLines(detailsExpanded ? 3 : Integer.MAX_VALUE);
        detailsExpanded = !detailsExpanded;
    }

    // Spreads the entries alternately over the left and right column
    private void fillView(LinkedHashSet<String> services, LinearLayout left, LinearLayout right) {
        // An empty set adds only the "-" placeholder to the left column and leaves the right
        // column empty.
        if (services.size() == 0) {
            addPlaceholder(left);
            return;
        }

        LayoutInflater characteristicsLayoutInflater = LayoutInflater.from(getContext());

        int index = 0;
        for (String service : services) {

            // Each entry inflates its own row from item_caracteristics. Rows are appended, and the
            // columns are never cleared.
            View characteristicsRowLayout = characteristicsLayoutInflater.inflate(R.layout.item_caracteristics, null);
            TextView itemCharacteristic = (TextView) characteristicsRowLayout.findViewById(R.id.item_characteristics_text);
            itemCharacteristic.setText(service);

            // Even indexes go left and odd ones go right. For Pool, Gym, Pool, Garden, the set is
            // Pool, Gym, Garden, so the left column gets Pool and Garden and the right column gets
            // Gym.
            if (index % 2 == 0)
                left.addView(characteristicsRowLayout);
            else
                right.addView(characteristicsRowLayout);

            index++;
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        // Returns early when visible is false or getActivity() returns null.
        if (!visible || getActivity() == null)
            return;

        // Setting the flag stops any setToolbarTitle call after this from updating the activity.
        // The visible page's stored title, which may still be null, is pushed instead.
        activityNotified = true;
        ((DetailPageActivity) getActivity()).setToolbarTitle(title);
    }

    /**
     * Lets the host reset the shared flag so the next setToolbarTitle call updates the activity
     * again.
     */
    public static void setActivityNotified(boolean notified) {
        activityNotified = notified;
    }
}
