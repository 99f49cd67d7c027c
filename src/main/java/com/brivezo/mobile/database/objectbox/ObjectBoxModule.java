/*
 * Opens the ObjectBox database from the application context and maps each entity class to its
 * typed Box, and it also builds two repositories from the application. provideBoxStore comes first
 * in any chain, because every Box method takes the BoxStore it returns, and Boxes taken from the
 * same store share its database. The methods keep no state, and each call builds a new object, so
 * sharing depends on how callers reuse the results. The Box factories in this package call the
 * matching provide methods here.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.MyObjectBox;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.model.db.TrackingEvent;
import com.brivezo.mobile.model.db.core.CarBrand;
import com.brivezo.mobile.model.db.core.CarModel;
import com.brivezo.mobile.model.db.core.CarMunicipio;
import com.brivezo.mobile.model.db.core.CarProvincia;
import com.brivezo.mobile.model.db.core.DBOffice;
import com.brivezo.mobile.model.db.core.HouseBarrio;
import com.brivezo.mobile.model.db.core.HouseMunicipio;
import com.brivezo.mobile.model.db.core.HouseProvincia;
import com.brivezo.mobile.model.db.core.HouseService;
import com.brivezo.mobile.model.db.core.HouseTipolocal;
import com.brivezo.mobile.model.db.core.RentableComfort;
import com.brivezo.mobile.model.db.core.RentableMunicipio;
import com.brivezo.mobile.model.db.core.RentableProvincia;
import com.brivezo.mobile.model.db.core.RentableService;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedCar;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedHouse;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedRentable;
import com.brivezo.mobile.repository.AdvertRepository;
import com.brivezo.mobile.repository.UnpublishedAdvertRepository;

import io.objectbox.Box;
import io.objectbox.BoxStore;

public class ObjectBoxModule {

    /**
     * MyObjectBox.builder() starts a builder for this app's entity model. androidContext lets
     * ObjectBox place its files in the app's storage, and build() opens the store. Each call opens
     * a fresh store, so whether the app shares one depends on the caller reusing the result.
     */
    public BoxStore provideBoxStore(BrivezoApplication application) {
        return MyObjectBox.builder().androidContext(application).build();
    }


    /**
     * boxFor returns the Box that reads and writes Car objects in this store. Car must belong to
     * the MyObjectBox model the store was built from.
     */
    public Box<Car> provideCarBox(BoxStore boxStore) {
        return boxStore.boxFor(Car.class);
    }

    /**
     * Returns a new AdvertRepository on every call. It is built from the application, not from the
     * BoxStore.
     */
    public AdvertRepository provideApplicationSettings(BrivezoApplication application) {
        return new AdvertRepository(application);
    }

    /**
     * UnpublishedCar is its own entity class, so these objects live in a different Box from Car,
     * and a query on one never returns rows of the other.
     */
    public Box<UnpublishedCar> provideUnpublishedCarBox(BoxStore boxStore) {
        return boxStore.boxFor(UnpublishedCar.class);
    }

    /**
     * Like provideApplicationSettings, this builds a new UnpublishedAdvertRepository from the
     * application on each call.
     */
    public UnpublishedAdvertRepository provideApplicationServices(BrivezoApplication application) {
        return new UnpublishedAdvertRepository(application);
    }

    /**
     * House and UnpublishedHouse, like Rentable and UnpublishedRentable below, are separate entity
     * classes with separate Boxes.
     */
    public Box<House> provideHouseBox(BoxStore boxStore) {
        return boxStore.boxFor(House.class);
    }

    public Box<UnpublishedHouse> provideUnpublishedHouseBox(BoxStore boxStore) {
        return boxStore.boxFor(UnpublishedHouse.class);
    }

    public Box<Rentable> provideRentableBox(BoxStore boxStore) {
        return boxStore.boxFor(Rentable.class);
    }

    public Box<UnpublishedRentable> provideUnpublishedRentableBox(BoxStore boxStore) {
        return boxStore.boxFor(UnpublishedRentable.class);
    }

    /**
     * From here on, each method only maps one entity class to its Box in the given store, with no
     * caching or configuration.
     */
    public Box<DBOffice> provideDBOfficeBox(BoxStore boxStore) {
        return boxStore.boxFor(DBOffice.class);
    }

    public Box<HouseBarrio> provideHouseBarrioBox(BoxStore boxStore) {
        return boxStore.boxFor(HouseBarrio.class);
    }

    public Box<HouseProvincia> provideHouseProvinciaBox(BoxStore boxStore) {
        return boxStore.boxFor(HouseProvincia.class);
    }

    public Box<HouseMunicipio> provideHouseMunicipioBox(BoxStore boxStore) {
        return boxStore.boxFor(HouseMunicipio.class);
    }

    public Box<HouseTipolocal> provideHouseTipolocalBox(BoxStore boxStore) {
        return boxStore.boxFor(HouseTipolocal.class);
    }

    public Box<HouseService> provideHouseServiceBox(BoxStore boxStore) {
        return boxStore.boxFor(HouseService.class);
    }

    public Box<RentableMunicipio> provideRentableMunicipioBox(BoxStore boxStore) {
        return boxStore.boxFor(RentableMunicipio.class);
    }

    public Box<RentableProvincia> provideRentableProvinciaBox(BoxStore boxStore) {
        return boxStore.boxFor(RentableProvincia.class);
    }

    public Box<RentableService> provideRentableServiceBox(BoxStore boxStore) {
        return boxStore.boxFor(RentableService.class);
    }

    public Box<RentableComfort> provideRentableComfortBox(BoxStore boxStore) {
        return boxStore.boxFor(RentableComfort.class);
    }

    public Box<CarBrand> provideCarBrandBox(BoxStore boxStore) {
        return boxStore.boxFor(CarBrand.class);
    }

    public Box<CarModel> provideCarModelBox(BoxStore boxStore) {
        return boxStore.boxFor(CarModel.class);
    }

    public Box<CarMunicipio> provideCarMunicipioBox(BoxStore boxStore) {
        return boxStore.boxFor(CarMunicipio.class);
    }

    public Box<CarProvincia> provideCarProvinciaBox(BoxStore boxStore) {
        return boxStore.boxFor(CarProvincia.class);
    }

    /**
     * TrackingEvent gets its Box from the same store, so its writes share that database with the
     * advert data.
     */
    public Box<TrackingEvent> provideTrackingEventBox(BoxStore boxStore) {
        return boxStore.boxFor(TrackingEvent.class);
    }
}
