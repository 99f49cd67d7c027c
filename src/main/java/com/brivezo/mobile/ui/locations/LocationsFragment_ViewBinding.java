/*
 * Binds LocationsFragment's teaser text, offices list and loading bar from a given root view, and
 * nulls them in unbind. Only a constructor that takes an explicit source view is provided.
 */
package com.brivezo.mobile.ui.locations;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class LocationsFragment_ViewBinding implements Unbinder {
    private LocationsFragment target;

    public LocationsFragment_ViewBinding(LocationsFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in the message, if the id is missing under source
        // or the view has the wrong type.
        target.teaserText = Utils.findRequiredViewAsType(source, R.id.fragment_location_teaser_text, "field 'teaserText'", TextView.class);
        target.officesRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_location_offices_recycler_view, "field 'officesRecyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.fragment_location_loading_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        LocationsFragment target = this.target;
        // Works only once: a second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the fragment no longer holds these views. Fragment code that touches them
        // from here on meets null.
        target.teaserText = null;
        target.officesRecyclerView = null;
        target.progressBar = null;
    }
}
