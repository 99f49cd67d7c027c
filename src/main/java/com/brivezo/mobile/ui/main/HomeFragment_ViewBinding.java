/*
 * Binds HomeFragment's three count texts, ads list and featured title, and wires the houses, cars
 * and rentables containers to their click methods. unbind clears the fragment's fields, removes
 * the three listeners and may run only once.
 */
package com.brivezo.mobile.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * The containers are kept only so that unbind can remove their click listeners, which hold the
     * fragment.
     */
    private View housesContainer;
    private View carsContainer;
    private View rentablesContainer;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.carsDescriptionText = Utils.findRequiredViewAsType(source, R.id.fragment_home_text_cars_description, "field 'carsDescriptionText'", TextView.class);
        target.rentablesDescriptionText = Utils.findRequiredViewAsType(source, R.id.fragment_home_text_rentables_description, "field 'rentablesDescriptionText'", TextView.class);
        target.housesDescriptionText = Utils.findRequiredViewAsType(source, R.id.fragment_home_text_houses_description, "field 'housesDescriptionText'", TextView.class);
        target.adsRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_home_ads_recycler_view, "field 'adsRecyclerView'", RecyclerView.class);
        // Bound as a plain View without a type check, matching the field's View type.
        target.featuredAdvertsTitle = Utils.findRequiredView(source, R.id.fragment_home_featured_adverts_title, "field 'featuredAdvertsTitle'");
        // One local variable is reused for all three containers, and each view is saved to its
        // field before the variable is overwritten.
        View view;
        view = Utils.findRequiredView(source, R.id.fragment_home_houses_container, "method 'onHousesClick'");
        housesContainer = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
        // one has finished dispatching, so a fast double tap on a tile calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the fragment passed to the constructor. unbind removes this listener, so
                // it cannot fire after unbind.
                target.onHousesClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_home_cars_container, "method 'onCarsClick'");
        carsContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCarsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_home_rentables_container, "method 'onRentablesClick'");
        rentablesContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRentablesClick();
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.carsDescriptionText = null;
        target.rentablesDescriptionText = null;
        target.housesDescriptionText = null;
        target.adsRecyclerView = null;
        target.featuredAdvertsTitle = null;

        // Listeners are removed before the container fields are nulled, because after nulling
        // there would be no reference left to detach them with.
        housesContainer.setOnClickListener(null);
        housesContainer = null;
        carsContainer.setOnClickListener(null);
        carsContainer = null;
        rentablesContainer.setOnClickListener(null);
        rentablesContainer = null;
    }
}
