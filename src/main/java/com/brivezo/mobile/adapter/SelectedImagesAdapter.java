/*
 * Shows the images picked for publishing plus an add-image tile, with count, view type and binding
 * all decided by the publish view. Positions where canSelectImage is true get type 1 and inflate
 * the add-image layout. Other positions get type 0 and inflate the selected-image layout, which
 * also receives the removal listener. bindImage gets both kinds of holder through their common
 * BaseViewHolder type.
 */
package com.brivezo.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.viewholder.AddImageViewHolder;
import com.brivezo.mobile.adapter.viewholder.BaseViewHolder;
import com.brivezo.mobile.adapter.viewholder.SelectedImageViewHolder;
import com.brivezo.mobile.ui.publish.PublishImagesView;

public class SelectedImagesAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final PublishImagesView publishFragment;
    private final ViewHolderRemovalListener removeListener;

    public SelectedImagesAdapter(PublishImagesView publishFragment, ViewHolderRemovalListener removeListener) {
        this.publishFragment = publishFragment;
        this.removeListener = removeListener;
    }

    @Override
    public int getItemCount() {
        return publishFragment.getImageCount();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new SelectedImageViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_selected_image, parent, false), publishFragment, removeListener);
            case 1:
                return new AddImageViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_add_image, parent, false), publishFragment);
            default:
                // Not reached for types produced by getItemViewType, which returns only 0 or 1.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        publishFragment.bindImage(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return publishFragment.canSelectImage(position) ? 1 : 0;
    }
}
