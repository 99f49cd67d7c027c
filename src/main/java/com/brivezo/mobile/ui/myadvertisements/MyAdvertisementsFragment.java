/*
 * Shows the user's published ads and unpublished drafts in a RecyclerView. It forwards every list
 * action to MyAdvertisementsPresenter. Each resume calls loadAdverts, and the presenter answers
 * through showAdverts, which builds an adapter wired to the presenter's action listener. A delete
 * first passes through showPromotedAdvert's confirmation dialog and only then reaches
 * deleteAdvert. The presenter reports outcomes back through showProgress (delete done),
 * hideProgress (draft edit without connectivity) and showEmptyState (remote delete failure path).
 */
package com.brivezo.mobile.ui.myadvertisements;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.MyAdvertisementsAdapter;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.dialog.DeleteAnuncioDialog;
import com.brivezo.mobile.dialog.DeleteSuccessfulDialog;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.SnackbarFactory;
import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedBaseDBObject;
import com.brivezo.mobile.ui.promotion.PromotionActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Fragment to show user's ads.
 */

public class MyAdvertisementsFragment extends PresenterFragment
        implements ComponentInjector, MyAdvertisementsView {

    @BindView(R.id.fragment_my_advertisements_recyclerview)
    protected RecyclerView recyclerView;
    @BindView(R.id.fragment_my_advertisements_no_ads_text)
    protected View noAdsText;
    @Inject
    protected SnackbarFactory deleter;
    @Inject
    protected AnalyticsTracker adsProvider;
    /**
     * One dialog instance, shown again after every completed delete.
     */
    private final DeleteSuccessfulDialog loadingDialog = new DeleteSuccessfulDialog();

    private void setNoAdsVisible(boolean visible) {
        noAdsText.setVisibility(visible ?
                View.VISIBLE :
                View.GONE
        );
    }

    public static MyAdvertisementsFragment newInstance() {
        return new MyAdvertisementsFragment();
    }

    /**
     * The cast holds because initPresenter here always returns a new MyAdvertisementsPresenter.
     */
    private void loadAds() {
        ((MyAdvertisementsPresenter) getPresenter()).loadAdverts();
    }

    /**
     * Reloading on every resume refreshes the list after returning from a publish, edit or
     * promotion screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadAds();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logs the visit once per view creation, not on every resume.
        adsProvider.logVisit(R.string.Android_MyAds);
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    public void showAdvert(final BaseDBObject advert) {
        // Opens the promotion screen for the ad's type and server id.
        PromotionActivity.start(getContext(), advert.getAdvertType(), advert.getApiId());
    }

    /**
     * Shows the delete confirmation; only a confirmed dialog calls deleteAdvert, with the same
     * advert and local id the adapter supplied.
     */
    @Override
    public void showPromotedAdvert(final BaseDBObject advert, final long localId) {
        final DeleteAnuncioDialog dialog = new DeleteAnuncioDialog();
        dialog.setListener(new DeleteAnuncioDialog.DeleteAnuncioListener() {
            @Override
            public void onDeleteConfirmed() {
                ((MyAdvertisementsPresenter) getPresenter()).deleteAdvert(advert, localId);
            }
        });
        dialog.show(getFragmentManager(), DeleteAnuncioDialog.class.getName());
    }

    /**
     * Builds a fresh adapter on every load and passes drafts to it separately from published ads.
     */
    @Override
    public void showAdverts(List<BaseDBObject> dbObjects, List<UnpublishedBaseDBObject> unpublishedDbObjects) {
        // The empty message is visible only when both lists are empty: 0 published and 0 drafts
        // shows it, while 2 published and 0 drafts hides it.
        setNoAdsVisible(dbObjects.size() + unpublishedDbObjects.size() == 0);

        final MyAdvertisementsAdapter adapter = new MyAdvertisementsAdapter(getContext(), dbObjects,
                ((MyAdvertisementsPresenter) getPresenter()).createAdapterListener());
        adapter.setUnpublishedAds(unpublishedDbObjects);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_my_advertisements;
    }

    @Override
    public BasePresenter initPresenter() throws NullPointerException {
        return newPresenter();
    }

    public MyAdvertisementsPresenter newPresenter() {
        return new MyAdvertisementsPresenter(getApp(), this);
    }

    /**
     * The presenter calls this after a delete path has removed the ad, so it shows the
     * delete-success dialog.
     */
    @Override
    public void showProgress() {
        loadingDialog.show(getFragmentManager(), DeleteSuccessfulDialog.class.getName());
    }

    /**
     * The presenter calls this when a draft edit is refused for lack of connectivity; it shows the
     * no-internet snackbar.
     */
    @Override
    public void hideProgress() {
        deleter.makeSnackbar(getView(), getString(R.string.snackbar_no_internet), 0).show();
    }

    /**
     * The presenter calls this from a remote delete's onFinish callback; it shows the
     * no-internet-on-delete snackbar.
     */
    @Override
    public void showEmptyState() {
        deleter.makeSnackbar(getView(), getString(R.string.snackbar_fragment_result_list_no_internet_on_delete),
                0).show();
    }
}
