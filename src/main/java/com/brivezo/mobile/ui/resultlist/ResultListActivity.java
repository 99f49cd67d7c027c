/*
 * Hosts the result list for one advert category. start packs the category into the launching
 * Intent, and onCreate reads it back, builds a ResultListFragment for it, wires the toolbar and
 * installs the fragment as the main fragment. Toolbar menu clicks are passed to that fragment. The
 * activity keeps the search menu item so the fragment can flag it through setSearchActivated.
 */
package com.brivezo.mobile.ui.resultlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.brivezo.mobile.R;
import com.brivezo.mobile.base.BaseActivity;
import com.brivezo.mobile.enums.AdCategory;

public class ResultListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    private AdCategory advertType;
    private ActionMenuItemView searchMenuItem;

    public static void start(Context context, AdCategory advertType) {
        Intent intent = new Intent(context, ResultListActivity.class);
        // The key "AdvertType" must match the one read in onCreate. Enums are Serializable, so the
        // category travels through the Serializable overload of putExtra.
        intent.putExtra("AdvertType", advertType);

        context.startActivity(intent);
    }

    private void onNavigationClicked(View v) {
        onBackPressed();
    }

    private void setupToolbar(final ResultListFragment resultListFragment) {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);
        toolbar.inflateMenu(R.menu.menu_result_list);
        toolbar.setOnMenuItemClickListener(resultListFragment);
        toolbar.setTitle(getTitleResId());
        // Looked up after inflateMenu, which adds the menu items. setSearchActivated uses this
        // field, so it must not be called before setupToolbar has run.
        searchMenuItem = toolbar.findViewById(R.id.menu_result_list_search);
    }

    private int getTitleResId() {
        // CAR, HOUSE and RENTABLE each get their own title, and any other category falls back to
        // the generic result list title.
        switch (advertType) {
            case CAR:
                return R.string.cars;
            case HOUSE:
                return R.string.property;
            case RENTABLE:
                return R.string.rentable;
            default:
                return R.string.fragment_result_list_title;
        }
    }

    public void setSearchActivated(boolean isActivated) {
        searchMenuItem.setActivated(isActivated);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_database;
    }

    @Override
    protected int getContainerId() {
        return R.id.activity_database_fragment_container;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before setupToolbar, because getTitleResId switches on advertType.
        advertType = (AdCategory) getIntent().getExtras().get("AdvertType");
        ResultListFragment resultListFragment = ResultListFragment.newInstance(advertType);
        setupToolbar(resultListFragment);
        replaceMainFragment(resultListFragment, false);
    }
}
