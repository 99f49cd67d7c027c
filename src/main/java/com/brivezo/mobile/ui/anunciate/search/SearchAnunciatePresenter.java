/*
 * Presenter for the search screen's list of the current user's promoted adverts, plus the step
 * that uploads any that are not yet synced. onStart sets the title and loads adverts for the saved
 * username from the repository. onPause reloads and shows that list, then uploads each unsynced
 * advert through the API for its type. Each upload result is written to the matching repository,
 * the list is reloaded and onUploadFinished is reported. search only forwards the term to the
 * view, and the actual query runs in the result screen's presenter.
 */
package com.brivezo.mobile.ui.anunciate.search;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.adapter.viewholder.AdvertisementViewHolder;
import com.brivezo.mobile.controller.AuthPresenter;
import com.brivezo.mobile.controller.CarService;
import com.brivezo.mobile.controller.HouseController;
import com.brivezo.mobile.controller.RentaPresenter;
import com.brivezo.mobile.controller.ResultCallback;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.helper.ConnectivityHelper;
import com.brivezo.mobile.model.api.Casa;
import com.brivezo.mobile.model.api.Carro;
import com.brivezo.mobile.model.api.Renta;
import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;
import com.brivezo.mobile.ui.anunciate.BaseAnunciatePresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchAnunciatePresenter extends BaseAnunciatePresenter<SearchAnunciateView> implements ComponentInjector {

    protected HouseController houseApi;
    protected RentaPresenter advertApi;
    protected CarService promotedApi;
    protected CarRepository carRepository;
    protected ConnectivityHelper networkChecker;
    protected HouseRepository houseRepository;
    protected AuthPresenter session;
    protected RentableRepository rentableRepository;

    /**
     * Adverts whose promoter is the saved username. The list is replaced on each load, and the
     * adapter reads it through getItemCount and bindAdvertisement.
     */
    private List<BaseDBObject> adverts = new ArrayList<>();

    protected SearchAnunciatePresenter(BrivezoApplication app, SearchAnunciateView view) {
        super(app, view);
    }

    /**
     * Dispatches on advert type to the matching upload. A type not listed here starts no upload
     * and reports nothing to the view.
     */
    private void syncAdvert(BaseDBObject advert) {
        switch (advert.getAdvertType()) {
            case HOUSE:
                syncHouse((House) advert);
                break;
            case CAR:
                syncCar((Car) advert);
                break;
            case RENTABLE:
                syncRentable((Rentable) advert);
                break;
        }
    }

    /**
     * Converts the local car to its API form before sending. The reply is rebuilt as a local Car
     * that keeps the local guid when there is one and the original promoter. It is stored, then
     * the list is reloaded so adverts reflects the new state.
     */
    private void syncCar(Car advert) {
        promotedApi.updateCar(new Carro(advert), new ResultCallback<Carro>() {
            @Override
            public void onItem(Carro item) {
                super.onItem(item);
                Car car = new Car(item);
                if (advert.getGuid() != null) {
                    car.setGuid(advert.getGuid());
                }
                car.setPromoter(advert.getPromoter());
                carRepository.put(car);
                adverts = loadPromotedAdverts();
                getView().onUploadFinished(true);
            }

            @Override
            public void onFinish() {
                // The callback's onFinish reports a false result to the view, which marks the
                // round as failed.
                super.onFinish();
                getView().onUploadFinished(false);
            }
        });
    }

    /**
     * Unlike the car path, the House is passed to the API as is. The returned Casa is rebuilt,
     * kept under the local guid and promoter, and saved.
     */
    private void syncHouse(House advert) {
        houseApi.updateHouse(advert, new ResultCallback<Casa>() {
            @Override
            public void onItem(Casa item) {
                super.onItem(item);
                House house = new House(item);
                if (advert.getGuid() != null) {
                    house.setGuid(advert.getGuid());
                }
                house.setPromoter(advert.getPromoter());
                houseRepository.putHouse(house);
                adverts = loadPromotedAdverts();
                getView().onUploadFinished(true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().onUploadFinished(false);
            }
        });
    }

    /**
     * Rentables go through advertApi; the returned Renta is rebuilt, keeps the local guid and
     * promoter, and is stored the same way as cars and houses.
     */
    private void syncRentable(Rentable advert) {
        advertApi.publishRentable(advert, new ResultCallback<Renta>() {
            @Override
            public void onItem(Renta item) {
                super.onItem(item);
                Rentable rentable = new Rentable(item);
                if (advert.getGuid() != null) {
                    rentable.setGuid(advert.getGuid());
                }
                rentable.setPromoter(advert.getPromoter());
                rentableRepository.put(rentable);
                adverts = loadPromotedAdverts();
                getView().onUploadFinished(true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().onUploadFinished(false);
            }
        });
    }

    /**
     * Filters by the saved username in the session, so the list follows whoever is currently
     * signed in.
     */
    private List<BaseDBObject> loadPromotedAdverts() {
        return repository.findAdvertsByPromoter(session.getSavedUsername());
    }

    /**
     * Checks only the list already in memory without reloading it; an empty list returns false.
     */
    private boolean hasUnsyncedAdverts() {
        for (BaseDBObject advert : adverts) {
            if (!advert.isSynced()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        // Only the title and the list are set here; showing the list and syncing happen in
        // onPause.
        getView().setTitle(session.getSavedUsername());
        adverts = loadPromotedAdverts();
    }

    @Override
    public void bindAdvertisement(AdvertisementViewHolder holder, int position) {
        holder.bind(adverts.get(position), AdvertisementViewHolder.ViewMode.PROMOTED);
    }

    @Override
    public void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    /**
     * Does no querying itself and only asks the view to open the result screen for the term.
     */
    public void search(String searchTerm) {
        getView().openResults(searchTerm);
    }

    @Override
    public int getItemCount() {
        return adverts.size();
    }

    @Override
    public void onPause() {
        // refresh promoted adverts
        adverts = loadPromotedAdverts();
        getView().showPromoted(adverts);
        // Returns when there is nothing to upload; this also covers an empty list.
        if (adverts.isEmpty() || !hasUnsyncedAdverts()) {
            // nothing to be done
            return;
        }
        // sync advert list
        if (networkChecker.getConnectivityState(getContext()).isAnySet()) {
            // sync all adverts
            getView().showProgress(adverts.size());
            for (BaseDBObject advert : adverts) {
                if (advert.isSynced()) {
                    // nothing to do for synced adverts
                    getView().onUploadFinished(true);
                } else {
                    syncAdvert(advert);
                }
            }
        } else {
            // no internet connection
            getView().showNoInternet();
        }
    }

    /**
     * Decides from the list in memory. onPause then reloads it before uploading.
     */
    public void retrySync() {
        if (hasUnsyncedAdverts()) {
            onPause();
        } else {
            getView().showUpToDate();
        }
    }
}
