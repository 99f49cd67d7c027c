/*
 * Shows each dialog over a freshly set up home screen through DialogHost, presses a button and
 * checks that the dialog closed. The listeners append a word to answers, so the final list shows
 * which presses reached the screen and in what order. Confirming dialogs are answered negative
 * first, then positive, while the publish questions are answered the other way round. The
 * picture-source dialog is opened twice to pick each list item, and the notices are only pressed
 * OK.
 */
package com.brivezo.mobile.dialog;

import static com.brivezo.mobile.dialog.DialogHost.home;
import static com.brivezo.mobile.dialog.DialogHost.idle;
import static com.brivezo.mobile.dialog.DialogHost.press;
import static com.brivezo.mobile.dialog.DialogHost.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.widget.ListView;

import org.junit.Test;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.ui.main.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions the screens ask before acting: only the confirming answer reaches the screen.
 */
public class ConfirmDialogsTest extends AppTestBase {

    /**
     * Shared by the listeners within a test; JUnit makes a new instance for each test method, so
     * the list starts empty every time.
     */
    private final List<String> answers = new ArrayList<>();

    @Test
    public void confirmationsActOnlyOnTheConfirmingButton() {
        HomeActivity home = home();

        LogoutDialog logout = new LogoutDialog();
        logout.setConfirmAction(() -> answers.add("logout"));
        // Negative first: if cancelling also reached the listener, "logout" would appear twice and
        // the final check would fail.
        answer(home, logout, DialogInterface.BUTTON_NEGATIVE);
        answer(home, logout, DialogInterface.BUTTON_POSITIVE);

        DeleteAnuncioDialog delete = new DeleteAnuncioDialog();
        delete.setListener(new DeleteAnuncioDialog.DeleteAnuncioListener() {
            @Override
            public void onDeleteConfirmed() {
                answers.add("delete");
            }
        });
        answer(home, delete, DialogInterface.BUTTON_NEGATIVE);
        answer(home, delete, DialogInterface.BUTTON_POSITIVE);

        AdminPaymentDialog payment = new AdminPaymentDialog();
        payment.setConfirmAction(() -> answers.add("payment"));
        answer(home, payment, DialogInterface.BUTTON_NEGATIVE);
        answer(home, payment, DialogInterface.BUTTON_POSITIVE);

        assertEquals(List.of("logout", "delete", "payment"), answers);
    }

    @Test
    public void publishQuestionsReportSkipAndPictureSource() {
        HomeActivity home = home();

        NoDescriptionDialog noDescription = new NoDescriptionDialog();
        noDescription.setListener(() -> answers.add("skip description"));
        // For these two questions the positive button is the one that skips, so it is pressed
        // first and the negative press must add nothing.
        answer(home, noDescription, DialogInterface.BUTTON_POSITIVE);
        answer(home, noDescription, DialogInterface.BUTTON_NEGATIVE);

        NoImagesSelectedDialog noImages = new NoImagesSelectedDialog();
        noImages.setListener(() -> answers.add("skip images"));
        answer(home, noImages, DialogInterface.BUTTON_POSITIVE);
        answer(home, noImages, DialogInterface.BUTTON_NEGATIVE);

        ChoosePicturesDialog source = new ChoosePicturesDialog();
        source.setListener(new ChoosePicturesDialog.PictureSourceListener() {
            @Override
            public void onCameraSelected() {
                answers.add("camera");
            }

            @Override
            public void onGallerySelected() {
                answers.add("gallery");
            }
        });
        // Item 0 is expected to choose the camera and item 1 the gallery, matching the order in
        // the final check.
        for (int item = 0; item < 2; item++) {
            ListView list = ((android.support.v7.app.AlertDialog) show(home, source)).getListView();
            // performItemClick needs a child view, built here from the adapter, and the item index
            // passed as both position and id.
            list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
            // Running the main looper lets the click's posted work finish before the next show.
            idle();
        }

        assertEquals(List.of("skip description", "skip images", "camera", "gallery"), answers);
    }

    @Test
    public void noticesCloseOnOk() {
        HomeActivity home = home();

        // The notices have no listener; the test only checks that OK closes each one.
        answer(home, new NeedConnectionDialog(), DialogInterface.BUTTON_POSITIVE);
        answer(home, new ActiveDownloadDialog(), DialogInterface.BUTTON_POSITIVE);
        answer(home, new DeleteSuccessfulDialog(), DialogInterface.BUTTON_POSITIVE);
    }

    /** Opens the dialog, presses the button and checks that the dialog closed. */
    private static void answer(HomeActivity home, DialogFragment fragment, int which) {
        Dialog dialog = show(home, fragment);
        press(dialog, which);
        assertFalse(dialog.isShowing());
    }
}
