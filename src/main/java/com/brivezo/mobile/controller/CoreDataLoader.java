/*
 * Keeps the car, house, rental and office lookup tables in CoreRepository filled: first from JSON
 * files bundled in the app's assets, and later from ApiService once the timestamps saved in
 * PrefsStore grow old. loadBundledData is meant to run once, guarded by "hasBeenSetup". It writes
 * "lastCoreDataLoad", which refreshIfStale then reads to decide whether to refetch. Each remote
 * fetch is its own RxJava subscription: the request runs on the io scheduler, and the matching
 * replace method is called on the main thread with the response body. A thrown error only logs a
 * debug message, so the affected table keeps whatever it held before.
 */
package com.brivezo.mobile.controller;

import android.annotation.SuppressLint;
import android.content.Context;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.api.ApiService;
import com.brivezo.mobile.api.ResponseHandler;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.helper.DebugLog;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.model.api.Office;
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
import com.brivezo.mobile.repository.CoreRepository;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * Every subscribe call here drops the Disposable it returns; this suppression silences the lint
 * check for that, and nothing in the class ever cancels a request.
 */
@SuppressLint("CheckResult")
public class CoreDataLoader extends ServiceBase implements ComponentInjector {

    /**
     * Receives every replace call, whether the data came from assets or the network. Like the
     * other two fields, it is set not by the constructor but by inject or CoreDataLoaderInjector,
     * and it must be set before any load method runs.
     */
    @Inject
    protected CoreRepository coreDao;
    @Inject
    protected ApiService api;
    /**
     * Holds the three keys this class reads and writes: "hasBeenSetup", "lastCoreDataLoad" and
     * "lastOfficesLoad", the last two as epoch milliseconds.
     */
    @Inject
    protected PrefsStore prefs;

    public CoreDataLoader(BrivezoApplication app) {
        super(app);
    }

    /**
     * Reads the asset at json/ plus assetName into one UTF-8 string, sizing the buffer from
     * available() before a single read.
     */
    private String readAsset(final Context context, final String assetName) {
        try {
            InputStream is = context.getAssets().open("json/" + assetName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // The null reaches gson.fromJson, which returns null for null input, so the matching
            // replace call in loadBundledData is handed null rather than a list.
            return null;
        }
    }

    /**
     * Decides refetches from elapsed time only and never checks whether the tables are empty. Core
     * lookups and offices keep separate clocks, so one call can reload both, either or neither.
     */
    public void refreshIfStale() {
        // A missing key yields -1, which makes the elapsed value now plus 1 ms; that always
        // exceeds the threshold, so the first call after install fetches unless loadBundledData
        // already stored a time. For example, a load three days earlier gives about 259,200,000
        // ms, which is below the weekly threshold, so nothing is fetched.
        final long lastUpdated = System.currentTimeMillis() - prefs.getLong("lastCoreDataLoad", -1L);
        // lookups are reloaded roughly once a week
        if (lastUpdated > 605201814L) {
            loadCarLookups();
            loadCoreLookups();
            loadRentalLookups();
            // Written as soon as the requests are started, not when they finish, so even if every
            // request fails the next reload still waits out the full weekly window.
            prefs.putLong("lastCoreDataLoad", System.currentTimeMillis());
        }

        // "lastOfficesLoad" is written only in the success handler of loadOffices and never by
        // loadBundledData. Offices are therefore fetched on the first call after setup and retried
        // on every call until one fetch succeeds.
        final long lastOfficeLoad = System.currentTimeMillis() - prefs.getLong("lastOfficesLoad", -1L);
        // offices are reloaded roughly once a day
        if (lastOfficeLoad > 86457402L) {
            loadOffices();
        }
    }

    /**
     * Runs synchronously on the calling thread, parsing fourteen assets and handing each list to
     * its replace method in turn. Once "hasBeenSetup" is true it returns at once, so later calls
     * never reread the assets.
     */
    public void loadBundledData(final Context context) {
        if (prefs.getBoolean("hasBeenSetup", false)) {
            return;
        }

        // Each anonymous TypeToken subclass keeps the generic element type, which erasure would
        // otherwise lose, so Gson builds lists of the right model class instead of generic maps.
        final Gson gson = new Gson();
        coreDao.replaceHouseBarrios((List<CasaBarrio>) gson.fromJson(readAsset(context, "house_barrios.json"), new TypeToken<ArrayList<CasaBarrio>>() {
        }.getType()));
        coreDao.replaceHouseMunicipios((List<CasaMunicipio>) gson.fromJson(readAsset(context, "house_municipios.json"), new TypeToken<ArrayList<CasaMunicipio>>() {
        }.getType()));
        coreDao.replaceHouseProvinces((List<CasaProvincia>) gson.fromJson(readAsset(context, "house_provincias.json"), new TypeToken<ArrayList<CasaProvincia>>() {
        }.getType()));
        coreDao.replaceHouseTipolocals((List<CasaTipolocal>) gson.fromJson(readAsset(context, "house_tipolocal.json"), new TypeToken<ArrayList<CasaTipolocal>>() {
        }.getType()));
        coreDao.replaceHouseServices((List<CasaServicio>) gson.fromJson(readAsset(context, "house_services.json"), new TypeToken<ArrayList<CasaServicio>>() {
        }.getType()));
        coreDao.replaceCarBrands((List<CarroMarca>) gson.fromJson(readAsset(context, "car_brands.json"), new TypeToken<ArrayList<CarroMarca>>() {
        }.getType()));
        coreDao.replaceCarModels((List<CarroModelo>) gson.fromJson(readAsset(context, "car_models.json"), new TypeToken<ArrayList<CarroModelo>>() {
        }.getType()));
        coreDao.replaceCarMunicipios((List<CarroMunicipio>) gson.fromJson(readAsset(context, "car_municipios.json"), new TypeToken<ArrayList<CarroMunicipio>>() {
        }.getType()));
        coreDao.replaceCarProvinces((List<CarroProvincia>) gson.fromJson(readAsset(context, "car_provincias.json"), new TypeToken<ArrayList<CarroProvincia>>() {
        }.getType()));
        coreDao.replaceRentableMunicipios((List<RentaMunicipio>) gson.fromJson(readAsset(context, "rentable_municipios.json"), new TypeToken<ArrayList<RentaMunicipio>>() {
        }.getType()));
        coreDao.replaceRentableProvinces((List<RentaProvincia>) gson.fromJson(readAsset(context, "rentable_provincias.json"), new TypeToken<ArrayList<RentaProvincia>>() {
        }.getType()));
        coreDao.replaceRentableServices((List<RentaServicio>) gson.fromJson(readAsset(context, "rentable_services.json"), new TypeToken<ArrayList<RentaServicio>>() {
        }.getType()));
        coreDao.replaceRentableComforts((List<RentaConfort>) gson.fromJson(readAsset(context, "rentable_comforts.json"), new TypeToken<ArrayList<RentaConfort>>() {
        }.getType()));
        coreDao.replaceOffices((List<Office>) gson.fromJson(readAsset(context, "offices.json"), new TypeToken<ArrayList<Office>>() {
        }.getType()));

        // Both prefs are written only after all fourteen replace calls return. If parsing or a
        // replace throws, for example Gson on malformed JSON, the flag stays false and the next
        // call starts over from the first asset.
        prefs.putBoolean("hasBeenSetup", true);
        // Stamping "lastCoreDataLoad" here makes refreshIfStale treat the bundled lookups as
        // fresh, so the first network reload waits about a week after setup.
        prefs.putLong("lastCoreDataLoad", System.currentTimeMillis());
    }

    /**
     * Fires four independent requests for car brands, models, municipalities and provinces; they
     * may finish in any order, and one failing does not stop the others. Placing observeOn before
     * subscribeOn still runs the request on io, since subscribeOn affects the source wherever it
     * sits, while the handlers run on the main thread.
     */
    private void loadCarLookups() {
        api.getCarBrands().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseHandler<List<CarroMarca>>() {
            @Override
            public void onSuccess(Response<List<CarroMarca>> response) {
                // The body is passed on unchecked; which responses reach onSuccess is decided
                // inside ResponseHandler.
                coreDao.replaceCarBrands(response.body());
            }
        }, error -> logLoadErrorD(error));

        api.getCarModels().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseHandler<List<CarroModelo>>() {
            @Override
            public void onSuccess(Response<List<CarroModelo>> response) {
                coreDao.replaceCarModels(response.body());
            }
        }, error -> logLoadErrorC(error));

        api.getCarMunicipalities().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseHandler<List<CarroMunicipio>>() {
            @Override
            public void onSuccess(Response<List<CarroMunicipio>> response) {
                coreDao.replaceCarMunicipios(response.body());
            }
        }, error -> logLoadErrorB(error));

        api.getCarProvinces().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseHandler<List<CarroProvincia>>() {
            @Override
            public void onSuccess(Response<List<CarroProvincia>> response) {
                coreDao.replaceCarProvinces(response.body());
            }
        }, error -> logLoadErrorA(error));
    }

    /**
     * Every logLoadError helper discards the Throwable and logs the same message, so the log never
     * shows which table failed or why. A failed table is refetched only when refreshIfStale next
     * finds the weekly window has passed.
     */
    private static void logLoadErrorA(Throwable error) throws Exception {
        DebugLog.logDebug("Core Data could not be loaded");
    }

    private static void logLoadErrorB(Throwable error) throws Exception {
        DebugLog.logDebug("Core Data could not be loaded");
    }

    private static void logLoadErrorC(Throwable error) throws Exception {
        DebugLog.logDebug("Core Data could not be loaded");
    }

    private static void logLoadErrorD(Throwable error) throws Exception {
        DebugLog.logDebug("Core Data could not be loaded");
    }

    /**
     * Follows the same pattern as loadCarLookups for rental provinces, municipalities, services
     * and comforts, each replacing its own table on success.
     */
    private void loadRentalLookups() {
        api.getRentalProvinces().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseHandler<List<RentaProvincia>>() {
            @Override
            public void onSuccess(Response<List<RentaProvincia>> response) {
                coreDao.replaceRentableProvinces(response.body());
            }
        }, error -> logLoadErrorH(error));

        api.getRentalMunicipalities().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseHandler<List<RentaMunicipio>>() {
            @Override
            public void onSuccess(Response<List<RentaMunicipio>> response) {
                coreDao.replaceRentableMunicipios(response.body());
            }
        }, error -> logLoadErrorG(error));

        api.getRentalServices().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseHandler<List<RentaServicio>>() {
            @Override
            public void onSuccess(Response<List<RentaServicio>> response) {
                coreDao.replaceRentableServices(response.body());
            }
        }, error -> logLoadErrorF(error));

        api.getRentalComforts().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseHandler<List<RentaConfort>>() {
            @Override
            public void onSuccess(Response<List<RentaConfort>> response) {
                coreDao.replaceRentableComforts(response.body());
            }
        }, error -> logLoadErrorE(error));
    }

    private static void logLoadErrorH(Throwable error) throws Exception {
        DebugLog.logDebug("Core Data could not be loaded");
    }

    private static void logLoadErrorG(Throwable error) throws Exception {
        DebugLog.logDebug("Core Data could not be loaded");
    }

    private static void logLoadErrorF(Throwable error) throws Exception {
        DebugLog.logDebug("Core Data could not be loaded");
    }

    private static void logLoadErrorE(Throwable error) throws Exception {
        DebugLog.logDebug("Core Data could not be loaded");
    }

    /**
     * Fetches the five house lookups that loadBundledData seeds from assets: types, districts,
     * municipalities, provinces and services.
     */
    private void loadCoreLookups() {
        api.getHouseTypes().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseHandler<List<CasaTipolocal>>() {
            @Override
            public void onSuccess(Response<List<CasaTipolocal>> response) {
                coreDao.replaceHouseTipolocals(response.body());
            }
        }, error -> logLoadErrorN(error));

        api.getHouseDistricts().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseHandler<List<CasaBarrio>>() {
            @Override
            public void onSuccess(Response<List<CasaBarrio>> response) {
                coreDao.replaceHouseBarrios(response.body());
            }
        }, error -> logLoadErrorM(error));

        api.getHouseMunicipalities().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseHandler<List<CasaMunicipio>>() {
            @Override
            public void onSuccess(Response<List<CasaMunicipio>> response) {
                coreDao.replaceHouseMunicipios(response.body());
            }
        }, error -> logLoadErrorL(error));

        api.getHouseProvinces().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseHandler<List<CasaProvincia>>() {
            @Override
            public void onSuccess(Response<List<CasaProvincia>> response) {
                coreDao.replaceHouseProvinces(response.body());
            }
        }, error -> logLoadErrorK(error));

        api.getHouseServices().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseHandler<List<CasaServicio>>() {
            @Override
            public void onSuccess(Response<List<CasaServicio>> response) {
                coreDao.replaceHouseServices(response.body());
            }
        }, error -> logLoadErrorJ(error));
    }

    private static void logLoadErrorK(Throwable error) throws Exception {
        DebugLog.logDebug("Core Data could not be loaded");
    }

    private static void logLoadErrorL(Throwable error) throws Exception {
        DebugLog.logDebug("Core Data could not be loaded");
    }

    private static void logLoadErrorM(Throwable error) throws Exception {
        DebugLog.logDebug("Core Data could not be loaded");
    }

    private static void logLoadErrorN(Throwable error) throws Exception {
        DebugLog.logDebug("Core Data could not be loaded");
    }

    private static void logLoadErrorJ(Throwable error) throws Exception {
        DebugLog.logDebug("Core Data could not be loaded");
    }

    @Override
    public void inject(final AppComponent appComponent) {
        appComponent.inject(this);
    }

    /**
     * Public so callers can force an office reload outside the daily check; each call starts a new
     * request even if an earlier one is still running.
     */
    public void loadOffices() {
        api.getOffices().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseHandler<List<Office>>() {
            @Override
            public void onSuccess(Response<List<Office>> response) {
                coreDao.replaceOffices(response.body());
                // Because the time is stamped only here, the daily window in refreshIfStale counts
                // from the last successful office load.
                prefs.putLong("lastOfficesLoad", System.currentTimeMillis());
            }
        }, error -> logLoadErrorI(error));
    }

    private static void logLoadErrorI(Throwable error) throws Exception {
        DebugLog.logDebug("Core Data could not be loaded");
    }
}
