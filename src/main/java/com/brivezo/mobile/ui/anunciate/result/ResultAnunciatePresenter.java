/*
 * Holds the adverts found for one search term and feeds them to the result list's adapter through
 * getItemCount and bindAdvertisement. search stores the term and starts a background query through
 * onPause. When the query finishes, the list is replaced on the main thread and the view is told
 * through onResultsLoaded.
 */
package com.brivezo.mobile.ui.anunciate.result;

import android.os.AsyncTask;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.adapter.viewholder.AdvertisementViewHolder;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.ui.anunciate.BaseAnunciatePresenter;

import java.util.ArrayList;
import java.util.List;

public class ResultAnunciatePresenter extends BaseAnunciatePresenter<ResultAnunciateView> implements ComponentInjector {
    private String searchKey;
    /**
     * Starts empty, so the adapter reports zero rows until the first query returns.
     */
    private List<BaseDBObject> results = new ArrayList<>();

    protected ResultAnunciatePresenter(BrivezoApplication app, ResultAnunciateView view) {
        super(app, view);
    }

    @Override
    public void bindAdvertisement(AdvertisementViewHolder holder, int position) {
        holder.bind(results.get(position), AdvertisementViewHolder.ViewMode.SEARCH);
    }

    @Override
    public void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    public void selectAdvert(BaseDBObject advert) {
        getView().onAdvertSelected(advert);
    }

    /**
     * Runs the base onStart, records the term, then starts the query. The term has to be stored
     * before onPause, because the background task reads searchKey when it runs.
     */
    public void search(String term) {
        super.onStart();
        searchKey = term;
        onPause();
    }

    public void openDetail(BaseDBObject advert) {
        getView().onAdvertDetail(advert);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onPause() {
        // Each call starts a new AsyncTask, so repeated searches run separate queries. Each one
        // replaces results when it finishes.
        new AsyncTask<Void, Void, List<BaseDBObject>>() {
            @Override
            protected List<BaseDBObject> doInBackground(Void... voids) {
                // The list is fetched on the background thread and replaced on the main thread;
                // the adapter learns of it only through onResultsLoaded.
                return ResultAnunciatePresenter.this.repository.searchAdverts(ResultAnunciatePresenter.this.searchKey);
            }

            @Override
            protected void onPostExecute(List<BaseDBObject> found) {
                super.onPostExecute(found);
                // The new list replaces the old one even when the view is gone. Only the
                // notification is skipped when getView() returns null.
                ResultAnunciatePresenter.this.results = found;
                ResultAnunciateView view = ResultAnunciatePresenter.this.getView();
                if (view != null) {
                    view.onResultsLoaded();
                }
            }
        }.execute();
    }
}
