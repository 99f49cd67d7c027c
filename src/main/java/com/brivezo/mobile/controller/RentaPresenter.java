/*
 * Wraps the API's rental endpoints as RxJava calls that subscribe on the io scheduler and deliver
 * on the Android main thread, passing each outcome to a ResultCallback or UploadCallback from the
 * caller. Success handlers hand on the response body; several list responses are first merged into
 * rows by RentableRepository.mergeFromApi and saved with putAll. Where onErrorResponse is
 * overridden, the base handling runs first and then the callback's onFinish. Thrown failures go to
 * small static handlers that mostly call onFinish, while two fire-and-forget refreshes ignore
 * them. getDeletedIds differs from the rest: it returns an unsubscribed Single instead of taking a
 * callback.
 */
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

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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
     * The item reaches onItem only on success. An HTTP error and a thrown failure both end in
     * onFinish, so an onFinish with no earlier onItem means no rental was delivered.
     */
    public void getRenta(long id, ResultCallback<Renta> onRenta) {
        api.getRental(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new ResponseHandler<Renta>() {
                            @Override
                            public void onSuccess(Response<Renta> response) {
                                onRenta.onItem(response.body());
                            }

                            @Override
                            public void onErrorResponse(Response<Renta> response) {
                                super.onErrorResponse(response);
                                onRenta.onFinish();
                            }
                        },
                        throwable -> onRentaFetchError(onRenta, throwable)
                );
    }

    public void uploadPhotos(long rentableId, List<byte[]> photosToUpload, final UploadCallback callback) {
        List<Observable<Response<List<String>>>> requests = new ArrayList<>();

        // Each byte array becomes one multipart part that carries only the multipart/form-data
        // type, with no form field name or filename. The requests are only built here; they are
        // sent when the concat below is subscribed.
        for (byte[] bytes : photosToUpload) {
            MediaType mediaType = MediaType.parse("multipart/form-data");
            MultipartBody.Part file = MultipartBody.Part.create(RequestBody.create(mediaType, bytes));
            requests.add(api.uploadRentalPhotos(rentableId, file));
        }

        // concat subscribes to each upload only after the previous one completes, so photos go up
        // one at a time in list order. A thrown failure ends the chain: the remaining uploads are
        // skipped, onUploadError runs, and onStart never fires. doOnComplete sits after observeOn,
        // so onStart runs once, on the main thread, after the last upload completes. With an empty
        // photo list it fires at once, with no onDone before it.
        Observable.concat(requests)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnComplete(callback::onStart)
                .subscribe(
                        new ResponseHandler<List<String>>() {
                            @Override
                            public void onSuccess(Response<List<String>> response) {
                                // Called once per successful photo, so uploading three photos
                                // gives three onDone calls before the single onStart.
                                callback.onDone();
                            }

                            @Override
                            public void onErrorResponse(Response<List<String>> response) {
                                super.onErrorResponse(response);
                                callback.onFinish();
                            }
                        },
                        throwable -> onUploadError(callback, throwable)
                );
    }

    public void searchRentables(ApiSearchCriteriaRentable criteria, ResultCallback<Rentable> onRentables) {
        api.searchRentals(criteria)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new ResponseHandler<SearchResponse<Renta>>() {
                            @Override
                            public void onSuccess(Response<SearchResponse<Renta>> response) {
                                // mergeFromApi runs before putAll, so the rows that are saved and
                                // handed on are the merged ones, not the raw API items.
                                List<Rentable> rentables = rentableStore.mergeFromApi(response.body().getItems());
                                rentableStore.putAll(rentables);
                                // The total is read from the response rather than from the list
                                // size, so it may differ from the number of rows handed on here.
                                onRentables.onListWithTotal(rentables, response.body().getTotal());
                            }

                            @Override
                            public void onErrorResponse(Response<SearchResponse<Renta>> response) {
                                super.onErrorResponse(response);
                                onRentables.onFinish();
                            }
                        },
                        throwable -> onSearchError(onRentables, throwable)
                );
    }

    /**
     * Only success and thrown failures reach the callback here. There is no onErrorResponse
     * override, so an HTTP error response is left to ResponseHandler's own handling.
     */
    public void deletePhotos(DeletePhotos photos, ResultCallback<Integer> callback) {
        api.deleteRentalPhotos(photos)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new ResponseHandler<Integer>() {
                            @Override
                            public void onSuccess(Response<Integer> response) {
                                callback.onDone();
                            }
                        },
                        throwable -> onDeletePhotosError(callback, throwable)
                );
    }

    public void updateRenta(Renta renta, ResultCallback<Renta> onRenta) {
        // Sends the rental through api.createRental and passes the returned Renta to onItem. As in
        // deletePhotos, an HTTP error response produces no callback from this method.
        api.createRental(renta)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new ResponseHandler<Renta>() {
                            @Override
                            public void onSuccess(Response<Renta> response) {
                                onRenta.onItem(response.body());
                            }
                        },
                        throwable -> onRentaUpdateError(onRenta, throwable)
                );
    }

    public void publishRentable(Rentable rentable, ResultCallback<Renta> onRenta) {
        Renta renta = new Renta(rentable);
        // getApiId is narrowed to int, so values above Integer.MAX_VALUE wrap: an apiId of
        // 2147483648 becomes -2147483648.
        renta.setId((int) rentable.getApiId());
        api.updateRental(renta)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new ResponseHandler<Renta>() {
                            @Override
                            public void onSuccess(Response<Renta> response) {
                                onRenta.onItem(response.body());
                            }

                            @Override
                            public void onErrorResponse(Response<Renta> response) {
                                super.onErrorResponse(response);
                                onRenta.onFinish();
                            }
                        },
                        throwable -> onRentaSaveError(onRenta, throwable)
                );
    }

    public void checkRentaExists(String rentaId, ResultCallback<Boolean> callback) {
        // Issues api.deleteRental with the given id. A handled success goes to onDone and the
        // onCreated outcome goes to onStart, so the caller tells the two apart by which method
        // fires.
        api.deleteRental(rentaId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new ResponseHandler<Boolean>() {
                            @Override
                            public void onSuccess(Response<Boolean> response) {
                                callback.onDone();
                            }

                            @Override
                            public void onCreated(Response<Boolean> response) {
                                callback.onStart();
                            }
                        },
                        throwable -> onBooleanError(callback, throwable)
                );
    }

    public void refreshRentas(String startDate, String endDate) {
        api.getRentalPromotions(startDate, endDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new ResponseHandler<List<Renta>>() {
                            @Override
                            public void onSuccess(Response<List<Renta>> response) {
                                // The merged rows are saved and nothing is reported.
                                // ignoreFetchError swallows failures, so the caller gets no signal
                                // either way.
                                rentableStore.putAll(rentableStore.mergeFromApi(response.body()));
                            }
                        },
                        RentaPresenter::ignoreFetchError
                );
    }

    public void fetchRentaIds(String startDate, String endDate, ResultCallback<Long> onRentaIds) {
        // The ids from getDeletedRentalIds are passed through unchanged; unlike refreshRentas,
        // nothing is stored locally.
        api.getDeletedRentalIds(startDate, endDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new ResponseHandler<List<Long>>() {
                            @Override
                            public void onSuccess(Response<List<Long>> response) {
                                onRentaIds.onList(response.body());
                            }

                            @Override
                            public void onErrorResponse(Response<List<Long>> response) {
                                super.onErrorResponse(response);
                                onRentaIds.onFinish();
                            }
                        },
                        throwable -> onLongIdsError(onRentaIds, throwable)
                );
    }

    public void deleteRentas(List<Long> ids) {
        // Fetches the rentals for these ids through getRentalsByIds and saves the merged rows, the
        // same store step as refreshRentas; errors are ignored.
        api.getRentalsByIds(ids)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new ResponseHandler<List<Renta>>() {
                            @Override
                            public void onSuccess(Response<List<Renta>> response) {
                                rentableStore.putAll(rentableStore.mergeFromApi(response.body()));
                            }
                        },
                        RentaPresenter::ignoreDeleteError
                );
    }

    public io.reactivex.Single<List<Long>> getDeletedIds(List<Long> rids) {
        // Nothing runs until the caller subscribes. With no observeOn, both the mapping and the
        // result arrive on an io thread. Any error becomes an empty list, which looks the same as
        // having no deleted rentals.
        return api.getRentalsByIds(rids)
                .subscribeOn(Schedulers.io())
                .map((io.reactivex.functions.Function<Response<List<Renta>>, List<Long>>) RentaPresenter::extractDeletedIds)
                .onErrorReturnItem(new ArrayList<Long>());
    }

    // Collects the ids of the rentals the API reports as deleted
    private static List<Long> extractDeletedIds(Response<List<Renta>> response) throws Exception {
        List<Long> ids = new ArrayList<>();
        // A response without a body, as Retrofit gives for a non-2xx status, yields an empty list
        // instead of failing.
        if (response.body() == null) {
            return ids;
        }
        // Example: for rentals with ids 5, 6 and 7 where only 6 has a deletedOn value, the result
        // is [6].
        for (Renta renta : response.body()) {
            if (renta.getDeletedOn() != null) {
                // getId is an int here and is boxed into Long to match the return type.
                ids.add(Long.valueOf(renta.getId()));
            }
        }
        return ids;
    }

    public void fetchRentaIdsByType(String startDate, String endDate, ResultCallback<Long> onRentaIds) {
        // Success passes the id list on, and an HTTP error response gets no callback from this
        // method. SearchPresenter2 chains deleteRentas from the onList it receives here.
        api.getUpdatedRentalIds(startDate, endDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new ResponseHandler<List<Long>>() {
                            @Override
                            public void onSuccess(Response<List<Long>> response) {
                                onRentaIds.onList(response.body());
                            }
                        },
                        throwable -> onLongListError(onRentaIds, throwable)
                );
    }

    public void refreshRentaList(String startDate, String endDate, ResultCallback<Renta> onRentaList) {
        api.getRentalsInRange(startDate, endDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new ResponseHandler<List<Renta>>() {
                            @Override
                            public void onSuccess(Response<List<Renta>> response) {
                                // The repository receives the merged rows, but the callback gets
                                // the raw API list, unlike searchRentables, which hands on the
                                // merged rows.
                                rentableStore.putAll(rentableStore.mergeFromApi(response.body()));
                                onRentaList.onList(response.body());
                            }
                        },
                        throwable -> onRentaError(onRentaList, throwable)
                );
    }

    /**
     * Each of these error handlers ignores the throwable and only calls onFinish on the given
     * callback; they declare throws Exception to match RxJava's Consumer signature.
     */
    private static void onRentaError(ResultCallback<Renta> onRentaList, Throwable throwable) throws Exception {
        onRentaList.onFinish();
    }

    private static void onLongListError(ResultCallback<Long> onRentaIds, Throwable throwable) throws Exception {
        onRentaIds.onFinish();
    }

    /**
     * An empty error consumer still counts as handling the error, so RxJava does not pass the
     * failure on to its global error handler.
     */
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

    /**
     * The only handler here that calls onError rather than onFinish, so UploadCallback has a
     * separate method for thrown failures.
     */
    private static void onUploadError(UploadCallback callback, Throwable throwable) throws Exception {
        callback.onError();
    }
}
