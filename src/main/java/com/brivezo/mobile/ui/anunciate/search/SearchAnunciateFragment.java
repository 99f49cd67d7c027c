/*
 * Screen where a user searches adverts and manages their own promoted adverts. On view creation
 * the adapter is attached to the presenter and the presenter loads the list. Each resume calls the
 * presenter's onPause, which shows the list and may start uploading unsynced adverts. Upload
 * progress arrives through showProgress and then one onUploadFinished call per advert; these drive
 * the progress bar and a final snackbar. A search hands the typed text to the presenter, which
 * pushes a ResultAnunciateFragment.
 */
package com.brivezo.mobile.ui.anunciate.search;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.AdvertisementsAdapter;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.helper.SnackbarFactory;
import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.ui.anunciate.BaseAnunciatePresenter;
import com.brivezo.mobile.ui.anunciate.BaseAnunciateSearchFragment;
import com.brivezo.mobile.ui.anunciate.result.ResultAnunciateFragment;

import java.util.List;

public class SearchAnunciateFragment extends BaseAnunciateSearchFragment implements Toolbar.OnMenuItemClickListener, ComponentInjector, SearchAnunciateView {
    @BindView(R.id.fragment_anunciate_search_text)
    protected EditText searchText;

    @BindView(R.id.fragment_anunciate_search_promoted_list)
    protected RecyclerView promotedList;

    @BindView(R.id.fragment_anunciate_search_promoted_list_progress)
    protected ProgressBar progressBar;

    @BindView(R.id.fragment_anunciate_search_promoted_list_headerprogress)
    protected View header;

    /**
     * Set from outside through SearchFragmentInjector rather than bound from the layout.
     */
    protected SnackbarFactory messageBar;

    private AdvertisementsAdapter adapter;
    /**
     * Records whether any advert in the current upload round failed. Once set it stays true until
     * showProgress starts the next round, so one failure decides the final message.
     */
    private boolean uploadFailed;

    public static SearchAnunciateFragment newInstance() {
        return new SearchAnunciateFragment();
    }

    /**
     * Used as a method reference for the info dialog's OK button.
     */
    private static void dismissDialog(DialogInterface dialog, int button) {
        dialog.dismiss();
    }

    private void hideProgress() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Calls the presenter's onPause here on resume. That method reloads the promoted adverts,
     * shows them, and starts syncing if any are unsynced.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((SearchAnunciatePresenter) getPresenter()).onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created before the presenter's onStart loads the advert list. Rows are
        // only drawn later, when showPromoted or onUploadFinished notifies the adapter.
        adapter = new AdvertisementsAdapter((BaseAnunciatePresenter) getPresenter());
        promotedList.setAdapter(adapter);
        promotedList.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SearchAnunciatePresenter) getPresenter()).onStart();
    }

    @Override
    public BasePresenter initPresenter() throws NullPointerException {
        return createSearchPresenter();
    }

    public SearchAnunciatePresenter createSearchPresenter() throws NullPointerException {
        return new SearchAnunciatePresenter(getApp(), this);
    }

    @Override
    public void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void showPromoted(List<BaseDBObject> promoted) {
        // With no promoted adverts, both the header and the progress bar are hidden. Otherwise
        // only the header is shown, and the progress bar is left to the upload calls.
        if (promoted.isEmpty()) {
            header.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            header.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Each call counts one advert, and a single false result marks the whole round as failed.
     */
    @Override
    public void onUploadFinished(boolean result) {
        if (!result) {
            uploadFailed = true;
        }
        progressBar.incrementProgressBy(1);
        // Example: showProgress(3) sets max to 3, so the third call reaches 3/3. That hides the
        // bar after 1000 ms and shows the error snackbar if any of the three calls passed false,
        // or the success snackbar otherwise.
        if (progressBar.getProgress() >= progressBar.getMax()) {
            progressBar.postDelayed(this::hideProgress, 1000);
            if (uploadFailed) {
                messageBar.makeSnackbar(getView(), getString(R.string.snackbar_fragment_promote_upload_error), 5000).show();
            } else {
                messageBar.makeSnackbar(getView(), getString(R.string.snackbar_fragment_promote_upload_success), 5000).show();
            }
        }
        // Runs on every call so rows reflect adverts refreshed after each upload.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNoInternet() {
        messageBar.makeSnackbar(getView(), getString(R.string.snackbar_fragment_promote_no_internet), 5000).show();
    }

    @Override
    public void showUpToDate() {
        messageBar.makeSnackbar(getView(), getString(R.string.snackbar_fragment_promote_up_to_date), 2000).show();
    }

    @Override
    public void openResults(String text) {
        // Opens the result screen for the text on top of this one.
        pushFragment(ResultAnunciateFragment.newInstance(text));
    }

    @Override
    public void showProgress(int progress) {
        // a new upload round starts without earlier failures
        uploadFailed = false;
        // The progress argument is the number of adverts in the round and becomes the bar's
        // maximum, with the count starting at zero.
        progressBar.setProgress(0);
        progressBar.setMax(progress);
        progressBar.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.fragment_anunciate_search_info)
    protected void onInfoClicked() {
        new android.support.v7.app.AlertDialog.Builder(getContext())
                .setMessage(R.string.fragment_anunciate_search_description)
                .setNeutralButton(android.R.string.ok, SearchAnunciateFragment::dismissDialog)
                .show();
    }

    @OnClick(R.id.fragment_anunciate_search_button)
    protected void onSearchButtonClick() {
        ((SearchAnunciatePresenter) getPresenter()).search(searchText.getText().toString());
    }

    /**
     * Returning true tells the text field the editor action was handled.
     */
    @OnEditorAction(R.id.fragment_anunciate_search_text)
    protected boolean onSearchKeyClick() {
        ((SearchAnunciatePresenter) getPresenter()).search(searchText.getText().toString());
        return true;
    }

    /**
     * Manual retry button. The presenter either re-runs the sync or reports that all adverts are
     * up to date.
     */
    @OnClick(R.id.fragment_anunciate_promoted_list_upload_button)
    public void uploadPromotedAnuncios() {
        ((SearchAnunciatePresenter) getPresenter()).retrySync();
    }
}
