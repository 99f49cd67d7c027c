/*
 * Tests the repositories against the store that the Robolectric BrivezoApplication provides.
 * Adverts filled in by the advert helper are saved through AdvertRepository and the per-kind
 * repositories, then found by promoter and by id. Further cases remove them by guid or through
 * deleteAllCars. The last test prunes tracking events by timestamp and then removes the ones left.
 */
package com.brivezo.mobile.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.model.db.TrackingEvent;
import com.brivezo.mobile.enums.AdCategory2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
    private BrivezoApplication app;

    @Before
    public void setUp() {
        app = (BrivezoApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Sets the four fields that every advert shares and returns the same object, so it can be
     * passed inline to a save or put.
     */
    private static <T extends BaseDBObject> T advert(T advert, long apiId, String guid, String promoter, String posted) {
        advert.setApiId(apiId);
        advert.setGuid(guid);
        advert.setPromoter(promoter);
        advert.setDatePosted(posted);
        return advert;
    }

    /**
     * The apiIds are sorted ascending, so the assertions do not depend on the order a repository
     * returns.
     */
    private static List<Long> apiIds(List<? extends BaseDBObject> adverts) {
        List<Long> ids = new ArrayList<>();
        for (BaseDBObject advert : adverts) {
            ids.add(advert.getApiId());
        }
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void savedAdvertsOfEachKindAreFoundByPromoterAndById() {
        AdvertRepository adverts = new AdvertRepository(app);
        adverts.saveAdvert(advert(new Car(), 11, "c", "ana", "2020-01-01T00:00:00Z"));
        adverts.saveAdvert(advert(new House(), 12, "h", "ana", "2020-01-01T00:00:00Z"));
        adverts.saveAdvert(advert(new Rentable(), 13, "r", "ana", "2020-01-01T00:00:00Z"));
        // This house belongs to luis, so the search by promoter "ana" must leave it out and return
        // only 11, 12 and 13.
        new HouseRepository(app).putHouse(advert(new House(), 14, "h2", "luis", "2020-01-01T00:00:00Z"));

        assertEquals(Arrays.asList(11L, 12L, 13L), apiIds(adverts.findAdvertsByPromoter("ana")));
        assertEquals("h2", new HouseRepository(app).getById(14).getGuid());
    }

    @Test
    public void deletingAnAdvertRemovesItByGuidAndDeleteAllKeepsAdvertsWithGuid() {
        CarRepository cars = new CarRepository(app);
        cars.putAll(Arrays.asList(advert(new Car(), 1, "g1", "ana", "2020-01-01T00:00:00Z"),
                advert(new Car(), 2, null, "ana", "2020-01-02T00:00:00Z"),
                advert(new Car(), 3, "g3", "ana", "2020-01-03T00:00:00Z")));

        // The car passed here has apiId 99 and only the guid g1, so the removal of car 1 shows
        // that deleteCar matches by guid.
        cars.deleteCar(advert(new Car(), 99, "g1", null, null));
        assertNull(cars.getById(1));
        cars.deleteAllCars();
        // Only car 3 is left, so deleteAllCars removed car 2, which had a null guid, and kept car
        // 3, which has the guid g3.
        assertEquals(Collections.singletonList(3L), apiIds(cars.getAll()));

        RentableRepository rentables = new RentableRepository(app);
        rentables.put(advert(new Rentable(), 5, "g5", "ana", "2020-01-01T00:00:00Z"));
        // This rentable has apiId 0 and shares only the guid g5 with the stored one, yet the count
        // drops to 0.
        rentables.removeRentable(advert(new Rentable(), 0, "g5", null, null));
        assertEquals(0, rentables.count());
    }

    @Test
    public void trackingEventsAreKeptForThreeDaysAndDroppedOnceSent() {
        TrackingEventRepository events = new TrackingEventRepository(app);
        TrackingEvent old = new TrackingEvent("old", AdCategory2.VISIT);
        old.setTrackedAt(1000L);
        TrackingEvent recent = new TrackingEvent("recent", AdCategory2.EVENT);
        recent.setTrackedAt(300_000_000L);
        events.add(old);
        events.add(recent);

        // With 300,000,000 as the argument, the event at 1000 is dropped, while the event stamped
        // exactly 300,000,000 stays.
        events.removeOlderThan(300_000_000L);
        List<TrackingEvent> left = events.getAllTrackingEvents();
        assertEquals(1, left.size());
        assertEquals(AdCategory2.EVENT, left.get(0).getCategory());

        // Removing the remaining events, as after sending them, empties the repository.
        events.removeAll(left);
        assertEquals(0, events.getAllTrackingEvents().size());
    }
}
