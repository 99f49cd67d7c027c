package com.brivezo.mobile.state;

/**
 * Holds two empty nested types and an int box whose value has no setter.
 */
public class ValueHolders {
    public static class Started {}
    public static class Finished {}

    public static class ValueBox {
        private int value;
        public ValueBox(int value) { this.value = value; }
        public int getValue() { return value; }
    }
}
