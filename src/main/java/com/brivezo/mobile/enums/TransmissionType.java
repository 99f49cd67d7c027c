/*
 * Transmission kinds, each holding three values: a list position, a label resource and a lowercase
 * string key used for lookup.
 */
package com.brivezo.mobile.enums;

import com.brivezo.mobile.R;

import java.util.Arrays;

public enum TransmissionType {
    MECHANIC(0, R.string.enum_transmission_mechanic, "mechanic"),
    AUTOMATIC(1, R.string.enum_transmission_automatic, "automatic");

    private final int position;
    private final int resId;
    private final String key;

    TransmissionType(int position, int resId, String key) {
        this.position = position;
        this.resId = resId;
        this.key = key;
    }

    public int getPosition() {
        return this.position;
    }

    public int getResId() {
        return this.resId;
    }

    public String getKey() {
        return this.key;
    }

    /**
     * The match uses case-sensitive equals on the stored key, so "Automatic" finds nothing. With
     * no match, including a null argument, the method returns null rather than a default.
     */
    public static TransmissionType getByKey(String keyValue) {
        return Arrays.stream(values()).filter(it -> it.getKey().equals(keyValue))
                .findFirst()
                .orElse(null);
    }
}
