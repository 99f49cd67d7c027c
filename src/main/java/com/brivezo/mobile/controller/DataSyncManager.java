/*
 * Maintains the locally stored car, house and rental listings. refreshRecent and refreshAll run
 * repository work on an AsyncTask background thread, then post a Placeholder event on EventBus
 * from the main thread so subscribers learn that the stores changed. syncByType asks the
 * category's network controller for a list of ids over a date range, from the earliest locally
 * stored posting date up to the given value, and removes those ids from the local store. All
 * collaborators are injected, so inject must run before any method here.
 */
package com.brivezo.mobile.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;
import com.brivezo.mobile.state.Placeholder;

import java.util.List;

import javax.inject.Inject;

public class DataSyncManager extends ServiceBase implements ComponentInjector {
    @Inject
    protected CarService carApi;
    @Inject
    protected com.brivezo.mobile.repository.CarRepository carStore;
    @Inject
    protected HouseController houseApi;
    @Inject
    protected HouseRepository houseStore;
    @Inject
    protected PictureStorage cacheManager;
    @Inject
    protected RentaPresenter rentApi;
    @Inject
    protected RentableRepository rentStore;
    @Inject
    protected DateUtils settings;

    public DataSyncManager(BrivezoApplication base) {
        super(base);
    }

    /**
     * The cutoff is computed once on the calling thread as six months before now in yyyy-MM-dd
     * form, and the same string goes to all three repository calls.
     */
    @SuppressLint("StaticFieldLeak")
    public void refreshRecent(final Context context) {
        final String date = settings.formatMonthsAgo(6, "yyyy-MM-dd");

        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... devoids) {
                carStore.exportOutstanding(date, context);
                houseStore.shareHouses(date, context);
                rentStore.exportRentables(date, context);
                return "Executed";
            }

            @Override
            protected void onPostExecute(String string) {
                // Posted from onPostExecute, which AsyncTask runs on the main thread after
                // doInBackground returns; if a repository call throws, doInBackground fails and no
                // event is posted.
                org.greenrobot.eventbus.EventBus.getDefault().post(new Placeholder());

                super.onPostExecute(string);
            }
        }.execute();
    }

    /**
     * Wipes all cars and rentables, clears stored house guids and deletes cached pictures, in that
     * order, then posts the same event.
     */
    @SuppressLint("StaticFieldLeak")
    public void refreshAll(final Context context) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... devoids) {
                carStore.deleteAllCars();
                rentStore.removeAllRentables();
                houseStore.clearGuids();
                cacheManager.clearPictures(context);
                return "Executed";
            }

            @Override
            protected void onPostExecute(String string) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new Placeholder());

                super.onPostExecute(string);
            }
        }.execute();

    }

    /**
     * AdCategory values other than these three fall through and do nothing, and a null categoria
     * throws NullPointerException from the switch.
     */
    public void syncByType(final AdCategory categoria, final String since) {
        switch (categoria) {
            case RENTABLE:
                syncRentals(since);
                break;
            case HOUSE:
                syncHouses(since);
                break;
            case CAR:
                syncCars(since);
                break;
        }
    }

    /**
     * The oldest locally posted date is the start of the range and since is the end.
     */
    private void syncCars(final String since) {
        final String date = carStore.getEarliestDatePosted();
        final ResultCallback<Long> callback = carIdsCallback();

        carApi.loadIds(date, since, callback);
    }

    /**
     * Overriding onList bypasses the base behaviour of taking only the first element, so the whole
     * list reaches removeByIds. onFinish is left as a no-op, so a failed request deletes nothing.
     */
    private ResultCallback<Long> carIdsCallback() {
        return new ResultCallback<Long>() {
            @Override
            public void onList(final List<Long> results) {
                carStore.removeByIds(results);
            }
        };
    }

    /**
     * On this path the ids come from HouseController.fetchHouseIds, which requests the deleted
     * house ids for the range.
     */
    private void syncHouses(final String since) {
        final String date = houseStore.getEarliestDatePosted();
        final ResultCallback<Long> callback = houseIdsCallback();

        houseApi.fetchHouseIds(date, since, callback);
    }

    private ResultCallback<Long> houseIdsCallback() {
        return new ResultCallback<Long>() {
            @Override
            public void onList(final List<Long> results) {
                houseStore.removeByIds(results);
            }
        };
    }

    private void syncRentals(final String since) {
        final String date = rentStore.getEarliestDatePosted();
        final ResultCallback<Long> callback = rentIdsCallback();

        rentApi.fetchRentaIds(date, since, callback);
    }

    private ResultCallback<Long> rentIdsCallback() {
        return new ResultCallback<Long>() {
            @Override
            public void onList(final List<Long> results) {
                rentStore.removeByIds(results);
            }
        };
    }

    @Override
    public void inject(final AppComponent appComponent) {
        appComponent.inject(this);
    }
}
