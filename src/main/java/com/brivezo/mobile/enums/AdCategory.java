/*
 * Lists the three ad categories. Each has a title string resource, a lowercase technical name, a
 * string resource holding its photo base URL, and a numeric id from 0 to 2 that equals its
 * declaration order.
 */
package com.brivezo.mobile.enums;

import com.brivezo.mobile.R;

public enum AdCategory {
    CAR(R.string.cars, "cars", R.string.base_url_photos_cars, 0),
    HOUSE(R.string.property, "houses", R.string.base_url_photos_houses, 1),
    RENTABLE(R.string.rentable, "vacationrentals", R.string.base_url_photos_rentables, 2);

    private final int titleResId;
    private final String technicalName;
    /**
     * Holds a string resource id, not a URL; resolving it with getString yields the base URL text.
     */
    private final int amazonBaseImageUrl;
    private final int id;

    AdCategory(int titleResId, String technicalName, int amazonBaseImageUrl, int id) {
        this.titleResId = titleResId;
        this.amazonBaseImageUrl = amazonBaseImageUrl;
        this.technicalName = technicalName;
        this.id = id;
    }

    public int getAmazonBaseImageUrl() {
        return amazonBaseImageUrl;
    }

    public int getId() {
        return id;
    }

    public String getTechnicalName() {
        return technicalName;
    }

    public int getTitleResId() {
        return titleResId;
    }
}
