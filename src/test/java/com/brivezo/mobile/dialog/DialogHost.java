/*
 * Helpers for showing dialog fragments in tests. home builds a HomeActivity through its full
 * lifecycle. show adds a fragment to that activity's fragment manager and runs the main looper so
 * that the dialog exists. press clicks a button on either AlertDialog class and runs the looper
 * again.
 */
package com.brivezo.mobile.dialog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import org.robolectric.Robolectric;

import com.brivezo.mobile.ui.main.HomeActivity;

/**
 * Shows the app's dialogs over the home screen, as the screens that use them do, and presses their
 * buttons.
 */
final class DialogHost {

    private DialogHost() {
    }

    static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    static Dialog show(AppCompatActivity activity, DialogFragment fragment) {
        fragment.show(activity.getSupportFragmentManager(), fragment.getClass().getName());
        idle();
        // DialogFragment.show only commits a transaction that runs on the main looper, so reading
        // the dialog before idle() would give null.
        return fragment.getDialog();
    }

    static void press(Dialog dialog, int which) {
        Button button = dialog instanceof android.support.v7.app.AlertDialog
                ? ((android.support.v7.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        button.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
