/*
 * Queries a real ObjectBox store of houses through the filters a house search criteria object
 * adds, and compares the sorted API ids found. One test drops a house for each mismatched field,
 * and one checks how chosen barrios combine with chosen municipios. The last checks the post date
 * window, which the boolean argument switches off.
 */
package com.brivezo.mobile.model;

import android.app.Application;

import static org.junit.Assert.assertEquals;

import com.brivezo.mobile.enums.ContractType;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.MyObjectBox;
import com.brivezo.mobile.model.db.core.HouseBarrio;
import com.brivezo.mobile.model.db.core.HouseMunicipio;
import com.brivezo.mobile.model.db.core.HouseProvincia;
import com.brivezo.mobile.model.db.core.HouseTipolocal;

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
public class SearchCriteriaHouseTest {
    /**
     * Opened in setUp; the exact ids asserted assume the store starts empty.
     */
    private Box<House> box;

    @Before
    public void setUp() {
        box = MyObjectBox.builder().androidContext(RuntimeEnvironment.getApplication()).build().boxFor(House.class);
    }

    /**
     * Stores a house as a purchase; the services vararg is copied into a mutable list.
     */
    private House house(long apiId, long prov, long mun, long barrio, long type, int price, double rooms,
                        String posted, Integer... services) {
        House house = new House();
        house.setApiId(apiId);
        house.setIsRent(ContractType.BUY.getTypeId());
        house.setCodeProv(prov);
        house.setCodeMun(mun);
        house.setCodeNeighborhood(barrio);
        house.setCodeLocalType(type);
        house.setPrice(price);
        house.setRooms(rooms);
        house.setDatePosted(posted);
        house.setServices(new ArrayList<>(Arrays.asList(services)));
        box.put(house);
        return house;
    }

    private static List<Long> ids(List<House> houses) {
        List<Long> ids = new ArrayList<>();
        for (House house : houses) {
            ids.add(house.getApiId());
        }
        Collections.sort(ids);
        return ids;
    }

    private static HouseProvincia provincia(long id) {
        HouseProvincia provincia = new HouseProvincia();
        provincia.setId(id);
        return provincia;
    }

    @Test
    public void filtersByProvinceTypePriceRoomsServicesAndContract() {
        // House 1 meets every criterion; each other house fails only the one noted.
        house(1, 2, 20, 0, 3, 50000, 3, "2020-01-01T00:00:00Z", 5, 12);
        house(2, 4, 40, 0, 3, 50000, 3, "2020-01-01T00:00:00Z", 5, 12);   // other province
        house(3, 2, 20, 0, 7, 50000, 3, "2020-01-01T00:00:00Z", 5, 12);   // other type
        house(4, 2, 20, 0, 3, 90000, 3, "2020-01-01T00:00:00Z", 5, 12);   // too expensive
        house(5, 2, 20, 0, 3, 50000, 6, "2020-01-01T00:00:00Z", 5, 12);   // too many rooms
        house(6, 2, 20, 0, 3, 50000, 3, "2020-01-01T00:00:00Z", 12);      // lacks service 5
        House rent = house(7, 2, 20, 0, 3, 50000, 3, "2020-01-01T00:00:00Z", 5, 12);
        // Changing the stored house needs a second put, because the first put stored it as a
        // purchase.
        rent.setIsRent(ContractType.RENT.getTypeId());
        box.put(rent);

        SearchCriteriaHouse criteria = new SearchCriteriaHouse();
        criteria.setProvincia(provincia(2));
        HouseTipolocal type = new HouseTipolocal();
        type.setId(3);
        criteria.setHouseType(type);
        // No minimum price is set, so only the 60000 cap applies and the 90000 house is dropped.
        criteria.setPriceMaximum(60000);
        // 3 rooms fit within 2 to 4; 6 rooms do not.
        criteria.setRoomMinimum(2);
        criteria.setRoomMaximum(4);
        // Every chosen service must be present: house 6 lacks service 5, while house 1's extra
        // service 12 is allowed.
        criteria.setServices(new ArrayList<>(Collections.singletonList(5L)));

        // No contract type is set, yet rental house 7 is dropped, so the default keeps purchases
        // only.
        assertEquals(Collections.singletonList(1L),
                ids(criteria.enrichWithSearchCriteria(box.query(), new DateUtils(), true).find()));
    }

    @Test
    public void barriosAlsoMatchSelectedMunicipiosWithoutSelectedBarrios() {
        house(1, 2, 20, 201, 3, 100, 1, "2020-01-01T00:00:00Z");
        house(2, 2, 20, 202, 3, 100, 1, "2020-01-01T00:00:00Z");   // other barrio of municipio 20
        house(3, 2, 30, 301, 3, 100, 1, "2020-01-01T00:00:00Z");   // municipio 30, no barrio chosen
        house(4, 2, 40, 401, 3, 100, 1, "2020-01-01T00:00:00Z");   // municipio not chosen

        HouseMunicipio mun20 = new HouseMunicipio();
        mun20.setId(20);
        HouseMunicipio mun30 = new HouseMunicipio();
        mun30.setId(30);
        HouseBarrio barrio = new HouseBarrio();
        barrio.setId(201);
        // The barrio names its municipio, so barrio 201 narrows municipio 20 alone.
        barrio.setIdMunicipio(20);
        SearchCriteriaHouse criteria = new SearchCriteriaHouse();
        criteria.setProvincia(provincia(2));
        criteria.setMunicipios(new ArrayList<>(Arrays.asList(mun20, mun30)));
        criteria.setBarrios(new ArrayList<>(Collections.singletonList(barrio)));

        // Municipio 20 is cut down to barrio 201, municipio 30 has no chosen barrio and keeps all
        // its houses, and municipio 40 was not chosen.
        assertEquals(Arrays.asList(1L, 3L),
                ids(criteria.enrichWithSearchCriteria(box.query(), new DateUtils(), true).find()));
    }

    @Test
    public void keepsOnlyHousesPostedInsideTheDateWindow() {
        DateUtils dates = new DateUtils();
        // One day is 86,400,000 ms.
        long day = 24L * 60 * 60 * 1000;
        long now = System.currentTimeMillis();
        // Same shape as the fixed post dates above.
        String format = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        house(1, 2, 20, 0, 3, 100, 1, dates.formatMillis(format, now - 10 * day));
        house(2, 2, 20, 0, 3, 100, 1, dates.formatMillis(format, now - 400 * day));

        SearchCriteriaHouse criteria = new SearchCriteriaHouse();
        // With false, only the 10-day-old house is inside the window, so the window is between 10
        // and 400 days long.
        assertEquals(Collections.singletonList(1L),
                ids(criteria.enrichWithSearchCriteria(box.query(), dates, false).find()));
        // With true the window is off and both houses come back.
        assertEquals(Arrays.asList(1L, 2L),
                ids(criteria.enrichWithSearchCriteria(box.query(), dates, true).find()));
    }
}
