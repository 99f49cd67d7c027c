/*
 * Hosts the locations screen. onCreate runs the base setup, places a new LocationsFragment in the
 * container from getContainerId with the flag false, and then sets the toolbar title and back
 * icon. The toolbar's navigation tap goes through onBackPressed. start() opens the screen from any
 * Context.
 */
package com.brivezo.mobile.ui.locations;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.brivezo.mobile.R;
import com.brivezo.mobile.base.BaseActivity;

public class LocationsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;


    /**
     * Uses a plain explicit intent with no extras, so the screen needs no arguments to start.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LocationsActivity.class);
        context.startActivity(starter);
    }


    private void onNavigationClick(View view) {
        onBackPressed();
    }


    private void setupToolbar() {
        // Routing the navigation icon through onBackPressed makes the toolbar arrow behave like
        // the system Back key.
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        toolbar.setTitle(R.string.navigation_title_where_to_find_us);
        toolbar.setNavigationIcon(R.drawable.ic_back);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_locations;
    }

    @Override
    protected int getContainerId() {
        return R.id.activity_locations_fragment_container;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceMainFragment(LocationsFragment.newInstance(), false);
        // setupToolbar reads the toolbar field, so it runs only after super.onCreate has finished.
        setupToolbar();
    }
}
