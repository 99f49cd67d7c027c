/*
 * Gearshift kinds, each with a list position from 0 to 2, a display string resource, and a
 * lowercase key used for lookup.
 */
package com.brivezo.mobile.enums;

import com.brivezo.mobile.R;

public enum GearshiftType {
    HYDRAULIC(0, R.string.enum_gearshift_hydraulic, "hydraulic"),
    MECHANIC(1, R.string.enum_gearshift_mechanic, "mechanic"),
    ZIPPERS(2, R.string.enum_gearshift_zippers, "zippers");

    private final int position;
    private final int resId;
    private final String key;

    GearshiftType(int position, int resId, String key) {
        this.position = position;
        this.resId = resId;
        this.key = key;
    }

    /**
     * Searches linearly by key. It returns null for an unknown or null key rather than a default,
     * so callers must check.
     */
    public static GearshiftType getByKey(String key) {
        for (GearshiftType type : GearshiftType.values()) {
            if (type.getKey().equals(key)) return type;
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
