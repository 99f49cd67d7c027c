/*
 * Main-data step of publishing a rentable: a scrolling form of text inputs and spinners, where
 * each spinner choice goes to the presenter as soon as it is made and the free text is read only
 * when Next is pressed. onViewCreated gives every spinner a shared touch handler, builds the rooms
 * spinner, then calls loadMainData; the set methods and fillFields then fill the spinners and
 * inputs. Every spinner sits behind a HeaderSpinnerAdapter whose row 0 is a nothing-selected hint,
 * so list index i appears at spinner position i + 1 in every lookup here. The show error methods
 * flag a divider and may scroll to it.
 */
package com.brivezo.mobile.ui.publish.rentable;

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
import com.brivezo.mobile.enums.CustomerType;
import com.brivezo.mobile.enums.LocationFilter;
import com.brivezo.mobile.enums.LodgingType;
import com.brivezo.mobile.enums.PaymentPeriod;
import com.brivezo.mobile.helper.ViewUtils;
import com.brivezo.mobile.model.db.core.RentableMunicipio;
import com.brivezo.mobile.model.db.core.RentableProvincia;
import com.brivezo.mobile.views.DividerWithError;
import com.brivezo.mobile.views.HeaderSpinnerAdapter;
import com.brivezo.mobile.views.SpinnerSelectionListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PublishRentableMainDataFragment extends PresenterFragment<PublishRentableView, PublishRentablePresenter>
        implements ComponentInjector {

    @BindView(R.id.fragment_publish_rentable_main_data_scrollview)
    protected ScrollView scrollView;
    @BindView(R.id.fragment_publish_rentable_main_data_title_input)
    protected EditText inputTitle;
    @BindView(R.id.fragment_publish_rentable_main_data_title_divider)
    protected DividerWithError dividerTitle;
    @BindView(R.id.fragment_publish_rentable_main_data_slogan_input)
    protected EditText inputSlogan;
    @BindView(R.id.fragment_publish_rentable_main_data_slogan_divider)
    protected DividerWithError dividerSlogan;
    @BindView(R.id.fragment_publish_rentable_main_data_province_spinner)
    protected Spinner spinnerProvince;
    @BindView(R.id.fragment_publish_rentable_main_data_province_divider)
    protected DividerWithError dividerProvince;
    @BindView(R.id.fragment_publish_rentable_main_data_town_spinner)
    protected Spinner spinnerTown;
    @BindView(R.id.fragment_publish_rentable_main_data_town_divider)
    protected DividerWithError dividerTown;
    @BindView(R.id.fragment_publish_rentable_main_data_location_spinner)
    protected Spinner spinnerLocation;
    @BindView(R.id.fragment_publish_rentable_main_data_location_divider)
    protected DividerWithError dividerLocation;
    @BindView(R.id.fragment_publish_rentable_main_data_lodging_spinner)
    protected Spinner spinnerLodging;
    @BindView(R.id.fragment_publish_rentable_main_data_lodging_divider)
    protected DividerWithError dividerLodging;
    @BindView(R.id.fragment_publish_rentable_main_data_customers_spinner)
    protected Spinner spinnerCustomers;
    @BindView(R.id.fragment_publish_rentable_main_data_customers_divider)
    protected DividerWithError dividerCustomers;
    @BindView(R.id.fragment_publish_rentable_main_data_rooms_spinner)
    protected Spinner spinnerRooms;
    @BindView(R.id.fragment_publish_rentable_main_data_price_input)
    protected EditText inputPrice;
    @BindView(R.id.fragment_publish_rentable_main_data_price_input_divider)
    protected DividerWithError dividerPrice;
    @BindView(R.id.fragment_publish_rentable_main_data_payment_spinner)
    protected Spinner spinnerPayment;
    @BindView(R.id.fragment_publish_rentable_main_data_payment_divider)
    protected DividerWithError dividerPayment;
    @BindView(R.id.fragment_publish_rentable_main_data_name_input)
    protected EditText inputName;
    @BindView(R.id.fragment_publish_rentable_main_data_name_divider)
    protected DividerWithError dividerName;
    @BindView(R.id.fragment_publish_rentable_main_data_email_input)
    protected EditText inputEmail;
    @BindView(R.id.fragment_publish_rentable_main_data_email_divider)
    protected DividerWithError dividerEmail;
    @BindView(R.id.fragment_publish_rentable_main_data_landline)
    protected EditText inputLandline;
    @BindView(R.id.fragment_publish_rentable_main_data_mobile)
    protected EditText inputMobile;

    /**
     * Only onSpinnerTouch reads this helper, to hide the soft keyboard when a spinner is pressed.
     */
    @Inject
    protected ViewUtils keyboardHelper;

    /**
     * Kept as a field only because fillFields looks the restored province up in it; it stays null
     * until setProvinces runs, so fillFields must come after setProvinces.
     */
    private ArrayAdapter<RentableProvincia> provinceAdapter ;
    /**
     * Built in onViewCreated by setupRoomsSpinner and read by fillFields, which turns a rooms
     * number back into a spinner position.
     */
    private ArrayAdapter<String> roomsAdapter;

    /**
     * Scrolls the form to the given vertical offset only when the error came from a Next press;
     * other callers get the error flag without a jump.
     */
    private void scrollToField(boolean fromNext, int position) {
        if(fromNext) {
            scrollView.smoothScrollTo(0, position);
        }
    }

    public static PublishRentableMainDataFragment newInstance() {
        return new PublishRentableMainDataFragment();

    }

    @Override
    public void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_publish_rentable_main_data;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the title, price and email dividers are handed their EditText; the other dividers
        // are linked to nothing here and change state only through setError.
        dividerTitle.setEditText(inputTitle);
        dividerPrice.setEditText(inputPrice);
        dividerEmail.setEditText(inputEmail);

        // Every spinner shares onSpinnerTouch, so pressing any of them hides the keyboard and
        // takes focus off the text inputs before the list opens.
        spinnerCustomers.setOnTouchListener((v, event) -> onSpinnerTouch(v, event));
        spinnerLocation.setOnTouchListener((v, event) -> onSpinnerTouch(v, event));
        spinnerLodging.setOnTouchListener((v, event) -> onSpinnerTouch(v, event));
        spinnerPayment.setOnTouchListener((v, event) -> onSpinnerTouch(v, event));
        spinnerProvince.setOnTouchListener((v, event) -> onSpinnerTouch(v, event));
        spinnerRooms.setOnTouchListener((v, event) -> onSpinnerTouch(v, event));
        spinnerTown.setOnTouchListener((v, event) -> onSpinnerTouch(v, event));

        // Runs before loadMainData so that roomsAdapter already exists if fillFields is reached
        // while the data loads.
        setupRoomsSpinner();

        getPresenter().loadMainData();
    }

    private void setupRoomsSpinner() {
        // Each entry is later parsed with Double.valueOf, so every string in this array must be
        // numeric text, and fillFields must produce the same spelling to find it.
        final String[] rooms = getResources().getStringArray(R.array.rooms_publish);

        roomsAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, rooms);
        roomsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        HeaderSpinnerAdapter hintAdapter = new HeaderSpinnerAdapter(roomsAdapter, R.layout.view_spinner_nothing_selected, getContext());
        spinnerRooms.setAdapter(hintAdapter);

        spinnerRooms.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Position 0 is the hint row and gives -1, which is ignored; position 3 gives
                // index 2 and sends Double.valueOf(rooms[2]) to the presenter.
                int selectedPos = pos - 1;
                if(selectedPos >= 0) {
                    getPresenter().onRoomsSelected(Double.valueOf(rooms[selectedPos]));
                }
            }
        });
    }

    public void setProvinces(final List<RentableProvincia> provinces) {
        this.provinceAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, provinces);
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        HeaderSpinnerAdapter hintAdapter = new HeaderSpinnerAdapter(provinceAdapter, R.layout.view_spinner_nothing_selected, getContext());
        spinnerProvince.setAdapter(hintAdapter);

        spinnerProvince.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                // A real province forwards the object at the shifted index and clears the province
                // error; the hint row changes nothing.
                int selectedPos = pos - 1;
                if(selectedPos >= 0) {
                    getPresenter().onProvinceSelected(provinces.get(selectedPos));
                    dividerProvince.setError(false);
                }
            }
        });
    }

    /**
     * The adapter holds display strings, not PaymentPeriod values, so the listener maps back by
     * index into payments and the default is restored by matching its name text.
     */
    public void setPayments(final List<PaymentPeriod> payments, int defPayment) {
        final List<String> paymentsList = new ArrayList<>();

        for(PaymentPeriod paymentPeriod : payments) {
            paymentsList.add(getString(paymentPeriod.getNameResId()));
        }

        ArrayAdapter<String> paymentsAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, paymentsList);
        paymentsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        HeaderSpinnerAdapter hintAdapter = new HeaderSpinnerAdapter(paymentsAdapter, R.layout.view_spinner_nothing_selected, getContext());

        // An empty list makes get(0) throw, so at least one entry must be passed.
        spinnerPayment.setEnabled(payments.get(0) != null);
        spinnerPayment.setAdapter(hintAdapter);

        spinnerPayment.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override

            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                int selectedPos = pos - 1;
                if(selectedPos >= 0) {
                    getPresenter().onPaymentSelected(payments.get(selectedPos));
                    dividerPayment.setError(false);
                }
            }
        });

        // A code of 0 or less leaves the hint row showing. Otherwise the name from getNameByCode
        // is looked up and shifted by one: a name at index 2 selects position 3, and a name not in
        // the list gives -1 + 1 = 0, the hint row.
        if(defPayment > 0) {
            spinnerPayment.setSelection(paymentsAdapter.getPosition(PaymentPeriod.getNameByCode(defPayment,
                    getContext())) + 1);
        }

    }

    public void setCustomers(final List<CustomerType> customers, CustomerType selected) {
        final List<String> customersList = new ArrayList<>();

        for(CustomerType customerType : customers) {
            customersList.add(getString(customerType.getNameId()));
        }

        ArrayAdapter<String> customerAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, customersList);
        customerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        HeaderSpinnerAdapter hintAdapter = new HeaderSpinnerAdapter(customerAdapter, R.layout.view_spinner_nothing_selected, getContext());

        spinnerCustomers.setEnabled(customers.get(0) != null);
        spinnerCustomers.setAdapter(hintAdapter);

        spinnerCustomers.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                int selectedPos = pos - 1;
                if(selectedPos >= 0) {
                    getPresenter().onCustomerSelected(customers.get(selectedPos));
                    dividerCustomers.setError(false);
                }
            }
        });

        // Customers follow the payments scheme, but the default is a CustomerType whose name
        // string is matched; a null default leaves the hint row showing.
        if(selected != null) {
            spinnerCustomers.setSelection(customerAdapter.getPosition(getString(selected.getNameId())) + 1);
        }

    }

    /**
     * Lodgings use the same string list, index-plus-one listener and name-based restore as
     * customers.
     */
    public void setLodgings(final List<LodgingType> lodgings, LodgingType selected) {
        final List<String> lodgingsList = new ArrayList<>();

        for(LodgingType lodgingType : lodgings) {
            lodgingsList.add(getString(lodgingType.getNameId()));
        }

        ArrayAdapter<String> lodgingAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, lodgingsList);
        lodgingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        HeaderSpinnerAdapter hintAdapter = new HeaderSpinnerAdapter(lodgingAdapter, R.layout.view_spinner_nothing_selected, getContext());

        spinnerLodging.setEnabled(lodgings.get(0) != null);
        spinnerLodging.setAdapter(hintAdapter);

        spinnerLodging.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                int selectedPos = pos - 1;
                if(selectedPos >= 0) {
                    getPresenter().onLodgingSelected(lodgings.get(selectedPos));
                    dividerLodging.setError(false);
                }
            }
        });

        if(selected != null) {
            spinnerLodging.setSelection(lodgingAdapter.getPosition(getString(selected.getNameId())) + 1);
        }

    }

    /**
     * Locations repeat the same mapping: the listener indexes into locations, and restore matches
     * the name string of the selected filter.
     */
    public void setLocations(final List<LocationFilter> locations, LocationFilter selected) {
        final List<String> locationsList = new ArrayList<>();

        for(LocationFilter location : locations) {
            locationsList.add(getString(location.getNameId()));
        }

        ArrayAdapter<String> locationAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, locationsList);
        locationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        HeaderSpinnerAdapter hintAdapter = new HeaderSpinnerAdapter(locationAdapter, R.layout.view_spinner_nothing_selected, getContext());

        spinnerLocation.setEnabled(locations.get(0) != null);
        spinnerLocation.setAdapter(hintAdapter);

        spinnerLocation.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                int selectedPos = pos - 1;
                if(selectedPos >= 0) {
                    getPresenter().onLocationSelected(locations.get(selectedPos));
                    dividerLocation.setError(false);
                }
            }
        });

        if(selected != null) {
            spinnerLocation.setSelection(locationAdapter.getPosition(getString(selected.getNameId())) + 1);
        }

    }


    /**
     * Unlike the enum spinners, this adapter holds RentableMunicipio objects, so restore goes
     * through ArrayAdapter.getPosition, which compares with their equals; a town not found gives
     * position 0, the hint row.
     */
    public void setTowns(final List<RentableMunicipio> towns, RentableMunicipio selected) {

        ArrayAdapter<RentableMunicipio> townAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, towns);
        townAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        HeaderSpinnerAdapter hintAdapter = new HeaderSpinnerAdapter(townAdapter, R.layout.view_spinner_nothing_selected, getContext());

        spinnerTown.setEnabled(towns.get(0) != null);
        spinnerTown.setAdapter(hintAdapter);

        spinnerTown.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                int selectedPos = pos - 1;
                if(selectedPos >= 0) {
                    getPresenter().onTownSelected(towns.get(selectedPos));
                    dividerTown.setError(false);
                }
            }
        });

        if(selected != null) {
            spinnerTown.setSelection(townAdapter.getPosition(selected) + 1);
            // The presenter hears about the restore right after the selection is set, and only
            // when a default town was passed.
            getPresenter().onTownRestored();
        }

    }

    /**
     * Fills the inputs before the two spinners; provinceAdapter must already be set by
     * setProvinces and roomsAdapter by onViewCreated, or the lookups below throw.
     */
    public void fillFields(String title, String slogan, RentableProvincia provincia, double rooms,
                           int price, String name, String email, String landline, String mobile) {
        inputTitle.setText(title);
        inputSlogan.setText(slogan);
        // A price of 0 or less is not written, so the field keeps whatever text or hint it had.
        if(price > 0) {
            inputPrice.setText(String.valueOf(price));
        }
        inputName.setText(name);
        inputEmail.setText(email);
        inputLandline.setText(landline);
        inputMobile.setText(mobile);

        // getPosition uses the province's equals; a province not in the list, or null, yields -1 +
        // 1 = 0 and selects the hint row.
        spinnerProvince.setSelection(provinceAdapter.getPosition(provincia) + 1);

        // Formats rooms with at most one decimal and no trailing zero, so 2.0 becomes "2"; in a
        // locale with a comma separator 1.5 comes out as "1,5", and the replace turns it into
        // "1.5" to match the array text.
        DecimalFormat format = new DecimalFormat( "0.#" );
        spinnerRooms.setSelection(roomsAdapter.getPosition(
                format.format(rooms).replace(",", ".")) + 1);
    }


    /**
     * Acts only on the first press (ACTION_DOWN) and returns false, so the event is not consumed
     * and the spinner still opens its list.
     */
    private boolean onSpinnerTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            keyboardHelper.hideKeyboard(v);
            // Clearing focus on the window's decor view takes the cursor out of whichever EditText
            // had it.
            getActivity().getWindow().getDecorView().clearFocus();

        }
        return false;
    }

    /**
     * Each show error method follows this pattern: flag the divider, then scroll to its y position
     * only if fromNext is true.
     */
    public void showTitleError(boolean fromNext) {
        dividerTitle.setError(true);
        scrollToField(fromNext, (int) dividerTitle.getY());
    }

    public void showNameError(boolean fromNext) {
        dividerName.setError(true);
         scrollToField(fromNext, (int) dividerName.getY());
    }

    public void showEmailError(boolean fromNext) {
        dividerEmail.setError(true);
         scrollToField(fromNext, (int) dividerEmail.getY());
    }

    public void showTownError(boolean fromNext) {
        dividerTown.setError(true);
         scrollToField(fromNext, (int) dividerTown.getY());
    }

    public void showProvinceError(boolean fromNext) {
        dividerProvince.setError(true);
         scrollToField(fromNext, (int) dividerProvince.getY());
    }

    public void showLocationError(boolean fromNext) {
        dividerLocation.setError(true);
         scrollToField(fromNext, (int) dividerLocation.getY());
    }

    public void showLodgingError(boolean fromNext) {
        dividerLodging.setError(true);
         scrollToField(fromNext, (int) dividerLodging.getY());
    }

    public void showCustomersError(boolean fromNext) {
        dividerCustomers.setError(true);
         scrollToField(fromNext, (int) dividerCustomers.getY());
    }

    public void showPriceError(boolean fromNext) {
        dividerPrice.setError(true);
         scrollToField(fromNext, (int) dividerPrice.getY());
    }

    public void showPaymentError(boolean fromNext) {
        dividerPayment.setError(true);
        scrollToField(fromNext, (int) dividerPayment.getY());
    }

    /**
     * Only the free-text fields are read here, each trimmed, because spinner choices already
     * reached the presenter through their listeners; price goes as text, not as a number.
     */
    @OnClick(R.id.fragment_publish_rentable_main_data_next)
    public void onNextClicked() {
        getPresenter().onMainDataNextClicked(inputTitle.getText().toString().trim(), inputSlogan.getText().toString().trim(),
                inputPrice.getText().toString().trim(), inputName.getText().toString().trim(),
                inputEmail.getText().toString().trim(), inputLandline.getText().toString().trim(),
                inputMobile.getText().toString().trim());
    }
}
