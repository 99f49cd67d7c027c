/*
 * Lets the user pick a minimum and maximum room count on two wheel pickers and passes the chosen
 * wheel positions to a callback. The caller sets initial values and the callback before showing;
 * -1 leaves a wheel at its default. onResume replaces the OK handler with validateAndSubmit, which
 * keeps the dialog open and shows an error when the range is invalid. Scrolling either wheel hides
 * that error again.
 */
package com.brivezo.mobile.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.brivezo.mobile.R;

public class RoomsRangeDialog extends DialogFragment {
    private WheelPicker minPicker;
    private WheelPicker maxPicker;
    private TextView errorView;

    protected RoomsRangeCallback resultCallback;
    /**
     * Room counts as doubles, allowing halves. -1 means no initial value.
     */
    protected double initialMin;
    protected double initialMax;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_search_rooms, null, false);

        minPicker = (WheelPicker) view.findViewById(R.id.dialog_search_rooms_min);
        maxPicker = (WheelPicker) view.findViewById(R.id.dialog_search_rooms_max);
        errorView = (TextView) view.findViewById(R.id.dialog_search_rooms_error);

        // Each wheel gets its own listener instance. The listener's onWheelScrolled(int) hides the error
        // message.
        minPicker.setOnWheelChangeListener(createWheelListener());
        maxPicker.setOnWheelChangeListener(createWheelListener());

        if (initialMin != -1) {
            // Converts a count to a wheel position as count*2-1, so positions step by half a room.
            // Example: 0.5 gives position 0, 1 gives 1, and 2.5 gives 4.
            minPicker.setSelectedItemPosition((int) (initialMin * 2) - 1);
        }
        if (initialMax != -1) {
            maxPicker.setSelectedItemPosition((int) (initialMax * 2) - 1);
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setTitle(R.string.dialog_search_rooms_title);
        dialogBuilder.setView(view);
        // The positive button gets its real listener in onResume(), so the dialog stays open on invalid input.
        dialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> doNothing(dialog, which));
        dialogBuilder.setNegativeButton(android.R.string.cancel, RoomsRangeDialog::dismissDialog);

        AlertDialog dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Hides the error as soon as either wheel moves, so a stale message does not stay visible
     * after the user changes the range.
     */
    private WheelPicker.OnWheelChangeListener createWheelListener() {
        return new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {
                errorView.setVisibility(View.GONE);
            }

            @Override
            public void onWheelSelected(int position) {
                // This event is not being used in this app.
            }

            @Override
            public void onWheelScrollStateChanged(int state) {
                // This event is not being used in this app.
            }
        };
    }

    private static void doNothing(DialogInterface dialog, int which) {
    }

    private void validateAndSubmit(View view) {
        // Accepts when max is strictly past min, or when max sits at position 0. Example: min 3
        // and max 3 shows the error, while min 3 and max 0 is accepted.
        if (maxPicker.getCurrentItemPosition() > minPicker.getCurrentItemPosition()
                || maxPicker.getCurrentItemPosition() == 0) {
            submitResult(resultCallback);
        }
        else {
            setErrorVisible(true);
        }
    }

    private void submitResult(RoomsRangeCallback callback) {
        // Reports raw wheel positions, not the count values taken by setInitialMin and
        // setInitialMax.
        callback.onResult(minPicker.getCurrentItemPosition(), maxPicker.getCurrentItemPosition());
        // The explicit dismiss is needed because the button's replaced click listener bypasses
        // AlertDialog's automatic dismiss.
        dismiss();
    }

    private void setErrorVisible(boolean isVisible) {
        errorView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setInitialMax(double initialMax) {
        this.initialMax = initialMax;
    }

    public void setInitialMin(double initialMin) {
        this.initialMin = initialMin;
    }

    public void setResultCallback(RoomsRangeCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onResume() {
        super.onResume();

        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(this::validateAndSubmit);
    }

    public interface RoomsRangeCallback {
        void onResult(int minRooms, int maxRooms);
    }
}
