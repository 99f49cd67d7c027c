/*
 * Two ad categories, each carrying a string equal to its constant name, which getCategory returns.
 */
package com.brivezo.mobile.enums;

public enum AdCategory2 {
    VISIT("VISIT"),
    EVENT("EVENT");

    private final String category;

    AdCategory2(String category) {
        this.category = category;
    }

    public String getCategory() {
        return this.category;
    }
}
