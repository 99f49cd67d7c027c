/*
 * Loads and manages the user's own ads. loadAdverts reads published houses, cars and rentables
 * plus unpublished drafts from local repositories and hands both lists to the view. It then asks
 * the three remote controllers which published ids to remove, removes them locally, and reloads
 * when any were removed. A delete goes through the view's confirmation before deleteAdvert
 * dispatches by ad type: draft-only ads are removed locally, and the rest go through a remote
 * controller call first. Edits open the matching publish screen, and draft edits need
 * connectivity.
 */
package com.brivezo.mobile.ui.myadvertisements;

import android.annotation.SuppressLint;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.adapter.viewholder.MyAdvertisementsViewHolder;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.controller.CarService;
import com.brivezo.mobile.controller.HouseController;
import com.brivezo.mobile.controller.RentaPresenter;
import com.brivezo.mobile.controller.ResultCallback;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.helper.ConnectivityHelper;
import com.brivezo.mobile.helper.DebugLog;
import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedBaseDBObject;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.CoreRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;
import com.brivezo.mobile.repository.UnpublishedCarRepository;
import com.brivezo.mobile.repository.UnpublishedHouseRepository;
import com.brivezo.mobile.repository.UnpublishedRentableRepository;
import com.brivezo.mobile.state.FlagPair;
import com.brivezo.mobile.ui.publish.car.PublishCarActivity;
import com.brivezo.mobile.ui.publish.house.PublishHouseActivity;
import com.brivezo.mobile.ui.publish.rentable.PublishRentableActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for {@link MyAdvertisementsFragment}.
 */
public class MyAdvertisementsPresenter extends BasePresenter<MyAdvertisementsView>
    implements ComponentInjector {

    /**
     * The three remote controllers serve both the per-ad delete calls and the id sync in
     * syncRemoteIds.
     */
    @Inject
    protected CarService carRemote;
    @Inject
    protected HouseController houseRemote;
    @Inject
    protected RentaPresenter rentableRemote;
    @Inject
    protected CarRepository carSource;
    @Inject
    protected HouseRepository houseSource;
    @Inject
    protected RentableRepository rentableSource;
    @Inject
    protected CoreRepository remoteIdGateway;
    /**
     * A ConnectivityHelper despite its name; only isDownloadAllowed reads it.
     */
    @Inject
    protected ConnectivityHelper settings;
    @Inject
    protected UnpublishedCarRepository unpublishedCarStore;
    @Inject
    protected UnpublishedHouseRepository unpublishedHouseStore;
    @Inject
    protected UnpublishedRentableRepository unpublishedRentableStore;

    protected MyAdvertisementsPresenter(BrivezoApplication application, MyAdvertisementsView view) {
        super(application, view);
    }

    /**
     * Runs as the zip combiner before observeOn moves to the main thread. It removes the returned
     * ids from each local repository and returns true if any list had entries. Example: houses
     * [5], cars [], rentables [] removes house 5 and returns true, which makes refreshAfterDelete
     * reload.
     */
    private Boolean hasAdvertsRemaining(List housesResult, List carsResult, List rentablesResult)
            throws Exception {
        houseSource.removeByIds(housesResult);
        carSource.removeByIds(carsResult);
        rentableSource.removeByIds(rentablesResult);

        return housesResult.size() > 0 || carsResult.size() > 0 || rentablesResult.size() > 0;
    }

    private void openAdvert(BaseDBObject item) {
        getView().showAdvert(item);
    }

    /**
     * Only draft edits check connectivity; without it the view shows the no-internet snackbar and
     * no screen opens. Published ads open their publish screen unconditionally, and an unmatched
     * type does nothing.
     */
    private void editAdvert(BaseDBObject item, boolean isUnpublished) {
        if (isUnpublished && !isDownloadAllowed()) {
            getView().hideProgress();
            return;
        }

        switch (item.getAdvertType()) {
            case CAR:
                PublishCarActivity.startWithCar(getContext(), (Car) item);
                break;
            case HOUSE:
                PublishHouseActivity.launchWithHouse(getContext(), (House) item);
                break;
            case RENTABLE:
                PublishRentableActivity.launchForRentable(getContext(), (Rentable) item);
                break;
        }
    }

    /**
     * An ad with apiId 0 and a localId above -1 exists only as a draft, so only the draft row is
     * removed, with no remote call. Otherwise the car controller is called. Its onStart removes
     * the local car and any draft copy, and its onFinish shows the delete-failure snackbar. The
     * view checks let the local removal run even with no view attached.
     */
    private void deleteCar(Car car, long localId) {
        if (car.getApiId() == 0 && localId > -1) {
            unpublishedCarStore.removeById(localId);
            loadAdverts();
            getView().showProgress();
            return;
        }
        carRemote.checkAvailability(car.getGuid(), new ResultCallback<Boolean>() {
            @Override
            public void onStart() {
                carSource.deleteCar(car);
                if(localId > -1) unpublishedCarStore.removeById(localId);

                if (getView() == null) return;
                loadAdverts();
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                if (getView() == null) return;
                getView().showEmptyState();
            }
        });
    }

    /**
     * Same flow as deleteCar for houses. The local house is removed through removeAll with a
     * one-element list.
     */
    private void deleteHouse(House houseData, long localId) {
        if (houseData.getApiId() == 0 && localId > -1) {
            unpublishedHouseStore.removeById(localId);
            loadAdverts();
            getView().showProgress();
            return;
        }
        houseRemote.deleteHouse(houseData.getGuid(), new ResultCallback<Boolean>() {
            @Override
            public void onStart() {
                houseSource.removeAll(Collections.singletonList(houseData));

                if(localId > -1) unpublishedHouseStore.removeById(localId);

                if (getView() == null) return;
                loadAdverts();
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                if (getView() == null) return;
                getView().showEmptyState();
            }
        });
    }

    /**
     * Same flow as deleteCar for rentables, calling checkRentaExists on the rentable controller.
     */
    private void deleteRentable(final Rentable rentable, long localId) {
        if (rentable.getApiId() == 0 && localId > -1) {
            unpublishedRentableStore.removeById(localId);
            loadAdverts();
            getView().showProgress();
            return;
        }

        rentableRemote.checkRentaExists(rentable.getGuid(), new ResultCallback<Boolean>() {
            @Override
            public void onStart() {
                rentableSource.removeRentable(rentable);

                if(localId > -1) unpublishedRentableStore.removeById(localId);

                if (getView() == null) return;
                loadAdverts();
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                if (getView() == null) return;
                getView().showEmptyState();
            }
        });

    }

    /**
     * Reloads only when the sync removed something and a view is still attached. The reload calls
     * syncRemoteIds again, so the cycle stops once all three remote lists come back empty.
     */
    private void refreshAfterDelete(Boolean hasAnyAdverts) throws Exception {
        if (hasAnyAdverts && getView() != null) {
            loadAdverts();
        }
    }

    /**
     * Any failure from the three sources or the combiner ends here. It logs a fixed debug message
     * and does not log the throwable.
     */
    private static void logNetworkError(Throwable error) throws Exception {
        DebugLog.logDebug("no network connection");
    }

    /**
     * Suppresses the lint warning for ignoring the Disposable that subscribe returns.
     */
    @SuppressLint("CheckResult")
    private void syncRemoteIds(List<BaseDBObject> ads) {
        final List<Long> carsIds = new ArrayList<>();
        final List<Long> housesIds = new ArrayList<>();
        final List<Long> rentablesIds = new ArrayList<>();

        // Groups server ids by ad type; an unmatched type is skipped.
        for (BaseDBObject advert : ads) {
            switch (advert.getAdvertType()) {
                case CAR:
                    carsIds.add(advert.getApiId());
                    break;
                case HOUSE:
                    housesIds.add(advert.getApiId());
                    break;
                case RENTABLE:
                    rentablesIds.add(advert.getApiId());
                    break;
            }
        }

        // zip waits for all three results, and an error from any of them fails the whole chain.
        // The argument order houses, cars, rentables must match hasAdvertsRemaining's parameters,
        // or ids would be removed from the wrong repository.
        Single.zip(
                houseRemote.getDeletedHouseIds(housesIds),
                carRemote.loadCarsAsList(carsIds),
                rentableRemote.getDeletedIds(rentablesIds),
                (housesResult, carResult, rentableResult)
                        -> hasAdvertsRemaining(housesResult, carResult, rentableResult)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hasAdvertsRemaining -> refreshAfterDelete(hasAdvertsRemaining), throwable -> logNetworkError(throwable));
    }

    /**
     * Deletion never starts here; it waits for the view's confirmation dialog.
     */
    private void requestDelete(BaseDBObject advert, final long localId) {
        getView().showPromotedAdvert(advert, localId);
    }

    /**
     * Applies the same either-flag rule as MainPresenter.canDownloadDatabase, but without a
     * null-view guard.
     */
    private boolean isDownloadAllowed() {
        FlagPair info = settings.getConnectivityState(getContext());
        return info.getFirst() || info.getSecond();
    }

    /**
     * Runs synchronously on the caller's thread: published ads in house, car, rentable order and
     * drafts in car, house, rentable order go to the view, then the remote sync starts. The
     * fragment's onResume, each delete path and refreshAfterDelete all call it.
     */
    public void loadAdverts() {
        final List<BaseDBObject> ads = new ArrayList<>();
        ads.addAll(houseSource.getHousesWithGuid());
        ads.addAll(carSource.findAllSorted());
        ads.addAll(rentableSource.findAllGuids());

        final List<UnpublishedBaseDBObject> unpublishedAds = new ArrayList<>();
        unpublishedAds.addAll(unpublishedCarStore.getAll());
        unpublishedAds.addAll(unpublishedHouseStore.getAll());
        unpublishedAds.addAll(unpublishedRentableStore.getAll());
        getView().showAdverts(ads, unpublishedAds);

        syncRemoteIds(ads);

    }

    /**
     * Injects through the application's component rather than the component argument.
     */
    @Override
    public void inject(AppComponent component) {
        getApp().getComponent().inject(this);
    }

    /**
     * Dispatches by getAdvertType and casts, so the reported type must match the object's class;
     * an unmatched type does nothing.
     */
    public void deleteAdvert(final BaseDBObject item, final long localId) {
        switch (item.getAdvertType()) {
            case CAR:
                deleteCar((Car) item, localId);
                break;
            case HOUSE:
                deleteHouse((House) item, localId);
                break;
            case RENTABLE:
                deleteRentable((Rentable) item, localId);
                break;
        }
    }

    /**
     * Maps the adapter's three actions: promote opens the promotion screen, delete asks for
     * confirmation, and edit opens the publish screen.
     */
    public MyAdvertisementsViewHolder.ActionListener createAdapterListener() {
        return new MyAdvertisementsViewHolder.ActionListener() {
            @Override
            public void promote(BaseDBObject item) {
                openAdvert(item);
            }

            @Override
            public void delete(BaseDBObject item, long localId) {
                requestDelete(item, localId);
            }

            @Override
            public void edit(BaseDBObject item, boolean isUnpublished) {
                editAdvert(item, isUnpublished);
            }
        };
    }
}
