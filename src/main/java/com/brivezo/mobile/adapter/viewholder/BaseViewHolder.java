/*
 * Common holder base: every subclass must handle bitmap-loaded callbacks through
 * OnBitmapLoadedListener.
 */
package com.brivezo.mobile.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements OnBitmapLoadedListener {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
