/*
 * Stores the unpublished copy of an advert, choosing one of three per-category repositories by
 * advert type. unpublishAdvert looks up the stored unpublished record by the advert's guid,
 * attaches the advert to it, and hands it to saveUnpublishedAdvert. That method casts by the
 * record's own advert type and calls put on the matching repository, so a record's type must match
 * its class or the cast throws.
 */
package com.brivezo.mobile.repository;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.controller.ServiceBase;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedBaseDBObject;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedCar;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedHouse;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedRentable;

public class UnpublishedAdvertRepository extends ServiceBase implements ComponentInjector {

    protected UnpublishedCarRepository unpublishedCarRepository;
    protected UnpublishedHouseRepository unpublishedHouseRepository;
    protected UnpublishedRentableRepository unpublishedRentableRepository;

    public UnpublishedAdvertRepository(BrivezoApplication application) {
        super(application);
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    /**
     * Requires an unpublished record already stored under the advert's guid; if findByGuid returns
     * null, the setter call on it throws NullPointerException.
     */
    public void unpublishAdvert(BaseDBObject baseDBObject) {
        UnpublishedBaseDBObject unpublishedAdvert;
        switch (baseDBObject.getAdvertType()) {
            case HOUSE:
                unpublishedAdvert = unpublishedHouseRepository.findByGuid(baseDBObject.getGuid());
                ((UnpublishedHouse)unpublishedAdvert).setHouse((House)baseDBObject);
                break;
            case CAR:
                unpublishedAdvert = unpublishedCarRepository.findByGuid(baseDBObject.getGuid());
                ((UnpublishedCar)unpublishedAdvert).setCar((Car)baseDBObject);
                break;
            case RENTABLE:
                unpublishedAdvert = unpublishedRentableRepository.findByGuid(baseDBObject.getGuid());
                ((UnpublishedRentable)unpublishedAdvert).setRentable((Rentable)baseDBObject);
                break;
            default:
                // Any other advert type returns here, so nothing is looked up or saved.
                return;
        }
        // The record found above is dispatched again by its own advert type, not by the advert's.
        saveUnpublishedAdvert(unpublishedAdvert);
    }

    /**
     * Casts by the record's advert type; an unknown type falls through and is silently not saved.
     */
    public void saveUnpublishedAdvert(UnpublishedBaseDBObject unpublishedBaseDBObject) {
        switch (unpublishedBaseDBObject.getAdvertType()) {
            case HOUSE:
                unpublishedHouseRepository.put((UnpublishedHouse) unpublishedBaseDBObject);
                break;
            case CAR:
                unpublishedCarRepository.put((UnpublishedCar) unpublishedBaseDBObject);
                break;
            case RENTABLE:
                unpublishedRentableRepository.put((UnpublishedRentable) unpublishedBaseDBObject);
                break;
            default:
                break;
        }
    }
}
