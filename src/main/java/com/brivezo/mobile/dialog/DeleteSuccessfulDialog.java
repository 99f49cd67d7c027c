package com.brivezo.mobile.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.brivezo.mobile.R;

/**
 * Message-only dialog with a single OK button. Nothing is reported back.
 */
public class DeleteSuccessfulDialog extends android.support.v4.app.f {

    @Override
    public Dialog a(final Bundle savedInstanceState) {
        super.a(savedInstanceState);
        final android.support.v7.app.d.a_2 builder = new android.support.v7.app.d.a_2(s());
        builder.b(R.string.dialog_delete_successful_message);
        builder.a(android.R.string.ok, (dialog, which) -> onOkClicked(dialog, which));
        return builder.b();
    }

    /**
     * Only calls f().
     */
    private void onOkClicked(DialogInterface dialog, int which) {
        f();
    }
}
