/*
 * Shows a bottom sheet of checkboxes, one per house service, split into four grids by the
 * service's category code. newInstance hands over the presenter, the full list and the selected
 * list. Each checkbox starts checked when the selected list contains its service, and every toggle
 * is reported to the presenter, which keeps the selection; the sheet keeps none of its own.
 */
package com.brivezo.mobile.ui.publish.house;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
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
import com.brivezo.mobile.model.db.core.HouseService;

import java.util.List;

public class PublishHouseCharacteristicsFragment extends BottomSheetDialogFragment {

    @BindView(R.id.fragment_publish_house_details_characteristics_grid_facilites) protected GridLayout gridFacilities;
    @BindView(R.id.fragment_publish_house_details_characteristics_grid_services) protected GridLayout gridServices;
    @BindView(R.id.fragment_publish_house_details_characteristics_grid_locations) protected GridLayout gridLocations;
    @BindView(R.id.fragment_publish_house_details_characteristics_grid_others) protected GridLayout gridOthers;

    /**
     * Turns 16 dp into pixels for the right padding of each checkbox.
     */
    protected ViewUtils dimensions;

    private PublishHousePresenter presenter;
    private List<HouseService> allServices;
    /**
     * Checked with contains, so matching relies on HouseService equality.
     */
    private List<HouseService> selectedServices;

    /**
     * The values are kept only in fields, not in arguments. They must be set before onCreateView,
     * which reads allServices and selectedServices unless the system recreated the sheet.
     */
    public static PublishHouseCharacteristicsFragment newInstance(PublishHousePresenter presenter, List<HouseService> services, List<HouseService> selectedServices) {
        PublishHouseCharacteristicsFragment f = new PublishHouseCharacteristicsFragment();
        f.setPresenter(presenter);
        f.setAllServices(services);
        f.setSelectedServices(selectedServices);
        return f;
    }

    private AppCompatCheckBox createServiceCheckBox(HouseService service) {
        AppCompatCheckBox checkBox = new AppCompatCheckBox(getContext());
        checkBox.setText(service.getName());
        checkBox.setTextAppearance(getContext(), R.style.textDescription);
        // The font is loaded from assets again for every checkbox built.
        checkBox.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Montserrat-Regular.ttf"));
        checkBox.setPadding(0, 0, (int) dimensions.dpToPx(16.0F), 0);

        // The checked state is set before the listener is attached, so setting it does not call
        // toggleService.
        checkBox.setChecked(selectedServices.contains(service));
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onServiceToggled(service, buttonView, isChecked));

        return checkBox;
    }

    private void onServiceToggled(HouseService service, CompoundButton buttonView, boolean isChecked) {
        // Only the service is passed on, not whether it was checked or unchecked, so each call
        // stands for a flip of that service.
        presenter.toggleService(service);
    }

    private void addServiceCheckBoxes() {
        for (HouseService service : allServices) {

            // A service whose category matches none of the four codes keeps a null container and
            // gets no checkbox.
            GridLayout targetContainer = null;

            switch (service.getCategory()) {
                case "oc": targetContainer = gridOthers; break;
                case "dist": targetContainer = gridFacilities; break;
                case "ubica": targetContainer = gridLocations; break;
                case "serv": targetContainer = gridServices; break;
            }

            if (targetContainer != null) {
                // Within each grid, checkboxes follow the order of allServices.
                targetContainer.addView(createServiceCheckBox(service));
            }
        }
    }


    //-- Lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_publish_house_characteristics, container, false);
        ButterKnife.bind(this, view);

        // The grids are filled every time the view is created, starting from a freshly inflated
        // layout. Recreated by the system, the sheet has no presenter or lists, and the activity
        // starts its steps again: the sheet closes, and the button opens it afresh.
        if (savedInstanceState != null) dismiss();
        else addServiceCheckBoxes();

        return view;
    }

    @OnClick(R.id.fragment_publish_house_details_characteristics_close)
    public void onCloseClicked() {
        dismiss();
    }

    public void setPresenter(PublishHousePresenter presenter) {
        this.presenter = presenter;
    }

    public void setAllServices(List<HouseService> allServices) {
        this.allServices = allServices;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs here, before onCreateView uses dimensions; getActivity() is available
        // because the fragment is attached during onCreate.
        BrivezoApplication application = (BrivezoApplication) getActivity().getApplication();
        application.getAppComponent().inject(this);
    }

    public void setSelectedServices(List<HouseService> selectedServices) {
        this.selectedServices = selectedServices;
    }
}
