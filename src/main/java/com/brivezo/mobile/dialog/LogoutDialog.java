package com.brivezo.mobile.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.brivezo.mobile.R;

/**
 * Logout confirmation whose action is supplied by the caller.
 */
public class LogoutDialog extends android.support.v4.app.f {

    private Runnable confirmAction;

    @Override
    public Dialog a(final Bundle savedInstanceState) {
        super.a(savedInstanceState);
        b(false);
        android.support.v7.app.d.a_2 builder = new android.support.v7.app.d.a_2(s());
        builder.b(R.string.dialog_logout_message);
        builder.a(R.string.logout, (dialog, which) -> onLogoutClicked(dialog, which));
        builder.b(android.R.string.cancel, (dialog, which) -> onCancelClicked(dialog, which));

        return builder.b();
    }

    /**
     * confirmAction must be set. It runs after f(), and a null one throws NullPointerException.
     */
    private void onLogoutClicked(DialogInterface dialog, int which) {
        f();
        confirmAction.run();
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        f();
    }

    public void setConfirmAction(final Runnable confirmAction) {
        this.confirmAction = confirmAction;
    }
}
