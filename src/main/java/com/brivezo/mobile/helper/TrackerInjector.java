/*
 * Sets AnalyticsTracker's store and connectivity helper from outside, using the fact that both
 * fields are protected and in the same package.
 */
package com.brivezo.mobile.helper;

import com.brivezo.mobile.repository.TrackingEventRepository;

public final class TrackerInjector {

    public static void setEventStore(AnalyticsTracker t, TrackingEventRepository store) {
        t.eventStore = store;
    }

    public static void setConnectivityHelper(AnalyticsTracker t, ConnectivityHelper connectivityHelper) {
        t.connectivityHelper = connectivityHelper;
    }
}
