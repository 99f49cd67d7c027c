/*
 * Fills a RecyclerView of advertisement rows without holding any list of its own. The presenter
 * supplies both the row count and each row's contents, so its getItemCount and bindAdvertisement
 * must agree on positions. Each row inflates item_advertisement and gets the same presenter.
 */
package com.brivezo.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.viewholder.AdvertisementViewHolder;
import com.brivezo.mobile.ui.anunciate.BaseAnunciatePresenter;

public class AdvertisementsAdapter extends RecyclerView.Adapter<AdvertisementViewHolder> {
    private final LayoutInflater inflater;
    private final BaseAnunciatePresenter presenter;

    public AdvertisementsAdapter(BaseAnunciatePresenter presenter) {
        // The inflater is built from the presenter's context, so getContext must already return a
        // usable context when the adapter is constructed.
        inflater = LayoutInflater.from(presenter.getContext());
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }

    @Override
    public AdvertisementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the inflated row to the parent
        // itself.
        return new AdvertisementViewHolder(inflater.inflate(R.layout.item_advertisement, parent, false), presenter);
    }

    @Override
    public void onBindViewHolder(AdvertisementViewHolder holder, int position) {
        presenter.bindAdvertisement(holder, position);
    }
}
