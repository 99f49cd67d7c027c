/*
 * Shows one office location in a list row: place, name, address, up to two phone numbers and
 * opening hours, all taken from a DBOffice.
 */
package com.brivezo.mobile.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.model.db.core.DBOffice;

public class LocationsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_location_provincia_municipio_barrio) protected TextView provinciaMunicipioBarrio;

    @BindView(R.id.item_location_name) protected TextView name;

    @BindView(R.id.item_location_street) protected TextView street;

    @BindView(R.id.item_location_first_number) protected TextView firstNumber;

    @BindView(R.id.item_location_secound_number) protected TextView secoundNumber;

    @BindView(R.id.item_location_opening_hours) protected TextView openingHours;

    /**
     * Creates a new {@link LocationsViewHolder}.
     *
     * @param itemView the inflated item view.
     */
    public LocationsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Injects from the application component like the other holders; the application context
        // must be a BrivezoApplication for the cast.
        BrivezoApplication app = (BrivezoApplication) itemView.getContext()
                .getApplicationContext();
        app.getAppComponent().inject(this);
    }

    /**
     * Every view is set on each bind so a reused row shows only the new office.
     */
    public void bind(DBOffice item) {
        // Province and municipality are joined with " , ", e.g. "A" and "B" give "A , B"; a null
        // part is written as "null" by string concatenation.
        provinciaMunicipioBarrio.setText(item.getProvince()+" , "+item.getMunicipality());
        name.setText(item.getName());
        street.setText(item.getAddress());
        firstNumber.setText(item.getFirstPhoneNumber());
        secoundNumber.setText(item.getSecondPhoneNumber());
        openingHours.setText(item.getOpeningHours());
        // A phone number that is null or empty is hidden with GONE so its line takes no space;
        // each number is checked on its own.
        firstNumber.setVisibility(
                item.getFirstPhoneNumber() == null || item.getFirstPhoneNumber().isEmpty() ? View.GONE : View.VISIBLE);
        secoundNumber
                .setVisibility(
                        item.getSecondPhoneNumber() == null || item.getSecondPhoneNumber().isEmpty() ? View.GONE : View.VISIBLE);
    }
}
