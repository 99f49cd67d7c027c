/*
 * Hosts AboutFragment in its container and gives the toolbar a titled back arrow that acts like
 * the Back button.
 */
package com.brivezo.mobile.ui.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.brivezo.mobile.R;
import com.brivezo.mobile.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    protected int getContainerId() {
        // replaceMainFragment places AboutFragment into this container.
        return R.id.activity_about_fragment_container;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceMainFragment(AboutFragment.newInstance(), false);
        setupToolbar();
    }

    private void onNavigationClicked(View view) {
        onBackPressed();
    }

    private void setupToolbar() {
        // The clicked view is passed along but not used; every navigation tap simply goes back.
        toolbar.setNavigationOnClickListener(view -> onNavigationClicked(view));
        toolbar.setTitle(R.string.navigation_title_about);
        toolbar.setNavigationIcon(R.drawable.ic_back);
    }
}
