/*
 * Asks the user to confirm logging out. Logout dismisses the fragment and then runs the Runnable
 * given to setConfirmAction, and Cancel only dismisses.
 */
package com.brivezo.mobile.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.brivezo.mobile.R;

public class LogoutDialog extends android.support.v4.app.DialogFragment {

    private Runnable confirmAction;

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // Making the fragment non-cancelable blocks both the back key and taps outside the dialog,
        // so only the two buttons can close it.
        setCancelable(false);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.dialog_logout_message);
        builder.setPositiveButton(R.string.logout, (dialog, which) -> onLogoutClicked(dialog, which));
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancelClicked(dialog, which));

        return builder.create();
    }

    /**
     * confirmAction must be set. It runs after dismiss(), and a null one throws NullPointerException.
     */
    private void onLogoutClicked(DialogInterface dialog, int which) {
        dismiss();
        confirmAction.run();
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        dismiss();
    }

    /**
     * Must be called before Logout can be pressed, because onLogoutClicked runs the stored action
     * without a null check.
     */
    public void setConfirmAction(final Runnable confirmAction) {
        this.confirmAction = confirmAction;
    }
}
