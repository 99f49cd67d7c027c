/*
 * Promotion choices, each holding five values: a list position, a label resource, a price, a time
 * and an API value that differs from the position. For example, EIGHT_MONTH sits at position 1,
 * costs 45 and sends 16. The three period options carry times of 4, 8 and 12, while PHOTO_GALLERY
 * uses -1. Lookup by position and the period-label list both rely on positions 0 to 3 being
 * unique.
 */
package com.brivezo.mobile.enums;

import android.content.Context;

import com.brivezo.mobile.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public enum PromotionOption {
    FOUR_MONTH(0, R.string.fragment_promotion_special_option_1, 30, 4, 12),
    EIGHT_MONTH(1, R.string.fragment_promotion_special_option_2, 45, 8, 16),
    TWELVE_MONTH(2, R.string.fragment_promotion_special_option_3, 60, 12, 20),
    PHOTO_GALLERY(3, R.string.fragment_promotion_gallery_option, 10, -1, 15);

    private final int position;
    private final int labelResId;
    private final int price;
    private final int time;
    private final int apiValue;

    PromotionOption(int position, int labelResId, int price, int time, int apiValue) {
        this.position = position;
        this.labelResId = labelResId;
        this.price = price;
        this.time = time;
        this.apiValue = apiValue;
    }

    public int getPosition() {
        return this.position;
    }

    public int getTime() {
        return this.time;
    }

    public int getPrice() {
        return this.price;
    }

    public int getApiValue() {
        return this.apiValue;
    }

    public int getLabelResId() {
        return this.labelResId;
    }

    /**
     * Returns null, not a default, when no option has the given position (for example 4 or -1), so
     * callers must check the result.
     */
    public static PromotionOption forPosition(int position) {
        return Arrays.stream(values()).filter(promotionOption -> promotionOption.getPosition() == position)
                .findFirst()
                .orElse(null);
    }

    /**
     * Only the three period options are included, so PHOTO_GALLERY never appears. Sorting by
     * position (0, 1, 2) makes list index i match forPosition(i) for these entries.
     */
    public static List<String> getPeriodsLabels(Context context) {
        List<String> labels = new ArrayList<>();
        Arrays.stream(new PromotionOption[]{PromotionOption.FOUR_MONTH, PromotionOption.EIGHT_MONTH, PromotionOption.TWELVE_MONTH})
                .sorted(Comparator.comparing(PromotionOption::getPosition))
                .forEach(promotionOption -> labels.add(context.getString(promotionOption.getLabelResId())));
        return labels;
    }
}
