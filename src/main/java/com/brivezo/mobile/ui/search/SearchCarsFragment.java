/*
 * Edits the car search criteria held by SearchPresenter. onViewCreated fills the spinners,
 * checkboxes and labels from the presenter's SearchCriteriaCar, and each listener, dialog callback
 * or sub-screen writes changes back through presenter setters. Choosing models and a province
 * opens separate fragments in the activity's container, while price and dates use dialogs whose
 * callbacks update both the presenter and the label. Both the search button and the confirmed
 * reset apply the filter and set RESULT_OK. Only the search button also leaves the screen. The
 * menu is inflated in onResume and cleared in onPause because the toolbar belongs to the shared
 * activity.
 */
package com.brivezo.mobile.ui.search;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.dialog.DateRangePickerDialog;
import com.brivezo.mobile.dialog.PriceRangeDialog;
import com.brivezo.mobile.enums.FabricationYear;
import com.brivezo.mobile.enums.FuelType;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.SnackbarFactory;
import com.brivezo.mobile.model.SearchCriteriaCar;
import com.brivezo.mobile.model.db.core.CarBrand;
import com.brivezo.mobile.model.db.core.CarModel;
import com.brivezo.mobile.model.db.core.CarProvincia;
import com.brivezo.mobile.views.SpinnerSelectionListener;

import java.util.List;
import java.util.Locale;

public class SearchCarsFragment extends PresenterFragment<SearchCallbacks, SearchPresenter> implements ComponentInjector, Toolbar.OnMenuItemClickListener {
    @BindView(R.id.fragment_search_car_brand_spinner) protected AppCompatSpinner brandSpinner;
    @BindView(R.id.fragment_search_car_fuel_spinner) protected AppCompatSpinner fuelSpinner;
    @BindView(R.id.fragment_search_car_fabrication_spinner) protected AppCompatSpinner fabricationSpinner;
    @BindView(R.id.fragment_search_car_place_text) protected TextView placeText;
    @BindView(R.id.fragment_search_car_date_from_text) protected TextView dateFrom;
    @BindView(R.id.fragment_search_car_date_to_text) protected TextView dateTo;
    @BindView(R.id.fragment_search_car_price_text) protected TextView price;
    @BindView(R.id.fragment_search_car_model_text) protected TextView modelText;
    @BindView(R.id.fragment_search_car_aircondition) protected AppCompatCheckBox aircondition;
    @BindView(R.id.fragment_search_car_alarm) protected AppCompatCheckBox alarm;
    @BindView(R.id.fragment_search_car_audio) protected AppCompatCheckBox audio;
    @BindView(R.id.fragment_search_car_advanced_options_container) protected View advancedOptionsContainer;
    @BindView(R.id.fragment_search_car_advanced_options_toggle) protected AppCompatImageView advancedOptionsToggle;
    /**
     * Counts selection events from the brand spinner. A spinner reports a selection once after its
     * adapter is set, and skipping that first event keeps it from being taken as a user choice.
     * The count is set back to 0 wherever populateSpinners runs again.
     */
    private int brandSelectionCount = 0;

    /**
     * These must be non-null by the time onViewCreated runs, which uses dateFormatter and
     * analytics.
     */
    protected SnackbarFactory snackbarFactory;
    protected DateUtils dateFormatter;
    protected AnalyticsTracker analytics;

    public static SearchCarsFragment newInstance() {
        return new SearchCarsFragment();
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    /**
     * Inflates menu_search into the activity's toolbar and routes its clicks to onMenuItemClick.
     */
    private void setupToolbar() {
        Toolbar toolbar = ((SearchActivity)getActivity()).getToolbar();
        toolbar.inflateMenu(R.menu.menu_search);
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setTitle(R.string.title_activity_search);
    }

    private void clearToolbarMenu() {
        ((SearchActivity)getActivity()).getToolbar().getMenu().clear();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the reset item is handled, yet true is returned for every item, marking each one as
        // consumed.
        if (item.getItemId() == R.id.menu_search_reset) {
            // The reset runs only after the user confirms. "No" just dismisses the dialog.
            new android.support.v7.app.AlertDialog.Builder(getContext())
                    .setMessage(R.string.dialog_reset_search_criteria)
                    .setPositiveButton(android.R.string.yes, this::onResetConfirmed)
                    .setNegativeButton(android.R.string.no, SearchCarsFragment::dismissDialog)
                    .show();
        }
        return true;
    }

    /**
     * Result callback of PriceRangeDialog. It stores the range in the presenter and refreshes the
     * label.
     */
    private void onPriceRangeSelected(int priceFrom, int priceTo) {
        getPresenter().setCarPriceRange(priceFrom, priceTo);
        updatePriceText(priceFrom, priceTo);
    }

    private void onAirconditionChanged(CompoundButton buttonView, boolean checked) {
        getPresenter().setAircondition(checked);
    }

    private void onAlarmChanged(CompoundButton buttonView, boolean checked) {
        getPresenter().setAlarm(checked);
    }

    private void onAudioChanged(CompoundButton buttonView, boolean checked) {
        getPresenter().setAudio(checked);
    }

    /**
     * A value of -1 means no bound. For example, (-1, 25000) shows "all" and "25,000", while
     * (1500, -1) shows "1,500" and "all". A minimum of 0 also shows "all" because it compares
     * equal to 0.0. A maximum of 0 shows "0". Locale.US fixes the comma as the grouping separator.
     */
    private void updatePriceText(int priceFrom, int priceTo) {
        double priceFromD, priceToD;
        priceFromD = (priceFrom == -1) ? 0.0 : priceFrom;
        priceToD = (priceTo == -1) ? 0.0 : priceTo;
        String priceFromText = (priceFromD == 0.0) ? getString(R.string.all) : String.format(Locale.US, "%,.0f", priceFromD);
        String priceToText = String.valueOf((priceTo == -1) ? getString(R.string.all) : String.format(Locale.US, "%,.0f", priceToD));
        price.setText(String.format(getString(R.string.fragment_search_house_price_from_to), priceFromText, priceToText));
    }

    /**
     * DATE_FROM updates the from-label, and any other range type updates the to-label. Both use
     * dd/MM/yyyy.
     */
    private void onDateSelected(DateRangePickerDialog.RangeType rangeType, long epochTime) {
        getPresenter().setCarDate(rangeType, epochTime);

        if (rangeType.equals(DateRangePickerDialog.RangeType.DATE_FROM))
            dateFrom.setText(dateFormatter.formatMillis("dd/MM/yyyy", epochTime));
        else
            dateTo.setText(dateFormatter.formatMillis("dd/MM/yyyy", epochTime));
    }

    private void onResetConfirmed(DialogInterface dialog, int which) {
        resetCriteria();
    }

    /**
     * Rebuilds every adapter, selection, checkbox and label from the presenter's current criteria.
     * It runs when the view is created and after a reset.
     */
    public void populateSpinners() {
        SearchCriteriaCar criteria = getPresenter().getCarCriteria();

        // Brands
        CarBrand criteriaBrand = criteria.getBrand();
        List<CarBrand> brands = getPresenter().loadCarBrands();
        ArrayAdapter<CarBrand> brandAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, brands);
        brandAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        brandSpinner.setAdapter(brandAdapter);
        // The brand is matched by id. With no brand in the criteria or no match, the spinner stays
        // at position 0.
        if (criteriaBrand != null) {
            for (int i = 0; i < brands.size(); i++) {
                if (criteriaBrand.getId() == brands.get(i).getId()) {
                    brandSpinner.setSelection(i);
                    break;
                }
            }
        }
        brandSpinner.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long item) {
                // The first selection event is ignored.
                if (++brandSelectionCount > 1) {
                    CarBrand selectedBrand = (CarBrand) adapterView.getItemAtPosition(i);
                    getPresenter().setCarBrand(selectedBrand);
                }
            }
        });

        // Fuel types
        FuelType criteriaFuel = criteria.getFuelType();
        ArrayAdapter<String> fuelAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item,getPresenter().getFuelTypeValues());
        fuelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fuelSpinner.setAdapter(fuelAdapter);
        // The enum's getValue is used as the spinner position, and the listener maps the position
        // back with getByValue. The order of getFuelTypeValues must therefore follow FuelType's
        // values. A null fuel type matches nothing and leaves position 0.
        for (FuelType fuel : FuelType.values()) {
            if (fuel.equals(criteriaFuel)) {
                fuelSpinner.setSelection(fuel.getValue());
            }
        }
        fuelSpinner.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Unlike the brand spinner, there is no skip here. The initial selection event
                // also calls this, so with no fuel type in the criteria, FuelType.getByValue(0) is
                // stored.
                getPresenter().setCarFuelType(FuelType.getByValue(i));
            }
        });

        // Fabrication years
        FabricationYear criteriaYear = criteria.getFabricationDate();
        ArrayAdapter<String> fabricationAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, getPresenter().getFabricationValues());
        fabricationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fabricationSpinner.setAdapter(fabricationAdapter);
        // Same scheme as the fuel spinner: the position comes from FabricationYear.getValue, and a
        // null year leaves position 0.
        for (FabricationYear year : FabricationYear.values()) {
            if (year.equals(criteriaYear)) {
                fabricationSpinner.setSelection(year.getValue());
            }
        }
        fabricationSpinner.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                getPresenter().setCarFabricationDate(FabricationYear.getByValue(i));
            }
        });

        // Checkboxes
        aircondition.setChecked(criteria.isAircondition());
        audio.setChecked(criteria.isAudio());
        alarm.setChecked(criteria.isAlarm());
        aircondition.setOnCheckedChangeListener(this::onAirconditionChanged);
        audio.setOnCheckedChangeListener(this::onAudioChanged);
        alarm.setOnCheckedChangeListener(this::onAlarmChanged);

        // getModels must not return null. An empty list shows "all".
        List<CarModel> models = criteria.getModels();
        modelText.setText((models.size() == 0) ? getString(R.string.all) : getPresenter().formatCarModels());

        CarProvincia province = criteria.getProvincia();
        placeText.setText((province == null) ? getString(R.string.all) : getPresenter().formatCarLocation(province));

        updatePriceText(criteria.getPriceMinimum(), criteria.getPriceMaximum());

        // Both dates are formatted as they are, with no empty case.
        dateFrom.setText(dateFormatter.formatMillis("dd/MM/yyyy", criteria.getDateFrom()));
        dateTo.setText(dateFormatter.formatMillis("dd/MM/yyyy", criteria.getDateTo()));
    }

    /**
     * The counter is cleared first so the repopulated brand spinner's initial event is skipped
     * again. The criteria are reset before repopulating so the widgets show the defaults. The
     * filter is then applied and RESULT_OK set, while the screen stays open.
     */
    public void resetCriteria() {
        brandSelectionCount = 0;
        getPresenter().resetCarCriteria();
        populateSpinners();
        getPresenter().applyCarFilter();
        getActivity().setResult(Activity.RESULT_OK);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_car;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared so the first brand selection event after the view is created is skipped.
        brandSelectionCount = 0;
        populateSpinners();
        analytics.logVisit(R.string.Android_Cars_Search);
    }

    @Override
    public void onResume() {
        setupToolbar();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Clearing the menu keeps the reset item off the shared toolbar while this fragment is
        // paused, and keeps the next onResume from inflating it twice.
        clearToolbarMenu();
        super.onPause();
    }

    @OnClick(R.id.fragment_search_car_advanced_options_title)
    public void onAdvancedOptionsClicked() {
        // Toggle visibility
        advancedOptionsContainer.setVisibility((advancedOptionsContainer.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);

        // Start rotating the toggle icon
        RotateAnimation ra;
        // Visibility has just been toggled. An opened section rotates the icon from 0 to 90
        // degrees, a closed one from 90 back to 0, around the icon's centre.
        if (advancedOptionsContainer.getVisibility() == View.VISIBLE) {
            ra = new RotateAnimation(0.0f, 90.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        else {
            ra = new RotateAnimation(90.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }

        ra.setInterpolator(new AccelerateDecelerateInterpolator());
        ra.setDuration(200);
        advancedOptionsToggle.startAnimation(ra);
        // Keeps the icon at its end angle once the 200 ms animation ends, instead of snapping
        // back.
        ra.setFillAfter(true);
    }

    @OnClick(R.id.fragment_search_car_date_from_container)
    public void onDateFromClicked() {
        showDatePicker(DateRangePickerDialog.RangeType.DATE_FROM);
    }

    @OnClick(R.id.fragment_search_car_date_to_container)
    public void onDateToClicked() {
        showDatePicker(DateRangePickerDialog.RangeType.DATE_TO);
    }

    @OnClick(R.id.fragment_search_car_model_container)
    public void onModelClicked() {
        // A null or empty model list shows the snackbar and stays on this screen. Otherwise the
        // model fragment replaces this one.
        List<CarModel> carModels = getPresenter().loadCarModels();
        if (carModels != null && carModels.size() > 0) {
            ((SearchActivity)getActivity()).replaceMainFragment(
                    SearchCarsModelFragment.newInstance(carModels), true);
        }
        else {
            snackbarFactory.makeSnackbar(getView(), "No brand selected.", 0).show();
        }
    }

    @OnClick(R.id.fragment_search_car_place_container)
    public void onPlaceClicked() {
        // Unlike the models, the province list is not checked before the province fragment opens.
        List<CarProvincia> carProvincias = getPresenter().loadCarProvincias();
        ((SearchActivity)getActivity()).replaceMainFragment(
                SearchCarsProvinciaFragment.newInstance(carProvincias), true);
    }

    @OnClick(R.id.fragment_search_car_price_container)
    public void onPriceClicked() {
        PriceRangeDialog dialog = new PriceRangeDialog();

        // The price dialog checks for null criteria, while showDatePicker and populateSpinners use
        // the criteria directly.
        SearchCriteriaCar criteria = getPresenter().getCarCriteria();
        if (criteria != null) {
            dialog.setInitialMaxPrice(criteria.getPriceMaximum());
            dialog.setInitialMinPrice(criteria.getPriceMinimum());
        }

        dialog.show(getFragmentManager(), PriceRangeDialog.class.getName());
        dialog.setResultCallback(this::onPriceRangeSelected);
    }

    @OnClick(R.id.fragment_search_car_search_button)
    public void saveSearchCriteria() {
        getPresenter().applyCarFilter();
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().onBackPressed();
    }

    /**
     * The dialog gets both current dates plus the end being edited. It is shown under
     * PriceRangeDialog's class name as its tag.
     */
    private void showDatePicker(DateRangePickerDialog.RangeType rangeType) {
        DateRangePickerDialog dialog = new DateRangePickerDialog();

        SearchCriteriaCar criteria = getPresenter().getCarCriteria();

        dialog.setFromMillis(criteria.getDateFrom());
        dialog.setToMillis(criteria.getDateTo());
        dialog.setRangeType(rangeType);

        dialog.show(getFragmentManager(), PriceRangeDialog.class.getName());
        // The lambda captures rangeType so the callback knows which end of the range was picked.
        dialog.setResultCallback(epochTime -> SearchCarsFragment.this.onDateSelected(rangeType, epochTime));
    }

    /**
     * Static so it can serve as a method reference for the dialog's negative button.
     */
    private static void dismissDialog(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
