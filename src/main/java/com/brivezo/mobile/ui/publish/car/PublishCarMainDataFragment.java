/*
 * Shows the first page of the car-ad form, covering price, brand, model, province, town and
 * contact fields. Once the view is created it asks the presenter for initial data. The presenter
 * pushes option lists back through showCarBrands, showProvinces, showCarModels and showTowns, and
 * each spinner reports picks to the presenter. setFormData restores earlier entries, and Next
 * hands the raw text to the presenter. The presenter answers bad fields through the show…Error
 * methods, which mark the matching divider as in error and may scroll to it.
 */
package com.brivezo.mobile.ui.publish.car;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.helper.ViewUtils;
import com.brivezo.mobile.model.db.core.CarBrand;
import com.brivezo.mobile.model.db.core.CarModel;
import com.brivezo.mobile.model.db.core.CarMunicipio;
import com.brivezo.mobile.model.db.core.CarProvincia;
import com.brivezo.mobile.views.DividerWithError;
import com.brivezo.mobile.views.HeaderSpinnerAdapter;
import com.brivezo.mobile.views.SpinnerSelectionListener;

import java.util.List;

public class PublishCarMainDataFragment extends PresenterFragment<PublishCarView, PublishCarPresenter> implements ComponentInjector {

    @BindView(R.id.fragment_publish_car_main_data_price_headline)
    protected View headlinePrice;
    @BindView(R.id.fragment_publish_car_main_data_price_input)
    protected EditText inputPrice;

    @BindView(R.id.fragment_publish_car_main_data_brand_spinner)
    protected Spinner spinnerCarBrands;
    @BindView(R.id.fragment_publish_car_main_data_brand_spinner_divider)
    protected DividerWithError dividerCarBrands;

    @BindView(R.id.fragment_publish_car_main_data_model_spinner)
    protected Spinner spinnerCarModels;
    @BindView(R.id.fragment_publish_car_main_data_model_spinner_divider)
    protected DividerWithError dividerCarModels;

    @BindView(R.id.fragment_publish_car_main_data_province_spinner)
    protected Spinner spinnerProvince;
    @BindView(R.id.fragment_publish_car_main_data_province_divider)
    protected DividerWithError dividerProvince;

    @BindView(R.id.fragment_publish_car_main_data_town_spinner)
    protected Spinner spinnerTown;
    @BindView(R.id.fragment_publish_car_main_data_town_divider)
    protected DividerWithError dividerTown;

    @BindView(R.id.fragment_publish_car_main_data_name)
    protected EditText inputName;
    @BindView(R.id.fragment_publish_car_main_data_name_divider)
    protected DividerWithError dividerName;

    @BindView(R.id.fragment_publish_car_main_data_email)
    protected EditText inputEmail;
    @BindView(R.id.fragment_publish_car_main_data_email_divider)
    protected DividerWithError dividerEmail;

    @BindView(R.id.fragment_publish_car_main_data_landline)
    protected EditText inputLandline;

    @BindView(R.id.fragment_publish_car_main_data_cellular)
    protected EditText inputCellular;

    @BindView(R.id.fragment_publish_car_main_data_scrollview)
    protected ScrollView scrollView;

    /**
     * Set by PublishCarMainDataFragmentInjector; used only to hide the soft keyboard when a
     * spinner is touched.
     */
    protected ViewUtils navigator;
    /**
     * Kept as fields because setFormData looks up the saved brand and province in them; both stay
     * null until showCarBrands and showProvinces have run.
     */
    private ArrayAdapter<CarBrand> brandAdapter;
    private ArrayAdapter<CarProvincia> provinceAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_publish_car_main_data;
    }

    @Override
    public void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    public static PublishCarMainDataFragment newInstance(){
        return  new PublishCarMainDataFragment();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pairs the email divider with its input; showEmailError later marks this same divider.
        dividerEmail.setEditText(inputEmail);

        // Every spinner gets the same touch hook, so opening any of them dismisses a keyboard left
        // open by a text field.
        spinnerCarBrands.setOnTouchListener((view1, motionEvent) -> hideKeyboardOnTouch(view1, motionEvent));
        spinnerCarModels.setOnTouchListener((view1, motionEvent) -> hideKeyboardOnTouch(view1, motionEvent));
        spinnerProvince.setOnTouchListener((view1, motionEvent) -> hideKeyboardOnTouch(view1, motionEvent));
        spinnerTown.setOnTouchListener((view1, motionEvent) -> hideKeyboardOnTouch(view1, motionEvent));

        // Runs last so that every view the show methods touch is already set up when the presenter
        // responds.
        getPresenter().loadInitialData();
    }


    /**
     * Restores saved entries; showCarBrands and showProvinces must have run first. A price of 0 or
     * less leaves the price field as it was. The +1 skips the nothing-selected row at position 0:
     * a brand at index 2 selects row 3, while a brand missing from the list gives getPosition -1
     * and so row 0.
     */
    public void setFormData(CarBrand carBrand, CarProvincia province, int price, String name, String email, String landline,
                            String cellular)
    {
        if(price > 0)
            inputPrice.setText(String.valueOf(price));
        inputEmail.setText(email);
        inputName.setText(name);
        inputLandline.setText(landline);
        inputCellular.setText(cellular);

        spinnerCarBrands.setSelection(brandAdapter.getPosition(carBrand) + 1);
        spinnerProvince.setSelection(provinceAdapter.getPosition(province) + 1);
    }

    /**
     * Sends the five text inputs as typed, possibly empty. Brand, province, model and town are not
     * passed here because they already reached the presenter through the spinner listeners.
     */
    @OnClick(R.id.fragment_publish_car_main_data_next)
    public void onNextClicked() {
        getPresenter().submitMainData(
                inputPrice.getText().toString(),
                inputName.getText().toString(),
                inputEmail.getText().toString(),
                inputLandline.getText().toString(),
                inputCellular.getText().toString()
        );
    }

    /**
     * On ACTION_DOWN, hides the keyboard and clears focus in the whole window so no text field
     * stays focused. Returning false leaves the event unconsumed, so the spinner still handles the
     * touch and opens its list.
     */
    private boolean hideKeyboardOnTouch(View view, MotionEvent motionEvent) {
        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            navigator.hideKeyboard(view);
            getActivity().getWindow().getDecorView().clearFocus();
        }

        return false;
    }


    /**
     * The header adapter's nothing-selected row sits at position 0, so spinner positions run one
     * ahead of list indices.
     */
    public void showCarBrands(List<CarBrand> carBrands) {
        brandAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, carBrands);
        brandAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        HeaderSpinnerAdapter headerSpinnerAdapter = new HeaderSpinnerAdapter(brandAdapter, R.layout.view_spinner_nothing_selected, getContext());
        spinnerCarBrands.setAdapter(headerSpinnerAdapter);

        spinnerCarBrands.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 becomes -1 and is ignored, and position 3 maps to carBrands.get(2). A
                // valid pick goes to the presenter and clears the brand error.
                position -= 1;
                if(position >= 0) {
                    getPresenter().onBrandSelected(carBrands.get(position));
                    dividerCarBrands.setError(false);
                }
            }
        });
    }

    /**
     * Builds a new adapter and listener on every call, replacing the previous list. carModels must
     * hold at least one entry because its first one is read. A null first entry also clears the
     * model error.
     */
    public void showCarModels(List<CarModel> carModels, CarModel selectedModel) {
        ArrayAdapter<CarModel> modelAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, carModels);
        modelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        HeaderSpinnerAdapter headerModelSpinnerAdapter = new HeaderSpinnerAdapter(modelAdapter, R.layout.view_spinner_nothing_selected, getContext());
        // A null first entry leaves the spinner disabled
        spinnerCarModels.setEnabled(carModels.get(0) != null);
        if(carModels.get(0) == null)
            dividerCarModels.setError(false);
        spinnerCarModels.setAdapter(headerModelSpinnerAdapter);

        spinnerCarModels.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                position -= 1;
                if(position >= 0) {
                    getPresenter().onModelSelected(carModels.get(position));
                    dividerCarModels.setError(false);
                }
            }
        });

        // Reselects a remembered model after the adapter swap. The +1 skips the header row, and a
        // model missing from the list lands on row 0.
        if(selectedModel != null)
            spinnerCarModels.setSelection(modelAdapter.getPosition(selectedModel) + 1);
    }

    public void showCarBrandsError(boolean requestScrolling) {
        dividerCarBrands.setError(true);
        // getY is the divider's offset inside its parent and is used directly as the scroll
        // target.
        scrollToError(requestScrolling, (int)dividerCarBrands.getY());
    }

    /**
     * Uses the same header-offset scheme as showCarBrands; provinceAdapter is kept for
     * setFormData.
     */
    public void showProvinces(List<CarProvincia> provinces) {
        provinceAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, provinces);
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        HeaderSpinnerAdapter headerSpinnerAdapter = new HeaderSpinnerAdapter(provinceAdapter, R.layout.view_spinner_nothing_selected, getContext());
        spinnerProvince.setAdapter(headerSpinnerAdapter);

        spinnerProvince.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                position -= 1;
                if(position >= 0) {
                    getPresenter().onProvinceSelected(provinces.get(position));
                    dividerProvince.setError(false);
                }
            }
        });
    }

    public void showCarModelsError(boolean requestScrolling) {
        dividerCarModels.setError(true);
        scrollToError(requestScrolling, (int)dividerCarModels.getY());
    }

    /**
     * Like showCarModels, this reads the first entry, so municipios must not be empty. Unlike it,
     * a null first entry leaves the town error as it is.
     */
    public void showTowns(List<CarMunicipio> municipios, CarMunicipio initialSelection) {
        ArrayAdapter<CarMunicipio> townAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, municipios);
        townAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        HeaderSpinnerAdapter headerSpinnerAdapter = new HeaderSpinnerAdapter(townAdapter, R.layout.view_spinner_nothing_selected, getContext());
        // A null first entry leaves the spinner disabled
        spinnerTown.setEnabled(municipios.get(0) != null);
        spinnerTown.setAdapter(headerSpinnerAdapter);

        spinnerTown.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                position -= 1;
                if(position >= 0) {
                    getPresenter().onMunicipioSelected(municipios.get(position));
                    dividerTown.setError(false);
                }
            }
        });

        // The presenter hears onMunicipioRestored only when a saved town is passed in, right after
        // it is selected.
        if(initialSelection != null) {
            spinnerTown.setSelection(townAdapter.getPosition(initialSelection) + 1);
            getPresenter().onMunicipioRestored();
        }
    }

    public void showTownError(boolean requestScrolling) {
        dividerTown.setError(true);
        scrollToError(requestScrolling, (int)dividerTown.getY());
    }

    public void showProvinceError(boolean requestScrolling) {
        dividerProvince.setError(true);
        scrollToError(requestScrolling, (int)dividerProvince.getY());
    }

    public void showNameError(boolean s) {
        dividerName.setError(true);
        scrollToError(s, (int)dividerName.getY());
    }

    public void showEmailError(boolean s) {
        dividerEmail.setError(true);
        scrollToError(s, (int)dividerEmail.getY());
    }

    /**
     * Horizontal scroll stays at 0. When requestScrolling is false the error is still marked but
     * the view does not move.
     */
    private void scrollToError(boolean requestScrolling, int errorPosition) {
        if(requestScrolling)
            scrollView.smoothScrollTo(0, errorPosition);
    }
}
