/*
 * Static setters that assign RentaPresenter's three injected fields directly, which package access
 * to the protected fields allows; each call overwrites the current value.
 */
package com.brivezo.mobile.controller;

import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.api.ApiService;
import com.brivezo.mobile.repository.RentableRepository;

public final class RentaPresenterInjector {

    public static void setApi(RentaPresenter presenter, ApiService api) {
        presenter.api = api;
    }
    public static void setDateHelper(RentaPresenter presenter, DateUtils dateHelper) {
        presenter.dateHelper = dateHelper;
    }
    public static void setRentableStore(RentaPresenter presenter, RentableRepository rentableStore) {
        presenter.rentableStore = rentableStore;
    }
}
