/*
 * Asks for an optional minimum and maximum price and passes them to a callback, with -1 standing
 * for an empty field. The caller sets initial prices and the callback before showing; -1 leaves a
 * field blank. onCreateDialog builds the view with a placeholder OK handler. onResume swaps in
 * validateAndSubmit on the OK button, so a minimum above the maximum shows an error and keeps the
 * dialog open. Cancel dismisses without a result.
 */
package com.brivezo.mobile.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;

import com.brivezo.mobile.R;

public class PriceRangeDialog extends DialogFragment {
    private AppCompatEditText minPriceInput;
    private AppCompatEditText maxPriceInput;

    protected PriceRangeCallback resultCallback;
    /**
     * -1 means no initial value. A field that is never set holds 0, which is shown as "0".
     */
    protected int initialMinPrice;
    protected int initialMaxPrice;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_search_price, null, false);

        minPriceInput = (AppCompatEditText) view.findViewById(R.id.dialog_search_price_minimum);
        maxPriceInput = (AppCompatEditText) view.findViewById(R.id.dialog_search_price_maximum);

        if (initialMinPrice != -1) {
            minPriceInput.setText(String.valueOf(initialMinPrice));
        }
        if (initialMaxPrice != -1) {
            maxPriceInput.setText(String.valueOf(initialMaxPrice));
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setTitle(R.string.dialog_search_price_title);
        dialogBuilder.setView(view);
        // The positive button gets its real listener in onResume(), so the dialog stays open on invalid input.
        dialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> doNothing(dialog, which));
        dialogBuilder.setNegativeButton(android.R.string.cancel, PriceRangeDialog::dismissDialog);

        AlertDialog dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void doNothing(DialogInterface dialog, int which) {
    }

    private void validateAndSubmit(View view) {
        // Prices are compared only when both fields have text. One empty field means an open-ended
        // range and passes.
        if (minPriceInput.length() != 0 && maxPriceInput.length() != 0) {
            // Integer.valueOf throws NumberFormatException for text that is not an int, such as a
            // number too large for int.
            int minPrice = Integer.valueOf(minPriceInput.getText().toString());
            int maxPrice = Integer.valueOf(maxPriceInput.getText().toString());

            // Example: min 500 and max 200 puts the error on the max field and returns without
            // submitting. Equal values pass.
            if (minPrice > maxPrice) {
                maxPriceInput.setError(getString(R.string.dialog_search_price_error));
                return;
            }
        }

        submitResult(resultCallback);
    }

    private void submitResult(PriceRangeCallback callback) {
        // Empty fields become -1, the same convention as the initial values. Example: min empty
        // and max 300 gives (-1, 300).
        int minPrice = minPriceInput.length() == 0 ? -1 : Integer.valueOf(minPriceInput.getText().toString());
        int maxPrice = maxPriceInput.length() == 0 ? -1 : Integer.valueOf(maxPriceInput.getText().toString());

        callback.onResult(minPrice, maxPrice);
        // The explicit dismiss is needed because the button's replaced click listener bypasses
        // AlertDialog's automatic dismiss.
        dismiss();
    }

    public void setInitialMaxPrice(int initialMaxPrice) {
        this.initialMaxPrice = initialMaxPrice;
    }

    public void setInitialMinPrice(int initialMinPrice) {
        this.initialMinPrice = initialMinPrice;
    }

    public void setResultCallback(PriceRangeCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onResume() {
        super.onResume();

        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(this::validateAndSubmit);
    }

    public interface PriceRangeCallback {
        void onResult(int minPrice, int maxPrice);
    }
}
