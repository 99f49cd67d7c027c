/*
 * Callback through which a RecyclerView row reports that its item was removed, passing the row's
 * holder.
 */
package com.brivezo.mobile.adapter;

import android.support.v7.widget.RecyclerView;

public interface ViewHolderRemovalListener {
    public void onItemRemoved(RecyclerView.ViewHolder holder);
}
