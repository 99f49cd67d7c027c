/*
 * Offers a list of picture sources, read from a string-array resource, and reports the user's pick
 * to a PictureSourceListener. The clicked entry's text is compared with two string resources: one
 * match calls onCameraSelected and the other calls onGallerySelected. The listener must be set
 * through setListener before a matching item is clicked.
 */
package com.brivezo.mobile.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.brivezo.mobile.R;

public class ChoosePicturesDialog extends android.support.v4.app.DialogFragment {

    private PictureSourceListener listener;

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());

        final String[] items = getResources().getStringArray(R.array.choose_pictures_dialog_items);
        builder.setItems(items, (dialog, which) -> onItemClicked(items, dialog, which));
        return builder.create();
    }

    private void onItemClicked(final String[] items, final DialogInterface dialog,
                               final int which) {
        // The match is on the displayed text, so the array entries must equal these strings
        // exactly. An entry that matches neither string is ignored.
        if (items[which].equals(getString(R.string.dialog_publish_images_take_picture))) {
            listener.onCameraSelected();
        } else if (items[which].equals(getString(R.string.dialog_publish_images_choose_from_gallery))) {
            listener.onGallerySelected();
        }
    }

    public void setListener(final PictureSourceListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the caller and stored by setListener. Each click that matches a source calls
     * exactly one of its two methods.
     */
    public interface PictureSourceListener {
        void onCameraSelected();

        void onGallerySelected();
    }
}
