/*
 * Static setters, one for each of LocationsPresenter's five protected dependency fields. Each
 * writes straight into its field with no check, so passing null leaves that dependency null. The
 * matching setter must run before the presenter uses a field, as loadOffices does with navigator
 * and navigateBack does with analytics.
 */
package com.brivezo.mobile.ui.locations;

import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.LocationEmailSender;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.repository.CoreRepository;
import com.brivezo.mobile.repository.HouseRepository;

public final class LocationsPresenterInjector {
    public static void injectNavigator(LocationsPresenter instance, CoreRepository navigator) {
        instance.navigator = navigator;
    }

    public static void injectSearchNavigator(LocationsPresenter instance, HouseRepository searchNavigator) {
        instance.searchNavigator = searchNavigator;
    }

    public static void injectOfficeStore(LocationsPresenter instance, DateUtils officeStore) {
        instance.officeStore = officeStore;
    }

    public static void injectAnalytics(LocationsPresenter instance,
            LocationEmailSender analytics) {
        instance.analytics = analytics;
    }

    public static void injectOfficeRepository(LocationsPresenter instance,
            PrefsStore officeRepository) {
        instance.officeRepository = officeRepository;
    }
}
