/*
 * Static setters for HouseRepository's four dependency fields, reachable because those fields are
 * protected and share this package.
 */
package com.brivezo.mobile.repository;

import com.brivezo.mobile.controller.PictureStorage;
import com.brivezo.mobile.controller.SearchCriteriaStore;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.helper.DateUtils;

public final class HouseRepositoryFields {

    /**
     * HouseRepository passes this DateUtils on to enrichWithSearchCriteria when saved house
     * criteria exist.
     */
    public static void setSessionManager(HouseRepository instance, DateUtils value) {
        instance.sessionManager = value;
    }

    /**
     * HouseRepository uses this to delete pictures of the houses it removes.
     */
    public static void setSharer(HouseRepository instance, PictureStorage value) {
        instance.sharer = value;
    }

    public static void setSearchCriteriaStore(HouseRepository instance, SearchCriteriaStore value) {
        instance.searchCriteriaStore = value;
    }

    public static void setUserPreferences(HouseRepository instance, PrefsStore value) {
        instance.userPreferences = value;
    }
}
