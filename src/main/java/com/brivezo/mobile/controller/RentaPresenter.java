package com.brivezo.mobile.controller;

import android.annotation.SuppressLint;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.model.api.ApiSearchCriteriaRentable;
import com.brivezo.mobile.model.api.DeletePhotos;
import com.brivezo.mobile.model.api.Renta;
import com.brivezo.mobile.model.api.SearchResponse;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.api.ApiService;
import com.brivezo.mobile.api.ResponseHandler;
import com.brivezo.mobile.repository.RentableRepository;

import io.a.g_2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import c.r;
import okhttp3.v;
import okhttp3.w;

/**
 * CheckResult is suppressed because every subscription here is started and then dropped; none is
 * kept for disposal.
 */
@SuppressLint("CheckResult")
public class RentaPresenter extends ServiceBase implements ComponentInjector {

    @Inject
    protected ApiService api;
    @Inject
    protected RentableRepository rentableStore;
    @Inject
    protected DateUtils dateHelper;

    public RentaPresenter(BrivezoApplication application) {
        super(application);
    }

    @Override
    public void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    /**
     * Passes the rental to onItem. On any failure only onFinish is called.
     */
    public void getRenta(long id, ResultCallback<Renta> onRenta) {
        api.getRental(id)
                .a(io.a.a.b.a_2.a())
                .b(io.a.g.a_2.a())
                .a(
                        new ResponseHandler<Renta>() {
                            @Override
                            public void onSuccess(r<Renta> response) {
                                onRenta.onItem(response.d());
                            }
                        },
                        throwable -> onRentaFetchError(onRenta, throwable)
                );
    }

    /**
     * Each byte array becomes its own multipart request against the same rental id. An empty list
     * builds no requests.
     */
    public void uploadPhotos(long rentableId, List<byte[]> photosToUpload, final UploadCallback callback) {
        List requests = new ArrayList<>();

        for (byte[] bytes : photosToUpload) {
            v mediaType = v.b("multipart/form-data");
            w.b_2 file = w.b_2.a(w.a(mediaType, bytes));
            requests.add(api.uploadRentalPhotos(rentableId, file));
        }

        g_2.b(requests)
                .a(io.a.a.b.a_2.a())
                .b(io.a.g.a_2.a())
                .a(callback::onStart)
                .a(
                        new ResponseHandler<List<String>>() {
                            @Override
                            public void onSuccess(r<List<String>> response) {
                                callback.onDone();
                            }

                            // The handler's default error handling runs first, then onFinish.
                            // Thrown failures go to onError instead.
                            @Override
                            public void onErrorResponse(r<List<String>> response) {
                                super.onErrorResponse(response);
                                callback.onFinish();
                            }
                        },
                        throwable -> onUploadError(callback, throwable)
                );
    }

    /**
     * Merges the results into the local store and saves them before passing them to the callback
     * with the server's total.
     */
    public void searchRentables(ApiSearchCriteriaRentable criteria, ResultCallback<Rentable> onRentables) {
        api.searchRentals(criteria)
                .a(io.a.a.b.a_2.a())
                .b(io.a.g.a_2.a())
                .a(
                        new ResponseHandler<SearchResponse<Renta>>() {
                            @Override
                            public void onSuccess(r<SearchResponse<Renta>> response) {
                                // mergeFromApi runs before saveAll, so the rows that are saved and
                                // handed on are the merged ones, not the raw API items.
                                List<Rentable> rentables = rentableStore.mergeFromApi(response.d().getItems());
                                rentableStore.saveAll(rentables);
                                onRentables.onListWithTotal(rentables, response.d().getTotal());
                            }

                            @Override
                            public void onErrorResponse(r<SearchResponse<Renta>> response) {
                                super.onErrorResponse(response);
                                onRentables.onFinish();
                            }
                        },
                        throwable -> onSearchError(onRentables, throwable)
                );
    }

    /**
     * The Integer body is not read; success is reported only as onDone.
     */
    public void deletePhotos(DeletePhotos photos, ResultCallback<Integer> callback) {
        api.deleteRentalPhotos(photos)
                .a(io.a.a.b.a_2.a())
                .b(io.a.g.a_2.a())
                .a(
                        new ResponseHandler<Integer>() {
                            @Override
                            public void onSuccess(r<Integer> response) {
                                callback.onDone();
                            }
                        },
                        throwable -> onDeletePhotosError(callback, throwable)
                );
    }

    public void updateRenta(Renta renta, ResultCallback<Renta> onRenta) {
        api.createRental(renta)
                .a(io.a.a.b.a_2.a())
                .b(io.a.g.a_2.a())
                .a(
                        new ResponseHandler<Renta>() {
                            @Override
                            public void onSuccess(r<Renta> response) {
                                onRenta.onItem(response.d());
                            }
                        },
                        throwable -> onRentaUpdateError(onRenta, throwable)
                );
    }

    /**
     * Sends the stored rentable under its API id. The cast keeps only the low 32 bits of the long
     * id.
     */
    public void publishRentable(Rentable rentable, ResultCallback<Renta> onRenta) {
        Renta renta = new Renta(rentable);
        renta.setId((int) rentable.getApiId());
        api.updateRental(renta)
                .a(io.a.a.b.a_2.a())
                .b(io.a.g.a_2.a())
                .a(
                        new ResponseHandler<Renta>() {
                            @Override
                            public void onSuccess(r<Renta> response) {
                                onRenta.onItem(response.d());
                            }

                            @Override
                            public void onErrorResponse(r<Renta> response) {
                                super.onErrorResponse(response);
                                onRenta.onFinish();
                            }
                        },
                        throwable -> onRentaSaveError(onRenta, throwable)
                );
    }

    public void checkRentaExists(String rentaId, ResultCallback<Boolean> callback) {
        api.deleteRental(rentaId)
                .a(io.a.a.b.a_2.a())
                .b(io.a.g.a_2.a())
                .a(
                        new ResponseHandler<Boolean>() {
                            @Override
                            public void onSuccess(r<Boolean> response) {
                                callback.onDone();
                            }

                            @Override
                            public void onCreated(r<Boolean> response) {
                                callback.onStart();
                            }
                        },
                        throwable -> onBooleanError(callback, throwable)
                );
    }

    /**
     * Failures are dropped with no callback, so the caller cannot tell whether the refresh ran.
     */
    public void refreshRentas(String startDate, String endDate) {
        api.getRentalPromotions(startDate, endDate)
                .a(io.a.a.b.a_2.a())
                .b(io.a.g.a_2.a())
                .a(
                        new ResponseHandler<List<Renta>>() {
                            @Override
                            public void onSuccess(r<List<Renta>> response) {
                                rentableStore.saveAll(rentableStore.mergeFromApi(response.d()));
                            }
                        },
                        RentaPresenter::ignoreFetchError
                );
    }

    /**
     * The ids are passed on as returned. On failure the callback gets only onFinish.
     */
    public void fetchRentaIds(String startDate, String endDate, ResultCallback<Long> onRentaIds) {
        api.getDeletedRentalIds(startDate, endDate)
                .a(io.a.a.b.a_2.a())
                .b(io.a.g.a_2.a())
                .a(
                        new ResponseHandler<List<Long>>() {
                            @Override
                            public void onSuccess(r<List<Long>> response) {
                                onRentaIds.onList(response.d());
                            }
                        },
                        throwable -> onLongIdsError(onRentaIds, throwable)
                );
    }

    /**
     * Fetches rentals for the given ids and stores the merged result. Errors are ignored.
     */
    public void deleteRentas(List<Long> ids) {
        api.getRentalsByIds(ids)
                .a(io.a.a.b.a_2.a())
                .b(io.a.g.a_2.a())
                .a(
                        new ResponseHandler<List<Renta>>() {
                            @Override
                            public void onSuccess(r<List<Renta>> response) {
                                rentableStore.saveAll(rentableStore.mergeFromApi(response.d()));
                            }
                        },
                        RentaPresenter::ignoreDeleteError
                );
    }

    /**
     * Emits the ids of the rentals that the API marks as deleted.
     */
    public io.a.k<List<Long>> getDeletedIds(List<Long> rids) {
        return api.getRentalsByIds(rids)
                .b(io.a.g.a_2.a())
                .a((io.a.d.e<r<List<Renta>>, List<Long>>) RentaPresenter::extractDeletedIds)
                .a(new ArrayList<Long>());
    }

    // Collects the ids of the rentals the API reports as deleted
    private static List<Long> extractDeletedIds(r<List<Renta>> response) throws Exception {
        List<Long> ids = new ArrayList<>();
        // A null body gives an empty list rather than an error.
        if (response.d() == null) {
            return ids;
        }
        for (Renta renta : response.d()) {
            if (renta.getDeletedOn() != null) {
                // The id from getId is boxed into a Long here.
                ids.add(Long.valueOf(renta.getId()));
            }
        }
        return ids;
    }

    public void fetchRentaIdsByType(String startDate, String endDate, ResultCallback<Long> onRentaIds) {
        api.getUpdatedRentalIds(startDate, endDate)
                .a(io.a.a.b.a_2.a())
                .b(io.a.g.a_2.a())
                .a(
                        new ResponseHandler<List<Long>>() {
                            @Override
                            public void onSuccess(r<List<Long>> response) {
                                onRentaIds.onList(response.d());
                            }
                        },
                        throwable -> onLongListError(onRentaIds, throwable)
                );
    }

    /**
     * The callback receives the raw API list, not the merged rows that were saved.
     */
    public void refreshRentaList(String startDate, String endDate, ResultCallback<Renta> onRentaList) {
        api.getRentalsInRange(startDate, endDate)
                .a(io.a.a.b.a_2.a())
                .b(io.a.g.a_2.a())
                .a(
                        new ResponseHandler<List<Renta>>() {
                            @Override
                            public void onSuccess(r<List<Renta>> response) {
                                rentableStore.saveAll(rentableStore.mergeFromApi(response.d()));
                                onRentaList.onList(response.d());
                            }
                        },
                        throwable -> onRentaError(onRentaList, throwable)
                );
    }

    /**
     * These error handlers drop the throwable and signal only onFinish; the upload handler signals
     * onError.
     */
    private static void onRentaError(ResultCallback<Renta> onRentaList, Throwable throwable) throws Exception {
        onRentaList.onFinish();
    }

    private static void onLongListError(ResultCallback<Long> onRentaIds, Throwable throwable) throws Exception {
        onRentaIds.onFinish();
    }

    private static void ignoreDeleteError(Throwable throwable) throws Exception {
        // ignore
    }

    private static void onLongIdsError(ResultCallback<Long> onRentaIds, Throwable throwable) throws Exception {
        onRentaIds.onFinish();
    }

    private static void ignoreFetchError(Throwable throwable) throws Exception {
        // ignore
    }

    private static void onRentaSaveError(ResultCallback<Renta> onRenta, Throwable throwable) throws Exception {
        onRenta.onFinish();
    }

    private static void onRentaUpdateError(ResultCallback<Renta> onRenta, Throwable throwable) throws Exception {
        onRenta.onFinish();
    }

    private static void onRentaFetchError(ResultCallback<Renta> onRenta, Throwable throwable) throws Exception {
        onRenta.onFinish();
    }

    private static void onBooleanError(ResultCallback<Boolean> callback, Throwable throwable) throws Exception {
        callback.onFinish();
    }

    private static void onDeletePhotosError(ResultCallback<Integer> callback, Throwable throwable) throws Exception {
        callback.onFinish();
    }

    private static void onSearchError(ResultCallback<Rentable> onRentables, Throwable throwable) throws Exception {
        onRentables.onFinish();
    }

    private static void onUploadError(UploadCallback callback, Throwable throwable) throws Exception {
        callback.onError();
    }
}
