/*
 * Queries a real ObjectBox store of holiday rentals through the filters a rental search criteria
 * object adds, and compares the sorted API ids found. Places are stored and matched as slugs
 * rather than numeric codes. One test drops a rental for each mismatched field. The other checks
 * the province slug filter and the municipio slugs that replace it.
 */
package com.brivezo.mobile.model;

import android.app.Application;

import static org.junit.Assert.assertEquals;

import com.brivezo.mobile.enums.CustomerType;
import com.brivezo.mobile.enums.LocationFilter;
import com.brivezo.mobile.enums.LodgingType;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.model.db.MyObjectBox;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.model.db.core.RentableMunicipio;
import com.brivezo.mobile.model.db.core.RentableProvincia;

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
public class SearchCriteriaRentableTest {
    /**
     * Opened in setUp; the exact ids asserted assume the store starts empty.
     */
    private Box<Rentable> box;

    @Before
    public void setUp() {
        box = MyObjectBox.builder().androidContext(RuntimeEnvironment.getApplication()).build().boxFor(Rentable.class);
    }

    /**
     * Stores a rental with the given place slugs and features. The post date is fixed, and the
     * true flag in each query keeps it from being filtered out by date.
     */
    private Rentable rentable(long apiId, String prov, String mun, LocationFilter location, CustomerType customer,
                              LodgingType lodging, int price, double rooms, List<Long> services,
                              List<Long> comforts) {
        Rentable rentable = new Rentable();
        rentable.setApiId(apiId);
        rentable.setMunicipalityProvinceSlug(prov);
        rentable.setMunicipalitySlug(mun);
        rentable.setTownLocation(location);
        rentable.setCustomer(customer);
        rentable.setLodging(lodging);
        rentable.setPrice(price);
        rentable.setRoomCount(rooms);
        rentable.setServices(services);
        rentable.setComforts(comforts);
        rentable.setDatePosted("2020-01-01T00:00:00Z");
        box.put(rentable);
        return rentable;
    }

    /**
     * Every rental made here shares the same features, so only the place slugs differ.
     */
    private Rentable rentable(long apiId, String prov, String mun) {
        return rentable(apiId, prov, mun, LocationFilter.BEACH, CustomerType.FOREIGNERS, LodgingType.HOUSE, 40, 2,
                Arrays.asList(3L, 12L), Collections.singletonList(7L));
    }

    private static List<Long> ids(List<Rentable> rentables) {
        List<Long> ids = new ArrayList<>();
        for (Rentable rentable : rentables) {
            ids.add(rentable.getApiId());
        }
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void filtersByLocationCustomerLodgingPriceRoomsServicesAndComforts() {
        List<Long> services = Arrays.asList(3L, 12L);
        List<Long> comforts = Collections.singletonList(7L);
        // Rental 1 meets every criterion; each later rental differs from it in a single field.
        rentable(1, "habana", "plaza", LocationFilter.BEACH, CustomerType.FOREIGNERS, LodgingType.HOUSE, 40, 2, services, comforts);
        // Town location differs here, then customer, lodging, price and room count in the next
        // rentals.
        rentable(2, "habana", "plaza", LocationFilter.CITY, CustomerType.FOREIGNERS, LodgingType.HOUSE, 40, 2, services, comforts);
        rentable(3, "habana", "plaza", LocationFilter.BEACH, CustomerType.CUBANS, LodgingType.HOUSE, 40, 2, services, comforts);
        rentable(4, "habana", "plaza", LocationFilter.BEACH, CustomerType.FOREIGNERS, LodgingType.ROOM, 40, 2, services, comforts);
        rentable(5, "habana", "plaza", LocationFilter.BEACH, CustomerType.FOREIGNERS, LodgingType.HOUSE, 90, 2, services, comforts);
        rentable(6, "habana", "plaza", LocationFilter.BEACH, CustomerType.FOREIGNERS, LodgingType.HOUSE, 40, 5, services, comforts);
        // Has service 12 only and lacks the chosen service 3.
        rentable(7, "habana", "plaza", LocationFilter.BEACH, CustomerType.FOREIGNERS, LodgingType.HOUSE, 40, 2,
                Collections.singletonList(12L), comforts);
        // Has comfort 8 instead of the chosen comfort 7.
        rentable(8, "habana", "plaza", LocationFilter.BEACH, CustomerType.FOREIGNERS, LodgingType.HOUSE, 40, 2,
                services, Collections.singletonList(8L));

        SearchCriteriaRentable criteria = new SearchCriteriaRentable();
        criteria.setTownLocation(LocationFilter.BEACH);
        criteria.setCustomer(CustomerType.FOREIGNERS);
        criteria.setLodging(LodgingType.HOUSE);
        // A cap of 50 drops the price of 90, and rooms 1 to 3 drop the 5-room rental.
        criteria.setPriceMaximum(50);
        criteria.setRoomMinimum(1);
        criteria.setRoomMaximum(3);
        // Services and comforts must contain each chosen id; extra ones such as service 12 are
        // allowed.
        criteria.setServices(new ArrayList<>(Collections.singletonList(3L)));
        criteria.setComforts(new ArrayList<>(Collections.singletonList(7L)));

        assertEquals(Collections.singletonList(1L),
                ids(criteria.enrichWithSearchCriteria(box.query(), new DateUtils(), true).find()));
    }

    @Test
    public void filtersByProvinceSlugOrMunicipioSlugs() {
        rentable(1, "habana", "plaza");
        rentable(2, "habana", "vedado");
        rentable(3, "matanzas", "varadero");

        RentableProvincia provincia = new RentableProvincia();
        provincia.setSlug("habana");
        SearchCriteriaRentable criteria = new SearchCriteriaRentable();
        criteria.setProvincia(provincia);
        // The province slug "habana" keeps rentals 1 and 2.
        assertEquals(Arrays.asList(1L, 2L),
                ids(criteria.enrichWithSearchCriteria(box.query(), new DateUtils(), true).find()));

        RentableMunicipio vedado = new RentableMunicipio();
        vedado.setId(5);
        // Ids are set too, but stored rentals hold only slugs, so the match is by slug.
        vedado.setSlug("vedado");
        RentableMunicipio varadero = new RentableMunicipio();
        varadero.setId(6);
        varadero.setSlug("varadero");
        criteria.setMunicipios(new ArrayList<>(Arrays.asList(vedado, varadero)));
        // The municipio slugs replace the province: varadero, in matanzas, is found even though
        // "habana" is still set, and plaza is dropped.
        assertEquals(Arrays.asList(2L, 3L),
                ids(criteria.enrichWithSearchCriteria(box.query(), new DateUtils(), true).find()));
    }
}
