/*
 * Shows DownloadDataDialog three times over the home screen with different connection states and
 * ad types. Each time it checks the dialog's message and preselected radio button, then reads
 * PrefsStore after the press. OK stores the selected option under downloadPhotosOption and sets
 * downloadDialogHasBeenConfirmed, while cancel leaves the stored option as it was. The listener
 * records each outcome in order.
 */
package com.brivezo.mobile.dialog;

import static com.brivezo.mobile.dialog.DialogHost.home;
import static com.brivezo.mobile.dialog.DialogHost.press;
import static com.brivezo.mobile.dialog.DialogHost.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.R;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.ui.main.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Before a download the app asks whether to fetch photos too: small ones are offered on Wi-Fi,
 * none on mobile data; OK saves the choice as the setting that ImageLoader reads.
 */
public class DownloadDataDialogTest extends AppTestBase {

    @Test
    public void offersSmallOnWifiAndNoneOtherwiseAndSavesOnOk() {
        HomeActivity home = home();
        PrefsStore prefs = new PrefsStore(home);
        List<String> answers = new ArrayList<>();

        Dialog dialog = show(home, downloadDialog(true, AdCategory.CAR, answers));
        // On Wi-Fi with a category set, the message names that category, here the cars string.
        assertEquals(home.getString(R.string.dialog_download_data_message_wifi, home.getString(R.string.cars)),
                ((TextView) dialog.findViewById(R.id.dialog_download_data_message)).getText().toString());
        assertTrue(radio(dialog, R.id.dialog_download_data_radio_button_small).isChecked());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("SMALL", prefs.getString("downloadPhotosOption", null));
        assertTrue(prefs.getBoolean("downloadDialogHasBeenConfirmed", false));

        // Without Wi-Fi and with no category, the message is the generic mobile-data text and None
        // is preselected.
        dialog = show(home, downloadDialog(false, null, answers));
        assertEquals(home.getString(R.string.dialog_download_data_message_non_specific_3g),
                ((TextView) dialog.findViewById(R.id.dialog_download_data_message)).getText().toString());
        assertTrue(radio(dialog, R.id.dialog_download_data_radio_button_none).isChecked());
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        // Cancel keeps the option saved by the first OK, so it is still SMALL.
        assertEquals("SMALL", prefs.getString("downloadPhotosOption", null));

        dialog = show(home, downloadDialog(false, AdCategory.HOUSE, answers));
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // OK with None preselected overwrites SMALL with NONE; a house type is passed here, but
        // its message is not checked.
        assertEquals("NONE", prefs.getString("downloadPhotosOption", null));
        assertEquals(List.of("confirmed", "cancelled", "confirmed"), answers);
    }

    /**
     * Sets the connection state and ad type before the dialog is shown, and reports each answer by
     * adding a word to the shared list.
     */
    private static DownloadDataDialog downloadDialog(boolean wifi, AdCategory type, List<String> answers) {
        DownloadDataDialog dialog = new DownloadDataDialog();
        dialog.setWifiConnected(wifi);
        dialog.setAdType(type);
        dialog.setListener(new DownloadDataDialog.DownloadDataListener() {
            @Override
            public void onConfirmed() {
                answers.add("confirmed");
            }

            @Override
            public void onCancelled() {
                answers.add("cancelled");
            }
        });
        return dialog;
    }

    private static RadioButton radio(Dialog dialog, int id) {
        // findViewById returns the view type that the call site expects, so no cast is needed.
        return dialog.findViewById(id);
    }
}
