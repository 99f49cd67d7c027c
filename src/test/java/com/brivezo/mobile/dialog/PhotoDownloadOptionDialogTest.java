/*
 * Checks the photo download setting dialog reached from the home screen's drawer, driving it as a
 * user would. Each step opens the dialog through the drawer, clicks a radio button and then a
 * dialog button, and lets the main looper run. It then reads the stored value back from
 * preferences under the key "downloadPhotosOption".
 */
package com.brivezo.mobile.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.enums.DrawerItem;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.ui.main.DrawerClicks;
import com.brivezo.mobile.ui.main.HomeActivity;

/**
 * The photo setting from the drawer: OK saves the chosen size under the setting the photo
 * downloads read; Cancel keeps the saved one; the dialog opens on the saved choice.
 */
public class PhotoDownloadOptionDialogTest extends AppTestBase {

    private final BrivezoApplication app = (BrivezoApplication) RuntimeEnvironment.getApplication();

    /**
     * Relies on the drawer tap showing the dialog before it returns; otherwise the latest dialog
     * is an older one or null.
     */
    private static AlertDialog open(HomeActivity home) {
        DrawerClicks.tap(home, DrawerItem.DOWNLOAD_PHOTOS);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void answer(AlertDialog dialog, int option, int button) {
        dialog.findViewById(option).performClick();
        dialog.getButton(button).performClick();
        // Runs work posted to the main thread, so any save queued by the button is done before the
        // caller reads the value.
        ShadowLooper.idleMainLooper();
    }

    private String saved() {
        // A missing value reads as "NONE", so an unsaved setting and an explicit NONE look alike
        // here.
        return new PrefsStore(app).getString("downloadPhotosOption", "NONE");
    }

    @Test
    public void okSavesTheChosenSizeWhereTheDownloadsReadIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        answer(open(home), R.id.dialog_photos_download_option_radio_button_large, DialogInterface.BUTTON_POSITIVE);

        assertEquals("LARGE", saved());
    }

    @Test
    public void theDialogOpensOnTheSavedSizeAndCancelKeepsIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Saves SMALL first so the Cancel check has a non-default value that NONE could overwrite.
        answer(open(home), R.id.dialog_photos_download_option_radio_button_small, DialogInterface.BUTTON_POSITIVE);

        // NONE is clicked but cancelled, so the stored value must stay SMALL.
        answer(open(home), R.id.dialog_photos_download_option_radio_button_none, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("SMALL", saved());

        AlertDialog dialog = open(home);
        // A fresh dialog must show the stored SMALL as checked, not the NONE clicked before the
        // cancel.
        assertTrue(((RadioButton) dialog.findViewById(R.id.dialog_photos_download_option_radio_button_small)).isChecked());
        answer(dialog, R.id.dialog_photos_download_option_radio_button_none, DialogInterface.BUTTON_POSITIVE);
        assertEquals("NONE", saved());
    }
}
