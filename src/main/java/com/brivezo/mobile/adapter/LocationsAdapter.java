/*
 * Lists offices in a RecyclerView, sorted once in the constructor by province and then by
 * municipality. Each row is a LocationsViewHolder bound to the office at its position. There is no
 * method to replace the list after construction.
 */
package com.brivezo.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.viewholder.LocationsViewHolder;
import com.brivezo.mobile.model.db.core.DBOffice;

import java.util.Collections;
import java.util.List;

public class LocationsAdapter extends RecyclerView.Adapter {
    private final List<DBOffice> offices;
    private final LayoutInflater inflater;

    public LocationsAdapter(Context context, List<DBOffice> offices) {
        this.offices = offices;
        this.inflater = LayoutInflater.from(context);

        // Sorts the caller's list in place, so the caller sees the new order too. Offices added to
        // that list later are not sorted.
        sortOffices();
    }

    private void sortOffices() {
        Collections.sort(offices, (office0, office1) ->
                compareOffices(office0, office1));
    }

    // Orders by province, then by municipality within the same province
    private static int compareOffices(DBOffice office0, DBOffice office1) {
        String s0;
        String s1;

        if (office0.getProvince().equals(office1.getProvince())) {
            s0 = office0.getMunicipality();
            s1 = office1.getMunicipality();
        } else {
            s0 = office0.getProvince();
            s1 = office1.getProvince();
        }
        // String.compareTo is case-sensitive and orders by character code. For example, offices in
        // ("B","X") and ("A","Y") are compared by province and "A" sorts first, while two offices
        // in province "A" are compared by municipality. Both getters must return non-null strings.
        return s0.compareTo(s1);
    }

    @Override
    public int getItemCount() {
        return offices.size();
    }

    public LocationsViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_location, parent, false);
        return new LocationsViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((LocationsViewHolder) viewHolder, position);
    }

    public void bindViewHolder(LocationsViewHolder viewHolder, int position) {
        viewHolder.bind(offices.get(position));
    }
}
