/*
 * Lets the user choose how photos are downloaded (none, small or large) and stores the choice in
 * preferences under "downloadPhotosOption". onCreateDialog first injects the preference store and
 * analytics tracker from the application's component, then builds an alert dialog whose radio
 * group is pre-checked from the stored value. On OK, the checked button's label is matched back to
 * a PhotoSize, an analytics event is logged, the enum name is saved, and the optional accept
 * listener is told. Cancel just dismisses.
 */
package com.brivezo.mobile.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.PhotoSize;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.PrefsStore;

public class PhotoDownloadOptionDialog extends DialogFragment implements ComponentInjector {
    protected OnAcceptListener acceptListener;
    /**
     * Filled by injection. It and tracker stay null until inject runs in onCreateDialog.
     */
    protected PrefsStore settings;
    protected AnalyticsTracker tracker;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // Injection must come before createDialog, because selectCurrentOption reads settings
        // straight away.
        inject(((BrivezoApplication) getActivity().getApplication()).getAppComponent());
        return createDialog();
    }

    private Dialog createDialog() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated without a parent, since the AlertDialog supplies its own container via setView.
        final View view = inflater.inflate(R.layout.dialog_photo_download_option, null, false);
        final RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.dialog_photos_download_option_radio_group);

        selectCurrentOption(view);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.dialog_download_data_title);
        builder.setView(view);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> saveSelectedOption(view, radioGroup, dialog, which));
        builder.setNegativeButton(android.R.string.cancel, PhotoDownloadOptionDialog::dismissDialog);
        AlertDialog dialog = builder.create();
        // Only the buttons close the dialog; touches outside it are ignored.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void saveSelectedOption(View view, RadioGroup radioGroup, DialogInterface dialog, int which) {
        // Looks up the checked button by id within the inflated view. This needs one button
        // checked, which selectCurrentOption ensures when the dialog opens.
        RadioButton selectedOption = (RadioButton) view.findViewById(radioGroup.getCheckedRadioButtonId());
        // The option is identified by its displayed label, so the layout's labels must equal the
        // strings compared in parseOption.
        String newOption = selectedOption.getText().toString();

        PhotoSize photoSize = parseOption(newOption);

        // Stores the enum constant name, e.g. "LARGE", which selectCurrentOption later reads back
        // with valueOf.
        settings.putString("downloadPhotosOption", photoSize.toString());

        if (acceptListener != null) acceptListener.onAccept();
    }

    /**
     * Matches the label against the none and large strings, and any other label falls to SMALL. It
     * also logs one analytics event for the matched size, so calling it has a side effect.
     */
    private PhotoSize parseOption(String option) {

        PhotoSize photoSize;
        if (option.equals(getString(R.string.dialog_photo_download_options_none))) {
            photoSize = PhotoSize.NONE;
            tracker.logEvent(R.string.Android_PhotoSettings_None);
        }
        else if (option.equals(getString(R.string.dialog_photo_download_options_large))) {
            photoSize = PhotoSize.LARGE;
            tracker.logEvent(R.string.Android_PhotoSettings_Large);
        }
        else {
            photoSize = PhotoSize.SMALL;
            tracker.logEvent(R.string.Android_PhotoSettings_Small);
        }
        return photoSize;
    }

    private void selectCurrentOption(View view) {
        // Falls back to "NONE" when nothing is stored. A stored value that is not a constant name
        // makes valueOf throw IllegalArgumentException.
        PhotoSize current = PhotoSize.valueOf(settings.getString("downloadPhotosOption", "NONE"));
        // NONE and LARGE map to their own buttons, and every other size checks the small button.
        int activeRadioButtonId = (current == PhotoSize.NONE) ?
                R.id.dialog_photos_download_option_radio_button_none :
                (current == PhotoSize.LARGE) ?
                        R.id.dialog_photos_download_option_radio_button_large :
                        R.id.dialog_photos_download_option_radio_button_small;
        RadioButton activeRadioButton = (RadioButton) view.findViewById(activeRadioButtonId);
        activeRadioButton.setChecked(true);
    }

    /**
     * Optional; a null listener is skipped when OK is pressed.
     */
    public void setAcceptListener(OnAcceptListener callback) {
        acceptListener = callback;
    }


    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    public interface OnAcceptListener {
        void onAccept();
    }
}
