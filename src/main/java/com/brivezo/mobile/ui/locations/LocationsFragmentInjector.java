/*
 * Sets LocationsFragment's tracker field from outside the class. It must run before onViewCreated
 * reads that field.
 */
package com.brivezo.mobile.ui.locations;

import com.brivezo.mobile.helper.AnalyticsTracker;

public final class LocationsFragmentInjector {
    public static void injectTracker(LocationsFragment instance, AnalyticsTracker tracker) {
        instance.tracker = tracker;
    }
}
