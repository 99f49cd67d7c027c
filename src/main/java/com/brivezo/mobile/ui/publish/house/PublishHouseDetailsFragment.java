/*
 * Collects the listing's description, address parts and size, shows the chosen characteristics as
 * one sorted line, and sends the form to the presenter. Once the view exists it asks the presenter
 * to load details, and the activity forwards setDetailsValues and setServices here as setDetails
 * and setCharacteristicsText. The characteristics sheet gets the presenter directly. When the
 * description is left out, the no-description dialog's skip choice publishes the remaining fields
 * without it.
 */
package com.brivezo.mobile.ui.publish.house;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.dialog.NoDescriptionDialog;
import com.brivezo.mobile.model.db.core.HouseService;

import java.util.Collections;
import java.util.List;

public class PublishHouseDetailsFragment extends PresenterFragment<PublishHouseMainDataView, PublishHousePresenter>
        implements NoDescriptionDialog.NoDescriptionListener {

    @BindView(R.id.fragment_publish_house_details_description_input) protected EditText inputDescription;
    @BindView(R.id.fragment_publish_house_details_street_input) protected EditText inputStreet;
    @BindView(R.id.fragment_publish_house_details_house_number_input) protected EditText inputHouseNumber;
    @BindView(R.id.fragment_publish_house_details_between_street_input) protected EditText inputBetweenStreet;
    @BindView(R.id.fragment_publish_house_details_additional_street_input) protected EditText inputAdditionalStreet;
    @BindView(R.id.fragment_publish_house_details_size_input) protected EditText inputSize;
    @BindView(R.id.fragment_publish_house_details_characteristics) protected TextView textCharacteristics;

    public static PublishHouseDetailsFragment newInstance() {
        return new PublishHouseDetailsFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_publish_house_details;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().loadDetails();
    }

    @OnClick(R.id.fragment_publish_house_details_characteristics_container)
    public void onCharacteristicsClicked() {
        getPresenter().openCharacteristics();
    }

    @OnClick(R.id.fragment_publish_house_details_publish_ad)
    public void onPublishAdClicked() {
        // The argument order is description, street, between street, house number, additional,
        // size, which differs from setDetails. Size is passed as raw text, empty if nothing was
        // typed.
        getPresenter().publish(inputDescription.getText().toString(), inputStreet.getText().toString(),
                inputBetweenStreet.getText().toString(), inputHouseNumber.getText().toString(),
                inputAdditionalStreet.getText().toString(), inputSize.getText().toString());
    }

    /**
     * A null or empty string, or a size of 0 or less, leaves the matching input as it is; with
     * size 0 the size field stays blank on a fresh form.
     */
    public void setDetails(String description, String street, String houseNumber, String betweenStreet, String additionalAddress, int size) {
        if (!TextUtils.isEmpty(description)) {
            inputDescription.setText(description);
        }
        if (!TextUtils.isEmpty(street)) {
            inputStreet.setText(street);
        }
        if (!TextUtils.isEmpty(houseNumber)) {
            inputHouseNumber.setText(houseNumber);
        }
        if (!TextUtils.isEmpty(betweenStreet)) {
            inputBetweenStreet.setText(betweenStreet);
        }
        if (!TextUtils.isEmpty(additionalAddress)) {
            inputAdditionalStreet.setText(additionalAddress);
        }
        if (size > 0) {
            inputSize.setText(String.valueOf(size));
        }
    }

    /**
     * Uses String compareTo, which is case-sensitive, so uppercase names sort before lowercase
     * ones.
     */
    private static int compareByName(HouseService s1, HouseService s2) {
        return s1.getName().compareTo(s2.getName());
    }

    public void setCharacteristicsText(List<HouseService> services) {

        // Sorts the caller's list in place, so the list passed in is reordered.
        Collections.sort(services, (s1, s2) -> compareByName(s1, s2));

        StringBuilder sb = new StringBuilder();
        // Names are joined with ", " and nothing after the last: [Pool, Garden] becomes "Garden,
        // Pool". An empty list shows the hint text instead.
        for (int i = 0; i < services.size(); i++) {
            sb.append(services.get(i).getName());
            if (i+1 < services.size()) {
                sb.append(", ");
            }
        }

        textCharacteristics.setText(services.isEmpty() ?
                getString(R.string.fragment_publish_house_details_characteristics_hint) :
                sb
        );
    }

    public void openCharacteristicsPicker(List<HouseService> availableServices, List<HouseService> selectedServices) {

        // The sheet gets the presenter directly, so its toggles reach it without passing through
        // this fragment.
        PublishHouseCharacteristicsFragment f =
                PublishHouseCharacteristicsFragment.newInstance(getPresenter(), availableServices, selectedServices);

        f.show(getFragmentManager(), PublishHouseCharacteristicsFragment.class.getName());
    }

    public void showAddressDialog() {
        NoDescriptionDialog dialog = new NoDescriptionDialog();
        // This fragment is the listener, so choosing skip lands in onSkip.
        dialog.setListener(this);
        dialog.show(getFragmentManager(), NoDescriptionDialog.class.getName());
    }

    @Override
    public void onSkip() {
        // Sends the same fields as onPublishAdClicked but without the description, in the order
        // street, between street, house number, additional, size.
        getPresenter().publishWithoutDescription(inputStreet.getText().toString(), inputBetweenStreet.getText().toString(),
                inputHouseNumber.getText().toString(), inputAdditionalStreet.getText().toString(),
                inputSize.getText().toString());
    }
}
