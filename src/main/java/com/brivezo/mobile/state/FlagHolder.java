/*
 * Wraps one boolean that is set at construction and can only be read.
 */
package com.brivezo.mobile.state;

public class FlagHolder {
    private boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
