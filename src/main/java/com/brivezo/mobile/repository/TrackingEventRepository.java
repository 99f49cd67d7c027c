package com.brivezo.mobile.repository;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.model.db.TrackingEvent;
import com.brivezo.mobile.model.db.TrackingEvent_;

import java.util.List;

/**
 * trackingEventBox is written only by TrackingEventRepositoryInjector and must be set before any
 * method here runs.
 */
public class TrackingEventRepository {
    protected io.objectbox.a_2<TrackingEvent> trackingEventBox;

    public TrackingEventRepository(final BrivezoApplication application) {
        application.getAppComponent().inject(this);
    }

    public List<TrackingEvent> getAllTrackingEvents() {
        return trackingEventBox.h().a(TrackingEvent_.trackedAt).b().d();
    }

    /**
     * milliseconds is a point in time, not a span. With 259200000 = 72 × 3,600,000 ms, an input of
     * 300,000,000 gives a cutoff of 40,800,000.
     */
    public void removeOlderThan(long milliseconds) {
        // 72 hours before the given time
        trackingEventBox.h().b(TrackingEvent_.trackedAt, milliseconds - 259200000L)
                .b().g();
    }
    public void add(TrackingEvent trackingEvent) {
        trackingEventBox.a(trackingEvent);
    }

    public void putAll(List<TrackingEvent> eventList) {
        trackingEventBox.c(eventList);
    }
}
