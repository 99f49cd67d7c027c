/*
 * Warns that no images were selected and offers to stay or to skip. Stay closes the dialog it was
 * handed. Skip calls onSkip on the listener given to setListener, which must be set before Skip is
 * pressed.
 */
package com.brivezo.mobile.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.brivezo.mobile.R;

public class NoImagesSelectedDialog extends android.support.v4.app.DialogFragment {

    /**
     * Held only in this field, so a fragment recreated by the framework has a null listener until
     * setListener runs again.
     */
    private NoImagesSelectedListener listener;

    public interface NoImagesSelectedListener {
        void onSkip();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
        builder.setTitle(R.string.dialog_no_images_selected_title);
        builder.setMessage(R.string.dialog_no_images_selected_message);
        // As in the other prompts, the positive button keeps the user where they are and the
        // negative button moves on through the listener.
        builder.setPositiveButton(R.string.dialog_no_images_selected_stay,
                (dialog, which) -> onStayClicked(dialog, which));
        builder.setNegativeButton(R.string.dialog_no_images_selected_skip,
                (dialog, which) -> onSkipClicked(dialog, which));
        return builder.create();
    }

    /**
     * Static because it uses only the passed DialogInterface, dismissing it directly instead of
     * calling dismiss().
     */
    private static void onStayClicked(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

    private void onSkipClicked(final DialogInterface dialog, final int which) {
        // With no listener set, this throws NullPointerException.
        listener.onSkip();
    }

    public void setListener(final NoImagesSelectedListener listener) {
        this.listener = listener;
    }
}
