package com.brivezo.mobile.state;

/**
 * Holds two empty nested types and a count box with no setter.
 */
public class CounterHolders {
    public static class Started {}
    public static class Finished {}

    public static class CounterBox {
        private int count;
        public CounterBox(int count) { this.count = count; }
        public int getCount() { return count; }
    }
}
