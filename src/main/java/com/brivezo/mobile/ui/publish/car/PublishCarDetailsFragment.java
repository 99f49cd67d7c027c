/*
 * Runs the details page of the car form: spinners for front and rear brakes, fuel, gearshift and
 * transmission, three feature checkboxes, and text inputs for description, mileage and year of
 * construction. onViewCreated wires the bound views and then calls the presenter's loadData, while
 * the activity forwards its setFrontBrakes, setFuelTypes and similar view calls here to fill
 * spinners and fields. A spinner choice reaches the presenter at once. Text and checkbox values go
 * in one call: publish from the publish button, or skip from onSkip, the NoDescriptionDialog
 * callback registered in showConfirmDialog.
 */
package com.brivezo.mobile.ui.publish.car;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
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
import com.brivezo.mobile.dialog.NoDescriptionDialog;
import com.brivezo.mobile.enums.BrakeType;
import com.brivezo.mobile.enums.FuelType;
import com.brivezo.mobile.enums.GearshiftType;
import com.brivezo.mobile.enums.TransmissionType;
import com.brivezo.mobile.helper.ViewUtils;
import com.brivezo.mobile.views.DividerWithError;
import com.brivezo.mobile.views.HeaderSpinnerAdapter;
import com.brivezo.mobile.views.SpinnerSelectionListener;

import java.util.ArrayList;
import java.util.List;

public class PublishCarDetailsFragment extends PresenterFragment<PublishCarView, PublishCarPresenter> implements NoDescriptionDialog.NoDescriptionListener, ComponentInjector {

    @BindView(R.id.fragment_publish_car_details_air_condition_checkbox)
    protected AppCompatCheckBox checkboxAirCondition;

    @BindView(R.id.fragment_publish_car_details_alarm_checkbox)
    protected AppCompatCheckBox checkboxAlarm;

    @BindView(R.id.fragment_publish_car_details_audio_checkbox)
    protected AppCompatCheckBox checkboxAudio;

    @BindView(R.id.fragment_publish_car_details_mileage_divider)
    protected DividerWithError dividerMileage;

    @BindView(R.id.fragment_publish_car_details_year_of_construction_divider)
    protected DividerWithError divierYearOfConstruction;

    @BindView(R.id.fragment_publish_car_details_description_input)
    protected EditText inputDescription;

    @BindView(R.id.fragment_publish_car_details_mileage)
    protected EditText inputMileage;

    @BindView(R.id.fragment_publish_car_details_year_of_construction)
    protected EditText inputYearOfConstruction;

    @BindView(R.id.fragment_publish_car_details_scrollview)
    protected ScrollView scrollView;

    @BindView(R.id.fragment_publish_car_details_front_brakes_spinner)
    protected Spinner spinnerFrontBrakes;

    @BindView(R.id.fragment_publish_car_details_fuel_spinner)
    protected Spinner spinnerFuel;

    @BindView(R.id.fragment_publish_car_details_gearshift_spinner)
    protected Spinner spinnerGearShift;

    @BindView(R.id.fragment_publish_car_details_rear_brakes_spinner)
    protected Spinner spinnerRearBrakes;

    @BindView(R.id.fragment_publish_car_details_transmission_spinner)
    protected Spinner spinnerTransmission;

    /**
     * Used only by onSpinnerTouch to hide the keyboard.
     */
    protected ViewUtils keyboardHelper;

    /**
     * Scrolls only when scroll is true. The position is a y offset inside the scroll view.
     */
    private void scrollToError(boolean scroll, int position) {
        if (scroll) {
            scrollView.smoothScrollTo(0, position);
        }
    }

    /**
     * On ACTION_DOWN the keyboard is hidden and focus is cleared from the whole window, so a text
     * field being edited loses focus before the dropdown opens. Returning false leaves the touch
     * unconsumed, so the spinner still handles it.
     */
    private boolean onSpinnerTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            keyboardHelper.hideKeyboard(view);
            getActivity().getWindow().getDecorView().clearFocus();
        }
        return false;
    }

    /**
     * Takes no arguments; all content arrives later through the setter methods.
     */
    public static PublishCarDetailsFragment newInstance() {
        return new PublishCarDetailsFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        dividerMileage.setEditText(inputMileage);
        divierYearOfConstruction.setEditText(inputYearOfConstruction);

        spinnerFrontBrakes.setOnTouchListener((v, event) -> onSpinnerTouch(v, event));
        spinnerFuel.setOnTouchListener((v, event) -> onSpinnerTouch(v, event));
        spinnerGearShift.setOnTouchListener((v, event) -> onSpinnerTouch(v, event));
        spinnerRearBrakes.setOnTouchListener((v, event) -> onSpinnerTouch(v, event));
        spinnerTransmission.setOnTouchListener((v, event) -> onSpinnerTouch(v, event));

        // The presenter is asked for data only after the dividers and touch listeners are in
        // place.
        getPresenter().loadData();
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_publish_car_details;
    }

    /**
     * Each feature row toggles its checkbox, so a tap anywhere on the row flips the value; the
     * value is sent only by onPublishClicked and onSkip.
     */
    @OnClick(R.id.fragment_publish_car_details_air_condition_container)
    public void onAirConditionClicked() {
        checkboxAirCondition.setChecked(!checkboxAirCondition.isChecked());
    }

    @OnClick(R.id.fragment_publish_car_details_alarm_container)
    public void onAlarmClicked() {
        checkboxAlarm.setChecked(!checkboxAlarm.isChecked());
    }

    @OnClick(R.id.fragment_publish_car_details_audio_container)
    public void onAudioClicked() {
        checkboxAudio.setChecked(!checkboxAudio.isChecked());
    }

    /**
     * Description, mileage and year are sent as trimmed text, so " 2012 " arrives as "2012". The
     * year is not parsed here, and the spinner choices are not repeated because they went to the
     * presenter when picked.
     */
    @OnClick(R.id.fragment_publish_car_details_publish_ad)
    public void onPublishClicked() {
        getPresenter().publish(inputDescription.getText().toString().trim(), checkboxAirCondition.isChecked(),
                checkboxAlarm.isChecked(), checkboxAudio.isChecked(),
                inputMileage.getText().toString().trim(), inputYearOfConstruction.getText().toString().trim());
    }

    /**
     * Fills the form from presenter values, overwriting the text and checkbox states with whatever
     * is passed.
     */
    public void setDetails(String description, boolean hasAirConditioning, boolean hasAlarm, boolean hasAudio, String mileage, int yearOfConstruction) {
        inputDescription.setText(description);
        checkboxAirCondition.setChecked(hasAirConditioning);
        checkboxAlarm.setChecked(hasAlarm);
        checkboxAudio.setChecked(hasAudio);
        inputMileage.setText(mileage);
        // Without this guard a year of 0 would show as "0". A year of 0 or below leaves the field
        // as it was, while 2012 is written as "2012".
        if (yearOfConstruction > 0) {
            inputYearOfConstruction.setText(String.valueOf(yearOfConstruction));
        }
    }

    /**
     * Labels are built in list order and wrapped in HeaderSpinnerAdapter with a nothing-selected
     * layout. The code treats spinner position 0 as that extra row, so list index i sits at
     * position i + 1; with brakes [A, B, C], picking position 2 reports brakes.get(1) = B to
     * setFrontBrake.
     */
    public void setFrontBrakes(List<BrakeType> brakes, BrakeType brakeType) {
        List<String> strings = new ArrayList<>();
        for (BrakeType brake : brakes) {
            strings.add(getString(brake.getResId()));
        }
        // The plain adapter is kept for getPosition below because it holds only the real labels,
        // without the header row.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, strings);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        HeaderSpinnerAdapter spinnerAdapter = new HeaderSpinnerAdapter(adapter, R.layout.view_spinner_nothing_selected, getContext());
        spinnerFrontBrakes.setAdapter(spinnerAdapter);
        spinnerFrontBrakes.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 gives -1 and is dropped, so choosing the header row never reaches the
                // presenter.
                int spinnerPosition = position - 1;
                if (spinnerPosition >= 0) {
                    getPresenter().setFrontBrake(brakes.get(spinnerPosition));
                }
            }
        });
        // Preselection maps the value back through its label: with B current, getPosition returns
        // 1 and position 2 is selected. A null value keeps the header, a label not in the list
        // gives -1 + 1 = 0 (the header too), and equal labels resolve to the first match.
        if (brakeType != null) {
            spinnerFrontBrakes.setSelection(adapter.getPosition(getString(brakeType.getResId())) + 1);
        }
    }

    /**
     * Same header-offset scheme as setFrontBrakes, with labels from getStringResId; a pick at
     * position p reports fuels.get(p - 1) to setFuelType.
     */
    public void setFuelTypes(List<FuelType> fuels, FuelType fuelType) {
        List<String> strings = new ArrayList<>();
        for (FuelType fuel : fuels) {
            strings.add(getString(fuel.getStringResId()));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, strings);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        HeaderSpinnerAdapter spinnerAdapter = new HeaderSpinnerAdapter(adapter, R.layout.view_spinner_nothing_selected, getContext());
        spinnerFuel.setAdapter(spinnerAdapter);
        spinnerFuel.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int spinnerPosition = position - 1;
                if (spinnerPosition >= 0) {
                    getPresenter().setFuelType(fuels.get(spinnerPosition));
                }
            }
        });
        if (fuelType != null) {
            spinnerFuel.setSelection(adapter.getPosition(getString(fuelType.getStringResId())) + 1);
        }
    }

    /**
     * Same scheme for gearshift types; a pick at position p reports gearshiftTypes.get(p - 1) to
     * setGearshiftType.
     */
    public void setGearShiftTypes(List<GearshiftType> gearshiftTypes, GearshiftType gearshiftType) {
        List<String> strings = new ArrayList<>();
        for (GearshiftType type : gearshiftTypes) {
            strings.add(getString(type.getResId()));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, strings);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        HeaderSpinnerAdapter spinnerAdapter = new HeaderSpinnerAdapter(adapter, R.layout.view_spinner_nothing_selected, getContext());
        spinnerGearShift.setAdapter(spinnerAdapter);
        spinnerGearShift.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int spinnerPosition = position - 1;
                if (spinnerPosition >= 0) {
                    getPresenter().setGearshiftType(gearshiftTypes.get(spinnerPosition));
                }
            }
        });
        if (gearshiftType != null) {
            spinnerGearShift.setSelection(adapter.getPosition(getString(gearshiftType.getResId())) + 1);
        }
    }

    /**
     * Same scheme for transmission types, reported to setTransmissionType.
     */
    public void setTransmissionTypes(List<TransmissionType> transmissionTypes, TransmissionType transmissionType) {
        List<String> strings = new ArrayList<>();
        for (TransmissionType type : transmissionTypes) {
            strings.add(getString(type.getResId()));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, strings);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        HeaderSpinnerAdapter spinnerAdapter = new HeaderSpinnerAdapter(adapter, R.layout.view_spinner_nothing_selected, getContext());
        spinnerTransmission.setAdapter(spinnerAdapter);
        spinnerTransmission.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int spinnerPosition = position - 1;
                if (spinnerPosition >= 0) {
                    getPresenter().setTransmissionType(transmissionTypes.get(spinnerPosition));
                }
            }
        });
        if (transmissionType != null) {
            spinnerTransmission.setSelection(adapter.getPosition(getString(transmissionType.getResId())) + 1);
        }
    }

    /**
     * Sends the same trimmed values as onPublishClicked, but to the presenter's skip instead of
     * publish.
     */
    @Override
    public void onSkip() {
        getPresenter().skip(inputDescription.getText().toString().trim(), checkboxAirCondition.isChecked(),
                checkboxAlarm.isChecked(), checkboxAudio.isChecked(),
                inputMileage.getText().toString().trim(), inputYearOfConstruction.getText().toString().trim());
    }

    /**
     * Marks the mileage divider and, when scroll is true, passes the divider's y, truncated to
     * int, to scrollToError.
     */
    public void showMileageError(boolean scroll) {
        dividerMileage.setError(true);
        scrollToError(scroll, (int) dividerMileage.getY());
    }

    /**
     * Registers this fragment as the dialog's listener so onSkip can be called back, and adds the
     * dialog with its class name as the tag.
     */
    public void showConfirmDialog() {
        NoDescriptionDialog dialog = new NoDescriptionDialog();
        dialog.setListener(this);
        dialog.show(getFragmentManager(), NoDescriptionDialog.class.getName());
    }

    /**
     * Mirrors setFrontBrakes, but binds spinnerRearBrakes and reports to setRearBrake.
     */
    public void setRearBrakes(List<BrakeType> brakes, BrakeType brakeType) {
        List<String> strings = new ArrayList<>();
        for (BrakeType type : brakes) {
            strings.add(getString(type.getResId()));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, strings);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        HeaderSpinnerAdapter spinnerAdapter = new HeaderSpinnerAdapter(adapter, R.layout.view_spinner_nothing_selected, getContext());
        spinnerRearBrakes.setAdapter(spinnerAdapter);
        spinnerRearBrakes.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int spinnerPosition = position - 1;
                if (spinnerPosition >= 0) {
                    getPresenter().setRearBrake(brakes.get(spinnerPosition));
                }
            }
        });
        if (brakeType != null) {
            spinnerRearBrakes.setSelection(adapter.getPosition(getString(brakeType.getResId())) + 1);
        }
    }

    /**
     * Same steps as showMileageError, applied to the year divider.
     */
    public void showYearError(boolean scroll) {
        divierYearOfConstruction.setError(true);
        scrollToError(scroll, (int) divierYearOfConstruction.getY());
    }
}
