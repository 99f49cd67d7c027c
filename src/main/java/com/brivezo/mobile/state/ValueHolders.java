package com.brivezo.mobile.state;

/**
 * Holds three empty nested types and an int box whose value has no setter.
 */
public class ValueHolders {
    public static class Started {}
    public static class Finished {}
    /** Posted when a download stops on an error. */
    public static class Failed {}

    public static class ValueBox {
        private int value;
        public ValueBox(int value) { this.value = value; }
        public int getValue() { return value; }
    }
}
