package com.brivezo.mobile.state;

/**
 * Holds three empty nested types and a count box with no setter.
 */
public class CounterHolders {
    public static class Started {}
    public static class Finished {}
    /** Posted when a download stops on an error. */
    public static class Failed {}

    public static class CounterBox {
        private int count;
        public CounterBox(int count) { this.count = count; }
        public int getCount() { return count; }
    }
}
