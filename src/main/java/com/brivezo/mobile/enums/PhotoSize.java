/*
 * Photo download sizes, each holding a filename suffix per ad category. The static getters fix the
 * size to LARGE or SMALL, while getSuffixForType uses the constant it is called on. NONE and every
 * RENTABLE entry have empty suffixes.
 */
package com.brivezo.mobile.enums;

public enum PhotoSize {

    SMALL("_small", "", "_small"),
    LARGE("_medium", "", "_pika"),
    NONE("", "", "");

    private final String suffixHouse;
    private final String suffixRentable;
    private final String suffixCar;

    /**
     * Constructor arguments are ordered house, rentable, car, unlike the field assignments; new
     * constants must follow this argument order.
     */
    PhotoSize(String suffixHouse, String suffixRentable, String suffixCar) {
        this.suffixHouse = suffixHouse;
        this.suffixCar = suffixCar;
        this.suffixRentable = suffixRentable;
    }

    /**
     * Example: CAR gives "_pika" and HOUSE gives "_medium".
     */
    public static String getLargeSuffixForType(AdCategory type) {
        switch (type) {
            case RENTABLE:
                return LARGE.suffixRentable;
            case HOUSE:
                return LARGE.suffixHouse;
            case CAR:
                return LARGE.suffixCar;
            // A null type throws NullPointerException at the switch before reaching default, so
            // default is reached only by a category without a case.
            default:
                return "";
        }
    }

    public static String getSmallSuffixForType(AdCategory type) {
        switch (type) {
            case RENTABLE:
                return SMALL.suffixRentable;
            case HOUSE:
                return SMALL.suffixHouse;
            case CAR:
                return SMALL.suffixCar;
            default:
                return "";
        }
    }

    /**
     * Returns a lowercase size name. This differs from toString, which gives the constant name
     * that the photo option dialog stores.
     */
    public String getSizeString() {
        switch (this) {
            case NONE:
                return "none";
            case LARGE:
                return "large";
            case SMALL:
                return "small";
            default:
                return null;
        }
    }

    /**
     * Example: SMALL with HOUSE gives "_small", and NONE gives an empty string for every category.
     */
    public String getSuffixForType(AdCategory type) {
        switch (type) {
            case RENTABLE:
                return suffixRentable;
            case HOUSE:
                return suffixHouse;
            case CAR:
                return suffixCar;
            default:
                return "";
        }
    }
}
