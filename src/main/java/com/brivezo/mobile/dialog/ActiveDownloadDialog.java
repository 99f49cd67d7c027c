package com.brivezo.mobile.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.brivezo.mobile.R;

/**
 * Message-only dialog with a single OK button. Nothing is reported back to the caller.
 */
public class ActiveDownloadDialog extends android.support.v4.app.f {

    @Override
    public Dialog a(final Bundle savedInstanceState) {
        super.a(savedInstanceState);
        android.support.v7.app.d.a_2 builder = new android.support.v7.app.d.a_2(s());
        builder.b(R.string.dialog_active_download_message);
        builder.a(android.R.string.ok, (dialog, which) -> onOkClicked(dialog, which));
        return builder.b();
    }

    /**
     * Only calls f(); no listener or action is involved.
     */
    private void onOkClicked(DialogInterface dialog, int which) {
        f();
    }
}
