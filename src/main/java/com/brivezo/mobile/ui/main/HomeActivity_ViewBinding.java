/*
 * Binds HomeActivity's toolbar, banner, drawer layout, navigation view and expandable list to
 * views under a source root, and nulls all five in unbind. The one-argument constructor uses the
 * window's decor view as root, so every id must exist somewhere in the activity's window.
 */
package com.brivezo.mobile.ui.main;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    public HomeActivity_ViewBinding(HomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if its id is missing or the view class differs. No
        // lookup depends on another, so their order does not matter.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.toolbar_brivezo_banner, "field 'banner'", AppCompatImageView.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.activity_home_drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.activity_home_nav_view, "field 'navigationView'", NavigationView.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.activity_home_expandable_list_view, "field 'expandableListView'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here the activity's view fields are null, so code that uses the drawer or toolbar
        // must not run after unbind.
        target.toolbar = null;
        target.banner = null;
        target.drawer = null;
        target.navigationView = null;
        target.expandableListView = null;
    }
}
