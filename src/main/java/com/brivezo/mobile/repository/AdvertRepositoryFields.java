/*
 * Static setters that assign the three per-category repositories AdvertRepository delegates to;
 * each overwrites its field unchecked, so a null makes later calls on that category throw.
 */
package com.brivezo.mobile.repository;

public final class AdvertRepositoryFields {

    public static void setCarRepository(AdvertRepository instance, CarRepository value) {
        instance.carRepository = value;
    }

    public static void setHouseRepository(AdvertRepository instance, HouseRepository value) {
        instance.houseRepository = value;
    }

    public static void setRentableRepository(AdvertRepository instance, RentableRepository value) {
        instance.rentableRepository = value;
    }
}
