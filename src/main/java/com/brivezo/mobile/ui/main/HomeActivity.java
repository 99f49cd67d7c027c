/*
 * Main screen with a navigation drawer. onCreate logs the visit, installs the toolbar as the
 * action bar with a drawer toggle, shows HomeFragment and builds the expandable drawer menu from
 * the injected factory. Drawer and tile choices go to MainPresenter.handleMenuAction. The
 * presenter answers through the MainView methods here, which open dialogs or start search or the
 * result list. showAds stores the chosen category in selectedAdType, which onActivityResult uses
 * when request 1887 returns.
 */
package com.brivezo.mobile.ui.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import butterknife.BindView;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.NavBarAdapter;
import com.brivezo.mobile.adapter.NavBarItem;
import com.brivezo.mobile.adapter.NavigationMenuFactory;
import com.brivezo.mobile.base.BaseFragment;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.base.PresenterActivity;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.dialog.NeedConnectionDialog;
import com.brivezo.mobile.dialog.PhotoDownloadOptionDialog;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.CrashReporter;
import com.brivezo.mobile.ui.resultlist.ResultListActivity;
import com.brivezo.mobile.ui.search.SearchActivity;
import com.brivezo.mobile.views.DrawerListenerAdapter;

import java.util.List;

public class HomeActivity extends PresenterActivity
        implements NavigationView.OnNavigationItemSelectedListener, ComponentInjector, MainView {

    /**
     * Both fields are filled by HomeActivityInjector and read from onCreate on, so injection must
     * come first.
     */
    protected NavigationMenuFactory adapterFactory;
    protected AnalyticsTracker tracker;

    @BindView(R.id.activity_home_drawer_layout)
    protected DrawerLayout drawer;
    @BindView(R.id.activity_home_expandable_list_view)
    protected ExpandableListView expandableListView;
    @BindView(R.id.activity_home_nav_view)
    protected NavigationView navigationView;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.toolbar_brivezo_banner)
    protected AppCompatImageView banner;

    /**
     * Built in setupDrawerMenu. Both click handlers look up groups and children in it by position.
     */
    private NavBarAdapter drawerAdapter;
    /**
     * Starts as HOUSE, so if request 1887 returns before showAds has stored a category, the result
     * list opens for houses.
     */
    private AdCategory selectedAdType = AdCategory.HOUSE;


    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Finds the tapped item in three steps: the group at groupPosition, that group's list in the
     * child map, then the item at childPosition. For example, group 1, child 2 gives the third
     * item of the second group. Returning true marks the click as consumed.
     */
    private boolean onChildClicked(
            ExpandableListView expandableListView, View view,
            int groupPosition, int childPosition, long id
    ) {
        ((MainPresenter) getPresenter()).handleMenuAction(
                ((NavBarItem) ((List) drawerAdapter.getChildMap().get(drawerAdapter.getGroups().get(groupPosition)))
                        .get(childPosition)).getDrawerItem());
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private boolean onGroupClicked(
            ExpandableListView expandableListView, View view,
            int groupPosition, long id
    ) {
        // Flips the activated state on every tap, whether or not the group has children.
        view.setActivated(!view.isActivated());
        // Groups without children act on the click themselves
        if (!((NavBarItem) drawerAdapter.getGroups().get(groupPosition)).hasArrow()) {
            ((MainPresenter) getPresenter()).handleMenuAction(
                    ((NavBarItem) drawerAdapter.getGroups().get(groupPosition)).getDrawerItem());
            drawer.closeDrawer(GravityCompat.START);
        }
        // Returning false lets ExpandableListView run its default expand or collapse for the
        // group.
        return false;
    }

    /**
     * Only the dialog's positive button reaches this. It asks the presenter to scheduleSync.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        ((MainPresenter) getPresenter()).scheduleSync();
    }

    private void setupDrawerMenu() {
        // Each call builds a new adapter from the factory and replaces the old one, so calling it
        // again resets the menu.
        drawerAdapter = adapterFactory.createNavigationMenu(this, getApp());
        expandableListView.setAdapter(drawerAdapter);
        // Single choice mode allows at most one checked item at a time.
        expandableListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        expandableListView.setOnChildClickListener(this::onChildClicked);
        expandableListView.setOnGroupClickListener(this::onGroupClicked);
    }

    @Override
    protected BasePresenter createPresenter(BrivezoApplication app) {
        return newPresenter(app);
    }

    protected MainPresenter newPresenter(BrivezoApplication app) {
        // Builds the presenter from getApp() and this activity as its MainView. The app parameter
        // is not read.
        return new MainPresenter(getApp(), this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    protected int getContainerId() {
        return R.id.activity_home_container;
    }

    protected void initActivity() {
        setupDrawerMenu();
    }

    @Override
    public Context getContext() {
        // MainView's context is the activity itself.
        return this;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tracker is used right after super.onCreate, so it must already be injected at this
        // point.
        tracker.logVisit(R.string.Android_Home);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The toggle links the toolbar's drawer icon to the drawer. android.R.string.ok is used as
        // both its open and its close description.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, android.R.string.ok, android.R.string.ok);
        drawer.addDrawerListener(toggle);
        // Logs a NavigationPane visit each time the drawer finishes opening.
        drawer.addDrawerListener(new DrawerListenerAdapter() {
            @Override
            public void onDrawerOpened(View view) {
                tracker.logVisit(R.string.Android_NavigationPane);
            }
        });
        // syncState sets the icon to match the drawer's current open or closed state.
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        showFragment(HomeFragment.newInstance());
        setupDrawerMenu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the crash reporter setup on every resume, not only on the first start.
        CrashReporter.initHockeyApp(this);
    }

    @Override
    public void onBackPressed() {
        // If the start drawer is open, Back only closes it and the screen stays. Otherwise normal
        // Back handling runs.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        drawer.closeDrawer(GravityCompat.START);
        // NavigationView items only close the drawer. Returning true shows the item as selected.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 1887 is handled. resultCode and data are not read, so the result
            // list opens for selectedAdType whatever the result was.
            case 1887:
                ResultListActivity.start(this, selectedAdType);
                break;
        }
    }


    @Override
    public void showDownloadPhotosDialog() {
        new PhotoDownloadOptionDialog().show(
                getSupportFragmentManager(), PhotoDownloadOptionDialog.class.getName());
    }

    @Override
    public void showPermissionDenied() {
        new NeedConnectionDialog().show(getSupportFragmentManager(), NeedConnectionDialog.class.getName());
    }

    @Override
    public void showRemoveDatabaseDialog() {
        // The positive button leads to onDeleteConfirmed and scheduleSync. The negative button
        // only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_delete_database_title)
                .setMessage(R.string.dialog_delete_database_message)
                .setPositiveButton(android.R.string.yes, this::onDeleteConfirmed)
                .setNegativeButton(android.R.string.cancel, HomeActivity::dismissDialog).show();
    }


    public void showFragment(BaseFragment fragment) {
        replaceMainFragment(fragment, false);
    }

    /**
     * HomeFragment uses this to find the banner inside the toolbar.
     */
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }


    @Override
    public void showAds(AdCategory adCategory, Object projects) {
        // projects is only checked for null. If it is null, the category is stored for
        // onActivityResult and search opens. Any other value opens the result list for adCategory
        // directly.
        if (projects == null) {
            selectedAdType = adCategory;
            SearchActivity.start(this, adCategory);
        } else {
            ResultListActivity.start(getContext(), adCategory);
        }
    }
}
