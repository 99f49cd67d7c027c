/*
 * Sends named events to Firebase Analytics while the device has mobile or Wi-Fi connectivity, and
 * otherwise stores them in the injected event repository. The public calls turn a string resource
 * into an action name and tag it with an event or a visit category. The tracker listens on the
 * default EventBus for connectivity states posted as FlagPair. When either flag is set, it replays
 * the stored events and deletes the ones that were sent. The repository and the connectivity
 * helper must be set before any tracking call.
 */
package com.brivezo.mobile.helper;

import android.os.Bundle;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.state.FlagPair;
import com.brivezo.mobile.model.db.TrackingEvent;
import com.brivezo.mobile.repository.TrackingEventRepository;
import com.brivezo.mobile.enums.AdCategory2;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsTracker {

    private final FirebaseAnalytics analytics;
    private final BrivezoApplication application;
    /**
     * These two fields are set by the app component's inject call or by TrackerInjector, and every
     * tracking call reads them.
     */
    protected TrackingEventRepository eventStore;
    protected ConnectivityHelper connectivityHelper;

    public AnalyticsTracker(BrivezoApplication application) {
        application.getAppComponent().inject(this);

        this.application = application;
        analytics = FirebaseAnalytics.getInstance(application);
        analytics.setAnalyticsCollectionEnabled(true);

        // Registering means onConnectivityEvent receives every FlagPair posted to the default bus,
        // such as those from ConnectivityHelper's receiver.
        EventBus.getDefault().register(this);
    }

    private void trackResource(int resId, AdCategory2 category) {
        String action = resolveString(resId);
        trackEvent(action, category);
    }

    private boolean isOnline() {
        FlagPair isConnected = connectivityHelper.getConnectivityState(application);
        return isConnected.getFirst() || isConnected.getSecond();
    }

    /**
     * Returns true only when the event went to Firebase, and false when it was stored instead;
     * flushPending relies on this to choose what to delete.
     */
    private boolean trackEvent(String actionName, AdCategory2 category) {
        if (isOnline()) {
            Bundle bundle = new Bundle();
            // The bundle key is the category's string and the value is the action name.
            bundle.putString(category.getCategory(), actionName);
            analytics.logEvent(actionName, bundle);
            DebugLog.logDebug("event tracked: " + actionName);
            return true;
        }
        persistEvent(actionName, category);
        DebugLog.logDebug("event persisted: " + actionName);
        return false;
    }

    private void flushPending() {
        eventStore.removeOlderThan(System.currentTimeMillis());
        List<TrackingEvent> successfullyTracked = new ArrayList<>();
        List<TrackingEvent> events = eventStore.getAllTrackingEvents();
        for (TrackingEvent e : events) {
            if (trackEvent(e.getAction(), e.getCategory())) {
                successfullyTracked.add(e);
            }
        }
        eventStore.removeAll(successfullyTracked);
    }

    private void persistEvent(String action, AdCategory2 category) {
        TrackingEvent event = new TrackingEvent(action, category);
        eventStore.add(event);
    }

    private String resolveString(int resId) {
        return application.getString(resId);
    }

    public void logEvent(int resId) {
        trackResource(resId, AdCategory2.EVENT);
    }

    public void logVisit(int resId) {
        trackResource(resId, AdCategory2.VISIT);
    }

    @Subscribe
    public void onConnectivityEvent(FlagPair isConnected) {
        if (isConnected.getFirst() || isConnected.getSecond()) {
            flushPending();
        }
    }
}
