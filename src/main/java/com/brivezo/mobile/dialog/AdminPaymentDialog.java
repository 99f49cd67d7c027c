package com.brivezo.mobile.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.brivezo.mobile.R;

/**
 * Confirmation dialog whose confirm button runs an action supplied by the caller.
 */
public class AdminPaymentDialog extends android.support.v4.app.f {

    private Runnable confirmAction;

    @Override
    public Dialog a(final Bundle savedInstanceState) {
        super.a(savedInstanceState);
        android.support.v7.app.d.a_2 builder = new android.support.v7.app.d.a_2(s());
        builder.b(R.string.dialog_admin_confirm_payment);
        builder.a(android.R.string.ok, (dialog, which) ->
                onConfirmClicked(dialog, which));
        builder.b(R.string.cancel, (dialog, which) ->
                onCancelClicked(dialog, which));

        return builder.b();
    }

    /**
     * setConfirmAction must have run first. A null action throws NullPointerException after f()
     * has already been called.
     */
    private void onConfirmClicked(DialogInterface dialog, int which) {
        f();
        confirmAction.run();
    }

    /**
     * Cancel runs no action at all.
     */
    private void onCancelClicked(DialogInterface dialog, int which) {
        f();
    }

    public void setConfirmAction(final Runnable confirmAction) {
        this.confirmAction = confirmAction;
    }
}
