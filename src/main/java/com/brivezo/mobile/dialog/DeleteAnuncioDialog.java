/*
 * Asks the user to confirm deleting an ad. Cancel dismisses the fragment. The delete button calls
 * the listener's onDeleteConfirmed, so a listener must be set through setListener before that
 * button is pressed.
 */
package com.brivezo.mobile.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.brivezo.mobile.R;

public class DeleteAnuncioDialog extends android.support.v4.app.DialogFragment {

    private DeleteAnuncioListener listener;

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());

        builder.setMessage(R.string.dialog_delete_anuncio_message);
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancelClicked(dialog, which));
        builder.setPositiveButton(R.string.delete_dialog_delete_anuncio, (dialog, which) -> onDeleteClicked(dialog, which));

        return builder.create();
    }

    /**
     * Calls the listener and nothing else; unlike cancel, it does not call dismiss().
     */
    private void onDeleteClicked(DialogInterface dialog, int which) {
        listener.onDeleteConfirmed();
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        dismiss();
    }

    /**
     * Nothing is saved to instance state, so a recreated fragment has a null listener until this
     * is called again.
     */
    public void setListener(final DeleteAnuncioListener listener) {
        this.listener = listener;
    }

    /**
     * This is a concrete class with an empty default method, so a caller subclasses it and
     * overrides onDeleteConfirmed. A plain instance does nothing when delete is pressed.
     */
    public static class DeleteAnuncioListener {
        public void onDeleteConfirmed() {
        }
    }
}
