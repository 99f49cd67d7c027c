/*
 * Shows each range dialog fragment on a home activity through the shared host helpers, presses its
 * buttons and collects what its result callback reports in a list. Price bounds come from two text
 * fields and room bounds from two wheel pickers. A date comes from a platform date picker, and its
 * result is checked for both ends of a range. A refused press leaves the dialog showing and
 * reports nothing, so an empty result list marks a rejection.
 */
package com.brivezo.mobile.dialog;

import static com.brivezo.mobile.dialog.DialogHost.home;
import static com.brivezo.mobile.dialog.DialogHost.idle;
import static com.brivezo.mobile.dialog.DialogHost.press;
import static com.brivezo.mobile.dialog.DialogHost.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;

import com.aigestudio.wheelpicker.WheelPicker;
import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.R;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.ui.main.HomeActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The search screens' range dialogs: price (-1 for a blank bound), rooms (wheel positions) and one
 * end of a date range (a whole day). A range in the wrong order keeps the dialog open.
 */
public class SearchRangeDialogsTest extends AppTestBase {

    @Test
    public void priceRangeReturnsBoundsAndRejectsMinAboveMax() {
        HomeActivity home = home();
        List<int[]> results = new ArrayList<>();
        PriceRangeDialog fragment = new PriceRangeDialog();
        fragment.setInitialMinPrice(1000);
        // An initial maximum of -1 must show as a blank field.
        fragment.setInitialMaxPrice(-1);
        fragment.setResultCallback((min, max) -> results.add(new int[]{min, max}));

        Dialog dialog = show(home, fragment);
        EditText min = dialog.findViewById(R.id.dialog_search_price_minimum);
        EditText max = dialog.findViewById(R.id.dialog_search_price_maximum);
        assertEquals("1000", min.getText().toString());
        assertEquals("", max.getText().toString());

        // 500 is below the minimum of 1000, so the press must be refused with an error on the
        // maximum field.
        max.setText("500");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(dialog.isShowing());
        assertNotNull(max.getError());
        assertTrue(results.isEmpty());

        max.setText("1000");
        // A blank minimum is reported as -1, and a range of -1 to 1000 is accepted.
        min.setText("");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertEquals(1, results.size());
        assertEquals(-1, results.get(0)[0]);
        assertEquals(1000, results.get(0)[1]);
    }

    @Test
    public void roomsRangeReturnsWheelPositionsAndRejectsMaxNotAboveMin() {
        HomeActivity home = home();
        List<int[]> results = new ArrayList<>();
        RoomsRangeDialog fragment = new RoomsRangeDialog();
        // The initial 2 rooms and 1.5 rooms show at wheel positions 3 and 2, and the callback
        // reports these positions, not room counts.
        fragment.setInitialMin(2);
        fragment.setInitialMax(1.5);
        fragment.setResultCallback((min, max) -> results.add(new int[]{min, max}));

        Dialog dialog = show(home, fragment);
        WheelPicker min = dialog.findViewById(R.id.dialog_search_rooms_min);
        WheelPicker max = dialog.findViewById(R.id.dialog_search_rooms_max);
        View error = dialog.findViewById(R.id.dialog_search_rooms_error);
        assertEquals(3, min.getCurrentItemPosition());
        assertEquals(2, max.getCurrentItemPosition());

        // Position 2 is below position 3, so the error view is shown and nothing is reported.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue(results.isEmpty());

        // Turning the maximum wheel up by one row hides the message.
        float row = 40 * max.getResources().getDisplayMetrics().density;
        // All three events share one timestamp. With a row taken as 40 dp, moving the finger from
        // three rows down to two rows down drags the wheel up by one row, for example from 120 to
        // 80 pixels at density 1.
        long now = SystemClock.uptimeMillis();
        max.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 3 * row, 0));
        max.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 2 * row, 0));
        max.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 2 * row, 0));
        // Lets the wheel finish scrolling on the main looper so its selection change reaches the
        // dialog.
        idle();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(3, max.getCurrentItemPosition());
        // Position 3 now equals the minimum's position 3, which is still refused: the maximum must
        // be strictly above the minimum.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, error.getVisibility());

        // Position 0, no upper limit, goes with any minimum.
        max.setSelectedItemPosition(0);

        // With position 0 the press succeeds, closing the dialog and reporting positions 3 and 0.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertEquals(3, results.get(0)[0]);
        assertEquals(0, results.get(0)[1]);
    }

    @Test
    public void dateRangeEndsCoverTheWholeChosenDay() {
        HomeActivity home = home();
        List<Long> results = new ArrayList<>();
        // Going back seven days with Calendar keeps local midnight even across a daylight saving
        // change, where subtracting seven times 24 hours would not.
        long today = DateUtils.startOfToday();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(today);
        day.add(Calendar.DAY_OF_MONTH, -7);
        long weekAgo = day.getTimeInMillis();

        // The start picker is capped at the start of today and opens on the stored start day; only
        // the day of month is compared.
        DatePickerDialog from = (DatePickerDialog) show(home, datePicker(DateRangePickerDialog.RangeType.DATE_FROM, weekAgo, today, results));
        assertEquals(today, from.getDatePicker().getMaxDate());
        assertEquals(day.get(Calendar.DAY_OF_MONTH), from.getDatePicker().getDayOfMonth());
        press(from, DialogInterface.BUTTON_POSITIVE);

        DatePickerDialog to = (DatePickerDialog) show(home, datePicker(DateRangePickerDialog.RangeType.DATE_TO, weekAgo, today, results));
        // The end picker's cap is the end of today rather than its start.
        assertEquals(DateUtils.endOfToday(), to.getDatePicker().getMaxDate());
        press(to, DialogInterface.BUTTON_POSITIVE);

        // Results arrive in press order: the start as the chosen midnight, and the end moved from
        // today's midnight to the end of today.
        assertEquals(weekAgo, (long) results.get(0));
        assertEquals(DateUtils.endOfToday(), (long) results.get(1));
    }

    /**
     * Builds a picker holding both ends of the range; the range type picks which end it edits, and
     * the callback appends each chosen time to the list.
     */
    private static DateRangePickerDialog datePicker(DateRangePickerDialog.RangeType type, long from, long to, List<Long> results) {
        DateRangePickerDialog picker = new DateRangePickerDialog();
        picker.setFromMillis(from);
        picker.setToMillis(to);
        picker.setRangeType(type);
        picker.setResultCallback(results::add);
        return picker;
    }
}
