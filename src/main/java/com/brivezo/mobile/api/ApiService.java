package com.brivezo.mobile.api;

import c.c.e;
import c.c.f;
import c.c.l;
import c.c.o;
import c.c.p;
import c.c.q;
import c.c.s;
import c.c.t;
import c.r;

import com.brivezo.mobile.model.api.ApiSearchCriteriaCar;
import com.brivezo.mobile.model.api.ApiSearchCriteriaHouse;
import com.brivezo.mobile.model.api.ApiSearchCriteriaRentable;
import com.brivezo.mobile.model.api.Carro;
import com.brivezo.mobile.model.api.Casa;
import com.brivezo.mobile.model.api.DeletePhotos;
import com.brivezo.mobile.model.api.Office;
import com.brivezo.mobile.model.api.Renta;
import com.brivezo.mobile.model.api.SearchResponse;
import com.brivezo.mobile.model.api.TokenResponse;
import com.brivezo.mobile.model.api.core.CarroMarca;
import com.brivezo.mobile.model.api.core.CarroModelo;
import com.brivezo.mobile.model.api.core.CarroMunicipio;
import com.brivezo.mobile.model.api.core.CarroProvincia;
import com.brivezo.mobile.model.api.core.CasaBarrio;
import com.brivezo.mobile.model.api.core.CasaMunicipio;
import com.brivezo.mobile.model.api.core.CasaProvincia;
import com.brivezo.mobile.model.api.core.CasaServicio;
import com.brivezo.mobile.model.api.core.CasaTipolocal;
import com.brivezo.mobile.model.api.core.RentaConfort;
import com.brivezo.mobile.model.api.core.RentaMunicipio;
import com.brivezo.mobile.model.api.core.RentaProvincia;
import com.brivezo.mobile.model.api.core.RentaServicio;

import io.a.g_2;
import io.a.k;

import java.util.List;

import okhttp3.w;

/**
 * Endpoints for cars, houses, rentals, offices, lookup lists and login. Paths, path names and
 * query names are sent exactly as written, so any change to a string here has to match the server.
 * Login is the only call marked "No-Authentication", which AuthInterceptor checks to leave out the
 * Bearer header.
 */
public interface ApiService {

    /**
     *
     *  C  A  R S
     *
     */

    @o(a = "/api/carros")
    k<r<Carro>> createCar(@c.c.a_2 Carro car);

    /**
     * Reads take a numeric id in the path, while the matching delete takes a String guid. The two
     * are not interchangeable.
     */
    @f(a = "/api/carros/{id}")
    k<r<Carro>> getCar(@s(a = "id") long id);

    @p(a = "/api/carros")
    k<r<Carro>> updateCar(@c.c.a_2 Carro car);

    /**
     * Deletes by guid, not by the long id that getCar uses.
     */
    @c.c.b_2(a = "/api/carros/{guid}")
    k<r<Boolean>> deleteCar(@s(a = "guid") String guid);

    /**
     * The criteria travel in the body, and results come back wrapped in a SearchResponse rather
     * than a plain list.
     */
    @o(a = "/api/carros/Search")
    k<r<SearchResponse<Carro>>> searchCars(@c.c.a_2 ApiSearchCriteriaCar criteria);

    /**
     * from and to go out as query values exactly as given. This interface applies no date
     * formatting or validation.
     */
    @f(a = "/api/carros/promotions")
    k<r<List<Carro>>> getCarPromotions(@t(a = "from") String from,
                                      @t(a = "to") String to);

    /**
     * Unlike the other calls, this one returns g_2 rather than k, so callers cannot treat it like
     * the rest.
     */
    @l
    @o(a = "/api/carros/Photos/{id}")
    g_2<r<List<String>>> uploadCarPhotos(@s(a = "id") long id,
                                           @q w.b_2 part);

    @o(a = "/api/carros/DeletePhotos")
    k<r<Integer>> deleteCarPhotos(@c.c.a_2 DeletePhotos ids);

    /**
     * The id list is sent as the body. An empty list is sent as is.
     */
    @o(a = "/api/carros/ByIds")
    k<r<List<Carro>>> getCarsByIds(@c.c.a_2 List<Long> ids);

    /**
     * Pairs with getDeletedCarIds over the same from/to window. Together they report which cars
     * changed and which were removed.
     */
    @f(a = "/api/carros/UpdatedIds")
    k<r<List<Long>>> getUpdatedCarIds(@t(a = "from") String from,
                                      @t(a = "to") String to);

    @f(a = "/api/carros/Deleted")
    k<r<List<Long>>> getDeletedCarIds(@t(a = "from") String from,
                                      @t(a = "to") String to);

    /**
     *
     * H  O  U  S  E  S
     *
     */
    @o(a = "/api/casas")
    k<r<Casa>> createHouse(@c.c.a_2 Casa casa);

    @f(a = "/api/casas/{id}")
    k<r<Casa>> getHouse(@s(a = "id") long id);

    @p(a = "/api/casas")
    k<r<Casa>> updateHouse(@c.c.a_2 Casa casa);

    @c.c.b_2(a = "/api/casas/{guid}")
    k<r<Boolean>> deleteHouse(@s(a = "guid") String guid);

    @o(a = "/api/casas/Search")
    k<r<SearchResponse<Casa>>> searchHouses(@c.c.a_2 ApiSearchCriteriaHouse criteria);

    @f(a = "/api/casas/promotions")
    k<r<List<Casa>>> getHousePromotions(@t(a = "from") String from,
                                        @t(a = "to") String to);

    @l
    @o(a = "/api/casas/Photos/{id}")
    g_2<r<List<String>>> uploadHousePhotos(@s(a = "id") long id,
                                           @q w.b_2 part);

    @o(a = "/api/casas/DeletePhotos")
    k<r<Integer>> deleteHousePhotos(@c.c.a_2 DeletePhotos ids);

    @o(a = "/api/casas/ByIds")
    k<r<List<Casa>>> getHousesByIds(@c.c.a_2 List<Long> ids);

    @f(a = "/api/casas/UpdatedIds")
    k<r<List<Long>>> getUpdatedHouseIds(@t(a = "from") String from,
                                      @t(a = "to") String to);

    @f(a = "/api/casas/Deleted")
    k<r<List<Long>>> getDeletedHouseIds(@t(a = "from") String from,
                                      @t(a = "to") String to);

    /**
     *
     * R  E  N  T  S
     *
     */
    @f(a = "/api/rentas/{id}")
    k<r<Renta>> getRental(@s(a = "id") long id);

    @p(a = "/api/rentas")
    k<r<Renta>> updateRental(@c.c.a_2 Renta renta);

    @c.c.b_2(a = "/api/rentas/{guid}")
    k<r<Boolean>> deleteRental(@s(a = "guid") String guid);

    @o(a = "/api/rentas")
    k<r<Renta>> createRental(@c.c.a_2 Renta renta);

    @o(a = "/api/rentas/Search")
    k<r<SearchResponse<Renta>>> searchRentals(@c.c.a_2 ApiSearchCriteriaRentable criteria);

    @f(a = "/api/rentas/promotions")
    k<r<List<Renta>>> getRentalPromotions(@t(a = "from") String from,
                                         @t(a = "to") String to);

    @l
    @o(a = "/api/rentas/Photos/{id}")
    g_2<r<List<String>>> uploadRentalPhotos(@s(a = "id") long id,
                                           @q w.b_2 part);

    @o(a = "/api/rentas/DeletePhotos")
    k<r<Integer>> deleteRentalPhotos(@c.c.a_2 DeletePhotos ids);

    @o(a = "/api/rentas/ByIds")
    k<r<List<Renta>>> getRentalsByIds(@c.c.a_2 List<Long> ids);

    @f(a = "/api/rentas/UpdatedIds")
    k<r<List<Long>>> getUpdatedRentalIds(@t(a = "from") String from,
                                        @t(a = "to") String to);

    @f(a = "/api/rentas/Deleted")
    k<r<List<Long>>> getDeletedRentalIds(@t(a = "from") String from,
                                        @t(a = "to") String to);


    /**
     *
     * O  F  F  I  C  E
     *
     */
    @f(a = "/api/offices/getAll")
    k<r<List<Office>>> getOffices();


    /**
     *
     *  S  Y  N  C
     *
     */
    @f(a = "/api/Carros")
    k<r<List<Carro>>> getCarsInRange(@t(a = "from") String from,
                                     @t(a = "to") String to);

    /**
     * Spelled "Casas" with a capital C, unlike the other house routes. It is a separate path
     * string and must be kept as written.
     */
    @f(a = "/api/Casas")
    k<r<List<Casa>>> getHousesInRange(@t(a = "from") String from,
                                        @t(a = "to") String to);

    /**
     * Spelled "Rentas" with a capital R, unlike the other rental routes. It is kept exactly as
     * declared.
     */
    @f(a = "/api/Rentas")
    k<r<List<Renta>>> getRentalsInRange(@t(a = "from") String from,
                                        @t(a = "to") String to);


    /**
     *
     *  C  O  R  E
     *
     */
    @f(a = "/api/carros/marcas")
    k<r<List<CarroMarca>>> getCarBrands();

    @f(a = "/api/carros/modelos")
    k<r<List<CarroModelo>>> getCarModels();

    @f(a = "/api/carros/provincias")
    k<r<List<CarroProvincia>>> getCarProvinces();

    @f(a = "/api/carros/municipios")
    k<r<List<CarroMunicipio>>> getCarMunicipalities();


    @f(a = "/api/casas/provincias")
    k<r<List<CasaProvincia>>> getHouseProvinces();

    @f(a = "/api/casas/tipolocal")
    k<r<List<CasaTipolocal>>> getHouseTypes();

    @f(a = "/api/casas/municipios")
    k<r<List<CasaMunicipio>>> getHouseMunicipalities();

    @f(a = "/api/casas/barrios")
    k<r<List<CasaBarrio>>> getHouseDistricts();

    @f(a = "/api/casas/servicios")
    k<r<List<CasaServicio>>> getHouseServices();


    @f(a = "/api/rentas/provincias")
    k<r<List<RentaProvincia>>> getRentalProvinces();

    @f(a = "/api/rentas/municipios")
    k<r<List<RentaMunicipio>>> getRentalMunicipalities();

    /**
     * Rentals use the English "services", while houses use "servicios". Each must match its own
     * server path.
     */
    @f(a = "/api/rentas/services")
    k<r<List<RentaServicio>>> getRentalServices();

    @f(a = "/api/rentas/conforts")
    k<r<List<RentaConfort>>> getRentalComforts();


    /**
     *
     * S  E  C  U  R  I  T  Y
     *
     */
    @c.c.k(a = "No-Authentication: true")
    @e
    @o(a = "/token")
    k<r<TokenResponse>> login(@c.c.c_2(a = "grant_type") String grantType,
                                   @c.c.c_2(a = "username") String username,
                                   @c.c.c_2(a = "password") String password,
                                   @c.c.c_2(a = "client_version") String clientVersion
    );

}
