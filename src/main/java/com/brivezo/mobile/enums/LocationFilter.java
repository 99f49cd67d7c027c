/*
 * Location choices for a search, each holding three values: an API value, a spinner index and a
 * label resource. The API value and spinner index differ for every entry except ALL; for example
 * CITY is 2 to the API but sits at index 1 in the spinner. Lookups in either numbering fall back
 * to ALL.
 */
package com.brivezo.mobile.enums;

import android.content.Context;

import com.brivezo.mobile.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum LocationFilter {
    ALL(0, 0, R.string.all),
    CITY(2, 1, R.string.enum_town_location_at_the_city),
    BEACH(3, 2, R.string.enum_town_location_at_the_beach),
    COUNTRY(4, 3, R.string.enum_town_location_at_the_country);

    private final int apiValue;
    private final int spinnerPosition;
    private final int nameId;

    LocationFilter(int apiValue, int spinnerPosition, int nameId) {
        this.apiValue = apiValue;
        this.spinnerPosition = spinnerPosition;
        this.nameId = nameId;
    }

    /**
     * This does a linear search by API value. No constant uses 1, so getByApiValue(1) finds
     * nothing and returns ALL, as does any other unmatched number.
     */
    public static LocationFilter getByApiValue(int locationValue) {
        return Arrays.stream(values())
                .filter(it -> it.getApiValue() == locationValue)
                .findFirst()
                .orElse(ALL);
    }

    /**
     * Out-of-range indexes such as -1 or 4 match no constant and yield ALL.
     */
    public static LocationFilter getBySpinnerPosition(int locationPosition) {
        return Arrays.stream(values())
                .filter(it -> it.getSpinnerPosition() == locationPosition)
                .findFirst()
                .orElse(ALL);
    }

    public int getApiValue() {
        return this.apiValue;
    }

    public int getNameId() {
        return this.nameId;
    }

    public int getSpinnerPosition() {
        return this.spinnerPosition;
    }

    /**
     * Labels are added in declaration order, and spinnerPosition runs 0 to 3 in that same order.
     * List index i therefore maps back through getBySpinnerPosition(i); reordering the constants
     * would break that match.
     */
    public static List<String> getValuesForSpinner(Context context) {
        List<String> spinnerValues = new ArrayList<>();
        for (LocationFilter filter : LocationFilter.values()) {
            spinnerValues.add(context.getString(filter.getNameId()));
        }
        return spinnerValues;
    }
}
