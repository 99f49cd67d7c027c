/*
 * Shows the results of one advert search. newInstance stores the term under "searchKey". Once the
 * view exists, the fragment builds a list whose adapter reads items through the presenter, then
 * asks that presenter to search. The presenter calls back onResultsLoaded to refresh the list and
 * switch the empty and progress views. It calls onAdvertDetail or onAdvertSelected to leave for
 * the detail or promotion screen.
 */
package com.brivezo.mobile.ui.anunciate.result;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.AdvertisementsAdapter;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.ui.anunciate.BaseAnunciatePresenter;
import com.brivezo.mobile.ui.anunciate.BaseAnunciateSearchFragment;
import com.brivezo.mobile.ui.detail.DetailPageActivity;
import com.brivezo.mobile.ui.promotion.PromotionActivity;

public class ResultAnunciateFragment extends BaseAnunciateSearchFragment implements Toolbar.OnMenuItemClickListener, ResultAnunciateView {

    @BindView(R.id.fragment_anunciate_search_results)
    protected RecyclerView recyclerView;

    @BindView(R.id.fragment_anunciate_search_results_empty)
    protected View emptyView;

    @BindView(R.id.fragment_anunciate_search_results_progress)
    protected View progressbar;

    private AdvertisementsAdapter adapter;

    /**
     * The adapter takes the presenter as its data source, so the item count and row binding come
     * from ResultAnunciatePresenter. The adapter must exist before onResultsLoaded runs, because
     * that callback calls it directly.
     */
    private void setupList() {
        adapter = new AdvertisementsAdapter((BaseAnunciatePresenter) getPresenter());

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * The argument key must match the one read in onViewCreated. A missing argument would fall
     * back to an empty search term there.
     */
    public static ResultAnunciateFragment newInstance(String searchKey) {
        ResultAnunciateFragment result = new ResultAnunciateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", searchKey);
        result.setArguments(bundle);
        return result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupList runs before the search starts so the adapter is already set when results come
        // back. The search term defaults to "" if the bundle holds none.
        setupList();
        ((ResultAnunciatePresenter) getPresenter()).search(getArguments().getString("searchKey", ""));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_anunciate_result;
    }

    @Override
    public BasePresenter initPresenter() throws NullPointerException {
        return createResultPresenter();
    }

    /**
     * Builds the concrete presenter that initPresenter hands to the base class. The fragment later
     * casts getPresenter() back to this type to call search.
     */
    public ResultAnunciatePresenter createResultPresenter() throws NullPointerException {
        return new ResultAnunciatePresenter(getApp(), this);
    }

    @Override
    public void onResultsLoaded() {
        // The empty view is visible only when the presenter holds zero results. The progress bar
        // is hidden on every load, whether or not anything was found.
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        progressbar.setVisibility(View.GONE);
    }

    @Override
    public void onAdvertDetail(BaseDBObject advert) {
        DetailPageActivity.startForAdvert(getContext(), advert.getAdvertType(), advert.getApiId(), false);
    }

    @Override
    public void onAdvertSelected(BaseDBObject advert) {
        // Closes this screen through the activity's back handling first, then opens the promotion
        // screen for the chosen advert's type and API id.
        getActivity().onBackPressed();
        PromotionActivity.start(getContext(), advert.getAdvertType(), advert.getApiId());
    }
}
