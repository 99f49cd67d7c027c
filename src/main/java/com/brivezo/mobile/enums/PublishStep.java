/*
 * The steps of publishing an advert, numbered 0 to 3, with UNKNOWN at -1 as the fallback for any
 * number outside that range.
 */
package com.brivezo.mobile.enums;

import java.util.Arrays;

public enum PublishStep {
    UNKNOWN(-1),
    MAIN_DATA(0),
    IMAGES(1),
    DETAILS(2),
    UPLOAD(3)
    ;

    private final int position;

    PublishStep(int position) {
        this.position = position;
    }

    public int getPosition() {
        return this.position;
    }

    /**
     * This static method shares its name with the instance getter but maps a number to a step. For
     * example, 4 matches nothing and returns UNKNOWN, and -1 returns UNKNOWN directly.
     */
    public static PublishStep getPosition(int nextPosition) {
        return Arrays.stream(PublishStep.values())
                .filter(it -> it.getPosition() == nextPosition).findFirst()
                .orElse(PublishStep.UNKNOWN);
    }
}
