/*
 * Shows ads in a RecyclerView with one HomeAdViewHolder per row, and also acts as the rows' click
 * listener. setAds stores and shuffles the list, and binding reads from that list by position. A
 * click on a row opens the detail pager for the clicked ad.
 */
package com.brivezo.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.viewholder.HomeAdViewHolder;
import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.ui.detail.DetailPageActivity;

import java.util.ArrayList;
import java.util.Collections;

public class HomeAdAdapter extends RecyclerView.Adapter implements ItemClickListener {

    private final Context context;
    private final LayoutInflater inflater;
    private ArrayList<BaseDBObject> ads = new ArrayList<>();

    public HomeAdAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    public HomeAdViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_ad, parent, false);

        // The adapter passes itself so the holder can report clicks back through onItemClicked.
        return new HomeAdViewHolder(view, this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleViewHolder((HomeAdViewHolder) holder);
    }

    public void recycleViewHolder(HomeAdViewHolder viewHolder) {
        viewHolder.loadImage();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((HomeAdViewHolder) holder, position);
    }

    public void bindViewHolder(HomeAdViewHolder holder, int position) {
        holder.bind(ads.get(position));
    }

    @Override
    public void onItemClicked(BaseDBObject ad) {
        // This is a fresh one-element list, separate from the ads field, so the detail pager opens
        // with the clicked ad as its only page.
        ArrayList<BaseDBObject> ads = new ArrayList<>();
        ads.add(ad);
        DetailPageActivity.startPagedView(context, ads, ad);
    }

    /**
     * The given list is kept by reference and shuffled in place. The caller's list is reordered
     * too, and any later changes to it are read by the adapter.
     */
    public void setAds(ArrayList<BaseDBObject> ads) {
        this.ads = ads;
        Collections.shuffle(this.ads);
        notifyDataSetChanged();
    }

}
