/*
 * Persists one tracked action with its category and the time the object was created, keyed by id.
 */
package com.brivezo.mobile.model.db;

import com.brivezo.mobile.enums.AdCategory2;

import io.objectbox.annotation.Entity;

@Entity
public class TrackingEvent {
    /**
     * Store key; it stays 0 until a put, when TrackingEventCursor writes the assigned key back
     * here.
     */
    protected long id;

    /**
     * Taken from the clock in milliseconds when the object is constructed, by either constructor;
     * setTrackedAt replaces it.
     */
    private long trackedAt = System.currentTimeMillis();
    private AdCategory2 category;
    private String action;

    /**
     * For the store, which builds events read back with this constructor.
     */
    public TrackingEvent() {
    }

    public TrackingEvent(String action, AdCategory2 category) {
        this.category = category;
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public AdCategory2 getCategory() {
        return category;
    }

    public long getId() {
        return id;
    }

    public long getTrackedAt() {
        return trackedAt;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCategory(AdCategory2 category) {
        this.category = category;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTrackedAt(long trackedAt) {
        this.trackedAt = trackedAt;
    }
}
