/*
 * Collects the address and the two descriptions and shows a summary of the chosen characteristics,
 * with the presenter supplying the data. The activity forwards setDetailsValues, setServices and
 * setFeatures to setDetails, showCharacteristicsSummary and openCharacteristicsEditor here. The
 * publish button sends the three trimmed inputs to publish, and tapping the characteristics row
 * calls the presenter's onCharacteristicsClicked.
 */
package com.brivezo.mobile.ui.publish.rentable;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.model.db.core.RentableComfort;
import com.brivezo.mobile.model.db.core.RentableService;

import java.util.Collections;
import java.util.List;

public class PublishRentableDetailsFragment extends PresenterFragment<PublishRentableView, PublishRentablePresenter> {

    @BindView(R.id.fragment_publish_rentable_details_address_input) protected EditText inputAddress;

    @BindView(R.id.fragment_publish_rentable_details_description_es_input) protected EditText inputDescriptionSpanish;

    @BindView(R.id.fragment_publish_rentable_details_description_en_input) protected EditText inputDescriptionEnglish;

    @BindView(R.id.fragment_publish_rentable_details_scrollview) protected ScrollView scrollView;

    @BindView(R.id.fragment_publish_rentable_details_characteristics) protected TextView textCharacteristics;

    public static PublishRentableDetailsFragment newInstance() {
        return new PublishRentableDetailsFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both presenter calls come once the view exists, onDetailsReady first.
        getPresenter().onDetailsReady();
        getPresenter().loadDetails();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_publish_rentable_details;
    }

    @OnClick(R.id.fragment_publish_rentable_details_publish_ad) public void onPublishClicked() {
        // Inputs are trimmed, so text made only of whitespace reaches publish as an empty string.
        getPresenter().publish(inputAddress.getText().toString().trim(), inputDescriptionSpanish.getText().toString().trim(), inputDescriptionEnglish.getText().toString().trim());
    }

    @OnClick(R.id.fragment_publish_rentable_details_characteristics_container) public void onCharacteristicsClicked() {
        getPresenter().onCharacteristicsClicked();
    }

    public void setDetails(String address, String descriptionSpanish, String descriptionEnglish) {
        inputAddress.setText(address);
        inputDescriptionSpanish.setText(descriptionSpanish);
        inputDescriptionEnglish.setText(descriptionEnglish);
    }

    public void showCharacteristicsSummary(List<RentableService> services, List<RentableComfort> comforts) {
        // Sorting happens in place, so the lists passed in stay reordered afterwards.
        Collections.sort(comforts, (rentableComfort, t1) -> compareComforts(rentableComfort, t1));
        Collections.sort(services, (rentableService, t1) -> compareServices(rentableService, t1));
        StringBuilder characteristics = new StringBuilder();
        for (int i = 0; i < comforts.size(); i++) {
            RentableComfort comfort = comforts.get(i);
            characteristics.append(comfort.getName());
            // A comma follows the last comfort only when services come after it. For example,
            // comforts [Wifi, AC] and services [Parking] give "AC, Wifi, Parking".
            if (i + 1 < comforts.size() || !services.isEmpty()) {
                characteristics.append(", ");
            }
        }
        for (int i = 0; i < services.size(); i++) {
            RentableService service = services.get(i);
            characteristics.append(service.getName());
            if (i + 1 < services.size()) {
                characteristics.append(", ");
            }
        }
        // When both lists are empty the hint string replaces the empty summary.
        textCharacteristics.setText(services.isEmpty() && comforts.isEmpty() ? getString(R.string.fragment_publish_rentable_details_characteristics_hint) : characteristics);
    }

    public void openCharacteristicsEditor(List<RentableService> services, List<RentableService> selectedServices,
        List<RentableComfort> comforts, List<RentableComfort> selectedComforts) {

        PublishRentableCharacteristicsFragment characteristicsFragment = PublishRentableCharacteristicsFragment.newInstance(getPresenter(), services,
            selectedServices, comforts, selectedComforts);
        // The sheet is shown through this fragment's manager, tagged with its class name.
        characteristicsFragment.show(getFragmentManager(), characteristicsFragment.getClass().getName());
    }

    private static int compareComforts(RentableComfort rentableComfort, RentableComfort t1) {
        // String.compareTo compares UTF-16 code units, so uppercase names sort before lowercase
        // ones, and a null name throws NullPointerException.
        return rentableComfort.getName().compareTo(t1.getName());
    }

    private static int compareServices(RentableService rentableService, RentableService t1) {
        return rentableService.getName().compareTo(t1.getName());
    }
}
