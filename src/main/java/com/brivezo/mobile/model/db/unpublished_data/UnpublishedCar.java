/*
 * Wraps a Car as a stored, not yet published advert of category CAR. The guid is copied from the
 * car only at construction, so setCar leaves the guid unchanged.
 */
package com.brivezo.mobile.model.db.unpublished_data;

import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.model.db.Car;

import io.objectbox.annotation.Entity;

@Entity
public class UnpublishedCar extends UnpublishedBaseDBObject {

    private Car car;

    public UnpublishedCar() {
    }

    public UnpublishedCar(Car car) {
        super(false, AdCategory.CAR);
        this.car = car;
        this.setGuid(car.getGuid());
    }

    public Car getCar() {
        return car;
    }

    public void setCar(Car car) {
        this.car = car;
    }
}
