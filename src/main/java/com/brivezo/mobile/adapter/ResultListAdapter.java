/*
 * Shows a paged list of search results and asks for more when the user scrolls near the end. The
 * adapter keeps its own copy of the results: setResults replaces it, and prependItems and
 * appendItems grow it. Clicking a row opens the detail pager over the whole loaded list, starting
 * at that object. Paging is gated by two flags. loadingMore is set when a request fires and is
 * cleared only by appendItems, and endReached, set by the caller, stops any further requests.
 */
package com.brivezo.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.viewholder.ResultListViewHolder;
import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.ui.detail.DetailPageActivity;

import java.util.ArrayList;
import java.util.List;

public class ResultListAdapter extends RecyclerView.Adapter<ResultListViewHolder> implements ItemClickListener {
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * May be null; the scroll trigger still sets loadingMore, which then blocks later triggers
     * until appendItems runs.
     */
    private LoadMoreListener loadMoreListener;

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private final ArrayList<BaseDBObject> results = new ArrayList<>();

    private boolean endReached, loadingMore;

    public ResultListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public ResultListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes this adapter as the row's click listener, which routes clicks to onItemClicked.
        return new ResultListViewHolder(inflater.inflate(R.layout.item_result, parent, false),
                this);
    }

    @Override
    public void onViewRecycled(ResultListViewHolder holder) {
        // Clears the row's image when RecyclerView recycles it, before the view is bound to
        // another result.
        holder.clearImage();
    }

    @Override
    public void onBindViewHolder(ResultListViewHolder holder, int position) {
        holder.bind(context, results.get(position));
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onItemClicked(BaseDBObject obj) {
        // Hands over the full loaded list together with the clicked object, so the detail screen
        // can page across every loaded result.
        DetailPageActivity.startPagedView(context, results, obj);
    }

    public void setResults(List<BaseDBObject> results) {
        // Copies the items into the adapter's own list, so later changes to the caller's list are
        // not seen here.
        this.results.clear();
        this.results.addAll(results);
        notifyDataSetChanged();
    }

    public void setEndReached(boolean endReached) {
        this.endReached = endReached;
    }

    public void prependItems(List<BaseDBObject> newResults) {
        for (BaseDBObject item : newResults) {
            // Inserting each item at index 0 reverses the batch: prepending [A, B, C] to [X] gives
            // [C, B, A, X].
            this.results.add(0, item);
        }
        notifyDataSetChanged();
    }

    public void attachScrollListener(RecyclerView recyclerView) {
        // Only a LinearLayoutManager is handled; with any other layout manager no scroll listener
        // is added and load-more never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (loadingMore || endReached)
                        return;

                    // Ask for more items once the scroll position is within 10 items of the end
                    if (layoutManager.getItemCount() <= layoutManager.findLastVisibleItemPosition() + 10) {
                        // Set before calling the listener so that further scroll events do not
                        // fire duplicate requests. For example, with 30 items and last visible
                        // position 20, 30 <= 30 triggers a request, while position 19 does not.
                        loadingMore = true;
                        if (loadMoreListener != null)
                            loadMoreListener.onLoadMore();
                    }
                }
            });
        }
    }

    public void appendItems(List<BaseDBObject> newResults) {
        this.results.addAll(newResults);
        // Clearing loadingMore here is what re-enables the scroll trigger. An empty batch also
        // clears it, so unless endReached is set, the next scroll near the end asks again.
        loadingMore = false;
        notifyDataSetChanged();
    }
}
