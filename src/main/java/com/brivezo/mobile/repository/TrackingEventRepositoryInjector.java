/*
 * Lets code in the same package set the protected ObjectBox box on a TrackingEventRepository.
 */
package com.brivezo.mobile.repository;

import com.brivezo.mobile.model.db.TrackingEvent;

public final class TrackingEventRepositoryInjector {
	public static void setTrackingEventBox(TrackingEventRepository instance, io.objectbox.Box<TrackingEvent> trackingEventBox) {
		instance.trackingEventBox = trackingEventBox;
	}
}
