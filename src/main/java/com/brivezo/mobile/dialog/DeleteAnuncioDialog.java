package com.brivezo.mobile.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.brivezo.mobile.R;

/**
 * Delete confirmation whose result goes to a listener.
 */
public class DeleteAnuncioDialog extends android.support.v4.app.f {

    private DeleteAnuncioListener listener;

    @Override
    public Dialog a(final Bundle savedInstanceState) {
        super.a(savedInstanceState);
        android.support.v7.app.d.a_2 builder = new android.support.v7.app.d.a_2(s());

        builder.b(R.string.dialog_delete_anuncio_message);
        builder.b(android.R.string.cancel, (dialog, which) -> onCancelClicked(dialog, which));
        builder.a(R.string.delete_dialog_delete_anuncio, (dialog, which) -> onDeleteClicked(dialog, which));

        return builder.b();
    }

    /**
     * Calls the listener and nothing else; unlike cancel, it does not call f().
     */
    private void onDeleteClicked(DialogInterface dialog, int which) {
        listener.onDeleteConfirmed();
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        f();
    }

    public void setListener(final DeleteAnuncioListener listener) {
        this.listener = listener;
    }

    /**
     * A class with an empty default method rather than an interface, so callers override only what
     * they need.
     */
    public static class DeleteAnuncioListener {
        public void onDeleteConfirmed() {
        }
    }
}
