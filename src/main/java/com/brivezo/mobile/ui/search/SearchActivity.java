/*
 * Hosts the search screen for one ad category. Starting it puts an AdCategory extra under
 * "searchMode" and asks for a result with request code 1887. onCreate registers the presenter as a
 * lifecycle observer, wires the toolbar's back arrow, then reads that extra and loads the matching
 * search fragment into the container. The fragments reach the shared SearchPresenter and the
 * toolbar through this activity, and they set the result the caller receives.
 */
package com.brivezo.mobile.ui.search;

import android.arch.lifecycle.LifecycleObserver;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.base.BaseFragment;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.base.PresenterActivity;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.enums.AdCategory;

public class SearchActivity extends PresenterActivity implements SearchCallbacks {

    @BindView(R.id.toolbar) protected Toolbar toolbar;

    /**
     * The caller's onActivityResult sees request code 1887. Both start overloads use the same code
     * and extra key.
     */
    public static void start(Activity activity, AdCategory adCategory) {
        Intent starter = new Intent(activity, SearchActivity.class);
        starter.putExtra("searchMode", adCategory);
        activity.startActivityForResult(starter, 1887);
    }

    /** Opens an activity from within a fragment. */
    public static void start(BaseFragment fragment, AdCategory adCategory) {
        // Calling startActivityForResult on the fragment sends the result back to that fragment's
        // onActivityResult.
        Intent starter = new Intent(fragment.getContext(), SearchActivity.class);
        starter.putExtra("searchMode", adCategory);
        fragment.startActivityForResult(starter, 1887);
    }

    /**
     * Maps the category to its fragment. Any other value returns without loading anything, which
     * leaves the container empty. A null category throws NullPointerException at the switch.
     */
    private void loadFragment(AdCategory adCategory){
        PresenterFragment newFragment;
        switch (adCategory){
            case RENTABLE:
                newFragment = SearchRentablesFragment.newInstance();
                break;

            case HOUSE:
                newFragment = SearchHousesFragment.newInstance();
                break;

            case CAR:
                newFragment = SearchCarsFragment.newInstance();
                break;

            default:
                return;
        }
        replaceMainFragment(newFragment, false);
    }

    private void setupToolbar() {
        final SearchActivity activity = this;
        toolbar.setNavigationOnClickListener(activity::onNavigationClicked);
        toolbar.setNavigationIcon(R.drawable.ic_back);
    }

    /**
     * The toolbar's back arrow acts exactly like the device back button.
     */
    private void onNavigationClicked(View v) {
        onBackPressed();
    }

    @Override
    protected BasePresenter createPresenter(BrivezoApplication application) {
        return newPresenter(application);
    }

    /**
     * Being protected, this factory can be overridden to supply another SearchPresenter.
     */
    protected SearchPresenter newPresenter(BrivezoApplication application) {
        return new SearchPresenter(application, this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    protected int getContainerId() {
        return R.id.activity_search_fragment_container;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the presenter does not implement
        // LifecycleObserver.
        getLifecycle().addObserver((LifecycleObserver) getPresenter());
        setupToolbar();
        // getExtras() is null when the activity was started without extras, so it must be launched
        // through start(). The extra is read on every onCreate, including recreation, so the
        // fragment is loaded again each time.
        AdCategory adCategory = (AdCategory)getIntent().getExtras().getSerializable("searchMode");
        loadFragment(adCategory);
    }

    /**
     * Returns the activity itself as the context required by SearchCallbacks.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
