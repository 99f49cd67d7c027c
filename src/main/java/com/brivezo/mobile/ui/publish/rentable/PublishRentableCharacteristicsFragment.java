/*
 * Shows a bottom sheet with one checkbox per comfort and per service, ticked where the item is in
 * the matching selected list, and reports each change to the presenter as a toggle. Everything it
 * draws comes from the presenter and four lists handed over by newInstance and held only in
 * fields, not in arguments. The listener passes only the item, not the new checked value, to
 * toggleComfort or toggleService.
 */
package com.brivezo.mobile.ui.publish.rentable;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.helper.ViewUtils;
import com.brivezo.mobile.model.db.core.RentableComfort;
import com.brivezo.mobile.model.db.core.RentableService;

import java.util.List;

public class PublishRentableCharacteristicsFragment extends android.support.design.widget.BottomSheetDialogFragment {

    /**
     * Gets a toggleService or toggleComfort call for every checkbox change.
     */
    private PublishRentablePresenter presenter;

    private List<RentableService> services;

    /**
     * contains() on this list sets each service's first tick, so the result depends on
     * RentableService's equals.
     */
    private List<RentableService> selectedServices;

    private List<RentableComfort> comforts;

    /**
     * Same role for comforts, relying on RentableComfort's equals.
     */
    private List<RentableComfort> selectedComforts;

    @BindView(R.id.fragment_publish_rentable_details_characteristics_grid_comforts) protected GridLayout gridComforts;

    @BindView(R.id.fragment_publish_rentable_details_characteristics_grid_services) protected GridLayout gridServices;

    protected ViewUtils viewHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_publish_rentable_characteristics, container, false);
        ButterKnife.bind(this, view);

        // Needs comforts, services and both selected lists to be non-null. newInstance is the only
        // place that sets them, so a sheet that the system recreated closes instead, as the
        // activity starts its steps again; the button opens it afresh.
        if (savedInstanceState != null) dismiss();
        else addCheckBoxes();

        return view;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((BrivezoApplication) getActivity().getApplication()).getAppComponent().inject(this);
    }

    @OnClick(R.id.fragment_publish_rentable_details_characteristics_close) public void onCloseClicked() {
        dismiss();
    }

    /**
     * Adds one box per item in list order. Comforts fill their grid before services fill theirs.
     */
    private void addCheckBoxes() {
        for (RentableComfort comfort : comforts) {
            gridComforts.addView(createComfortCheckBox(comfort));
        }
        for (RentableService service : services) {
            gridServices.addView(createServiceCheckBox(service));
        }
    }

    private AppCompatCheckBox createServiceCheckBox(RentableService service) {
        AppCompatCheckBox checkBox = createCheckBox(service.getName());
        checkBox.setChecked(selectedServices.contains(service));
        // The listener is attached after setChecked, so the first tick sends no toggle. Attaching
        // it earlier would send a toggle for every service that starts selected.
        checkBox.setOnCheckedChangeListener((b, c) -> onServiceChecked(service, b, c));
        return checkBox;
    }

    private AppCompatCheckBox createComfortCheckBox(RentableComfort comfort) {
        AppCompatCheckBox checkBox = createCheckBox(comfort.getName());
        checkBox.setChecked(selectedComforts.contains(comfort));
        // Same order as for services: tick first, then listen.
        checkBox.setOnCheckedChangeListener((b, c) -> onComfortChecked(comfort, b, c));
        return checkBox;
    }

    /**
     * Styles every box the same way. The font is loaded from assets on each call, and 16 dp of
     * right padding is converted to pixels and truncated to int.
     */
    private AppCompatCheckBox createCheckBox(String name) {
        AppCompatCheckBox checkBox = new AppCompatCheckBox(getContext());
        checkBox.setText(name);
        checkBox.setTextAppearance(getContext(), R.style.textDescription);
        checkBox.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Montserrat-Regular.ttf"));
        checkBox.setPadding(0, 0, (int) viewHelper.dpToPx(16.0F), 0);
        return checkBox;
    }

    /**
     * The checked flag is ignored, so the presenter's selection matches the boxes only while both
     * started from the same selected list.
     */
    private void onServiceChecked(RentableService service, CompoundButton button, boolean checked) {
        presenter.toggleService(service);
    }

    private void onComfortChecked(RentableComfort comfort, CompoundButton button, boolean checked) {
        presenter.toggleComfort(comfort);
    }

    /**
     * The only place the presenter and lists are set. The lists are stored as given, so changes
     * the caller makes before onCreateView appear in the sheet.
     */
    public static PublishRentableCharacteristicsFragment newInstance(PublishRentablePresenter presenter,
        List<RentableService> services, List<RentableService> selectedServices, List<RentableComfort> comforts,
        List<RentableComfort> selectedComforts) {

        PublishRentableCharacteristicsFragment fragment = new PublishRentableCharacteristicsFragment();
        fragment.setPresenter(presenter);
        fragment.setServices(services);
        fragment.setSelectedServices(selectedServices);
        fragment.setComforts(comforts);
        fragment.setSelectedComforts(selectedComforts);
        return fragment;
    }

    public void setPresenter(PublishRentablePresenter presenter) {
        this.presenter = presenter;
    }

    public void setServices(List<RentableService> services) {
        this.services = services;
    }

    public void setSelectedServices(List<RentableService> selectedServices) {
        this.selectedServices = selectedServices;
    }

    public void setComforts(List<RentableComfort> comforts) {
        this.comforts = comforts;
    }

    public void setSelectedComforts(List<RentableComfort> selectedComforts) {
        this.selectedComforts = selectedComforts;
    }
}
