/*
 * Presenter contract behind the image step of publishing: it exposes the image count and
 * per-position bitmap binding, accepts added, removed and moved images, toggles paid mode and
 * moves on to the next step.
 */
package com.brivezo.mobile.ui.publish;

import com.brivezo.mobile.adapter.viewholder.OnBitmapLoadedListener;
import com.brivezo.mobile.model.BitmapWrapper;

import java.util.List;

public interface PublishImagesView {
    void bindImage(OnBitmapLoadedListener listener, int position);

    void addImage(BitmapWrapper bitmap);

    void addImages(List<BitmapWrapper> bitmap);

    /**
     * The fragment passes the paid switch state to this parameter, which is named reorderMode.
     */
    void setPaidMode(boolean reorderMode);

    void moveImage(int oldIndex, int newIndex);

    void goToNextStep();

    void removeImage(BitmapWrapper bitmap);

    void clearSelection();

    boolean canSelectImage(int count);

    int getImageCount();

    void onGalleryOpened();

    void notifyImagesChanged();

    // messages

    void onPaidLimitReached();

    void onFreeLimitReached();
}
