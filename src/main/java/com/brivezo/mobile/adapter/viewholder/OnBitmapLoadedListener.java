/*
 * Callback that receives a loaded bitmap and whether it is a thumbnail.
 */
package com.brivezo.mobile.adapter.viewholder;

import com.brivezo.mobile.model.BitmapWrapper;

public interface OnBitmapLoadedListener {
    void onBitmapLoaded(BitmapWrapper bitmap, boolean isThumbnail);
}
