/*
 * Hosts the list of the user's own ads. On creation it places a new MyAdvertisementsFragment in
 * its fragment container, then sets the toolbar title and back arrow. The back arrow calls
 * onBackPressed, so it behaves like the system Back key.
 */
package com.brivezo.mobile.ui.myadvertisements;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.brivezo.mobile.R;
import com.brivezo.mobile.base.BaseActivity;

/**
 * Activity to hold user's ads.
 */

public class MyAdvertisementsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    /**
     * Starts this screen from the given context with no extras; callers such as MainPresenter pass
     * only a context.
     */
    public static void start(Context context) {
        final Intent starter = new Intent(context, MyAdvertisementsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_advertisements;
    }

    @Override
    protected int getContainerId() {
        return R.id.activity_my_advertisements_fragment_container;
    }

    /**
     * Ignores the clicked view and just goes back.
     */
    private void onNavigationClicked(View v) {
        onBackPressed();
    }

    private void setupToolbar() {
        toolbar.setTitle(R.string.navigation_title_my_ads);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(view -> onNavigationClicked(view));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new fragment is placed on every create, including a recreate that has saved state.
        replaceMainFragment(MyAdvertisementsFragment.newInstance(), false);
        setupToolbar();
    }
}
