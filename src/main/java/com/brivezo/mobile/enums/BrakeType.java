/*
 * Brake kinds, each with a list position from 0 to 2, a display string resource, and a lowercase
 * key used for lookup.
 */
package com.brivezo.mobile.enums;

import com.brivezo.mobile.R;

public enum BrakeType {
    TABLETS(0, R.string.enum_brakes_tablets, "tablets"),
    BANDS(1, R.string.enum_brakes_bands, "bands"),
    OTHER(2, R.string.enum_brakes_other, "other");

    private final int position;
    private final int resId;
    private final String key;

    BrakeType(int position, int resId, String key) {
        this.position = position;
        this.resId = resId;
        this.key = key;
    }

    /**
     * Searches linearly by key. It returns null for an unknown or null key, so callers must check
     * the result.
     */
    public static BrakeType getByKey(String key) {
        for (BrakeType brakeType : BrakeType.values()) {
            if (brakeType.getKey().equals(key)) return brakeType;
        }

        return null;
    }

    public String getKey() {
        return key;
    }

    public int getPosition() {
        return position;
    }

    public int getResId() {
        return resId;
    }
}
