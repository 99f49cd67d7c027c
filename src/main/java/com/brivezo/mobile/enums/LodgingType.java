/*
 * Lodging kinds for rentals, each with an API value from 0 to 3 and a display string. Lookup by
 * API value falls back to ALL.
 */
package com.brivezo.mobile.enums;

import android.content.Context;

import com.brivezo.mobile.R;

import java.util.ArrayList;
import java.util.List;

public enum LodgingType {
    ALL(0, R.string.all),
    HOUSE(1, R.string.enum_lodging_house),
    APARTMENT(2, R.string.enum_lodging_apartment),
    ROOM(3, R.string.enum_lodging_room);

    private final int apiValue;
    private final int nameId;

    LodgingType(int apiValue, int nameId) {
        this.apiValue = apiValue;
        this.nameId = nameId;
    }

    /**
     * Example: 2 gives APARTMENT, and 5 gives ALL.
     */
    public static LodgingType getByApiValue(int apiValue) {
        for (LodgingType lodgingType : values()) {
            if (lodgingType.getApiValue() == apiValue) {
                return lodgingType;
            }
        }

        return LodgingType.ALL;
    }

    /**
     * Labels come in declaration order, so each list index equals the constant's apiValue.
     */
    public static List<String> getValuesForSpinner(Context context) {
        List<String> values = new ArrayList<>();

        for (LodgingType lodgingType : LodgingType.values()) {
            values.add(context.getString(lodgingType.getNameId()));
        }

        return values;
    }

    public int getApiValue() {
        return apiValue;
    }

    public int getNameId() {
        return nameId;
    }
}
