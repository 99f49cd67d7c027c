/*
 * Holds two booleans fixed at construction. isAnySet is true when either of them is true.
 */
package com.brivezo.mobile.state;

public class FlagPair {
    private boolean first;
    private boolean second;

    public FlagPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    public boolean isAnySet() { return first || second; }

    public boolean getFirst() { return first; }
    public boolean getSecond() { return second; }
}
