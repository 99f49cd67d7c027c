/*
 * Calls the car endpoints of ApiService through RxJava. Each request runs on the io scheduler, and
 * its outcome is delivered on the main thread to a ResponseHandler subclass, which forwards it to
 * a ResultCallback or UploadCallback. Several calls map the returned cars with carCache.mapFromApi
 * and store them with putAll, either before notifying a caller or instead of it. The fields are
 * filled by inject, which ServiceBase's constructor calls because this class is a
 * ComponentInjector. Stream errors go to static helpers that report onFinish, onError or nothing.
 */
package com.brivezo.mobile.controller;

import android.annotation.SuppressLint;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.api.ApiService;
import com.brivezo.mobile.api.ResponseHandler;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.model.api.ApiSearchCriteriaCar;
import com.brivezo.mobile.model.api.Carro;
import com.brivezo.mobile.model.api.DeletePhotos;
import com.brivezo.mobile.model.api.SearchResponse;
import com.brivezo.mobile.model.db.Car;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressLint("CheckResult")
public class CarService extends ServiceBase implements ComponentInjector {
	protected ApiService carApi;

	protected com.brivezo.mobile.repository.CarRepository carCache;

	protected DateUtils dateFormatter;

	public CarService(BrivezoApplication app) {
		super(app);
	}

	public void loadCar(long id, ResultCallback<Carro> callback) {
		// subscribeOn moves the request to io no matter where it sits in the chain, while
		// observeOn makes the handler run on the main thread.
		carApi.getCar(id)
		.observeOn(AndroidSchedulers.mainThread())
		.subscribeOn(Schedulers.io())
		.subscribe(new ResponseHandler<Carro>() {
			@Override
			public void onSuccess(Response<Carro> response) {
				// Only the success path passes data. An error response or a stream error ends in
				// onFinish() with no item.
				callback.onItem(response.body());
			}

			@Override
			public void onErrorResponse(Response<Carro> response) {
				super.onErrorResponse(response);
				callback.onFinish();
			}
		}, error -> onCarLoadError(callback, error));
	}

	/**
	 * Each photo becomes a separate multipart request, and Observable.concat subscribes to them
	 * one at a time in list order, so the next upload starts only after the previous one
	 * completes. With 3 photos, onSuccess and so onDone can run up to 3 times, and onStart runs
	 * once after all complete. An empty list completes at once, calling onStart with nothing
	 * uploaded. A stream error stops the remaining uploads.
	 */
	public void uploadPhotos(long id, List<byte[]> photos, UploadCallback callback) {
		List<Observable<Response<List<String>>>> observables = new ArrayList<>();

		for (byte[] photo : photos) {
			// Each part's body carries the multipart/form-data media type and the part has no
			// headers of its own.
			MultipartBody.Part photoPart = MultipartBody.Part.create(RequestBody.create(MediaType.parse("multipart/form-data"), photo));
			observables.add(carApi.uploadCarPhotos(id, photoPart));
		}

		Observable.concat(observables)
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
				// An error response reports onFinish(), while a stream error reports onError().
				// Callers must handle both.
				callback.onFinish();
			}
		},  error -> onUploadError(callback, error));
	}

	@Override
	public void inject(AppComponent appComponent) {
		appComponent.inject(this);
	}

	public void searchCars(ApiSearchCriteriaCar criteria, ResultCallback<Car> callback) {
		carApi.searchCars(criteria)
		.observeOn(AndroidSchedulers.mainThread())
		.subscribeOn(Schedulers.io())
		.subscribe(new ResponseHandler<SearchResponse<Carro>>() {
			@Override
			public void onSuccess(Response<SearchResponse<Carro>> response) {
				// Results are cached before the callback runs, so anything reading carCache from
				// onListWithTotal sees them. The total comes from the response, not from the list
				// size.
				List<Car> results = carCache.mapFromApi(response.body().getItems());
				carCache.putAll(results);
				callback.onListWithTotal(results, response.body().getTotal());
			}

			@Override
			public void onErrorResponse(Response<SearchResponse<Carro>> response) {
				super.onErrorResponse(response);
				callback.onFinish();
			}
		}, error -> onSearchError(callback, error));
	}

	/**
	 * Only onSuccess is overridden here, so on an error response this class passes nothing to the
	 * callback. Only a stream error reaches onFinish.
	 */
	public void saveCar(Carro car, ResultCallback<Carro> callback) {
		carApi.createCar(car)
		.observeOn(AndroidSchedulers.mainThread())
		.subscribeOn(Schedulers.io())
		.subscribe(new ResponseHandler<Carro>() {
			@Override
			public void onSuccess(Response<Carro> response) {callback.onItem(response.body());}
		}, error -> onSaveCarError(callback, error));
	}

	public void deletePhotos(DeletePhotos photos, ResultCallback<Integer> callback) {
		carApi.deleteCarPhotos(photos)
		.observeOn(AndroidSchedulers.mainThread())
		.subscribeOn(Schedulers.io())
		.subscribe(new ResponseHandler<Integer>() {
			@Override
			public void onSuccess(Response<Integer> response) {
				// The Integer in the body is not passed on; the caller only learns that the call
				// succeeded.
				callback.onDone();
			}
		}, error -> onDeletePhotosError(callback, error));
	}

	/**
	 * Sends the string to carApi.deleteCar. A response routed to onCreated reports onStart, and
	 * one routed to onSuccess reports onDone.
	 */
	public void checkAvailability(String availability, ResultCallback<Boolean> callback) {
		carApi.deleteCar(availability)
		.observeOn(AndroidSchedulers.mainThread())
		.subscribeOn(Schedulers.io())
		.subscribe(new ResponseHandler<Boolean>() {
			@Override
			public void onCreated(Response<Boolean> response) {
				super.onCreated(response);
				callback.onStart();
			}

			@Override
			public void onSuccess(Response<Boolean> response) {
				callback.onDone();
			}
		}, error -> onCheckError(callback, error));
	}

	/**
	 * Fetches cars for the start and end range from getCarPromotions and only caches them. There
	 * is no callback, and errors are dropped.
	 */
	public void loadCars(String start, String end) {
		carApi.getCarPromotions(start, end)
		.observeOn(AndroidSchedulers.mainThread())
		.subscribeOn(Schedulers.io())
		.subscribe(new ResponseHandler<List<Carro>>() {
			@Override
			public void onSuccess(Response<List<Carro>> response) {
				carCache.putAll(carCache.mapFromApi(response.body()));
			}
		},  error -> ignoreErrorSilently(error));
	}

	/**
	 * Passes the ids from getDeletedCarIds to the callback unchanged.
	 */
	public void loadIds(String start, String end, ResultCallback<Long> callback) {
		carApi.getDeletedCarIds(start, end)
		.observeOn(AndroidSchedulers.mainThread())
		.subscribeOn(Schedulers.io())
		.subscribe(new ResponseHandler<List<Long>>() {
			@Override
			public void onSuccess(Response<List<Long>> response) {
				callback.onList(response.body());
			}
		}, error -> onLoadIdsError(callback, error));
	}

	public void loadCarsByIds(List<Long> ids) {
		carApi.getCarsByIds(ids)
		.observeOn(AndroidSchedulers.mainThread())
		.subscribeOn(Schedulers.io())
		.subscribe(new ResponseHandler<List<Carro>>() {
			@Override
			public void onSuccess(Response<List<Carro>> response) {
				// Caching is the only effect, and errors are ignored.
				carCache.putAll(carCache.mapFromApi(response.body()));
			}
		}, error -> ignoreError(error));
	}

	/**
	 * There is no observeOn, so the subscriber's own scheduling decides the delivery thread. An
	 * error and a result with no deleted cars both give an empty list.
	 */
	public io.reactivex.Single<List<Long>> loadCarsAsList(List<Long> ids) {
		return carApi.getCarsByIds(ids)
		.subscribeOn(Schedulers.io())
		.map(response -> extractDeletedIds(response))
		.onErrorReturnItem(new ArrayList<>());
	}

	public void updateCar(Carro car, ResultCallback<Carro> callback) {
		carApi.updateCar(car)
		.observeOn(AndroidSchedulers.mainThread())
		.subscribeOn(Schedulers.io())
		.subscribe(new ResponseHandler<Carro>() {
			@Override
			public void onSuccess(Response<Carro> response) {
				callback.onItem(response.body());
			}

			@Override
			public void onErrorResponse(Response<Carro> response) {
				super.onErrorResponse(response);
				callback.onFinish();
			}
		}, error -> onUpdateCarError(callback, error));
	}

	public void loadLikedIds(String start, String end, ResultCallback<Long> callback) {
		// Same flow as loadIds, but for getUpdatedCarIds.
		carApi.getUpdatedCarIds(start, end)
		.observeOn(AndroidSchedulers.mainThread())
		.subscribeOn(Schedulers.io())
		.subscribe(new ResponseHandler<List<Long>>() {
			@Override
			public void onSuccess(Response<List<Long>> response) {
				callback.onList(response.body());
			}
		}, error -> onLoadLikedError(callback, error));
	}

	public void loadCarsForUser(String data, String token, ResultCallback<Carro> callback) {
		carApi.getCarsInRange(data, token)
		.observeOn(AndroidSchedulers.mainThread())
		.subscribeOn(Schedulers.io())
		.subscribe(new ResponseHandler<List<Carro>>() {
			@Override
			public void onSuccess(Response<List<Carro>> response) {
				// Caches the mapped cars, then passes the raw API objects, not the mapped ones, to
				// the callback.
				carCache.putAll(carCache.mapFromApi(response.body()));
				callback.onList(response.body());
			}
		}, error -> onCarsError(callback, error));
	}

	// Collects the ids of the cars that are marked as deleted.
	private static List<Long> extractDeletedIds(Response<List<Carro>> response) throws Exception {
		List<Long> deletedIds = new ArrayList<>();
		// A null body yields an empty list. For car 5 with deletedOn set and car 7 without, the
		// result is [5].
		if (response.body() == null) return deletedIds;
		for (Carro car : response.body()) {
			if (car.getDeletedOn() != null) {
				deletedIds.add(car.getId());
			}
		}
		return deletedIds;
	}

	/**
	 * None of these helpers reads the Throwable. They report onFinish, onError for uploads, or
	 * nothing in the two ignore helpers.
	 */
	private static void onSearchError(ResultCallback callback, Throwable error) throws Exception {
		callback.onFinish();
	}

	private static void onUploadError(UploadCallback callback, Throwable error) throws Exception {
			callback.onError();
	}

	/**
	 * Used by loadCarsByIds, whose errors are dropped.
	 */
	private static void ignoreError(Throwable error) throws Exception {
	}

	private static void onCarsError(ResultCallback callback, Throwable error) throws Exception {
		callback.onFinish();
	}

	/**
	 * Used by loadCars, whose errors are dropped.
	 */
	private static void ignoreErrorSilently(Throwable error) throws Exception {
	}

	private static void onDeletePhotosError(ResultCallback callback, Throwable error) throws Exception {
		callback.onFinish();
	}

	private static void onCheckError(ResultCallback callback, Throwable error) throws Exception {
		callback.onFinish();
	}

	private static void onUpdateCarError(ResultCallback callback, Throwable error) throws Exception {
		callback.onFinish();
	}

	private static void onSaveCarError(ResultCallback callback, Throwable error) throws Exception {
		callback.onFinish();
	}

	private static void onLoadLikedError(ResultCallback callback, Throwable error) throws Exception {
		callback.onFinish();
	}

	private static void onLoadIdsError(ResultCallback callback, Throwable error) throws Exception {
		callback.onFinish();
	}

	private static void onCarLoadError(ResultCallback callback, Throwable error) throws Exception {
		callback.onFinish();
	}
}
