/*
 * Row for one image chosen for publishing. onBitmapLoaded fills the preview and wires the delete
 * button to remove that image through the publish callback. It also shows the error strip when the
 * limit is exceeded; tapping the error forwards to the free-limit handler. Touching the drag
 * handle notifies the removal listener and hides both the delete button and the error strip, until
 * showDeleteButton restores the button.
 */
package com.brivezo.mobile.adapter.viewholder;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.ViewHolderRemovalListener;
import com.brivezo.mobile.model.BitmapWrapper;
import com.brivezo.mobile.ui.publish.PublishImagesView;

public class SelectedImageViewHolder extends BaseViewHolder implements View.OnTouchListener, OnBitmapLoadedListener {
    /**
     * image preview container
     */
    @BindView(R.id.list_item_selected_image)
    protected ImageView image;
    @BindView(R.id.list_item_selected_image_delete)
    protected View delete;
    /**
     * holds the callback for the publish activity
     */
    private final PublishImagesView publishCallback;
    /**
     * Told on touch-down of the drag handle, with this holder as the argument.
     */
    private final ViewHolderRemovalListener dragHelper;
    @BindView(R.id.list_item_selected_image_drag)
    protected View drag;
    @BindView(R.id.list_item_selected_image_error_container)
    protected View errorContainer;

    public SelectedImageViewHolder(View itemView, PublishImagesView publishImagesFragment, ViewHolderRemovalListener dragHelper) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        publishCallback = publishImagesFragment;
        this.dragHelper = dragHelper;
    }

    /**
     * Removes the wrapper captured when the bitmap loaded, so each rebind must go through
     * onBitmapLoaded to update it.
     */
    private void deleteImage(BitmapWrapper image, View v) {
        publishCallback.removeImage(image);
    }

    public void showDeleteButton() {
        delete.setVisibility(View.VISIBLE);
    }

    /**
     * Sets all listeners and content on every load; the error strip is visible only when
     * limitExceeded is true.
     */
    @Override
    public void onBitmapLoaded(BitmapWrapper image, boolean limitExceeded) {
        delete.setOnClickListener((v) -> deleteImage(image, v));
        drag.setOnTouchListener(this);
        this.image.setImageBitmap(image.getBitmap());
        errorContainer.setVisibility(limitExceeded ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.list_item_selected_image_error)
    public void onErrorClicked() {
        publishCallback.onFreeLimitReached();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN acts. Returning false leaves the event unconsumed, so other handlers
        // still receive it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragHelper.onItemRemoved(this);
            delete.setVisibility(View.INVISIBLE);
            errorContainer.setVisibility(View.GONE);
        }
        return false;
    }
}
