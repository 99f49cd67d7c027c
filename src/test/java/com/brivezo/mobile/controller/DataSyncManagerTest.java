/*
 * Publishes two cars, one house and two rentables, then pulls today's ads into the local store
 * through the download services. It deletes one ad of each kind on the server and runs
 * DataSyncManager.syncByType for every category. Afterwards only the deleted ads are gone from the
 * store: the kept car and rentable remain, and the house table is empty because its only house was
 * deleted.
 */
package com.brivezo.mobile.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.model.api.Carro;
import com.brivezo.mobile.model.api.Casa;
import com.brivezo.mobile.model.api.Renta;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;

import org.junit.Test;

/**
 * Before a refresh or a download, the ads that the server deleted since the oldest stored one
 * are removed from the store; the others stay.
 */
public class DataSyncManagerTest extends ApiTestBase {

    @Test
    public void adsDeletedOnTheServerAreRemovedFromTheStore() {
        // Publishing is refused without a token, so login comes first.
        loginWithDefaults();
        Carro deletedCar = publish(new Carro());
        Carro keptCar = publish(new Carro());
        Casa deletedHouse = publish(new Casa());
        Renta deletedRentable = publish(new Renta());
        Renta keptRentable = publish(new Renta());
        // Today's ads reach the store as the download services fetch a day.
        DateUtils dates = new DateUtils();
        // The window runs from today to tomorrow so that it covers the ads just published.
        String today = dates.formatDaysAgo(0, "yyyy-MM-dd");
        String tomorrow = dates.formatDaysAhead(1, "yyyy-MM-dd");
        new CarService(app).loadCarsForUser(today, tomorrow, new Recorder<>());
        new HouseController(app).fetchHouseDetails(today, tomorrow, new Recorder<>());
        new RentaPresenter(app).refreshRentaList(today, tomorrow, new Recorder<>());
        CarRepository cars = new CarRepository(app);
        // Confirms that the store held the car before syncing, so its later absence can only come
        // from the sync.
        assertNotNull(cars.getById(deletedCar.getId()));

        new CarService(app).checkAvailability(deletedCar.getGuid(), new Recorder<>());
        new HouseController(app).deleteHouse(deletedHouse.getGuid(), new Recorder<>());
        new RentaPresenter(app).checkRentaExists(deletedRentable.getGuid(), new Recorder<>());
        DataSyncManager sync = new DataSyncManager(app);
        // Each category is synced on its own, so one call per AdCategory is needed to clear all
        // three kinds.
        sync.syncByType(AdCategory.CAR, tomorrow);
        sync.syncByType(AdCategory.HOUSE, tomorrow);
        sync.syncByType(AdCategory.RENTABLE, tomorrow);

        assertNull(cars.getById(deletedCar.getId()));
        assertNotNull(cars.getById(keptCar.getId()));
        assertEquals(0, new HouseRepository(app).count());
        RentableRepository rentables = new RentableRepository(app);
        assertNull(rentables.getById(deletedRentable.getId()));
        assertNotNull(rentables.getById(keptRentable.getId()));
    }
}
