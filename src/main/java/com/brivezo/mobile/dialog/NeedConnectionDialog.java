/*
 * Tells the user that a connection is needed before a download can start. It has one OK button
 * that only dismisses the fragment and reports nothing to the caller.
 */
package com.brivezo.mobile.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.brivezo.mobile.R;

public class NeedConnectionDialog extends android.support.v4.app.DialogFragment {

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // getActivity() supplies the builder's context, so the fragment must be attached when the
        // framework creates the dialog.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.dialog_need_connection_for_download_message);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> onOkClicked(dialog, which));
        return builder.create();
    }

    /**
     * Only calls dismiss().
     */
    private void onOkClicked(DialogInterface dialog, int which) {
        dismiss();
    }
}
