/*
 * Rental payment periods, each with a numeric code from 2 to 4 and a display string resource.
 */
package com.brivezo.mobile.enums;

import android.content.Context;

import com.brivezo.mobile.R;

public enum PaymentPeriod {
    HOURLY(2, R.string.payment_period_hour),
    DAILY(3, R.string.payment_period_daily),
    MONTHLY(4, R.string.payment_period_monthly);

    private final int code;
    private final int nameResId;

    PaymentPeriod(int code, int nameResId) {
        this.code = code;
        this.nameResId = nameResId;
    }

    /**
     * Returns the localized name for a code, or an empty string for an unknown code such as 1 or
     * 5.
     */
    public static String getNameByCode(int code, Context context) {
        for (PaymentPeriod period : values()) {
            if (code == period.getCode()) {
                return context.getString(period.getNameResId());
            }
        }

        return "";
    }

    public int getCode() {
        return code;
    }

    public int getNameResId() {
        return nameResId;
    }
}
