/*
 * Binds LocationsActivity's toolbar field to the toolbar view and clears it again in unbind. The
 * one-argument constructor searches the window's decor view, which is the whole window content.
 */
package com.brivezo.mobile.ui.locations;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class LocationsActivity_ViewBinding implements Unbinder {
    private LocationsActivity target;

    public LocationsActivity_ViewBinding(LocationsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LocationsActivity_ViewBinding(LocationsActivity target, View source) {
        this.target = target;

        // Throws an exception naming field 'toolbar' if the id is missing under source or the view
        // found is not a Toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        LocationsActivity target = this.target;
        // unbind works only once, because target is already null on a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
