package com.brivezo.mobile.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.brivezo.mobile.R;

/**
 * Asks whether to continue without a description; only skipping is reported.
 */
public class NoDescriptionDialog extends android.support.v4.app.f {

    protected NoDescriptionListener listener;

    public interface NoDescriptionListener {
        void onSkip();
    }

    @Override
    public Dialog a(final Bundle savedInstanceState) {
        super.a(savedInstanceState);
        final android.support.v7.app.d.a_2 builder = new android.support.v7.app.d.a_2(q());
        builder.a(R.string.dialog_no_description_title);
        builder.b(R.string.dialog_no_description_message);
        builder.a(R.string.dialog_no_description_stay, (dialog, which) ->
                onStayClicked(dialog, which));
        builder.b(R.string.dialog_no_description_skip, (dialog, which) ->
                onSkipClicked(dialog, which));
        return builder.b();
    }

    /**
     * Staying just calls f() and tells the listener nothing.
     */
    private void onStayClicked(DialogInterface dialog, int which) {
        f();
    }

    /**
     * Skip only notifies the listener, which must be set; it does not call f().
     */
    private void onSkipClicked(DialogInterface dialog, int which) {
        listener.onSkip();
    }

    public void setListener(final NoDescriptionListener listener) {
        this.listener = listener;
    }
}
