/*
 * A row for the add-image tile. After a bitmap load is reported, clicking the row forwards to the
 * publish screen's paid-limit handler.
 */
package com.brivezo.mobile.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.brivezo.mobile.model.BitmapWrapper;
import com.brivezo.mobile.ui.publish.PublishImagesView;

public class AddImageViewHolder extends BaseViewHolder implements OnBitmapLoadedListener {
    /**
     * holds the callback for the publish activity
     */
    private final PublishImagesView publishCallback;

    public AddImageViewHolder(View itemView, PublishImagesView publishImagesFragment) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        publishCallback = publishImagesFragment;
    }

    private void onAddClicked(View v) {
        publishCallback.onPaidLimitReached();
    }

    /**
     * The click listener is attached only here, so the row ignores clicks until the first load is
     * reported. Both arguments are ignored.
     */
    @Override
    public void onBitmapLoaded(BitmapWrapper image, boolean limitExceeded) {
        itemView.setOnClickListener((v) -> onAddClicked(v));
    }
}
