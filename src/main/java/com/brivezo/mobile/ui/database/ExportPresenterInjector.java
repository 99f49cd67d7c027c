/*
 * Static setters, each writing one collaborator straight into a field of ExportPresenter, so those
 * fields must be visible within this package. The field that is set follows the parameter type,
 * not the method name. No argument is checked for null.
 */
package com.brivezo.mobile.ui.database;

import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;

public final class ExportPresenterInjector {
    /**
     * Assigns the CarRepository to cars; injectCars below assigns the HouseRepository to houses.
     */
    public static void injectHouses(ExportPresenter object, CarRepository houses) {
        object.cars = houses;
    }

    public static void injectCars(ExportPresenter object, HouseRepository cars) {
        object.houses = cars;
    }

    public static void injectRentables(ExportPresenter object, RentableRepository rentables) {
        object.rentables = rentables;
    }

    public static void injectTracker(ExportPresenter object, AnalyticsTracker tracker) {
        object.tracker = tracker;
    }
}
