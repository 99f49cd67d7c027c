package com.brivezo.mobile.repository;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.model.db.TrackingEvent;
import com.brivezo.mobile.model.db.TrackingEvent_;

import java.util.List;

/**
 * Stores tracking events in an ObjectBox box, returns them ordered by trackedAt, and deletes them
 * either in bulk or when they are older than a cutoff. The constructor asks the application's
 * component to fill trackingEventBox, so every method depends on that injection having set the
 * box.
 */
public class TrackingEventRepository {
    protected io.objectbox.Box<TrackingEvent> trackingEventBox;

    public TrackingEventRepository(final BrivezoApplication application) {
        application.getAppComponent().inject(this);
    }

    public List<TrackingEvent> getAllTrackingEvents() {
        return trackingEventBox.query().order(TrackingEvent_.trackedAt).build().find();
    }

    /**
     * The cutoff is milliseconds minus 259200000, which is 72 × 3600 × 1000. For example,
     * 300000000 gives a cutoff of 40800000. Only events strictly before the cutoff go, so an event
     * stamped exactly at it stays.
     */
    public void removeOlderThan(long milliseconds) {
        // 72 hours before the given time
        trackingEventBox.query().less(TrackingEvent_.trackedAt, milliseconds - 259200000L)
                .build().remove();
    }
    public void add(TrackingEvent trackingEvent) {
        trackingEventBox.put(trackingEvent);
    }

    /**
     * Removes the given entities from the box by their ids. The list usually comes from
     * getAllTrackingEvents.
     */
    public void removeAll(List<TrackingEvent> eventList) {
        trackingEventBox.remove(eventList);
    }
}
