/*
 * Caches EventBus.getDefault() on first use, so every poster and subscriber shares that one bus.
 */
package com.brivezo.mobile.services;

import org.greenrobot.eventbus.EventBus;

public class EventBusProvider {
    private static EventBus eventBus;

    public static EventBus getEventBus() {
        if (eventBus == null) {
            eventBus = EventBus.getDefault();
        }
        return eventBus;
    }
}
