/*
 * Shows the main-data step of publishing a house: rent or sale, type, price, rooms, bathrooms,
 * province, town, district and contact fields. Each spinner is wrapped in a HeaderSpinnerAdapter,
 * so row 0 is a placeholder row; every listener subtracts 1, ignores the header, and passes the
 * chosen item straight to the presenter, clearing that field's error mark. onViewCreated builds
 * the rooms and bathrooms spinners from resources, then asks the presenter to load data. The
 * set*Options and setMainDataValues methods then fill the remaining spinners and fields. The Next
 * button sends only the text fields and the rent flag, because spinner choices have already
 * reached the presenter.
 */
package com.brivezo.mobile.ui.publish.house;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.helper.ViewUtils;
import com.brivezo.mobile.model.db.core.HouseBarrio;
import com.brivezo.mobile.model.db.core.HouseMunicipio;
import com.brivezo.mobile.model.db.core.HouseProvincia;
import com.brivezo.mobile.model.db.core.HouseTipolocal;
import com.brivezo.mobile.views.DividerWithError;
import com.brivezo.mobile.views.HeaderSpinnerAdapter;
import com.brivezo.mobile.views.SpinnerSelectionListener;

import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment in the publish house screen for gathering the main data about a house.
 */
public class PublishHouseMainDataFragment extends PresenterFragment<PublishHouseMainDataView, PublishHousePresenter>
        implements ComponentInjector {

    /**
     * Scrolled by scrollToError so that a field marked as invalid comes into view.
     */
    @BindView(R.id.fragment_publish_house_main_data_scrollview)
    protected ScrollView scrollView;

    @BindView(R.id.fragment_publish_house_main_data_radio_sale)
    protected RadioButton radioSale;
    @BindView(R.id.fragment_publish_house_main_data_radio_rent)
    protected RadioButton radioRent;

    @BindView(R.id.fragment_publish_house_main_data_type_of_house_spinner)
    protected Spinner spinnerTypeOfHouse;
    @BindView(R.id.fragment_publish_house_main_data_type_of_house_spinner_divider)
    protected DividerWithError dividerTypeOfHouse;

    @BindView(R.id.fragment_publish_house_main_data_price_headline)
    protected View headlinePrice;
    @BindView(R.id.fragment_publish_house_main_data_price_input)
    protected EditText inputPrice;
    @BindView(R.id.fragment_publish_house_main_data_price_input_divider)
    protected DividerWithError dividerPrice;

    @BindView(R.id.fragment_publish_house_main_data_rooms_spinner)
    protected Spinner spinnerRooms;
    @BindView(R.id.fragment_publish_house_main_data_rooms_spinner_divider)
    protected DividerWithError dividerRooms;

    @BindView(R.id.fragment_publish_house_main_data_bathrooms_spinner)
    protected Spinner spinnerBathrooms;
    @BindView(R.id.fragment_publish_house_main_data_bathrooms_spinner_divider)
    protected DividerWithError dividerBathrooms;

    @BindView(R.id.fragment_publish_house_main_data_province_spinner)
    protected Spinner spinnerProvince;
    @BindView(R.id.fragment_publish_house_main_data_province_divider)
    protected DividerWithError dividerProvince;

    @BindView(R.id.fragment_publish_house_main_data_town_spinner)
    protected Spinner spinnerTown;
    @BindView(R.id.fragment_publish_house_main_data_town_divider)
    protected DividerWithError dividerTown;

    @BindView(R.id.fragment_publish_house_main_data_district_spinner)
    protected Spinner spinnerDistrict;
    @BindView(R.id.fragment_publish_house_main_data_district_divider)
    protected DividerWithError dividerDistrict;

    @BindView(R.id.fragment_publish_house_main_data_name)
    protected EditText inputName;

    @BindView(R.id.fragment_publish_house_main_data_email)
    protected EditText inputEmail;
    @BindView(R.id.fragment_publish_house_main_data_email_divider)
    protected DividerWithError dividerEmail;

    @BindView(R.id.fragment_publish_house_main_data_landline)
    protected EditText inputLandline;
    @BindView(R.id.fragment_publish_house_main_data_cellular)
    protected EditText inputCellular;

    /**
     * Filled by inject(AppComponent); onFormTouch uses it to close the soft keyboard.
     */
    @Inject
    protected ViewUtils keyboardHelper;

    /**
     * Null until setTipolocalOptions runs, and setMainDataValues reads it, so type options must be
     * supplied before values are restored.
     */
    private ArrayAdapter<HouseTipolocal> typeOfHouseAdapter;
    /**
     * Holds the raw resource strings, so lookups must use the same text form as the array entries.
     */
    private ArrayAdapter<String> roomsAdapter;
    private ArrayAdapter<String> bathroomsAdapter;
    /**
     * Null until setProvinciaOptions runs; setMainDataValues reads it the same way it reads
     * typeOfHouseAdapter.
     */
    private ArrayAdapter<HouseProvincia> provinceAdapter;

    /**
     * Does nothing when error is false, so callers can pass their scroll flag unchanged; yPos
     * comes from the divider's getY(), which is its top relative to its own parent.
     */
    private void scrollToError(boolean error, int yPos) {
        if (error) {
            scrollView.smoothScrollTo(0, yPos);
        }
    }

    /**
     * On the first touch of a spinner, hides the keyboard and clears focus from the whole window
     * so a text field doesn't stay focused behind the opened list. It returns false so the touch
     * isn't consumed and the spinner still opens.
     */
    private boolean onFormTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            keyboardHelper.hideKeyboard(v);
            getActivity().getWindow().getDecorView().clearFocus();
        }
        return false;
    }

    public static PublishHouseMainDataFragment newInstance() {
        return new PublishHouseMainDataFragment();
    }

    /**
     * The entries of R.array.rooms_publish are parsed with Double.valueOf, so they must be numeric
     * text; for example, choosing row 3 sends Double.valueOf(rooms[2]).
     */
    private void setupRoomsSpinner() {
        final String[] rooms = getResources().getStringArray(R.array.rooms_publish);

        roomsAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, rooms);
        roomsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        HeaderSpinnerAdapter headerAdapter = new HeaderSpinnerAdapter(roomsAdapter, R.layout.view_spinner_nothing_selected, getContext());
        spinnerRooms.setAdapter(headerAdapter);

        spinnerRooms.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // position 0 is the "nothing selected" header row
                int selectedPos = position - 1;
                if (selectedPos >= 0) {
                    dividerRooms.setError(false);
                    // A non-numeric entry would throw NumberFormatException here, inside the
                    // selection callback.
                    getPresenter().setRooms(Double.valueOf(rooms[selectedPos]));
                }
            }
        });
    }

    /**
     * Same pattern as the rooms spinner, except that entries are parsed as whole numbers with
     * Integer.valueOf.
     */
    private void setupBathroomsSpinner() {
        final String[] bathrooms = getResources().getStringArray(R.array.bathrooms);

        bathroomsAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, bathrooms);
        bathroomsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        HeaderSpinnerAdapter headerAdapter = new HeaderSpinnerAdapter(bathroomsAdapter, R.layout.view_spinner_nothing_selected, getContext());
        spinnerBathrooms.setAdapter(headerAdapter);

        spinnerBathrooms.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                int selectedPos = position - 1;
                if (selectedPos >= 0) {
                    dividerBathrooms.setError(false);
                    getPresenter().setBathrooms(Integer.valueOf(bathrooms[selectedPos]));
                }
            }
        });
    }

    /**
     * Restores saved values into the form. A rentOrSale value of 1 checks rent, and any other
     * value checks sale. Every spinner position is the adapter index plus 1 to skip the header
     * row, and getPosition returns -1 for a value it doesn't find, which lands on row 0, the
     * "nothing selected" header.
     */
    public void setMainDataValues(int rentOrSale, int price, String email, String name, String landline, String cellular, double rooms, int bathrooms, HouseTipolocal tipolocal, HouseProvincia province) {
        radioRent.setChecked(rentOrSale == 1);
        radioSale.setChecked(rentOrSale != 1);

        // A price of 0 or less leaves the field as it is instead of writing "0".
        if (price > 0) inputPrice.setText(String.valueOf(price));
        // Formats rooms to match the resource strings: 2.0 becomes "2" and 1.5 becomes "1.5". The
        // comma replacement covers locales whose decimal separator would produce "1,5".
        DecimalFormat df = new DecimalFormat("0.#");
        inputEmail.setText(email);
        inputName.setText(name);
        inputLandline.setText(landline);
        inputCellular.setText(cellular);
        spinnerRooms.setSelection(roomsAdapter.getPosition(df.format(rooms).replace(",", ".")) + 1);
        spinnerBathrooms.setSelection(bathroomsAdapter.getPosition(String.valueOf(bathrooms)) + 1);
        // getPosition compares with equals, so tipolocal and province must equal an element of the
        // lists given to setTipolocalOptions and setProvinciaOptions.
        spinnerTypeOfHouse.setSelection(typeOfHouseAdapter.getPosition(tipolocal) + 1);
        spinnerProvince.setSelection(provinceAdapter.getPosition(province) + 1);
    }

    /**
     * The rooms and bathrooms spinners are set up before loadInitialData, because
     * setMainDataValues needs roomsAdapter and bathroomsAdapter to exist when data comes back.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRoomsSpinner();
        setupBathroomsSpinner();

        // Links each divider to its input so the divider can show the error state of that text
        // field.
        dividerEmail.setEditText(inputEmail);
        dividerPrice.setEditText(inputPrice);

        // All six spinners share onFormTouch so that opening any of them dismisses the keyboard.
        spinnerTypeOfHouse.setOnTouchListener((v, event) -> onFormTouch(v, event));
        spinnerRooms.setOnTouchListener((v, event) -> onFormTouch(v, event));
        spinnerBathrooms.setOnTouchListener((v, event) -> onFormTouch(v, event));
        spinnerProvince.setOnTouchListener((v, event) -> onFormTouch(v, event));
        spinnerDistrict.setOnTouchListener((v, event) -> onFormTouch(v, event));
        spinnerTown.setOnTouchListener((v, event) -> onFormTouch(v, event));

        // Called last, once every listener and static adapter is in place.
        getPresenter().loadInitialData();
    }

    @Override
    public void inject(AppComponent component) {
        // Fills the @Inject fields, including keyboardHelper.
        component.inject(this);
    }

    /**
     * Each call replaces both the adapter and the listener; the listener captures this
     * tipolocalList, so a selected row always indexes into the list it was built from.
     */
    public void setTipolocalOptions(final List<HouseTipolocal> tipolocalList) {
        typeOfHouseAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, tipolocalList);
        typeOfHouseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        HeaderSpinnerAdapter headerAdapter = new HeaderSpinnerAdapter(typeOfHouseAdapter, R.layout.view_spinner_nothing_selected, getContext());
        spinnerTypeOfHouse.setAdapter(headerAdapter);

        spinnerTypeOfHouse.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                int selectedPos = position - 1;
                if (selectedPos >= 0) {
                    getPresenter().setTipolocal(tipolocalList.get(selectedPos));
                    dividerTypeOfHouse.setError(false);
                }
            }
        });
    }

    /**
     * hasContent chooses the header layout: view_spinner_nothing_selected when there are districts
     * to pick, and view_spinner_no_content otherwise.
     */
    public void setBarrioOptions(final List<HouseBarrio> barrioList, HouseBarrio selected, boolean hasContent) {
        ArrayAdapter<HouseBarrio> adapter = new ArrayAdapter<HouseBarrio>(getContext(), android.R.layout.simple_spinner_item, barrioList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        HeaderSpinnerAdapter headerAdapter;
        if (hasContent) {
            headerAdapter = new HeaderSpinnerAdapter(adapter, R.layout.view_spinner_nothing_selected, getContext());
        } else {
            headerAdapter = new HeaderSpinnerAdapter(adapter, R.layout.view_spinner_no_content, getContext());
        }

        // Reads element 0, so barrioList must have at least one element. A null first element
        // disables the spinner.
        spinnerDistrict.setEnabled(barrioList.get(0) != null);

        spinnerDistrict.setAdapter(headerAdapter);

        spinnerDistrict.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                int selectedPos = position - 1;
                if (selectedPos >= 0) {
                    getPresenter().setBarrio(barrioList.get(selectedPos));
                    dividerDistrict.setError(false);
                }
            }
        });
        // When a district is given, preselects it (index plus 1 for the header) and notifies the
        // presenter that the location changed.
        if (selected != null) {
            spinnerDistrict.setSelection(adapter.getPosition(selected) + 1);
            getPresenter().onLocationChanged();
        }
    }

    /**
     * Works like setBarrioOptions, but here the presenter is told about the location change only
     * when nothing is preselected. When a town is given, it is selected instead, and the town
     * listener forwards it.
     */
    public void setMunicipioOptions(final List<HouseMunicipio> municipioList, HouseMunicipio selected) {
        ArrayAdapter<HouseMunicipio> adapter = new ArrayAdapter<HouseMunicipio>(getContext(), android.R.layout.simple_spinner_item, municipioList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        HeaderSpinnerAdapter headerAdapter = new HeaderSpinnerAdapter(adapter, R.layout.view_spinner_nothing_selected, getContext());

        // Like the district spinner, this needs a non-empty list and is disabled when the first
        // element is null.
        spinnerTown.setEnabled(municipioList.get(0) != null);

        spinnerTown.setAdapter(headerAdapter);

        spinnerTown.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                int selectedPos = position - 1;
                if (selectedPos >= 0) {
                    getPresenter().setMunicipio(municipioList.get(selectedPos));
                    dividerTown.setError(false);
                }
            }
        });
        if (selected == null) {
            getPresenter().onLocationChanged();
        } else {
            spinnerTown.setSelection(adapter.getPosition(selected) + 1);
        }
    }

    /**
     * Each show*Error method marks its divider and may scroll to it. The mark is cleared by that
     * field's selection listener once the user picks a real row.
     */
    public void showTypeOfHouseError(boolean scrollToError) {
        dividerTypeOfHouse.setError(true);
        scrollToError(scrollToError, (int) dividerTypeOfHouse.getY());
    }

    /**
     * Province options work like type options: the adapter is kept for setMainDataValues, and the
     * captured list backs the listener.
     */
    public void setProvinciaOptions(final List<HouseProvincia> provinciaList) {
        provinceAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, provinciaList);
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        HeaderSpinnerAdapter headerAdapter = new HeaderSpinnerAdapter(provinceAdapter, R.layout.view_spinner_nothing_selected, getContext());
        spinnerProvince.setAdapter(headerAdapter);

        spinnerProvince.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                int selectedPos = position - 1;
                if (selectedPos >= 0) {
                    getPresenter().setProvincia(provinciaList.get(selectedPos));
                    dividerProvince.setError(false);
                }
            }
        });
    }

    public void showRoomsError(boolean scrollToError) {
        dividerRooms.setError(true);
        scrollToError(scrollToError, (int) dividerRooms.getY());
    }

    public void showBathroomsError(boolean scrollToError) {
        dividerBathrooms.setError(true);
        scrollToError(scrollToError, (int) dividerBathrooms.getY());
    }

    /**
     * Layout resource that PresenterFragment inflates for this step.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_publish_house_main_data;
    }

    public void showTownError(boolean scrollToError) {
        dividerTown.setError(true);
        scrollToError(scrollToError, (int) dividerTown.getY());
    }

    public void showProvinceError(boolean scrollToError) {
        dividerProvince.setError(true);
        scrollToError(scrollToError, (int) dividerProvince.getY());
    }

    /**
     * dividerEmail was linked to inputEmail in onViewCreated, and its getY() gives the scroll
     * target.
     */
    public void showEmailError(boolean scrollToError) {
        dividerEmail.setError(true);
        scrollToError(scrollToError, (int) dividerEmail.getY());
    }

    /**
     * Passes raw, unparsed text; radioRent.isChecked() alone encodes rent versus sale, so an
     * unchecked rent button is sent as sale.
     */
    @OnClick(R.id.fragment_publish_house_main_data_next)
    public void onNextClicked() {
        getPresenter().submitMainData(radioRent.isChecked(),
                inputPrice.getText().toString(),
                inputName.getText().toString(),
                inputEmail.getText().toString(),
                inputLandline.getText().toString(),
                inputCellular.getText().toString());
    }
}
