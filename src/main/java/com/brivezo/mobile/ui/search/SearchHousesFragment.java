/*
 * Shows and edits the house search criteria held by the presenter. onViewCreated first rebuilds
 * the service checkboxes and then binds the stored criteria into the spinner, radio buttons and
 * labels. The range dialogs, date picker, checkboxes, radios and spinner each write changes back
 * through presenter setters and then refresh their own label. The search button applies the
 * filter, sets RESULT_OK and leaves the screen; reset does the same but stays here.
 * spinnerSelectionCount is shared by bindCriteria's callers and onItemSelected so that the
 * spinner's initial selection callback is not taken as a user choice.
 */
package com.brivezo.mobile.ui.search;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.dialog.DateRangePickerDialog;
import com.brivezo.mobile.dialog.PriceRangeDialog;
import com.brivezo.mobile.dialog.RoomsRangeDialog;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.ContractType;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.model.SearchCriteriaHouse;
import com.brivezo.mobile.model.db.core.HouseProvincia;
import com.brivezo.mobile.model.db.core.HouseService;
import com.brivezo.mobile.model.db.core.HouseTipolocal;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static android.app.Activity.RESULT_OK;

/**
 * Also listens for toolbar menu clicks, spinner selections and rent/buy radio changes, and
 * registers itself for these in setupToolbar and bindCriteria.
 */
public class SearchHousesFragment
        extends PresenterFragment<SearchCallbacks, SearchPresenter>
        implements
        Toolbar.OnMenuItemClickListener,
        AdapterView.OnItemSelectedListener,
        RadioGroup.OnCheckedChangeListener,
        ComponentInjector {

    @BindView(R.id.fragment_search_house_rooms_text)
    protected TextView rooms;
    @BindView(R.id.fragment_search_house_rent)
    protected RadioButton rent;
    @BindView(R.id.fragment_search_house_buy)
    protected RadioButton buy;
    @BindView(R.id.fragment_search_house_type_of_rent_radio_group)
    protected RadioGroup typeOfRent;
    @BindView(R.id.fragment_search_house_price_text)
    protected TextView price;
    @BindView(R.id.fragment_search_house_date_from_text)
    protected TextView dateFrom;
    @BindView(R.id.fragment_search_house_date_to_text)
    protected TextView dateTo;

    @BindView(R.id.fragment_search_house_place_text)
    protected TextView placeText;

    @BindView(R.id.fragment_search_house_advanced_options_toggle)
    protected AppCompatImageView advancedOptionsToggle;
    @BindView(R.id.fragment_search_house_advanced_options_container)
    protected View advancedOptionsContainer;

    @BindView(R.id.fragment_search_house_type_spinner)
    protected AppCompatSpinner typeSpinner;

    @BindView(R.id.fragment_search_house_characteristics_facilities_icon)
    protected AppCompatImageView facilitiesTitleIcon;
    @BindView(R.id.fragment_search_house_characteristics_facilities_container)
    protected View facilitiesContainer;
    @BindView(R.id.fragment_search_house_characteristics_facilities_row_left)
    protected LinearLayout facilitiesLeftRow;
    @BindView(R.id.fragment_search_house_characteristics_facilities_row_right)
    protected LinearLayout facilitiesRightRow;

    @BindView(R.id.fragment_search_house_characteristics_locations_container)
    protected View locationsContainer;
    @BindView(R.id.fragment_search_house_characteristics_locations_icon)
    protected AppCompatImageView locationsTitleIcon;
    @BindView(R.id.fragment_search_house_characteristics_locations_row_left)
    protected LinearLayout locationsLeftRow;
    @BindView(R.id.fragment_search_house_characteristics_locations_row_right)
    protected LinearLayout locationsRightRow;

    @BindView(R.id.fragment_search_house_characteristics_others_container)
    protected View othersContainer;
    @BindView(R.id.fragment_search_house_characteristics_others_icon)
    protected AppCompatImageView othersTitleIcon;
    @BindView(R.id.fragment_search_house_characteristics_others_row_left)
    protected LinearLayout othersLeftRow;
    @BindView(R.id.fragment_search_house_characteristics_others_row_right)
    protected LinearLayout othersRightRow;

    @BindView(R.id.fragment_search_house_characteristics_services_container)
    protected View servicesContainer;
    @BindView(R.id.fragment_search_house_characteristics_services_icon)
    protected AppCompatImageView servicesTitleIcon;
    @BindView(R.id.fragment_search_house_characteristics_services_row_left)
    protected LinearLayout servicesLeftRow;
    @BindView(R.id.fragment_search_house_characteristics_services_row_right)
    protected LinearLayout servicesRightRow;

    /**
     * Not bound from the layout; it is used in onDateSelected and bindCriteria, so it must be set
     * before the view is created.
     */
    protected DateUtils dateUtils;

    /**
     * Used only in onViewCreated to log a visit each time the view is created.
     */
    protected AnalyticsTracker analyticsTracker;

    /**
     * Counts onItemSelected calls since the last reset to 0 in onViewCreated or resetSearch; only
     * the second and later calls change the presenter's house type.
     */
    private int spinnerSelectionCount = 0;

    /**
     * Uses String.compareTo, so the order is case-sensitive (for example "Zona" sorts before
     * "aire"), and a service with a null name would throw.
     */
    private static int compareServicesByName(HouseService first, HouseService second) {
        return first.getName().compareTo(second.getName());
    }

    public static SearchHousesFragment newInstance() {
        return new SearchHousesFragment();
    }

    /**
     * Rebuilds every service checkbox from the presenter's current services and criteria, so it
     * must run before the view shows checked states and again after the criteria are reset.
     */
    private void rebuildServiceViews() {
        final List<HouseService> allServices = getPresenter().loadHouseServices();
        final SearchCriteriaHouse criteria = getPresenter().getHouseCriteria();

        // Sorts the list that the presenter returned in place, not a copy, so the checkboxes
        // appear in name order inside each column.
        Collections.sort(allServices, (f, s) -> compareServicesByName(f, s));

        // Clears all eight columns first, so a second call from resetSearch replaces the
        // checkboxes instead of adding duplicates.
        facilitiesLeftRow.removeAllViews();
        facilitiesRightRow.removeAllViews();
        locationsLeftRow.removeAllViews();
        locationsRightRow.removeAllViews();
        othersRightRow.removeAllViews();
        othersLeftRow.removeAllViews();
        servicesLeftRow.removeAllViews();
        servicesRightRow.removeAllViews();

        // One counter per category. The post-increment in each case sends even positions to the
        // left column: with three "dist" services, 0 goes left, 1 goes right and 2 goes left.
        int facilitiesAmount = 0;
        int locationsAmount = 0;
        int othersAmount = 0;
        int servicesAmount = 0;

        for (HouseService service : allServices) {
            // Created per service, so each checkbox reports its own service to onServiceToggled.
            CompoundButton.OnCheckedChangeListener toggleServiceListener = (btn, state) ->
                    onServiceToggled(service, btn, state);

            // Only these four category strings produce a checkbox; services in any other category
            // are skipped, and a null category would throw in the String switch.
            switch (service.getCategory()) {
                case "dist":
                    addServiceCheckBox(facilitiesAmount++ % 2 == 0,
                            service,
                            facilitiesLeftRow,
                            facilitiesRightRow,
                            toggleServiceListener,
                            criteria.getServices());
                    break;
                case "ubica":
                    addServiceCheckBox(locationsAmount++ % 2 == 0,
                            service,
                            locationsLeftRow,
                            locationsRightRow,
                            toggleServiceListener,
                            criteria.getServices());
                    break;
                case "oc":
                    addServiceCheckBox(othersAmount++ % 2 == 0,
                            service,
                            othersLeftRow,
                            othersRightRow,
                            toggleServiceListener,
                            criteria.getServices());
                    break;
                case "serv":
                    addServiceCheckBox(servicesAmount++ % 2 == 0,
                            service,
                            servicesLeftRow,
                            servicesRightRow,
                            toggleServiceListener,
                            criteria.getServices());
                    break;
            }
        }

        // Puts every section's title icon in the activated state that the toggle methods use for a
        // visible container.
        servicesTitleIcon.setActivated(true);
        locationsTitleIcon.setActivated(true);
        othersTitleIcon.setActivated(true);
        facilitiesTitleIcon.setActivated(true);
    }

    /**
     * Creates one checkbox for a service and appends it to the left column when left is true,
     * otherwise to the right column. It is pre-checked when activeServiceIds contains the
     * service's id.
     */
    private void addServiceCheckBox(boolean left,
                                    HouseService service,
                                    LinearLayout leftColumn,
                                    LinearLayout rightColumn,
                                    CompoundButton.OnCheckedChangeListener listener,
                                    List<Long> activeServiceIds) {
        AppCompatCheckBox checkBox = new AppCompatCheckBox(getContext());
        checkBox.setText(service.getName());
        checkBox.setTextAppearance(getContext(), R.style.textDescription);
        // Loads the font asset again for each checkbox created.
        checkBox.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Montserrat-Regular.ttf"));

        if (activeServiceIds.contains(service.getId())) {
            checkBox.setChecked(true);
        }

        // The listener is attached only after the checked state is restored, so restoring the
        // state does not call onServiceToggled and send the same choice back to the presenter.
        checkBox.setOnCheckedChangeListener(listener);

        if (left) {
            leftColumn.addView(checkBox);
        } else {
            rightColumn.addView(checkBox);
        }
    }

    /**
     * Casts the host to SearchActivity, so any other host activity throws ClassCastException.
     * Paired with setupToolbar so the inflated items are removed from the shared toolbar when the
     * fragment pauses.
     */
    private void clearMenu() {
        ((SearchActivity) getActivity())
                .getToolbar()
                .getMenu()
                .clear();
    }

    /**
     * Runs on every resume; the clear in onPause keeps repeated inflation from stacking duplicate
     * menu items.
     */
    private void setupToolbar() {
        final Toolbar toolbar = ((SearchActivity) getActivity())
                .getToolbar();

        toolbar.inflateMenu(R.menu.menu_search);
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setTitle(R.string.title_activity_search);
    }

    private void onPriceRangeSelected(int minPrice, int maxPrice) {
        getPresenter().setHousePriceRange(minPrice, maxPrice);
        showPriceRange(minPrice, maxPrice);
    }

    /**
     * minRooms and maxRooms are used as indexes into R.array.rooms_search, so the dialog must
     * return values inside that array's bounds, or the lookup throws. The label shows the array
     * entries, not the raw numbers.
     */
    private void onRoomsRangeSelected(int minRooms, int maxRooms) {
        getPresenter().setRoomRange(minRooms, maxRooms);
        final String[] allRoms = getResources().getStringArray(R.array.rooms_search);
        showRoomsRange(allRoms[minRooms], allRoms[maxRooms]);
    }

    /**
     * DATE_FROM updates the dateFrom label; any other range type updates dateTo.
     */
    private void onDateSelected(DateRangePickerDialog.RangeType rangeType, long date) {
        getPresenter().setHouseDate(rangeType, date);
        (rangeType.equals(DateRangePickerDialog.RangeType.DATE_FROM)? dateFrom : dateTo)
                .setText(dateUtils.formatMillis("dd/MM/yyyy", date));
    }

    /**
     * Both arguments are unused; the signature matches DialogInterface.OnClickListener so it can
     * be passed as a method reference to the confirm dialog.
     */
    private void onResetConfirmed(DialogInterface dialog, int which) {
        resetSearch();
    }

    /**
     * The button argument is unused; only the service and its new checked state go to the
     * presenter.
     */
    private void onServiceToggled(HouseService service, CompoundButton compound, boolean checked) {
        getPresenter().toggleHouseService(service, checked);
    }

    /**
     * Gives the picker both stored dates, not only the one being edited, along with which end is
     * being chosen. The callback then updates the presenter and the matching label.
     */
    private void showDatePicker(DateRangePickerDialog.RangeType rangeType) {
        final DateRangePickerDialog datePicker = new DateRangePickerDialog();
        datePicker.setFromMillis(getPresenter()
                .getHouseCriteria()
                .getDateFrom());
        datePicker.setToMillis(getPresenter()
                .getHouseCriteria()
                .getDateTo());
        datePicker.setRangeType(rangeType);
        datePicker.show(getFragmentManager(), PriceRangeDialog.class.getName());
        datePicker.setResultCallback((millis) -> onDateSelected(rangeType, millis));
    }

    /**
     * Text equal to "-1.0" is shown as the "all" string; any other text is shown as is. For
     * example, String.valueOf(-1.0) gives "-1.0", which shows as "all".
     */
    private void showRoomsRange(String min, String max) {
        if (min.equals("-1.0")) min = getString(R.string.all);
        if (max.equals("-1.0")) max = getString(R.string.all);

        rooms.setText(String.format(
                getString(R.string.fragment_search_house_rooms_from_to),
                min,
                max));
    }

    /**
     * -1 at either end shows as "all". Other values are formatted in the US locale with grouping
     * and no decimals, so 1500000 becomes "1,500,000".
     */
    private void showPriceRange(int minPrice, int maxPrice) {
        String min = minPrice == -1
                ? getString(R.string.all)
                : String.format(Locale.US, "%,.0f", (double) minPrice);
        String max = String.valueOf(maxPrice == -1
                ? getString(R.string.all)
                : String.format(Locale.US, "%,.0f", (double) maxPrice));

        price.setText(String.format(getString(R.string.fragment_search_house_price_from_to), min, max));
    }

    /**
     * Clears the criteria, rebuilds the checkboxes and labels from the cleared state, and applies
     * the filter. It then marks the activity result OK so the caller sees a change, but unlike
     * saveSearchCriteria it stays on this screen.
     */
    public void resetSearch() {
        // Restarts the counter so the spinner's initial selection callback is ignored again
        spinnerSelectionCount = 0;

        getPresenter().resetHouseCriteria();
        rebuildServiceViews();
        bindCriteria();
        getPresenter().applyHouseFilter();
        getActivity().setResult(RESULT_OK);
    }

    /**
     * Copies the presenter's criteria into every control. It builds a new adapter on each call,
     * and the spinner stays at its default position when the stored type is null or matches no
     * loaded type.
     */
    public void bindCriteria() {
        final SearchCriteriaHouse criteria = getPresenter()
                .getHouseCriteria();

        final HouseTipolocal placeType = criteria.getHouseType();
        final List<HouseTipolocal> allPlaceTypes = getPresenter().loadHouseTypes();
        final ArrayAdapter<HouseTipolocal> adapter = new ArrayAdapter<>(
                getContext(),
                android.R.layout.simple_spinner_item,
                allPlaceTypes);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(adapter);

        if (placeType != null) {
            for (int i = 0; i < allPlaceTypes.size(); i++) {
                // Matches by id rather than by object, because the stored type and the loaded list
                // may hold different instances.
                if (placeType.getId() == allPlaceTypes.get(i).getId()) {
                    typeSpinner.setSelection(i);
                    break;
                }
            }
        }

        // Attached after setSelection, but the spinner still reports its initial selection through
        // onItemSelected, which spinnerSelectionCount absorbs.
        typeSpinner.setOnItemSelectedListener(this);

        final HouseProvincia placeName = criteria.getProvincia();

        placeText.setText(placeName == null
                ? getString(R.string.all)
                : getPresenter().formatHouseLocation(placeName));

        final ContractType rentType = criteria.getRentType();

        // A null rent type is shown as buy. On a later call from resetSearch the group listener is
        // already attached, so these writes can report back through onCheckedChanged.
        buy.setChecked(rentType == null || rentType.equals(ContractType.BUY));
        rent.setChecked(rentType != null && rentType.equals(ContractType.RENT));
        typeOfRent.setOnCheckedChangeListener(this);

        showRoomsRange(String.valueOf(criteria.getRoomMinimum()),
                String.valueOf(criteria.getRoomMaximum()));

        showPriceRange(criteria.getPriceMinimum(), criteria.getPriceMaximum());

        // Both dates use the same day/month/year pattern as onDateSelected.
        dateFrom.setText(dateUtils.formatMillis("dd/MM/yyyy", criteria.getDateFrom()));
        dateTo.setText(dateUtils.formatMillis("dd/MM/yyyy", criteria.getDateTo()));
    }

    @Override
    public void inject(AppComponent component) {
        // Lets the component fill this fragment's injected members.
        component.inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_house;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // A recreated view has a new spinner that sends its own initial callback, so the counter
        // starts over here.
        spinnerSelectionCount = 0;
        // Runs before bindCriteria, matching the order used in resetSearch.
        rebuildServiceViews();
        bindCriteria();
        analyticsTracker.logVisit(R.string.Android_Property_Search);
    }

    @Override
    public void onPause() {
        // Clears the menu before calling super, the mirror of onResume.
        clearMenu();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Inflates the menu and registers this fragment as the menu click listener before calling
        // super.
        setupToolbar();
        super.onResume();
    }

    @OnClick(R.id.fragment_search_house_advanced_options_title)
    public void onAdvancedOptionsClicked() {
        // Toggles visibility first and then chooses the rotation from the new state: shown rotates
        // the toggle from 0 to 90 degrees, hidden rotates it back from 90 to 0, turning about its
        // centre for 200 ms.
        advancedOptionsContainer
                .setVisibility(advancedOptionsContainer.getVisibility() == View.VISIBLE
                        ? View.GONE
                        : View.VISIBLE);

        RotateAnimation transformation = advancedOptionsContainer.getVisibility() == View.VISIBLE
                ? new RotateAnimation(0, 90, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
                : new RotateAnimation(90, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);

        transformation.setInterpolator(new AccelerateDecelerateInterpolator());
        transformation.setDuration(200L);
        advancedOptionsToggle.startAnimation(transformation);
        // Set after the animation has started, and keeps the toggle at its final angle once the
        // animation ends.
        transformation.setFillAfter(true);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the reset item is handled, and only after the user confirms; "no" just dismisses
        // the dialog.
        if (item.getItemId() == R.id.menu_search_reset) {
            new AlertDialog.Builder(getContext())
                    .setMessage(R.string.dialog_reset_search_criteria)
                    .setPositiveButton(android.R.string.yes, this::onResetConfirmed)
                    .setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss())
                    .show();
        }

        // Returns true for every item, so every menu click is reported as handled.
        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ignores checkedId and reads the buy button, so any state where buy is not checked is
        // stored as RENT.
        getPresenter()
                .setHouseRentType(buy.isChecked()
                        ? ContractType.BUY
                        : ContractType.RENT);
    }

    @OnClick(R.id.fragment_search_house_date_from_container)
    public void onDateFromClicked() {
        showDatePicker(DateRangePickerDialog.RangeType.DATE_FROM);
    }

    @OnClick(R.id.fragment_search_house_date_to_container)
    public void onDateToClicked() {
        showDatePicker(DateRangePickerDialog.RangeType.DATE_TO);
    }

    /**
     * Applies the filter and sets RESULT_OK before leaving through onBackPressed, so the result is
     * set before the activity can finish.
     */
    @OnClick(R.id.fragment_search_house_search_button)
    public void saveSearchCriteria() {
        getPresenter().applyHouseFilter();
        getActivity().setResult(RESULT_OK);
        getActivity().onBackPressed();
    }

    /**
     * Starts the dialog at the stored minimum and maximum room counts. Unlike onPriceClicked, it
     * does not check for null criteria.
     */
    @OnClick(R.id.fragment_search_house_rooms_container)
    public void onRoomsClicked() {
        final RoomsRangeDialog dialog = new RoomsRangeDialog();
        dialog.setInitialMax(getPresenter().getHouseCriteria().getRoomMaximum());
        dialog.setInitialMin(getPresenter().getHouseCriteria().getRoomMinimum());
        dialog.show(getFragmentManager(), RoomsRangeDialog.class.getName());
        dialog.setResultCallback(this::onRoomsRangeSelected);
    }

    @OnClick(R.id.fragment_search_house_price_container)
    public void onPriceClicked() {
        final PriceRangeDialog dialog = new PriceRangeDialog();
        final SearchCriteriaHouse criteria = getPresenter().getHouseCriteria();

        // With null criteria the dialog opens with its own initial prices.
        if (criteria != null) {
            dialog.setInitialMaxPrice(criteria.getPriceMaximum());
            dialog.setInitialMinPrice(criteria.getPriceMinimum());
        }

        dialog.show(getFragmentManager(), PriceRangeDialog.class.getName());
        dialog.setResultCallback((min, max) -> onPriceRangeSelected(min, max));
    }

    @OnClick(R.id.fragment_search_house_place_container)
    public void onPlaceClicked() {
        // Hands every loaded province to the province fragment, which replaces this one as the
        // main fragment with true as the second argument.
        final List<HouseProvincia> allPlaces = getPresenter().loadHouseProvincias();
        ((SearchActivity)getActivity())
                .replaceMainFragment(
                        SearchHousesProvinciaFragment.newInstance(allPlaces),
                        true);
    }

    /**
     * Each toggle flips its container's visibility and then sets the title icon's activated state
     * to match the new visibility.
     */
    @OnClick(R.id.fragment_search_house_characteristics_locations_title)
    public void toggleLocationsVisibility() {
        locationsContainer.setVisibility(locationsContainer.getVisibility() == View.VISIBLE
                ? View.GONE
                : View.VISIBLE);
        locationsTitleIcon.setActivated(locationsContainer.getVisibility() == View.VISIBLE);
    }

    @OnClick(R.id.fragment_search_house_characteristics_facilities_title)
    public void toggleFacilityVisibility() {
        facilitiesContainer.setVisibility(facilitiesContainer.getVisibility() == View.VISIBLE
                ? View.GONE
                : View.VISIBLE);
        facilitiesTitleIcon.setActivated(facilitiesContainer.getVisibility() == View.VISIBLE);
    }

    @OnClick(R.id.fragment_search_house_characteristics_services_title)
    public void toggleServicesVisibility() {
        servicesContainer.setVisibility(servicesContainer.getVisibility() == View.VISIBLE
                ? View.GONE
                : View.VISIBLE);
        servicesTitleIcon.setActivated(servicesContainer.getVisibility() == View.VISIBLE);
    }

    @OnClick(R.id.fragment_search_house_characteristics_others_title)
    public void toggleOthersVisibility() {
        othersContainer.setVisibility(othersContainer.getVisibility() == View.VISIBLE
                ? View.GONE
                : View.VISIBLE);
        othersTitleIcon.setActivated(othersContainer.getVisibility() == View.VISIBLE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Does nothing
    }

    /**
     * The first call after a reset is the spinner's initial callback and is ignored. From the
     * second call on, the type at the chosen position is stored in the presenter.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        spinnerSelectionCount++;

        if (spinnerSelectionCount > 1) {
            HouseTipolocal selectedType = (HouseTipolocal) parent.getItemAtPosition(position);
            getPresenter().setHouseType(selectedType);
        }
    }
}
