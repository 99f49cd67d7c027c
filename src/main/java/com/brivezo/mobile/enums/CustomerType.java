/*
 * Customer groups, each mapping an API value (1 to 3) to a spinner position (0 to 2) and a display
 * string. Lookups by either number fall back to ALL when nothing matches.
 */
package com.brivezo.mobile.enums;

import android.content.Context;

import com.brivezo.mobile.R;

import java.util.ArrayList;
import java.util.List;

public enum CustomerType {
    ALL(1, 0, R.string.all),
    CUBANS(2, 1, R.string.enum_customer_cubans),
    FOREIGNERS(3, 2, R.string.enum_customer_foreigners);

    private final int apiValue;
    private final int spinnerPosition;
    private final int nameId;

    CustomerType(int apiValue, int spinnerPosition, int nameId) {
        this.apiValue = apiValue;
        this.spinnerPosition = spinnerPosition;
        this.nameId = nameId;
    }

    /**
     * Example: API value 2 gives CUBANS, and 0 or 4 gives ALL.
     */
    public static CustomerType getByApiValue(int apiValue) {
        for (CustomerType customerType : values()) {
            if (customerType.getApiValue() == apiValue) {
                return customerType;
            }
        }

        return CustomerType.ALL;
    }

    /**
     * Example: position 2 gives FOREIGNERS, and any position outside 0 to 2 gives ALL.
     */
    public static CustomerType getBySpinnerPosition(int spinnerPosition) {
        for (CustomerType customerType : values()) {
            if (customerType.getSpinnerPosition() == spinnerPosition) {
                return customerType;
            }
        }

        return CustomerType.ALL;
    }

    /**
     * Builds labels in declaration order, so index i holds the label of the constant whose
     * spinnerPosition is i, which is what getBySpinnerPosition expects.
     */
    public static List<String> getValuesForSpinner(Context context) {
        List<String> values = new ArrayList<>();

        for (CustomerType customerType : CustomerType.values()) {
            values.add(context.getString(customerType.getNameId()));
        }

        return values;
    }

    public int getApiValue() {
        return apiValue;
    }

    public int getNameId() {
        return nameId;
    }

    public int getSpinnerPosition() {
        return spinnerPosition;
    }
}
