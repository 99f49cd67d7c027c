/*
 * Publishes ads with chosen fields, builds the API search criteria from the screens' filter
 * objects and runs each controller's search, reading the matches and the total from a Recorder.
 * The car test pages through two matches, newest first. The house test needs the rent type, a room
 * minimum and both chosen services. The rentable test picks one municipio of a province. The
 * lookups come from CoreRepository, so they must hold at least two car brands and a province with
 * two municipios.
 */
package com.brivezo.mobile.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.brivezo.mobile.enums.ContractType;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.model.SearchCriteriaCar;
import com.brivezo.mobile.model.SearchCriteriaHouse;
import com.brivezo.mobile.model.SearchCriteriaRentable;
import com.brivezo.mobile.model.api.ApiSearchCriteriaCar;
import com.brivezo.mobile.model.api.ApiSearchCriteriaHouse;
import com.brivezo.mobile.model.api.ApiSearchCriteriaRentable;
import com.brivezo.mobile.model.api.Carro;
import com.brivezo.mobile.model.api.Casa;
import com.brivezo.mobile.model.api.Renta;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.model.db.core.CarBrand;
import com.brivezo.mobile.model.db.core.RentableMunicipio;
import com.brivezo.mobile.model.db.core.RentableProvincia;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.CoreRepository;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * The result list's search: the saved filters become the request, the server answers one page
 * newest first with the total of all matches, and the page is kept in the store.
 */
public class SearchAdvertsTest extends ApiTestBase {

    private CoreRepository lookups;

    @Before
    public void logIn() {
        loginWithDefaults();
        lookups = new CoreRepository(app);
    }

    private Carro car(CarBrand brand, int price, String airConditioner) {
        Carro carro = new Carro();
        carro.setBrandID(brand.getId());
        carro.setPrice(price);
        carro.setAirConditioner(airConditioner);
        return publish(carro);
    }

    @Test
    public void carSearchFiltersByBrandAndFeatureAndPagesNewestFirst() {
        CarBrand lada = lookups.getCarBrands().get(0);
        CarBrand other = lookups.getCarBrands().get(1);
        // Of the four cars, only the two with this brand and an affirmative air-conditioner value
        // match; the "No" car and the other brand's car are left out.
        Carro older = car(lada, 3000, "S\u00ed");
        // "s\u00ed" as the app writes it (Car.setAirCondition) matches the filter too.
        Carro newer = car(lada, 8000, "s\u00ed");
        car(lada, 9000, "No");
        car(other, 8000, "S\u00ed");

        SearchCriteriaCar filters = new SearchCriteriaCar();
        filters.setBrand(lada);
        filters.setAircondition(true);
        ApiSearchCriteriaCar criteria = new ApiSearchCriteriaCar(filters, new DateUtils(), 1);
        Recorder<Car> first = new Recorder<>();
        new CarService(app).searchCars(criteria, first);
        // The same criteria object is reused for the second request, changing only its page.
        criteria.setPage(criteria.getPage() + 1);
        Recorder<Car> second = new Recorder<>();
        new CarService(app).searchCars(criteria, second);

        // The total counts both matches across pages; the newer car heads the first page and the
        // older one heads the second.
        assertEquals(2, first.total);
        assertEquals(newer.getId(), first.list.get(0).getApiId());
        assertEquals(older.getId(), second.list.get(0).getApiId());
        // Shows that search results are written to the local store.
        assertNotNull(new CarRepository(app).getById(older.getId()));
    }

    @Test
    public void houseSearchNeedsEveryChosenServiceAndTheRoomsAndContract() {
        // Only this house has rent set, at least two rooms and both services 1 and 2; each other
        // house misses exactly one of those.
        Casa wanted = house(1, 3, 1, 2);
        house(1, 3, 1);
        house(0, 3, 1, 2);
        house(1, 1, 1, 2);

        SearchCriteriaHouse filters = new SearchCriteriaHouse();
        filters.setRentType(ContractType.RENT);
        filters.setRoomMinimum(2);
        filters.setServices(Arrays.asList(1L, 2L));
        Recorder<House> found = new Recorder<>();
        new HouseController(app).searchHouses(new ApiSearchCriteriaHouse(filters, new DateUtils(), 20), found);

        assertEquals(1, found.total);
        assertEquals(wanted.getId(), found.list.get(0).getApiId());
    }

    private Casa house(int isRent, double rooms, Integer... services) {
        Casa casa = new Casa();
        casa.setIsRent(isRent);
        casa.setRooms(rooms);
        casa.setServices(Arrays.asList(services));
        return publish(casa);
    }

    @Test
    public void rentableSearchMatchesTheChosenMunicipiosBySlug() {
        // Takes the first province and its municipios by slug; the test needs at least two
        // municipios there.
        RentableProvincia province = lookups.getRentableProvinces().get(0);
        List<RentableMunicipio> municipios = lookups.getRentableMunicipiosByProvinceSlug(province.getSlug());
        Renta wanted = rentable(municipios.get(0));
        rentable(municipios.get(1));

        SearchCriteriaRentable filters = new SearchCriteriaRentable();
        filters.setProvincia(province);
        // Only the first municipio is chosen, so the rentable in the second municipio of the same
        // province must be left out.
        filters.setMunicipios(Arrays.asList(municipios.get(0)));
        Recorder<Rentable> found = new Recorder<>();
        new RentaPresenter(app).searchRentables(new ApiSearchCriteriaRentable(filters, new DateUtils(), 20), found);

        assertEquals(1, found.total);
        assertEquals(wanted.getId(), found.list.get(0).getApiId());
    }

    private Renta rentable(RentableMunicipio municipio) {
        Renta renta = new Renta();
        renta.setMunicipalitySlug(municipio.getSlug());
        // Both slugs are copied from the lookup entry, so the published rentable sits in that
        // province and municipio.
        renta.setMunicipalityProvinceSlug(municipio.getProvinceSlug());
        return publish(renta);
    }
}
