/*
 * Robolectric tests that build an ObjectBox store from the generated MyObjectBox model and write
 * and read entities through its Boxes. The first test stores a House and a Rentable under the
 * apiIds it sets, reads them back by query and by id, and checks that enum and list fields come
 * back equal. It then removes the House and checks that only that entry goes. The second test
 * checks that ids the store assigns are written back into the entity, that an UnpublishedCar keeps
 * its nested Car and byte arrays, and that a batch put numbers its entities one after another.
 */
package com.brivezo.mobile.model.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.AdCategory2;
import com.brivezo.mobile.enums.CustomerType;
import com.brivezo.mobile.enums.LocationFilter;
import com.brivezo.mobile.enums.LodgingType;
import com.brivezo.mobile.model.db.core.HouseService;
import com.brivezo.mobile.model.db.core.RentableProvincia;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedCar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import io.objectbox.Box;
import io.objectbox.BoxStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyObjectBoxTest {
    private BoxStore store;

    @Before
    public void setUp() {
        // A new store is built before each test, with the Robolectric application as the Android
        // context the builder needs.
        store = MyObjectBox.builder().androidContext(RuntimeEnvironment.getApplication()).build();
    }

    @Test
    public void advertsAreSavedUnderTheirApiIdReadBackWithTheirConvertedFieldsAndRemoved() {
        Box<House> houses = store.boxFor(House.class);
        House house = new House();
        house.setApiId(120);
        house.setGuid("g-1");
        house.setServices(Arrays.asList(5, 12));
        house.setPictures(Arrays.asList("a.jpg", "b.jpg"));
        houses.put(house);

        // The house is read back by guid, so the lookup does not depend on which id the put gave
        // it.
        House read = houses.query().equal(House_.guid, "g-1").build().findFirst();
        assertEquals(120, read.getApiId());
        // The advert type is never set on the house, so HOUSE has to come from the House entity
        // itself.
        assertEquals(AdCategory.HOUSE, read.getAdvertType());
        assertEquals(Arrays.asList(5, 12), read.getServices());
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), read.getPictures());

        Box<Rentable> rentables = store.boxFor(Rentable.class);
        Rentable rentable = new Rentable();
        rentable.setApiId(7);
        rentable.setLodging(LodgingType.ROOM);
        rentable.setCustomer(CustomerType.CUBANS);
        rentable.setTownLocation(LocationFilter.COUNTRY);
        rentable.setComforts(Collections.singletonList(3L));
        rentable.setRoomCount(2.5);
        rentables.put(rentable);
        // get(7) finds the rentable through the apiId set above, which shows that the apiId serves
        // as its box id.
        Rentable readRentable = rentables.get(7);
        assertEquals(LodgingType.ROOM, readRentable.getLodging());
        assertEquals(CustomerType.CUBANS, readRentable.getCustomer());
        assertEquals(LocationFilter.COUNTRY, readRentable.getTownLocation());
        assertEquals(Collections.singletonList(3L), readRentable.getComforts());
        // With a delta of 0, the 2.5 rooms must come back exactly.
        assertEquals(2.5, readRentable.getRoomCount(), 0);

        // Removing the read-back object must delete the entry under id 120 and leave the rentable
        // box with its single entry.
        houses.remove(read);
        assertNull(houses.get(120));
        assertEquals(1, rentables.count());
    }

    @Test
    public void storeAssignedIdsAreWrittenBackAndNestedAdvertsSurvive() {
        Box<UnpublishedCar> unpublished = store.boxFor(UnpublishedCar.class);
        Car car = new Car();
        car.setGuid("g-2");
        car.setTitle("Lada");
        // The draft wraps the Car, and the guid g-2 is later read from the draft itself, not from
        // the car.
        UnpublishedCar draft = new UnpublishedCar(car);
        draft.setTemporaryImages(Collections.singletonList(new byte[]{1, 2, 3}));
        // put returns the id it assigned, and the next line proves that the same id was written
        // into the draft.
        long id = unpublished.put(draft);
        assertEquals(id, draft.getId());

        UnpublishedCar read = unpublished.get(id);
        assertEquals("Lada", read.getCar().getTitle());
        assertEquals("g-2", read.getGuid());
        // assertArrayEquals compares the bytes, since arrays compare by identity in assertEquals.
        assertArrayEquals(new byte[]{1, 2, 3}, read.getTemporaryImages().get(0));

        Box<TrackingEvent> events = store.boxFor(TrackingEvent.class);
        events.put(new TrackingEvent("open", AdCategory2.VISIT));
        assertEquals(AdCategory2.VISIT, events.getAll().get(0).getCategory());

        Box<RentableProvincia> provinces = store.boxFor(RentableProvincia.class);
        RentableProvincia first = new RentableProvincia();
        RentableProvincia second = new RentableProvincia();
        provinces.put(Arrays.asList(first, second));
        // Two entities put in one call get consecutive ids, for example 1 and 2.
        assertEquals(first.getId() + 1, second.getId());

        Box<HouseService> services = store.boxFor(HouseService.class);
        HouseService service = new HouseService();
        // The id 9 is set by hand, so both reads look it up under that id.
        service.setId(9);
        service.setImportant(true);
        services.put(service);
        assertEquals(Boolean.TRUE, services.get(9).getImportant());
        // This assertion relies on HouseService's own equals, because the read object and the put
        // object are separate instances.
        assertEquals(service, services.get(9));
    }
}
