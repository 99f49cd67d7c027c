package com.brivezo.mobile.repository;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.controller.ServiceBase;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.Car_;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.House_;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.model.db.Rentable_;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides advert data to the application and performs updates.
 */
public class AdvertRepository extends ServiceBase implements ComponentInjector {

    protected CarRepository carRepository;
    protected HouseRepository houseRepository;
    protected RentableRepository rentableRepository;

    /**
     * Constructor of the class
     * @param application instance of Brivezo application
     */
    public AdvertRepository(BrivezoApplication application) {
        super(application);
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    /**
     * Search an advert by advertCategory and advertId
     * @param advertCategory - valid advert category
     * @param advertId - valid advert id
     * @return BaseDBObject advert saved in the database
     */
    public BaseDBObject findAdvertById(AdCategory advertCategory, long advertId) {
        // A null category throws NullPointerException at the switch. A category with no case
        // returns null.
        switch (advertCategory) {
            case HOUSE:
                return houseRepository.getById(advertId);
            case CAR:
                return carRepository.getById(advertId);
            case RENTABLE:
                return rentableRepository.getById(advertId);
            default:
                return null;
        }
    }

    public List<BaseDBObject> findAdvertsByPromoter(String promoter) {
        // The raw List lets the three typed result lists be joined into one. Results come in the
        // order cars, then houses, then rentables.
        List adverts = new ArrayList<>(carRepository.findWhere(Car_.promoter, promoter));
        adverts.addAll(houseRepository.findWhere(House_.promoter, promoter));
        adverts.addAll(rentableRepository.findWhere(Rentable_.promoter, promoter));
        return adverts;
    }

    public void saveAdvert(BaseDBObject advert) {
        switch (advert.getAdvertType()) {
            case HOUSE:
                houseRepository.putHouse((House) advert);
                break;
            case CAR:
                carRepository.put((Car) advert);
                break;
            case RENTABLE:
                rentableRepository.put((Rentable) advert);
                break;
            default:
                break;
        }
    }

    /**
     * Search an advert by a String pattern
     * @param searchPattern - valid String pattern
     * @return A list of BaseDBObject that match with advert search pattern
     */
    public List<BaseDBObject> searchAdverts(String searchPattern) {
        // Results come in the order houses, then cars, then rentables.
        List<BaseDBObject> rows = new ArrayList<>();
        rows.addAll(houseRepository.searchHouses(searchPattern));
        rows.addAll(carRepository.searchByText(searchPattern));
        rows.addAll(rentableRepository.searchRentables(searchPattern));
        return rows;
    }
}
