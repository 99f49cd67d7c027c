/*
 * Static setters that assign each box field of a given CoreRepository from outside the instance,
 * one setter per field, fourteen in all. Each setter overwrites its field without any check, so
 * passing null makes CoreRepository throw NullPointerException when that box is next used. Setting
 * a different box redirects every later read and replace for that entity type.
 */
package com.brivezo.mobile.repository;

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

import io.objectbox.Box;

/**
 * This works only because CoreRepository's fields are protected and this class shares its package;
 * the class itself holds no state.
 */
public final class CoreRepositoryFields {

    /**
     * Until this runs, every CarBrand method in CoreRepository fails on the null field.
     */
    public static void setCarBrandBox(CoreRepository instance, Box<CarBrand> value) {
        instance.carBrandBox = value;
    }

    public static void setCarModelBox(CoreRepository instance, Box<CarModel> value) {
        instance.carModelBox = value;
    }

    public static void setCarProvinceBox(CoreRepository instance, Box<CarProvincia> value) {
        instance.carProvinceBox = value;
    }

    public static void setCarMunicipioBox(CoreRepository instance, Box<CarMunicipio> value) {
        instance.carMunicipioBox = value;
    }

    public static void setHouseBarrioBox(CoreRepository instance, Box<HouseBarrio> value) {
        instance.houseBarrioBox = value;
    }

    public static void setHouseMunicipioBox(CoreRepository instance, Box<HouseMunicipio> value) {
        instance.houseMunicipioBox = value;
    }

    public static void setHouseProvinceBox(CoreRepository instance, Box<HouseProvincia> value) {
        instance.houseProvinceBox = value;
    }

    public static void setHouseTipolocalBox(CoreRepository instance, Box<HouseTipolocal> value) {
        instance.houseTipolocalBox = value;
    }

    /**
     * getSortedHouseServices and findHouseServiceById both read through the box assigned here.
     */
    public static void setHouseServiceBox(CoreRepository instance, Box<HouseService> value) {
        instance.houseServiceBox = value;
    }

    public static void setRentableMunicipioBox(CoreRepository instance, Box<RentableMunicipio> value) {
        instance.rentableMunicipioBox = value;
    }

    public static void setRentableProvinceBox(CoreRepository instance, Box<RentableProvincia> value) {
        instance.rentableProvinceBox = value;
    }

    public static void setRentableServiceBox(CoreRepository instance, Box<RentableService> value) {
        instance.rentableServiceBox = value;
    }

    public static void setRentableComfortBox(CoreRepository instance, Box<RentableComfort> value) {
        instance.rentableComfortBox = value;
    }

    /**
     * Both replaceOffices and getOffices depend on this box.
     */
    public static void setOfficeBox(CoreRepository instance, Box<DBOffice> value) {
        instance.officeBox = value;
    }
}
