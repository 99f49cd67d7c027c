/*
 * Small view helpers: dp-to-pixel conversion using the system display density, readable byte sizes
 * in powers of 1000, and hiding the soft keyboard.
 */
package com.brivezo.mobile.helper;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brivezo.mobile.BrivezoApplication;

import java.util.Locale;

public class ViewUtils {

    private final BrivezoApplication application;

    public ViewUtils(BrivezoApplication container) {
        this.application = container;
    }

    public float dpToPx(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Scales by density over the 160 dpi baseline, so 10 dp on a 480 dpi screen is 30 px.
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public String formatByteSize(long bytes) {
        int thousand = 1000;
        if (bytes < thousand) {
            return bytes + " B";
        }
        // exp is the highest power of 1000 the size reaches. For example, 1,500,000 bytes gives
        // exp 2, prefix "M" and "1.5 MB" in an English locale.
        int exp = (int) (Math.log(bytes) / Math.log(thousand));
        String pre = ("kMGTPE").charAt(exp - 1) + "";
        return String.format(Locale.getDefault(), "%.1f %sB", bytes / Math.pow(thousand, exp), pre);
    }

    public void hideKeyboard(final View v) {
        InputMethodManager imm = (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

}
