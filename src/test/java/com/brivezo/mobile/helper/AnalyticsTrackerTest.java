/*
 * Drives the tracker through network changes and watches two places: the analytics instance's
 * logged events and the tracking event store. The test sends an event while online, then queues a
 * visit offline next to a hand-made stale event. Finally it reconnects and checks what was sent
 * and that the store was emptied.
 */
package com.brivezo.mobile.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.enums.AdCategory2;
import com.brivezo.mobile.model.db.TrackingEvent;
import com.brivezo.mobile.repository.TrackingEventRepository;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

/**
 * Events go to analytics while a network is up; offline they wait in the store and go out on the
 * next connection, except those older than three days, which are dropped.
 */
public class AnalyticsTrackerTest extends AppTestBase {

    @Test
    public void eventsAreSentOnlineQueuedOfflineAndFlushedOnReconnect() {
        BrivezoApplication app = (BrivezoApplication) RuntimeEnvironment.getApplication();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
        TrackingEventRepository store = new TrackingEventRepository(app);
        AnalyticsTracker tracker = new AnalyticsTracker(app);
        // Counts the events logged before the test, so the checks are relative to it.
        int before = analytics.getLoggedEvents().size();

        // Mobile data alone counts as connected.
        Connectivity.set(app, true, false);
        tracker.logEvent(R.string.Android_Database_Export);
        List<FirebaseAnalytics.Event> sent = analytics.getLoggedEvents();
        assertEquals(before + 1, sent.size());
        assertEquals("Android_Database_Export", sent.get(before).name);
        assertEquals("Android_Database_Export", sent.get(before).params.getString("EVENT"));

        Connectivity.set(app, false, false);
        tracker.logVisit(R.string.Android_Home);
        TrackingEvent old = new TrackingEvent("Android_Database_Import", AdCategory2.EVENT);
        // Four days back, that is 4 × 86,400,000 = 345,600,000 ms, which is past the three-day
        // limit.
        old.setTrackedAt(System.currentTimeMillis() - 4L * 24 * 60 * 60 * 1000);
        store.add(old);
        // While offline nothing more is sent; the store holds the queued visit and the stale
        // event.
        assertEquals(before + 1, analytics.getLoggedEvents().size());
        assertEquals(2, store.getAllTrackingEvents().size());

        // Switching to Wi-Fi broadcasts the change. The flush sends only the visit, with its name
        // under the "VISIT" parameter, and empties the store of both entries.
        Connectivity.change(app, false, true);
        sent = analytics.getLoggedEvents();
        assertEquals("the old event is dropped", before + 2, sent.size());
        assertEquals("Android_Home", sent.get(before + 1).name);
        assertEquals("Android_Home", sent.get(before + 1).params.getString("VISIT"));
        assertTrue(store.getAllTrackingEvents().isEmpty());
    }
}
