/*
 * Asks whether and how to download ad photos, showing a message and a radio choice inside an
 * alert. Callers set the Wi-Fi flag, the optional ad category and the listener through the setters
 * before the dialog is built, because onCreateDialog reads them once to choose the preselected
 * button and the message. On OK, the chosen button's text is mapped to a PhotoSize, that choice
 * and a confirmed flag are written to the injected PrefsStore, and onConfirmed runs. Cancel only
 * calls onCancelled.
 */
package com.brivezo.mobile.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.PhotoSize;
import com.brivezo.mobile.helper.PrefsStore;

public class DownloadDataDialog extends android.support.v4.app.DialogFragment implements ComponentInjector {
    /**
     * Filled in by inject() at the start of onCreateDialog and read only when OK is pressed.
     */
    protected PrefsStore preferences;

    /**
     * Chooses both the preselected radio button and the Wi-Fi or mobile wording of the message. It
     * defaults to false when setWifiConnected is never called.
     */
    protected boolean wifiConnected;
    protected DownloadDataListener listener;
    /**
     * When null, the message is the generic text. Otherwise the category's title is inserted into
     * the message.
     */
    protected AdCategory adType;

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    public interface DownloadDataListener {
        void onConfirmed();
        void onCancelled();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // The application is cast to BrivezoApplication to get its component. Injection runs
        // before anything else, so preferences is set before any button can be pressed.
        final BrivezoApplication application = (BrivezoApplication) getActivity().getApplication();
        inject(application.getAppComponent());
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_download_data, null, false);
        final RadioGroup radioGroup = view.findViewById(R.id.dialog_download_data_radio_group);
        // This call leaves exactly one of the small and none buttons checked, which is why
        // onConfirmClicked can count on getCheckedRadioButtonId naming a real button.
        updateRadioButtons(view);

        final TextView messageView = view.findViewById(R.id.dialog_download_data_message);
        updateMessage(messageView);

        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
        builder.setTitle(R.string.dialog_download_data_title);
        builder.setView(view);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) ->
                onConfirmClicked(view, radioGroup, dialog, which));
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) ->
                onCancelClicked(dialog, which));
        final Dialog dialog = builder.create();
        // This stops taps outside the dialog from closing it. The fragment is not made
        // non-cancelable, though, so the back key can still cancel it, and in that case neither
        // listener method runs.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void updateMessage(TextView messageView) {
        if (null == adType) {
            setNonSpecificMessage(messageView);
        } else {
            setMessageWithAdType(messageView);
        }
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        // The listener must be set, or this throws NullPointerException.
        listener.onCancelled();
    }

    private void onConfirmClicked(View view, RadioGroup radioGroup, DialogInterface dialog, int which) {
        // The radio group supplies the checked id and the inflated view resolves it to a button,
        // whose label is then read.
        final RadioButton radioButton = view.findViewById(radioGroup.getCheckedRadioButtonId());
        preferences.putBoolean("downloadDialogHasBeenConfirmed", true);
        // The stored value is the toString() of the PhotoSize parsed from the button label. For
        // example, the large button's label becomes PhotoSize.LARGE.
        preferences.putString("downloadPhotosOption",
                parseDownloadOption(radioButton.getText().toString()).toString());
        listener.onConfirmed();
    }

    /**
     * Labels are compared with two string resources, and any label that matches neither becomes
     * SMALL. That means the small button, or any other button in the group, maps to SMALL.
     */
    private PhotoSize parseDownloadOption(final String value) {
        if (value.equals(getString(R.string.dialog_photo_download_options_none))) {
            return PhotoSize.NONE;
        } else if (value.equals(getString(R.string.dialog_photo_download_options_large))) {
            return PhotoSize.LARGE;
        } else {
            return PhotoSize.SMALL;
        }
    }

    private void updateRadioButtons(final View view) {
        final RadioButton radioButtonSmall = view.findViewById(R.id.dialog_download_data_radio_button_small);
        final RadioButton radioButtonNone = view.findViewById(R.id.dialog_download_data_radio_button_none);
        // With Wi-Fi, the small option starts checked. Without it, none starts checked. The two
        // flags are always opposite.
        radioButtonSmall.setChecked(true == wifiConnected);
        radioButtonNone.setChecked(false == wifiConnected);
    }

    private void setMessageWithAdType(final TextView messageView) {
        // The Wi-Fi or mobile template is picked by wifiConnected and filled through String.format
        // with the category's title. The template must therefore take one string argument.
        messageView.setText(String.format(getContext().getString(
                wifiConnected ? R.string.dialog_download_data_message_wifi : R.string.dialog_download_data_message_3g),
                getContext().getString(adType.getTitleResId())));
    }

    private void setNonSpecificMessage(final TextView messageView) {
        messageView.setText(getContext().getString(
                wifiConnected ? R.string.dialog_download_data_message_non_specific_wifi : R.string.dialog_download_data_message_non_specific_3g));
    }

    public void setListener(final DownloadDataListener listener) {
        this.listener = listener;
    }

    public void setAdType(final AdCategory adType) {
        this.adType = adType;
    }

    public void setWifiConnected(boolean wifiConnected) {
        this.wifiConnected = wifiConnected;
    }
}
