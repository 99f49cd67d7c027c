package com.brivezo.mobile.state;

/**
 * Holds three empty nested types and an int box whose value has no setter.
 */
public class SampleHolders {
    public static class Started {}
    public static class Finished {}
    /** Posted when a download stops on an error. */
    public static class Failed {}

    public static class CountBox {
        private int value;
        public CountBox(int value) { this.value = value; }
        public int getValue() { return value; }
    }
}
