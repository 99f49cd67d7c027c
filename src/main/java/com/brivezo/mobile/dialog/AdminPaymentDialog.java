/*
 * Asks the user to confirm a payment, with OK and Cancel buttons. The caller passes a Runnable to
 * setConfirmAction before the dialog is shown. OK dismisses the fragment and then runs that
 * Runnable, while Cancel only dismisses.
 */
package com.brivezo.mobile.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.brivezo.mobile.R;

public class AdminPaymentDialog extends android.support.v4.app.DialogFragment {

    /**
     * Held only in this field and never written to saved state, so a fragment that the framework
     * recreates comes back with a null action.
     */
    private Runnable confirmAction;

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.dialog_admin_confirm_payment);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) ->
                onConfirmClicked(dialog, which));
        builder.setNegativeButton(R.string.cancel, (dialog, which) ->
                onCancelClicked(dialog, which));

        return builder.create();
    }

    /**
     * setConfirmAction must have run first. A null action throws NullPointerException after dismiss()
     * has already been called.
     */
    private void onConfirmClicked(DialogInterface dialog, int which) {
        dismiss();
        confirmAction.run();
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        dismiss();
    }

    /**
     * Must be called before the user can press OK, because onConfirmClicked runs whatever is
     * stored here without checking it.
     */
    public void setConfirmAction(final Runnable confirmAction) {
        this.confirmAction = confirmAction;
    }
}
