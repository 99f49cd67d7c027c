/*
 * Car fabrication-year filters, each with a value, a display string, and bottom and top year
 * bounds. ALL and BEFORE_1960 use 0 as the open bottom, and ALL and AFTER_2000 use 3000 as the
 * open top. Neighbouring ranges meet without overlap, such as 1989 and 1990.
 */
package com.brivezo.mobile.enums;

import android.content.Context;

import com.brivezo.mobile.R;

import java.util.ArrayList;
import java.util.List;

public enum FabricationYear {
    ALL(0, R.string.all, 0, 3000),
    BEFORE_1960(1, R.string.enum_fabrication_before_1960, 0, 1959),
    BETWEEN_1960_AND_1990(2, R.string.enum_fabrication_between_1960_and_1990, 1960, 1989),
    BETWEEN_1990_AND_2000(3, R.string.enum_fabrication_between_1990_and_2000, 1990, 1999),
    AFTER_2000(4, R.string.enum_fabrication_after_2000, 2000, 3000);

    private final int value;
    private final int stringResId;
    private final int bottomBorder;
    private final int topBorder;

    FabricationYear(int value, int stringResId, int bottomBorder, int topBorder) {
        this.value = value;
        this.stringResId = stringResId;
        this.bottomBorder = bottomBorder;
        this.topBorder = topBorder;
    }

    /**
     * Example: value 3 gives BETWEEN_1990_AND_2000, and an unknown value such as 9 gives ALL.
     */
    public static FabricationYear getByValue(int value) {
        for (FabricationYear fabricationYear : values()) {
            if (fabricationYear.getValue() == value) {
                return fabricationYear;
            }
        }
        return ALL;
    }

    /**
     * Labels come in declaration order, so each list index equals the constant's value (0 to 4).
     * getByValue turns a selected index back into its constant.
     */
    public static List<String> getValuesForSpinner(Context context) {
        List<String> values = new ArrayList<>();

        for (FabricationYear fabricationYear : FabricationYear.values()) {
            values.add(context.getString(fabricationYear.getStringResId()));
        }

        return values;
    }

    public int getBottomBorder() {
        return bottomBorder;
    }

    public int getStringResId() {
        return stringResId;
    }

    public int getTopBorder() {
        return topBorder;
    }

    public int getValue() {
        return value;
    }
}
