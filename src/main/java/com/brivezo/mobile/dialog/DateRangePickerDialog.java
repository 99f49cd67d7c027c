/*
 * Shows a date picker for one end of a date range and reports the chosen day as epoch
 * milliseconds. The caller sets both current range ends, which end is being edited, and a result
 * callback before the dialog is shown. onCreateDialog reads all of these, and onDateSet hands the
 * snapped value to the callback. Selectable days reach back about half a year before today. A
 * start is capped at the current end, and an end is capped at the end of today.
 */
package com.brivezo.mobile.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.brivezo.mobile.helper.DateUtils;

import java.util.Calendar;

public class DateRangePickerDialog extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Current range start in epoch milliseconds. When editing the end, this is the value the
     * picker opens on.
     */
    protected long fromMillis;
    /**
     * Current range end in epoch milliseconds. It is also the latest day that can be picked when
     * editing the start.
     */
    protected long toMillis;
    protected DateResultCallback resultCallback;
    protected RangeType rangeType;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // rangeType must be set before the dialog is shown, because it is dereferenced here
        // without a null check.
        long initialMillis = rangeType.equals(RangeType.DATE_FROM) ? fromMillis : toMillis;

        Calendar calendar = Calendar.getInstance();
        // The picker opens on the edited end's day, read in the device's default time zone.
        calendar.setTimeInMillis(initialMillis);

        DatePickerDialog dialog = new DatePickerDialog(getContext(), this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        long offset = 15778476000L; // half a year in milliseconds
        // Earliest selectable day is the start of today minus the offset, roughly 182.6 days back.
        dialog.getDatePicker().setMinDate(DateUtils.startOfToday() - offset);
        // A start cannot go past the current end, and an end is capped at the end of today.
        // Example: with toMillis on the 10th, no start after the 10th can be chosen.
        dialog.getDatePicker().setMaxDate(rangeType.equals(RangeType.DATE_FROM) ? toMillis : DateUtils.endOfToday());
        return dialog;
    }

    public void setFromMillis(long fromMillis) {
        this.fromMillis = fromMillis;
    }

    public void setRangeType(RangeType rangeType) {
        this.rangeType = rangeType;
    }

    public void setResultCallback(DateResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void setToMillis(long toMillis) {
        this.toMillis = toMillis;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // A start snaps to 00:00:00.000 and an end to 23:59:59.999, so both chosen days fall fully
        // inside the range.
        int hour = rangeType.equals(RangeType.DATE_FROM) ? 0 : 23;
        int minute = rangeType.equals(RangeType.DATE_FROM) ? 0 : 59;
        int second = rangeType.equals(RangeType.DATE_FROM) ? 0 : 59;
        calendar.set(year, month, dayOfMonth, hour, minute, second);
        calendar.set(Calendar.MILLISECOND, rangeType.equals(RangeType.DATE_FROM) ? 0 : 999);

        // resultCallback must be set, since it is called without a null check.
        resultCallback.onResult(calendar.getTimeInMillis());
    }

    public enum RangeType {
        DATE_FROM, DATE_TO
    }

    /**
     * Receives the boundary instant of the chosen day in epoch milliseconds.
     */
    public interface DateResultCallback {
        void onResult(long millis);
    }
}
