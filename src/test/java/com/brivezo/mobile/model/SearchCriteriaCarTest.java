/*
 * Queries a real ObjectBox store of cars through the filters a car search criteria object adds to
 * a query builder. Each test stores cars that match the criteria except in one field and builds
 * criteria by setting only ids on the brand, model and place objects. It then compares the sorted
 * API ids of the query result. The true flag is passed everywhere; in the house date test that
 * flag lets old posts through, so the fixed 2020 post date excludes nothing here.
 */
package com.brivezo.mobile.model;

import android.app.Application;

import static org.junit.Assert.assertEquals;

import com.brivezo.mobile.enums.FabricationYear;
import com.brivezo.mobile.enums.FuelType;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.MyObjectBox;
import com.brivezo.mobile.model.db.core.CarBrand;
import com.brivezo.mobile.model.db.core.CarModel;
import com.brivezo.mobile.model.db.core.CarMunicipio;
import com.brivezo.mobile.model.db.core.CarProvincia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.objectbox.Box;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchCriteriaCarTest {
    /**
     * Opened in setUp; the exact id lists asserted assume the store starts empty.
     */
    private Box<Car> box;

    @Before
    public void setUp() {
        box = MyObjectBox.builder().androidContext(RuntimeEnvironment.getApplication()).build().boxFor(Car.class);
    }

    /**
     * Stores and returns a car; every car gets the same post date.
     */
    private Car car(long apiId, long brand, long model, long prov, long town, int year, int price, String fuel,
                    boolean air) {
        Car car = new Car();
        car.setApiId(apiId);
        car.setBrandID(brand);
        car.setModelID(model);
        car.setProvinceID(prov);
        car.setTownID(town);
        car.setYear(year);
        car.setPrice(price);
        car.setFuel(fuel);
        car.setAirCondition(air);
        car.setDatePosted("2020-01-01T00:00:00Z");
        box.put(car);
        return car;
    }

    private static List<Long> ids(List<Car> cars) {
        List<Long> ids = new ArrayList<>();
        for (Car car : cars) {
            ids.add(car.getApiId());
        }
        // Sorted so the query's result order does not matter.
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void filtersByBrandModelYearFuelPriceAirAndProvince() {
        // Car 1 meets every criterion; each later car fails exactly the one noted.
        car(1, 7, 70, 2, 20, 1995, 8000, "Gasolina", true);
        car(2, 8, 70, 2, 20, 1995, 8000, "Gasolina", true);    // other brand
        car(3, 7, 71, 2, 20, 1995, 8000, "Gasolina", true);    // other model
        car(4, 7, 70, 3, 30, 1995, 8000, "Gasolina", true);    // other province
        car(5, 7, 70, 2, 20, 1985, 8000, "Gasolina", true);    // older
        car(6, 7, 70, 2, 20, 1995, 8000, "Petróleo", true);    // other fuel
        car(7, 7, 70, 2, 20, 1995, 20000, "Gasolina", true);   // too expensive
        car(8, 7, 70, 2, 20, 1995, 8000, "Gasolina", false);   // no air conditioner

        SearchCriteriaCar criteria = new SearchCriteriaCar();
        CarBrand brand = new CarBrand();
        brand.setId(7);
        criteria.setBrand(brand);
        CarModel model = new CarModel();
        model.setId(70);
        // Only the model's id is set; a list with one model still has to match car 1's model 70
        // and drop model 71.
        criteria.setModels(new ArrayList<>(Collections.singletonList(model)));
        CarProvincia provincia = new CarProvincia();
        provincia.setId(2);
        criteria.setProvincia(provincia);
        // This year band keeps 1995 and drops 1985.
        criteria.setFabricationDate(FabricationYear.BETWEEN_1990_AND_2000);
        // GASOLINE matches the stored fuel text "Gasolina", not "Petróleo".
        criteria.setFuelType(FuelType.GASOLINE);
        // 8000 lies inside 5000 to 10000; 20000 does not.
        criteria.setPriceMinimum(5000);
        criteria.setPriceMaximum(10000);
        criteria.setAircondition(true);

        assertEquals(Collections.singletonList(1L),
                ids(criteria.enrichWithSearchCriteria(box.query(), new DateUtils(), true).find()));
    }

    @Test
    public void municipiosTakePrecedenceOverProvince() {
        car(1, 7, 70, 2, 20, 1995, 8000, "Gasolina", true);
        car(2, 7, 70, 2, 21, 1995, 8000, "Gasolina", true);
        car(3, 7, 70, 3, 30, 1995, 8000, "Gasolina", true);

        CarMunicipio municipio = new CarMunicipio();
        municipio.setId(21);
        CarProvincia provincia = new CarProvincia();
        provincia.setId(2);
        SearchCriteriaCar criteria = new SearchCriteriaCar();
        criteria.setProvincia(provincia);
        criteria.setMunicipios(new ArrayList<>(Collections.singletonList(municipio)));
        // Municipio 21 replaces province 2 as the place filter, so car 1, in province 2 but town
        // 20, is dropped.
        assertEquals(Collections.singletonList(2L),
                ids(criteria.enrichWithSearchCriteria(box.query(), new DateUtils(), true).find()));

        CarMunicipio all = new CarMunicipio();
        // A municipio id of -1 acts as no municipio choice, so the filter falls back to province 2
        // and keeps cars 1 and 2.
        all.setId(-1);
        criteria.setMunicipios(new ArrayList<>(Collections.singletonList(all)));
        assertEquals(Arrays.asList(1L, 2L),
                ids(criteria.enrichWithSearchCriteria(box.query(), new DateUtils(), true).find()));
    }
}
