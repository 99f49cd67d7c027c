/*
 * Builds a Snackbar whose message text view has no line limit, so long messages wrap instead of
 * being cut off.
 */
package com.brivezo.mobile.helper;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.brivezo.mobile.R;

public class SnackbarFactory {
    public Snackbar makeSnackbar(View container, String msg, int duration) {
        Snackbar sb = Snackbar.make(container, msg, duration);
        TextView tv = sb.getView().findViewById(R.id.snackbar_text);
        tv.setMaxLines(Integer.MAX_VALUE);
        return sb;
    }
}
