/*
 * Shows search results for one advert category and reflects loading, connectivity, empty-data and
 * no-result states. The category is set by newInstance, kept in the arguments Bundle and restored
 * on demand before the presenter is built and before the visit is logged. onViewCreated hands the
 * list adapter, scroll listener, pull-to-refresh and lifecycle events to the ResultListPresenter.
 * The presenter then drives this view through callbacks such as showChips, setLoading and
 * showConnectivityState. Toolbar menu clicks reach this fragment from the host activity and either
 * open search or ask the presenter for the criteria download.
 */
package com.brivezo.mobile.ui.resultlist;

import android.app.Activity;
import android.arch.lifecycle.LifecycleObserver;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.button.MaterialButton;
import android.support.design.chip.Chip;
import android.support.design.chip.ChipGroup;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.dialog.PhotoDownloadOptionDialog;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.DatabaseScreen;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.SnackbarFactory;
import com.brivezo.mobile.ui.database.DatabaseActivity;
import com.brivezo.mobile.ui.search.SearchActivity;

import java.util.List;

public class ResultListFragment extends PresenterFragment implements Toolbar.OnMenuItemClickListener, ComponentInjector, ResultListView {
    @BindView(R.id.fragment_result_list_search_criteria_group)
    protected ChipGroup chipGroup;
    @BindView(R.id.fragment_result_list_import_database_button)
    protected MaterialButton databaseButton;
    @BindView(R.id.fragment_result_list_pull_to_refresh_container)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fragment_result_list_loading_indicator)
    protected ProgressBar loadingIndicator;
    @BindView(R.id.fragment_result_list_recycler)
    protected RecyclerView resultList;
    @BindView(R.id.fragment_result_list_connectivity_status_bar)
    protected View connectivityStatusBar;
    @BindView(R.id.fragment_result_list_no_connectivity_status_bar)
    protected View noConnectivityStatusBar;
    @BindView(R.id.fragment_result_list_no_connectivity_message)
    protected TextView noConnectivityMessage;
    @BindView(R.id.fragment_result_list_no_data_no_internet_available)
    protected View noDataNoInternetAvailableContainer;
    @BindView(R.id.fragment_result_list_no_data_internet_available)
    protected View noDataInternetAvailableContainer;
    @BindView(R.id.fragment_result_list_chip_group_scroll_view)
    protected View scrollViewChips;
    @BindView(R.id.fragment_result_list_no_data_container)
    protected View noDataContainer;
    @BindView(R.id.fragment_result_list_connectivity_settings)
    protected View connectivitySettings;
    @BindView(R.id.fragment_result_list_no_results_found)
    protected View emptyResultView;
    /**
     * An AnalyticsTracker, used only by logScreenVisit. Neither it nor snackbarHelper is assigned
     * in this class itself; inject hands the fragment to the AppComponent.
     */
    protected AnalyticsTracker navigator;
    protected SnackbarFactory snackbarHelper;
    /**
     * A recreated fragment starts with this field null, and restoreAdvertType refills it from the
     * arguments.
     */
    protected AdCategory advertType;
    /**
     * Shared key for writing the category in newInstance and reading it in restoreAdvertType.
     */
    private static final String ARG_ADVERT_TYPE = "advertType";

    /**
     * advertType is kept in a field and also in the arguments Bundle, from which it is read back
     * when the fragment is recreated. It must be set before initPresenter runs, because
     * providePresenter reads it.
     */
    public static ResultListFragment newInstance(AdCategory advertType) {
        ResultListFragment fragment = new ResultListFragment();
        fragment.setAdvertType(advertType);
        Bundle args = new Bundle();
        args.putSerializable(ARG_ADVERT_TYPE, advertType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only fills advertType while it is still null, so a value set through setAdvertType takes
     * precedence over the Bundle. Without arguments the field stays null.
     */
    private void restoreAdvertType() {
        if (advertType == null && getArguments() != null) {
            advertType = (AdCategory) getArguments().getSerializable(ARG_ADVERT_TYPE);
        }
    }

    private void showInfoDialog() {
        new PhotoDownloadOptionDialog().show(getChildFragmentManager(), PhotoDownloadOptionDialog.class.getName());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_result_list;
    }


    private void logScreenVisit() {
        restoreAdvertType();
        // No default branch, so any category other than the three listed logs no visit.
        switch (advertType) {
            case CAR:
                navigator.logVisit(R.string.Android_Cars_Result);
                break;
            case HOUSE:
                navigator.logVisit(R.string.Android_Property_Result);
                break;
            case RENTABLE:
                navigator.logVisit(R.string.Android_Renta_Result);
                break;
        }
    }

    private void onConnectivitySettingsClicked(View view) {
        showInfoDialog();
    }

    @OnClick(R.id.fragment_result_list_import_database_button)
    public void onSelectDatabaseClicked() {
        DatabaseActivity.start(getContext(), DatabaseScreen.DATA_IMPORT_FRAGMENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, so a cancelled search leaves the current criteria
        // as they were.
        if (resultCode == Activity.RESULT_OK) {
            // 1887 is the request code used when the search screen is opened
            if (requestCode == 1887 && getPresenter() != null) {
                ((ResultListPresenter) getPresenter()).reloadCriteria();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast to LifecycleObserver lets the presenter follow this fragment's lifecycle, and
        // it fails if the presenter does not implement that interface.
        this.getLifecycle().addObserver((LifecycleObserver) getPresenter());
        connectivitySettings.setOnClickListener(this::onConnectivitySettingsClicked);
        // The adapter belongs to the presenter, and the same instance then attaches its scroll
        // listener to this RecyclerView.
        resultList.setAdapter(((ResultListPresenter) getPresenter()).getAdapter());
        resultList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ((ResultListPresenter) getPresenter()).getAdapter().attachScrollListener(resultList);
        // Pull-to-refresh goes straight to the presenter, which must implement OnRefreshListener.
        // stopRefreshing or showError ends the spinner.
        swipeRefreshLayout.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) getPresenter());
        // Runs last, after the view is wired, and restores advertType first in case the field is
        // still null.
        logScreenVisit();
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    public void showChips(List<Chip> chips) {
        // Clearing first makes repeated calls replace the chips instead of appending them. An
        // empty list leaves no children, so the chip scroll view is hidden.
        chipGroup.removeAllViews();

        for (Chip chip : chips) {
            chipGroup.addView(chip);
        }

        scrollViewChips.setVisibility(chipGroup.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLoading(boolean state) {
        loadingIndicator.setVisibility(state ? View.VISIBLE : View.GONE);
        // While loading, the no-data container, import button and connectivity bar are hidden.
        // When loading stops, each keeps its current visibility, which showConnectivityState
        // decides.
        noDataContainer.setVisibility(state ? View.GONE : noDataContainer.getVisibility());
        databaseButton.setVisibility(state ? View.GONE : databaseButton.getVisibility());
        connectivityStatusBar.setVisibility(state ? View.GONE : connectivityStatusBar.getVisibility());
    }

    @Override
    public void showConnectivityState(boolean isConnected, boolean hasData,
                                      boolean hasUnusableSSID, boolean isMobileConnectivityRestricted, String ssid) {
        // Example: connected but with mobile connectivity restricted. The connectivity bar is
        // hidden, and since isConnected is true the no-connectivity bar is hidden too.
        // hasUnusableSSID is not read.
        connectivityStatusBar.setVisibility((!isConnected || isMobileConnectivityRestricted) ? View.GONE : View.VISIBLE);
        noConnectivityStatusBar.setVisibility(isConnected ? View.GONE : View.VISIBLE);
        // The ssid text is set even while the no-connectivity bar is hidden.
        noConnectivityMessage.setText(ssid);

        // Without data, the no-data container and the import button both show, and exactly one
        // inner message is visible, chosen by isConnected. With data, both messages are hidden.
        noDataContainer.setVisibility(hasData ? View.GONE : View.VISIBLE);
        databaseButton.setVisibility(hasData ? View.GONE : View.VISIBLE);

        noDataInternetAvailableContainer.setVisibility((hasData || !isConnected)
                ? View.GONE
                : View.VISIBLE);

        noDataNoInternetAvailableContainer.setVisibility((hasData || isConnected)
                ? View.GONE
                : View.VISIBLE);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Ids other than search and download are ignored, but true is still returned for every
        // item, marking it handled.
        switch (item.getItemId()) {

            case R.id.menu_result_list_search:
                // Passes the fragment itself, and onActivityResult handles request code 1887
                // coming back from the search screen.
                SearchActivity.start(this, advertType);
                break;
            case R.id.menu_result_list_download:
                ((ResultListPresenter) getPresenter()).openSearchCriteriaDownload();
                break;
        }

        return true;
    }

    @Override
    public BasePresenter initPresenter() throws NullPointerException {
        return providePresenter();
    }

    public ResultListPresenter providePresenter() throws NullPointerException {
        // Restoring first lets a recreated fragment build its presenter with the category from the
        // arguments.
        restoreAdvertType();
        return new ResultListPresenter(getApp(), this, advertType);
    }

    @Override
    public void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showNoInternetMessage() {
        snackbarHelper.makeSnackbar(getView(),
                getString(R.string.snackbar_fragment_result_list_no_internet),
                0)
                .show();
    }

    public void setAdvertType(AdCategory advertType) {
        this.advertType = advertType;
    }

    @Override
    public void showError(String message) {
        // Stops both the pull-to-refresh spinner and the loading indicator before the message
        // shows.
        swipeRefreshLayout.setRefreshing(false);
        setLoading(false);

        snackbarHelper.makeSnackbar(
                getView(),
                message,
                0)
                .show();
    }

    @Override
    public void setActivityActivated(boolean isActivated) {
        ((ResultListActivity) getActivity()).setSearchActivated(isActivated);
    }

    @OnClick(R.id.fragment_result_list_no_connectivity_close)
    public void closeNoConnectivityBar() {
        // Only hides the bar. The next showConnectivityState call sets it again from isConnected.
        noConnectivityStatusBar.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyResult(int size) {
        // Example: size 0 shows the no-results view, size 3 hides it, and any size at or below
        // zero shows it.
        emptyResultView.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
    }
}
