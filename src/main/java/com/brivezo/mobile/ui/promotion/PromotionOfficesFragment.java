/*
 * Lists the offices for a promotion option under a headline that names the option, with a link to
 * the locations screen. newInstance writes the label resource id and a copy of the offices into
 * both the fields and the arguments. onViewCreated reads both back from the arguments, builds a
 * LocationsAdapter over the offices, and picks the headline according to whether the list is
 * empty.
 */
package com.brivezo.mobile.ui.promotion;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.LocationsAdapter;
import com.brivezo.mobile.base.BaseFragment;
import com.brivezo.mobile.model.db.core.DBOffice;
import com.brivezo.mobile.ui.locations.LocationsActivity;

import java.util.ArrayList;
import java.util.List;

public class PromotionOfficesFragment extends BaseFragment {

    @BindView(R.id.fragment_promotion_offices_headline)
    protected TextView headline;
    @BindView(R.id.fragment_promotion_offices_recyclerview)
    protected RecyclerView officesRecyclerView;

    /**
     * Overwritten from the arguments in onViewCreated, so a value given only through the setter
     * does not reach the view.
     */
    private int promotionType;

    private List<DBOffice> offices;

    private static final String ARG_PROMOTION_TYPE = "promotion_offices_type";

    private static final String ARG_OFFICES = "promotion_offices";

    /**
     * promotionType is a string resource id, not a price or api value. onViewCreated resolves it
     * with getString. Both are kept in the arguments, so they are back when the system recreates
     * the fragment.
     */
    public static PromotionOfficesFragment newInstance(int promotionType, List<DBOffice> offices) {
        PromotionOfficesFragment promotionOfficesFragment = new PromotionOfficesFragment();
        promotionOfficesFragment.setPromotionType(promotionType);
        promotionOfficesFragment.setOffices(offices);
        Bundle args = new Bundle();
        args.putInt(ARG_PROMOTION_TYPE, promotionType);
        // Copied into an ArrayList because a Bundle stores Serializable values and a List is not
        // guaranteed to be one. offices must not be null here, or the copy throws.
        args.putSerializable(ARG_OFFICES, new ArrayList<>(offices));
        promotionOfficesFragment.setArguments(args);
        return promotionOfficesFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reading from the arguments rather than the fields keeps the list and label after
        // recreation, when the fields start empty.
        promotionType = getArguments().getInt(ARG_PROMOTION_TYPE);
        offices = (List<DBOffice>) getArguments().getSerializable(ARG_OFFICES);

        LocationsAdapter locationsAdapter = new LocationsAdapter(getContext(), offices);
        officesRecyclerView.setAdapter(locationsAdapter);
        officesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // An empty list swaps the headline for the no-locations text. The adapter is still set,
        // over zero rows.
        if (offices.isEmpty()) {
            headline.setText(R.string.fragment_promotion_offices_no_locations);
        } else {
            headline.setText(getString(R.string.fragment_promotion_offices_headline, getString(promotionType)));
        }
    }

    public void setOffices(List<DBOffice> offices) {
        this.offices = offices;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_promotion_offices;
    }

    /**
     * Opens LocationsActivity without passing along any office or option.
     */
    @OnClick(R.id.fragment_promotion_offices_see_all) public void onAllOfficesClicked() {
        LocationsActivity.start(getContext());
    }
}
