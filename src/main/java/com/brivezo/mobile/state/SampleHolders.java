package com.brivezo.mobile.state;

/**
 * Holds two empty nested types and an int box whose value has no setter.
 */
public class SampleHolders {
    public static class Started {}
    public static class Finished {}

    public static class CountBox {
        private int value;
        public CountBox(int value) { this.value = value; }
        public int getValue() { return value; }
    }
}
