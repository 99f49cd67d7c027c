/*
 * Declares the Retrofit endpoints for cars, houses and rentals, plus offices, lookup catalogs and
 * login. Each listing kind has the same set of calls: create, read by numeric id, update, delete
 * by guid string, search, promotions, photo upload and deletion, fetch-by-ids, and updated or
 * deleted id lists for a range. Apart from the photo uploads, calls return Single<Response<T>>, so
 * non-2xx statuses arrive as a Response rather than an error; ResponseHandler is built to consume
 * that. Paths start with a slash, so Retrofit resolves them from the base URL's host. Login
 * carries a No-Authentication header, so AuthInterceptor adds no bearer token to it.
 */
package com.brivezo.mobile.api;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Response;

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

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;

public interface ApiService {

    /**
     *
     *  C  A  R S
     *
     */

    @POST("/api/carros")
    Single<Response<Carro>> createCar(@Body Carro car);

    /**
     * Reads use the numeric id, but deleteCar takes a guid string, so callers need both
     * identifiers of a record.
     */
    @GET("/api/carros/{id}")
    Single<Response<Carro>> getCar(@Path("id") long id);

    /**
     * Create is a POST and update a PUT on the same path. The path carries no id, so the body
     * alone must identify the car being updated.
     */
    @PUT("/api/carros")
    Single<Response<Carro>> updateCar(@Body Carro car);

    @DELETE("/api/carros/{guid}")
    Single<Response<Boolean>> deleteCar(@Path("guid") String guid);

    /**
     * The criteria object is posted as the request body, and the result comes wrapped in
     * SearchResponse rather than as a bare list.
     */
    @POST("/api/carros/Search")
    Single<Response<SearchResponse<Carro>>> searchCars(@Body ApiSearchCriteriaCar criteria);

    /**
     * from and to go out as plain query strings; the caller decides their format.
     */
    @GET("/api/carros/promotions")
    Single<Response<List<Carro>>> getCarPromotions(@Query("from") String from,
                                      @Query("to") String to);

    /**
     * Unlike the other calls, this one returns Observable rather than Single, so callers cannot treat it like
     * the rest.
     */
    @Multipart
    @POST("/api/carros/Photos/{id}")
    Observable<Response<List<String>>> uploadCarPhotos(@Path("id") long id,
                                           @Part MultipartBody.Part part);

    /**
     * Photo deletion uses a POST with a DeletePhotos body rather than an HTTP DELETE.
     */
    @POST("/api/carros/DeletePhotos")
    Single<Response<Integer>> deleteCarPhotos(@Body DeletePhotos ids);

    /**
     * The id list travels in the request body, which is why this read is a POST.
     */
    @POST("/api/carros/ByIds")
    Single<Response<List<Carro>>> getCarsByIds(@Body List<Long> ids);

    /**
     * Returns only the ids in the from–to range; getCarsByIds fetches the matching records.
     */
    @GET("/api/carros/UpdatedIds")
    Single<Response<List<Long>>> getUpdatedCarIds(@Query("from") String from,
                                      @Query("to") String to);

    /**
     * Like UpdatedIds, this returns bare ids for the range, not records.
     */
    @GET("/api/carros/Deleted")
    Single<Response<List<Long>>> getDeletedCarIds(@Query("from") String from,
                                      @Query("to") String to);

    /**
     *
     * H  O  U  S  E  S
     *
     */
    @POST("/api/casas")
    Single<Response<Casa>> createHouse(@Body Casa casa);

    /**
     * Mirrors the car endpoints one for one, against /api/casas.
     */
    @GET("/api/casas/{id}")
    Single<Response<Casa>> getHouse(@Path("id") long id);

    @PUT("/api/casas")
    Single<Response<Casa>> updateHouse(@Body Casa casa);

    /**
     * House deletion is keyed by guid, just as it is for cars.
     */
    @DELETE("/api/casas/{guid}")
    Single<Response<Boolean>> deleteHouse(@Path("guid") String guid);

    @POST("/api/casas/Search")
    Single<Response<SearchResponse<Casa>>> searchHouses(@Body ApiSearchCriteriaHouse criteria);

    @GET("/api/casas/promotions")
    Single<Response<List<Casa>>> getHousePromotions(@Query("from") String from,
                                        @Query("to") String to);

    /**
     * Each call sends a single multipart part, so uploading several photos takes one call per
     * photo, each emitting a list of strings.
     */
    @Multipart
    @POST("/api/casas/Photos/{id}")
    Observable<Response<List<String>>> uploadHousePhotos(@Path("id") long id,
                                           @Part MultipartBody.Part part);

    @POST("/api/casas/DeletePhotos")
    Single<Response<Integer>> deleteHousePhotos(@Body DeletePhotos ids);

    @POST("/api/casas/ByIds")
    Single<Response<List<Casa>>> getHousesByIds(@Body List<Long> ids);

    @GET("/api/casas/UpdatedIds")
    Single<Response<List<Long>>> getUpdatedHouseIds(@Query("from") String from,
                                      @Query("to") String to);

    @GET("/api/casas/Deleted")
    Single<Response<List<Long>>> getDeletedHouseIds(@Query("from") String from,
                                      @Query("to") String to);

    /**
     *
     * R  E  N  T  S
     *
     */
    @GET("/api/rentas/{id}")
    Single<Response<Renta>> getRental(@Path("id") long id);

    @PUT("/api/rentas")
    Single<Response<Renta>> updateRental(@Body Renta renta);

    /**
     * Rentals declare their calls in a different order, but the set matches the car and house
     * endpoints exactly.
     */
    @DELETE("/api/rentas/{guid}")
    Single<Response<Boolean>> deleteRental(@Path("guid") String guid);

    @POST("/api/rentas")
    Single<Response<Renta>> createRental(@Body Renta renta);

    @POST("/api/rentas/Search")
    Single<Response<SearchResponse<Renta>>> searchRentals(@Body ApiSearchCriteriaRentable criteria);

    @GET("/api/rentas/promotions")
    Single<Response<List<Renta>>> getRentalPromotions(@Query("from") String from,
                                         @Query("to") String to);

    /**
     * Same single-part upload contract as for cars and houses.
     */
    @Multipart
    @POST("/api/rentas/Photos/{id}")
    Observable<Response<List<String>>> uploadRentalPhotos(@Path("id") long id,
                                           @Part MultipartBody.Part part);

    @POST("/api/rentas/DeletePhotos")
    Single<Response<Integer>> deleteRentalPhotos(@Body DeletePhotos ids);

    @POST("/api/rentas/ByIds")
    Single<Response<List<Renta>>> getRentalsByIds(@Body List<Long> ids);

    @GET("/api/rentas/UpdatedIds")
    Single<Response<List<Long>>> getUpdatedRentalIds(@Query("from") String from,
                                        @Query("to") String to);

    @GET("/api/rentas/Deleted")
    Single<Response<List<Long>>> getDeletedRentalIds(@Query("from") String from,
                                        @Query("to") String to);


    /**
     *
     * O  F  F  I  C  E
     *
     */
    @GET("/api/offices/getAll")
    Single<Response<List<Office>>> getOffices();


    /**
     *
     *  S  Y  N  C
     *
     */
    @GET("/api/Carros")
    Single<Response<List<Carro>>> getCarsInRange(@Query("from") String from,
                                     @Query("to") String to);

    /**
     * Like getCarsInRange, this returns whole records for the range in one call, instead of ids
     * followed by a ByIds fetch.
     */
    @GET("/api/Casas")
    Single<Response<List<Casa>>> getHousesInRange(@Query("from") String from,
                                        @Query("to") String to);

    @GET("/api/Rentas")
    Single<Response<List<Renta>>> getRentalsInRange(@Query("from") String from,
                                        @Query("to") String to);


    /**
     *
     *  C  O  R  E
     *
     */
    @GET("/api/carros/marcas")
    Single<Response<List<CarroMarca>>> getCarBrands();

    /**
     * Catalog calls take no parameters and return the full list each time.
     */
    @GET("/api/carros/modelos")
    Single<Response<List<CarroModelo>>> getCarModels();

    @GET("/api/carros/provincias")
    Single<Response<List<CarroProvincia>>> getCarProvinces();

    /**
     * Each listing kind has its own province and municipality catalog types, and these are not
     * interchangeable.
     */
    @GET("/api/carros/municipios")
    Single<Response<List<CarroMunicipio>>> getCarMunicipalities();


    @GET("/api/casas/provincias")
    Single<Response<List<CasaProvincia>>> getHouseProvinces();

    @GET("/api/casas/tipolocal")
    Single<Response<List<CasaTipolocal>>> getHouseTypes();

    @GET("/api/casas/municipios")
    Single<Response<List<CasaMunicipio>>> getHouseMunicipalities();

    @GET("/api/casas/barrios")
    Single<Response<List<CasaBarrio>>> getHouseDistricts();

    @GET("/api/casas/servicios")
    Single<Response<List<CasaServicio>>> getHouseServices();


    @GET("/api/rentas/provincias")
    Single<Response<List<RentaProvincia>>> getRentalProvinces();

    @GET("/api/rentas/municipios")
    Single<Response<List<RentaMunicipio>>> getRentalMunicipalities();

    /**
     * The rental services path is "services", while the house path is "servicios".
     */
    @GET("/api/rentas/services")
    Single<Response<List<RentaServicio>>> getRentalServices();

    @GET("/api/rentas/conforts")
    Single<Response<List<RentaConfort>>> getRentalComforts();


    /**
     *
     * S  E  C  U  R  I  T  Y
     *
     */
    @Headers("No-Authentication: true")
    @FormUrlEncoded
    @POST("/token")
    Single<Response<TokenResponse>> login(@Field("grant_type") String grantType,
                                   @Field("username") String username,
                                   @Field("password") String password,
                                   @Field("client_version") String clientVersion
    );

}
