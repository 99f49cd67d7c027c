/*
 * Date helpers built on Calendar and SimpleDateFormat: the bounds of the current day in epoch
 * millis, formatting of now or of now shifted by days or months, reformatting between patterns,
 * day counts between parsed strings, and a text telling when data was last loaded. All formatting
 * uses the device's default locale and time zone. Parse failures are logged through DebugLog and
 * turned into a fallback value (the input string, null or 0) rather than thrown.
 */
package com.brivezo.mobile.helper;

import android.content.Context;

import com.brivezo.mobile.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DateUtils {
    /**
     * TimeUnit.convert truncates toward zero, so dates 47 hours apart count as 1 day. A date1
     * later than date2 gives a negative count.
     */
    private int daysBetween(Date date1, Date date2) {
        long difference = date2.getTime() - date1.getTime();
        return (int) TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
    }

    /**
     * Midnight at the start of today in the default time zone. Milliseconds are cleared separately
     * because this Calendar.set overload leaves them at the current time's value.
     */
    public static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Adds offset to the given field of the current time, with a negative offset moving back.
     * Calendar clamps day-of-month overflow, so one month before the 31st of a month can land on
     * the last day of a shorter month.
     */
    private String formatShifted(int calendarField, int offset, String format) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(calendarField, offset);
        Date time = c.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return simpleDateFormat.format(time);
    }

    /**
     * Returns null rather than throwing when the text does not match the pattern.
     */
    private Date parseDate(SimpleDateFormat parserSDF, String dateString) {
        Date currentCalendar;
        try {
            // Cuts timestamps with extra precision down to the 'Z'-suffixed pattern
            String amzDate = parserSDF.toPattern().equals("yyyy-MM-dd'T'HH:mm:ss'Z'") && !(dateString.length() == 20) ?
                    dateString.substring(0, 19) + "Z" : dateString;

            currentCalendar = parserSDF.parse(amzDate);
        } catch (ParseException e) {
            DebugLog.logError("DateTime Parsing Exception of: " + dateString);
            currentCalendar = null;
        }
        return currentCalendar;
    }

    private Date truncateToDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * The last millisecond of today, 23:59:59.999, so startOfToday to endOfToday spans one day
     * minus 1 ms.
     */
    public static long endOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        c.set(Calendar.MILLISECOND, 999);
        return c.getTimeInMillis();
    }

    public String formatMonthsAgo(int monthsAgo, String format) {
        return formatShifted(Calendar.MONTH, monthsAgo * -1, format);
    }


    /**
     * Returns the never-loaded text for 0. Otherwise it compares calendar days rather than elapsed
     * hours, so a time late yesterday and a time just after midnight today differ by 1 day. The
     * same-day case appends the time in the hh:mm a pattern.
     */
    public String describeLastUpdate(long time, Context mContext) {
        if (time == 0) {
            return mContext.getString(R.string.last_data_load_time_never);
        } else {
            Calendar current = Calendar.getInstance();
            current.setTimeInMillis(time);
            Date currentDate = truncateToDay(current.getTime());
            Date today = truncateToDay(new Date());
            // Rounding absorbs the 23- or 25-hour days around daylight-saving changes, and abs
            // makes a future day count the same as a past one.
            int dayDiff = (int) Math.abs(Math.round((today.getTime() - currentDate.getTime()) / (double) TimeUnit.DAYS.toMillis(1)));

            if (dayDiff == 1) {
                return mContext.getString(R.string.fragment_result_list_no_connectivity_status_bar_message_updated_yesterday);
            } else if (dayDiff > 1) {
                return String.format(mContext.getString(R.string.fragment_result_list_no_connectivity_status_bar_message_updated_some_days_ago), dayDiff);
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                return mContext.getString(R.string.fragment_result_list_no_connectivity_status_bar_message_updated_today) + " " + sdf.format(current.getTime());
            }
        }
    }

    public String formatNow(String format) {
        Date now = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return simpleDateFormat.format(now);
    }



    public String formatMillis(String format, long dateMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dateMillis);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return simpleDateFormat.format(c.getTime());
    }

    /**
     * If the input cannot be parsed, it is returned as it came.
     */
    public String convertDate(String newFormat, String parseFormat, String inputDate) {
        Locale loc = Locale.getDefault();
        SimpleDateFormat parsedFrom = new SimpleDateFormat(parseFormat, loc);
        parseDate(parsedFrom, inputDate);
        Date pubDate = parseDate(new SimpleDateFormat(parseFormat, loc), inputDate);
        return pubDate == null ? inputDate : new SimpleDateFormat(newFormat, loc).format(pubDate);
    }

    /**
     * Parses both strings with the same pattern and returns the truncated day count from dateOne
     * to twoDate. On a parse failure it logs and returns 0, which looks the same as two dates on
     * the same day.
     */
    public int daysBetweenStrings(String dateOne, String twoDate, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            Date lastUpdateDate = sdf.parse(dateOne);
            Date currentDate = sdf.parse(twoDate);

            return daysBetween(lastUpdateDate, currentDate);

        } catch (ParseException e) {
            DebugLog.logError(e.getMessage());
        }
        return 0;
    }

    /**
     * The count is negated, so formatDaysAgo(2, f) formats the date two days before now, and a
     * negative count moves forward.
     */
    public String formatDaysAgo(int daysToAdd, String format) {
        return formatShifted(Calendar.DAY_OF_MONTH, daysToAdd * -1, format);
    }

    public String formatDaysAhead(int daysToAdd, String format) {
        return formatShifted(Calendar.DAY_OF_MONTH, daysToAdd, format);
    }
}
