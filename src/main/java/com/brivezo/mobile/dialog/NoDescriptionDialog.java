/*
 * Warns that no description was entered and offers to stay or to skip. Stay dismisses the
 * fragment. Skip calls the listener's onSkip, so a listener must be set through setListener first.
 */
package com.brivezo.mobile.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.brivezo.mobile.R;

public class NoDescriptionDialog extends android.support.v4.app.DialogFragment {

    /**
     * It is protected and never saved to instance state, so a fragment recreated by the framework
     * has no listener until this is set again.
     */
    protected NoDescriptionListener listener;

    public interface NoDescriptionListener {
        void onSkip();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
        builder.setTitle(R.string.dialog_no_description_title);
        builder.setMessage(R.string.dialog_no_description_message);
        // The positive button is Stay and the negative button is Skip, so the positive action is
        // the one that keeps the user where they are.
        builder.setPositiveButton(R.string.dialog_no_description_stay, (dialog, which) ->
                onStayClicked(dialog, which));
        builder.setNegativeButton(R.string.dialog_no_description_skip, (dialog, which) ->
                onSkipClicked(dialog, which));
        return builder.create();
    }

    /**
     * Staying just calls dismiss() and tells the listener nothing.
     */
    private void onStayClicked(DialogInterface dialog, int which) {
        dismiss();
    }

    /**
     * Skip only notifies the listener, which must be set; it does not call dismiss().
     */
    private void onSkipClicked(DialogInterface dialog, int which) {
        listener.onSkip();
    }

    /**
     * Must run before Skip is pressed, because onSkipClicked calls the listener without a null
     * check.
     */
    public void setListener(final NoDescriptionListener listener) {
        this.listener = listener;
    }
}
