/*
 * Static setters that assign HouseController's four injected fields directly through package
 * access to the protected fields, so its dependencies can be supplied without AppComponent; each
 * call overwrites the field.
 */
package com.brivezo.mobile.controller;

import com.brivezo.mobile.api.ApiService;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.UnpublishedHouseRepository;

public final class HouseControllerInjector {
    public static void setApi(HouseController injectable, ApiService dependency) {
        injectable.api = dependency;
    }

    public static void setHouseDao(HouseController injectable, HouseRepository dependency) {
        injectable.houseDao = dependency;
    }

    public static void setSearchDao(HouseController injectable, UnpublishedHouseRepository dependency) {
        injectable.searchDao = dependency;
    }

    /**
     * The DateUtils instance goes into the field named prefs.
     */
    public static void setPrefs(HouseController injectable, DateUtils dependency) {
        injectable.prefs = dependency;
    }
}
