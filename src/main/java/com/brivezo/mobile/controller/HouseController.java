/*
 * Wraps the house endpoints of ApiService: it loads, searches, creates, updates and deletes
 * houses, uploads and deletes photos, and pulls house or id lists for a date range. Every request
 * is subscribed on the io scheduler with results observed on the main thread. Outcomes are
 * reported through a ResultCallback or UploadCallback: successes map to onItem, onList,
 * onListWithTotal or onDone, while failures mostly map to onFinish. Several success paths convert
 * Casa responses with houseDao.importCasas and store them with houseDao.putAll. getDeletedHouseIds
 * alone returns a Single instead of subscribing.
 */
package com.brivezo.mobile.controller;

import android.annotation.SuppressLint;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.api.ApiService;
import com.brivezo.mobile.api.ResponseHandler;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.model.api.ApiSearchCriteriaHouse;
import com.brivezo.mobile.model.api.Casa;
import com.brivezo.mobile.model.api.DeletePhotos;
import com.brivezo.mobile.model.api.SearchResponse;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.UnpublishedHouseRepository;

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

/**
 * As in CoreDataLoader, each subscribe result is dropped and no request is ever cancelled.
 */
@SuppressLint("CheckResult")
public class HouseController extends ServiceBase implements ComponentInjector {

    @Inject
    protected ApiService api;
    /**
     * Turns Casa responses into House rows with importCasas and stores them with putAll; several
     * success handlers use both in that order.
     */
    @Inject
    protected HouseRepository houseDao;
    @Inject
    protected UnpublishedHouseRepository searchDao;
    @Inject
    protected DateUtils prefs;

    public HouseController(BrivezoApplication app) {
        super(app);
    }

    /**
     * Passes the fetched Casa to onItem, whose default implementation then calls onDone. An error
     * response calls onFinish.
     */
    public void loadHouseById(final long houseId, final ResultCallback<Casa> callback) {
        api.getHouse(houseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseHandler<Casa>() {
                    @Override
                    public void onSuccess(Response<Casa> response) {
                        callback.onItem(response.body());
                    }

                    @Override
                    public void onErrorResponse(Response<Casa> response) {
                        // Runs ResponseHandler's default error handling before telling the caller,
                        // so both happen.
                        super.onErrorResponse(response);
                        callback.onFinish();
                    }
                }, error -> notifyFailure(callback, error));
    }

    /**
     * Shared by loadHouseById and searchHouses. A thrown error becomes onFinish with the Throwable
     * dropped, so the caller gets the same signal as for an error response.
     */
    private static void notifyFailure(final ResultCallback callback, final Throwable error) throws Exception {
        callback.onFinish();
    }

    /**
     * Sends one multipart/form-data request per byte array, each carrying the same house id. An
     * error response triggers onFinish, and a thrown error triggers onError.
     */
    public void uploadPhotos(final long id, final List<byte[]> bitmaps, final UploadCallback callback) {
        final List<Observable<Response<List<String>>>> requests = new ArrayList<>();
        for (byte[] b1 : bitmaps) {
            final MultipartBody.Part partFile = MultipartBody.Part.create(RequestBody.create(MediaType.parse("multipart/form-data"), b1));
            requests.add(api.uploadHousePhotos(id, partFile));
        }

        // concat subscribes to the requests one after another, so uploads go in list order and an
        // error stops the rest. The handler runs once per response, so onDone may fire once per
        // photo, and doOnComplete calls onStart only after the last one. For example, two
        // successful photos give onDone, onDone, onStart; a throw on the second gives onDone,
        // onError; an empty list gives onStart alone.
        Observable.concat(requests)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnComplete(callback::onStart)
                .subscribe(new ResponseHandler<List<String>>() {
                    @Override
                    public void onSuccess(Response<List<String>> response) {
                        callback.onDone();
                    }

                    @Override
                    public void onErrorResponse(Response<List<String>> response) {
                        super.onErrorResponse(response);
                        callback.onFinish();
                    }
                }, error -> notifyFailureAndDismiss(callback, error));
    }

    /**
     * Thrown upload errors map to onError; the Throwable is not passed on.
     */
    private static void notifyFailureAndDismiss(final UploadCallback callback, final Throwable error) throws Exception {
        callback.onError();
    }

    @Override
    public void inject(final AppComponent appComponent) {
        appComponent.inject(this);
    }

    /**
     * On success it converts the Casa items, stores them, then passes the converted House list
     * with the server's total to onListWithTotal. Storing first means the items are already in
     * houseDao when the callback runs.
     */
    public void searchHouses(final ApiSearchCriteriaHouse params, final ResultCallback<House> callback) {
        api.searchHouses(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseHandler<SearchResponse<Casa>>() {
                    @Override
                    public void onSuccess(Response<SearchResponse<Casa>> response) {
                        final List<House> items = houseDao.importCasas(response.body().getItems());
                        houseDao.putAll(items);
                        callback.onListWithTotal(items, response.body().getTotal());
                    }

                    @Override
                    public void onErrorResponse(Response<SearchResponse<Casa>> response) {
                        super.onErrorResponse(response);
                        callback.onFinish();
                    }
                }, error -> notifyFailure(callback, error));
    }

    /**
     * Only onSuccess is overridden, so an error response gets just ResponseHandler's default
     * handling and the callback hears nothing; a thrown error still reaches onFinish.
     */
    public void saveHouse(final Casa casa, final ResultCallback<Casa> callback) {
        api.createHouse(casa)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseHandler<Casa>() {
                    @Override
                    public void onSuccess(Response<Casa> response) {
                        callback.onItem(response.body());
                    }
                }, error -> notifyFailureF(callback, error));
    }

    private static void notifyFailureF(final ResultCallback callback, final Throwable error) throws Exception {
        callback.onFinish();
    }

    /**
     * The Integer body is ignored and success calls onDone; as in saveHouse, an error response is
     * left to ResponseHandler.
     */
    public void deletePhotos(final DeletePhotos selection, final ResultCallback<Integer> callback) {
        api.deleteHousePhotos(selection)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseHandler<Integer>() {
                    @Override
                    public void onSuccess(Response<Integer> response) {
                        callback.onDone();
                    }

                }, error -> notifyFailureC(callback, error));
    }

    private static void notifyFailureC(final ResultCallback callback, final Throwable error) throws Exception {
        callback.onFinish();
    }

    public void updateHouse(final House house, final ResultCallback<Casa> callback) {
        final Casa item = new Casa(house);
        // The long apiId is narrowed to int, so a value above Integer.MAX_VALUE wraps; for
        // example, 2147483648 becomes -2147483648.
        item.setId((int) house.getApiId());
        api.updateHouse(item)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseHandler<Casa>() {
                    @Override
                    public void onSuccess(Response<Casa> response) {
                        callback.onItem(response.body());
                    }

                    @Override
                    public void onErrorResponse(Response<Casa> response) {
                        super.onErrorResponse(response);
                        callback.onFinish();
                    }
                }, error -> notifyFailureE(callback, error));
    }

    private static void notifyFailureE(final ResultCallback callback, final Throwable error) throws Exception {
        callback.onFinish();
    }

    /**
     * Routes three outcomes: onSuccess to onDone, onClientError to onFinish, and onCreated to
     * onStart. Which status codes reach each hook is decided by ResponseHandler, and overriding
     * onClientError without calling super replaces its default handling for that case.
     */
    public void deleteHouse(final String reference, final ResultCallback<Boolean> callback) {
        api.deleteHouse(reference)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseHandler<Boolean>() {
                    @Override
                    public void onSuccess(Response<Boolean> response) {
                        callback.onDone();
                    }

                    @Override
                    public void onClientError(Response<Boolean> response) {
                        callback.onFinish();
                    }

                    @Override
                    public void onCreated(Response<Boolean> response) {
                        callback.onStart();
                    }

                }, error -> notifyFailureD(callback, error));
    }

    private static void notifyFailureD(final ResultCallback callback, final Throwable error) throws Exception {
        callback.onFinish();
    }

    /**
     * On success it stores the converted promotions; any thrown error is swallowed by an empty
     * handler, so callers get no signal either way.
     */
    public void fetchAndStoreHouses(final String start, final String end) {
        api.getHousePromotions(start, end)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseHandler<List<Casa>>() {
                    @Override
                    public void onSuccess(Response<List<Casa>> response) {
                        houseDao.putAll(houseDao.importCasas(response.body()));
                    }
                }, error -> ignoreErrorB(error));
    }

    private static void ignoreErrorB(final Throwable error) throws Exception {

    }

    /**
     * Success hands the raw id list, possibly null, to onList. With the base ResultCallback that
     * means onItem on the first id followed by onDone, or onDone alone for an empty or null list;
     * DataSyncManager overrides onList to use every id.
     */
    public void fetchHouseIds(final String start, final String end, final ResultCallback<Long> callback) {
        api.getDeletedHouseIds(start, end)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseHandler<List<Long>>() {
                    @Override
                    public void onSuccess(Response<List<Long>> response) {
                        callback.onList(response.body());
                    }
                }, error -> notifyFailureH(callback, error));
    }

    private static void notifyFailureH(final ResultCallback callback, final Throwable error) throws Exception {
        callback.onFinish();
    }

    /**
     * Works the same way as fetchHouseIds, but against the updated-ids endpoint.
     */
    public void fetchOtherHouseIds(final String start, final String end, final ResultCallback<Long> callback) {
        api.getUpdatedHouseIds(start, end)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseHandler<List<Long>>() {
                    @Override
                    public void onSuccess(Response<List<Long>> response) {
                        callback.onList(response.body());
                    }
                }, error -> notifyFailureG(callback, error));
    }

    private static void notifyFailureG(final ResultCallback callback, final Throwable error) throws Exception {
        callback.onFinish();
    }

    /**
     * Stores the converted houses, then passes the original Casa list, not the House rows, to
     * onList.
     */
    public void fetchHouseDetails(final String start, final String end, final ResultCallback<Casa> callback) {
        api.getHousesInRange(start, end)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseHandler<List<Casa>>() {
                    @Override
                    public void onSuccess(Response<List<Casa>> response) {
                        houseDao.putAll(houseDao.importCasas(response.body()));
                        callback.onList(response.body());
                    }
                }, error -> notifyFailureB(callback, error));
    }

    private static void notifyFailureB(final ResultCallback callback, final Throwable error) throws Exception {
        callback.onFinish();
    }

    /**
     * Like fetchAndStoreHouses, it stores the returned houses and discards errors silently.
     */
    public void refreshHousesByIds(final List<Long> ids) {
        api.getHousesByIds(ids)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseHandler<List<Casa>>() {
                    @Override
                    public void onSuccess(Response<List<Casa>> response) {
                        houseDao.putAll(houseDao.importCasas(response.body()));
                    }
                }, error -> ignoreError(error));
    }

    private static void ignoreError(final Throwable error) throws Exception {

    }

    /**
     * Nothing is sent until the caller subscribes. With no observeOn here, the mapping and the
     * caller's handlers run on the io thread unless the caller adds one. Any error becomes an
     * empty list, so a failure looks the same as a result with no deleted houses.
     */
    public io.reactivex.Single<List<Long>> getDeletedHouseIds(final List<Long> ids) {
        return api.getHousesByIds(ids)
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    return extractDeletedIds(response);
                })
                .onErrorReturnItem(new ArrayList<Long>());
    }

    /**
     * Keeps the ids of returned houses whose deletedOn is set, widening each int id to long. For
     * example, a body holding id 4 with no deletedOn and id 9 with one gives [9]; a null body
     * gives an empty list.
     */
    private static List<Long> extractDeletedIds(final Response<List<Casa>> response) throws Exception {
        final List<Long> deletedIds = new ArrayList<>();
        if (response.body() == null) {
            return deletedIds;
        }

        for (final Casa casa : response.body()) {
            if (casa.getDeletedOn() != null) {
                deletedIds.add((long) casa.getId());
            }
        }

        return deletedIds;
    }
}
