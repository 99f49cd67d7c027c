/*
 * Fuel filters, each with a numeric value, a display string, and a key string that lookups match
 * exactly, including its Spanish spelling and accents. ALL has an empty key.
 */
package com.brivezo.mobile.enums;

import android.content.Context;

import com.brivezo.mobile.R;

import java.util.ArrayList;
import java.util.List;

public enum FuelType {
    ALL(0, R.string.all, ""),
    GASOLINE(1, R.string.enum_fueltype_gasoline, "Gasolina"),
    OIL(2, R.string.enum_fueltype_oil, "Petróleo"),
    GAS(3, R.string.enum_fueltype_gas, "Gas"),
    OTHER(4, R.string.enum_fueltype_other, "Otro");

    private final int value;
    private final int stringResId;
    private final String key;

    FuelType(int value, int stringResId, String key) {
        this.value = value;
        this.stringResId = stringResId;
        this.key = key;
    }

    /**
     * Exact, case-sensitive match that returns null when nothing matches, unlike getByValue, which
     * falls back to ALL. An empty key returns ALL.
     */
    public static FuelType getByKey(String key) {
        for (FuelType fuelType : FuelType.values()) {
            if (fuelType.getKey().equals(key)) return fuelType;
        }

        return null;
    }

    /**
     * Example: 2 gives OIL, and 7 gives ALL.
     */
    public static FuelType getByValue(int value) {
        for (FuelType fuelType : FuelType.values()) {
            if (fuelType.getValue() == value) {
                return fuelType;
            }
        }

        return FuelType.ALL;
    }

    /**
     * Labels come in declaration order, so each list index equals the constant's value (0 to 4).
     */
    public static List<String> getValuesForSpinner(Context context) {
        List<String> values = new ArrayList<>();

        for (FuelType fuelType : FuelType.values()) {
            values.add(context.getString(fuelType.getStringResId()));
        }

        return values;
    }

    public String getKey() {
        return key;
    }

    public int getStringResId() {
        return stringResId;
    }

    public int getValue() {
        return value;
    }
}
