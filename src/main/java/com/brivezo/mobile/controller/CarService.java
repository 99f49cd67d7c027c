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

import c.r;

import io.a.g_2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.v;
import okhttp3.w;

/**
 * The return values of the request chains below are never kept.
 */
@SuppressLint("CheckResult")
public class CarService extends ServiceBase implements ComponentInjector {
	protected ApiService carApi;

	protected com.brivezo.mobile.repository.CarRepository carCache;

	protected DateUtils photoLoader;

	public CarService(BrivezoApplication app) {
		super(app);
	}

	public void loadCar(long id, ResultCallback<Carro> callback) {
		carApi.getCar(id)
		.a(io.a.a.b.a_2.a())
		.b(io.a.g.a_2.a())
		.a(new ResponseHandler<Carro>() {
			@Override
			public void onSuccess(r<Carro> response) {
				// Only the success path passes data. A stream error ends in onFinish() with no
				// item.
				callback.onItem(response.d());
			}
		}, error -> onCarLoadError(callback, error));
	}

	public void uploadPhotos(long id, List<byte[]> photos, UploadCallback callback) {
		// One request per photo. An empty list builds no requests.
		List observables = new ArrayList<>();

		for (byte[] photo : photos) {
			// Each photo is sent as its own "multipart/form-data" part.
			w.b_2 photoPart = w.b_2.a(w.a(v.b("multipart/form-data"), photo));
			observables.add(carApi.uploadCarPhotos(id, photoPart));
		}

		g_2.b(observables)
		.a(io.a.a.b.a_2.a())
		.b(io.a.g.a_2.a())
		.a(callback::onProgress)
		.a(new ResponseHandler<List<String>>() {
			@Override
			public void onSuccess(r<List<String>> response) {
				callback.onComplete();
			}

			@Override
			public void onErrorResponse(r<List<String>> response) {
				super.onErrorResponse(response);
				// An error response reports onFailure(), while a stream error reports onError().
				// Callers must handle both.
				callback.onFailure();
			}
		},  error -> onUploadError(callback, error));
	}

	@Override
	public void inject(AppComponent appComponent) {
		appComponent.inject(this);
	}

	public void searchCars(ApiSearchCriteriaCar criteria, ResultCallback<Car> callback) {
		carApi.searchCars(criteria)
		.a(io.a.a.b.a_2.a())
		.b(io.a.g.a_2.a())
		.a(new ResponseHandler<SearchResponse<Carro>>() {
			@Override
			public void onSuccess(r<SearchResponse<Carro>> response) {
				List<Car> results = carCache.mapFromApi(response.d().getItems());
				// Results are cached before the callback, so the listener can read them back from
				// carCache.
				carCache.putAll(results);
				// The total comes from the response and is passed alongside this page's mapped
				// items.
				callback.onListWithTotal(results, response.d().getTotal());
			}

			@Override
			public void onErrorResponse(r<SearchResponse<Carro>> response) {
				super.onErrorResponse(response);
				callback.onFinish();
			}
		}, error -> onSearchError(callback, error));
	}

	public void saveCar(Carro car, ResultCallback<Carro> callback) {
		carApi.createCar(car)
		.a(io.a.a.b.a_2.a())
		.b(io.a.g.a_2.a())
		.a(new ResponseHandler<Carro>() {
			@Override
			public void onSuccess(r<Carro> response) {callback.onItem(response.d());}
		}, error -> onSaveCarError(callback, error));
	}

	public void deletePhotos(DeletePhotos photos, ResultCallback<Integer> callback) {
		carApi.deleteCarPhotos(photos)
		.a(io.a.a.b.a_2.a())
		.b(io.a.g.a_2.a())
		.a(new ResponseHandler<Integer>() {
			@Override
			public void onSuccess(r<Integer> response) {
				callback.onDone();
			}
		}, error -> onDeletePhotosError(callback, error));
	}

	public void checkAvailability(String availability, ResultCallback<Boolean> callback) {
		carApi.deleteCar(availability)
		.a(io.a.a.b.a_2.a())
		.b(io.a.g.a_2.a())
		.a(new ResponseHandler<Boolean>() {
			@Override
			public void onCreated(r<Boolean> response) {
				// onCreated reports onStart(), onSuccess reports onDone(), and failures report
				// onFinish().
				super.onCreated(response);
				callback.onStart();
			}

			@Override
			public void onSuccess(r<Boolean> response) {
				callback.onDone();
			}
		}, error -> onCheckError(callback, error));
	}

	public void loadCars(String start, String end) {
		carApi.getCarPromotions(start, end)
		.a(io.a.a.b.a_2.a())
		.b(io.a.g.a_2.a())
		.a(new ResponseHandler<List<Carro>>() {
			@Override
			public void onSuccess(r<List<Carro>> response) {
				// There is no callback: success only fills the cache, and errors are discarded.
				carCache.putAll(carCache.mapFromApi(response.d()));
			}
		},  error -> ignoreErrorSilently(error));
	}

	public void loadIds(String start, String end, ResultCallback<Long> callback) {
		carApi.getDeletedCarIds(start, end)
		.a(io.a.a.b.a_2.a())
		.b(io.a.g.a_2.a())
		.a(new ResponseHandler<List<Long>>() {
			@Override
			public void onSuccess(r<List<Long>> response) {
				callback.onList(response.d());
			}
		}, error -> onLoadIdsError(callback, error));
	}

	public void loadCarsByIds(List<Long> ids) {
		carApi.getCarsByIds(ids)
		.a(io.a.a.b.a_2.a())
		.b(io.a.g.a_2.a())
		.a(new ResponseHandler<List<Carro>>() {
			@Override
			public void onSuccess(r<List<Carro>> response) {
				// Errors are dropped, and the cache keeps whatever it held before.
				carCache.putAll(carCache.mapFromApi(response.d()));
			}
		}, error -> ignoreError(error));
	}

	public io.a.k<List<Long>> loadCarsAsList(List<Long> ids) {
		return carApi.getCarsByIds(ids)
		.b(io.a.g.a_2.a())
		.a(response -> extractDeletedIds(response))
		.a(new ArrayList<>());
	}

	public void updateCar(Carro car, ResultCallback<Carro> callback) {
		carApi.updateCar(car)
		.a(io.a.a.b.a_2.a())
		.b(io.a.g.a_2.a())
		.a(new ResponseHandler<Carro>() {
			@Override
			public void onSuccess(r<Carro> response) {
				callback.onItem(response.d());
			}

			@Override
			public void onErrorResponse(r<Carro> response) {
				super.onErrorResponse(response);
				callback.onFinish();
			}
		}, error -> onUpdateCarError(callback, error));
	}

	public void loadLikedIds(String start, String end, ResultCallback<Long> callback) {
		carApi.getUpdatedCarIds(start, end)
		.a(io.a.a.b.a_2.a())
		.b(io.a.g.a_2.a())
		.a(new ResponseHandler<List<Long>>() {
			@Override
			public void onSuccess(r<List<Long>> response) {
				callback.onList(response.d());
			}
		}, error -> onLoadLikedError(callback, error));
	}

	public void loadCarsForUser(String data, String token, ResultCallback<Carro> callback) {
		carApi.getCarsInRange(data, token)
		.a(io.a.a.b.a_2.a())
		.b(io.a.g.a_2.a())
		.a(new ResponseHandler<List<Carro>>() {
			@Override
			public void onSuccess(r<List<Carro>> response) {
				// Cached as mapped Car objects, but the callback gets the raw Carro list.
				carCache.putAll(carCache.mapFromApi(response.d()));
				callback.onList(response.d());
			}
		}, error -> onCarsError(callback, error));
	}

	// Collects the ids of the cars that are marked as deleted.
	private static List extractDeletedIds(r<List<Carro>> response) throws Exception {
		List<Long> deletedIds = new ArrayList<>();
		// A null list gives an empty result. For example, ids 5 (deletedOn null) and 7 (deletedOn
		// set) yield [7].
		if (response.d() == null) return deletedIds;
		for (Carro car : response.d()) {
			if (car.getDeletedOn() != null) {
				deletedIds.add(car.getId());
			}
		}
		return deletedIds;
	}

	/**
	 * Every ResultCallback error handler below ends in onFinish() and discards the Throwable.
	 */
	private static void onSearchError(ResultCallback callback, Throwable error) throws Exception {
		callback.onFinish();
	}

	private static void onUploadError(UploadCallback callback, Throwable error) throws Exception {
			callback.onError();
	}

	/**
	 * Errors are discarded, and the cache is left unchanged.
	 */
	private static void ignoreError(Throwable error) throws Exception {
	}

	private static void onCarsError(ResultCallback callback, Throwable error) throws Exception {
		callback.onFinish();
	}

	/**
	 * Errors are discarded, and the cache is left unchanged.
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
