/*
 * Starts a refresh of stored ads for the chosen category. Each branch reads a start date from its
 * repository, giving it the date six months ago, and asks its presenter to load items from twelve
 * months ago. It then requests a list of ids from that start date; the ids are mapped to local ids
 * through the repository and handed to a third presenter call. The filter string is passed through
 * unchanged as the second argument of both requests.
 */
package com.brivezo.mobile.controller;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;

import java.util.List;

import javax.inject.Inject;

public class SearchPresenter2 extends ServiceBase implements ComponentInjector {

    @Inject
    protected CarRepository carMapper;
    @Inject
    protected HouseRepository houseMapper;
    @Inject
    protected RentableRepository rentableMapper;
    @Inject
    protected DateUtils dateHelper;
    @Inject
    protected CarService carPresenter;
    @Inject
    protected HouseController housePresenter;
    @Inject
    protected RentaPresenter rentablePresenter;

    public SearchPresenter2(BrivezoApplication application) {
        super(application);
    }

    private void searchCars(String category) {
        String latestPostedDate = carMapper.getFirstDatePosted(dateHelper.formatMonthsAgo(6, "yyyy-MM-dd"));
        carPresenter.loadCars(dateHelper.formatMonthsAgo(12, "yyyy-MM-dd"), category);
        carPresenter.loadLikedIds(latestPostedDate, category, new ResultCallback<Long>() {
            @Override
            public void onList(List<Long> ids) {
                carPresenter.loadCarsByIds(carMapper.findByApiIds(ids));
            }
        });
    }

    private void searchHouses(String category) {
        String startDate = houseMapper.getDatePostedOf(dateHelper.formatMonthsAgo(6, "yyyy-MM-dd"));
        housePresenter.fetchAndStoreHouses(dateHelper.formatMonthsAgo(12, "yyyy-MM-dd"), category);
        housePresenter.fetchOtherHouseIds(startDate, category, new ResultCallback<Long>() {
            @Override
            public void onList(List<Long> ids) {
                housePresenter.refreshHousesByIds(houseMapper.findIdsByApiIds(ids));
            }
        });
    }

    private void searchRentables(String category) {
        String startDate = rentableMapper.findDatePosted(dateHelper.formatMonthsAgo(6, "yyyy-MM-dd"));
        rentablePresenter.refreshRentas(dateHelper.formatMonthsAgo(12, "yyyy-MM-dd"), category);
        // For rentables, the ids come from getUpdatedRentalIds and, after mapping, go to
        // deleteRentas, which fetches and merges those rentals. Only onList is overridden, so an
        // error brings no follow-up call.
        rentablePresenter.fetchRentaIdsByType(startDate, category, new ResultCallback<Long>() {
            @Override
            public void onList(List<Long> ids) {
                rentablePresenter.deleteRentas(rentableMapper.findIdsByApiIds(ids));
            }
        });
    }

    /**
     * Categories other than CAR, HOUSE and RENTABLE match no case and do nothing.
     */
    public void search(AdCategory category, String filter) {
        switch (category) {
            case CAR:
                searchCars(filter);
                break;
            case HOUSE:
                searchHouses(filter);
                break;
            case RENTABLE:
                searchRentables(filter);
                break;
        }
    }

    @Override
    public void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }
}
