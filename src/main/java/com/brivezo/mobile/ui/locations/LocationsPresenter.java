/*
 * Loads offices for the locations screen and sends the feedback e-mail. loadOffices works
 * synchronously: it builds a LocationsAdapter from navigator.getOffices(), gives it to the view
 * and then turns loading off. Its dependency fields are filled through LocationsPresenterInjector.
 */
package com.brivezo.mobile.ui.locations;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.adapter.LocationsAdapter;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.LocationEmailSender;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.repository.CoreRepository;
import com.brivezo.mobile.repository.HouseRepository;

public class LocationsPresenter extends BasePresenter<LocationsView> implements ComponentInjector {

    protected PrefsStore officeRepository;
    protected DateUtils officeStore;
    protected CoreRepository navigator;
    protected HouseRepository searchNavigator;
    protected LocationEmailSender analytics;


    protected LocationsPresenter(BrivezoApplication app, LocationsView view) {
        super(app, view);
    }


    private void populateOffices() {
        // navigator must be injected before loadOffices is called, otherwise this line throws
        // NullPointerException.
        LocationsAdapter adapter = new LocationsAdapter(getContext(), navigator.getOffices());
        getView().setAdapter(adapter);
        // Loading is switched off only after the adapter is set, so the list becomes visible
        // already filled.
        getView().setLoading(false);
    }


    public void loadOffices() {
        populateOffices();
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    public void navigateBack() {
        // analytics must be injected before this call. The sender receives the presenter's
        // context.
        analytics.sendFeedbackEmail(getContext());
    }
}
