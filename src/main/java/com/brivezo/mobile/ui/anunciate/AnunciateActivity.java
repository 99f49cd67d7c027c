/*
 * Hosts the @nunciate flow in an activity with a shared toolbar. On creation it sets up the back
 * icon, then picks the first screen by whether a username is saved: it logs the matching analytics
 * visit and shows either the search fragment or the login fragment. Hosted fragments later call
 * setupMenu and setTitle to fill the toolbar, so the toolbar must already be bound by then. Logout
 * and login success both relaunch this activity through start, which runs the saved-username check
 * again.
 */
package com.brivezo.mobile.ui.anunciate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import javax.inject.Inject;

import com.brivezo.mobile.R;
import com.brivezo.mobile.base.BaseActivity;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.controller.AuthPresenter;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.ui.anunciate.login.LoginFragment;
import com.brivezo.mobile.ui.anunciate.search.SearchAnunciateFragment;

public class AnunciateActivity extends BaseActivity implements ComponentInjector {

    @Inject protected AnalyticsTracker analyticsTracker;
    @Inject protected AuthPresenter authPresenter;

    /**
     * Set through the view binding class and shared with every hosted fragment through setupMenu
     * and setTitle.
     */
    @BindView(R.id.toolbar) protected Toolbar toolbar;

    //region API
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_anunciate;
    }

    @Override
    protected int getContainerId() {
        return R.id.activity_anunciate_fragment_container;
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }
    //endregion

    public static void start(Context context) {
        // Uses a plain explicit intent with no extras, so every launch picks its first screen from
        // the saved state alone.
        context.startActivity(new Intent(context, AnunciateActivity.class));
    }

//region listeners
    private void onNavigationClick(View view) {
        // The back icon behaves exactly like the system back key.
        onBackPressed();
    }
//endregion

    public void setupMenu(Toolbar.OnMenuItemClickListener listener) {
        // Clearing first stops items from an earlier fragment's menu from piling up when the menu
        // is inflated again.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.menu_anunciate);
        toolbar.setOnMenuItemClickListener(listener);
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    public void setTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar();

        PresenterFragment fragment;
        // authPresenter and analyticsTracker are dereferenced here without null checks, so both
        // must already be injected.
        if (authPresenter.hasSavedUsername()) {
            // A saved username is the only test for the logged-in branch; no token is checked
            // here.
            analyticsTracker.logVisit(R.string.Android_LoggedinAnunciate);
            fragment = SearchAnunciateFragment.newInstance();
        } else {
            analyticsTracker.logVisit(R.string.Android_Login);
            fragment = LoginFragment.newInstance();
        }
        // The chosen fragment goes into the container given by getContainerId.
        replaceMainFragment(fragment, false);
    }
}
