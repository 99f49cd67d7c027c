/*
 * Static setters for HomeActivity's injected menu factory and analytics tracker. Both must run
 * before onCreate, which uses the tracker at once and the factory when it builds the drawer menu.
 */
package com.brivezo.mobile.ui.main;

import com.brivezo.mobile.adapter.NavigationMenuFactory;
import com.brivezo.mobile.helper.AnalyticsTracker;

public final class HomeActivityInjector {
    public static void injectAdapterFactory(HomeActivity instance,
            NavigationMenuFactory adapterFactory) {
        instance.adapterFactory = adapterFactory;
    }

    public static void injectTracker(HomeActivity instance, AnalyticsTracker tracker) {
        instance.tracker = tracker;
    }
}
