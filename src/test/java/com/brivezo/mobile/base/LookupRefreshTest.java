/*
 * Empties the car brands and offices, then fires connectivity changes and watches which table is
 * loaded again. The two last-load times in the preferences are pushed back to cross the week and
 * day limits. Both tables start empty at each step, so a restored count proves a fetch.
 */
package com.brivezo.mobile.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.helper.Connectivity;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.repository.CoreRepository;
import com.brivezo.mobile.ui.main.HomeActivity;

import java.util.ArrayList;

/**
 * On Wi-Fi the lookups are fetched again from the server once a week has passed since the last
 * load, and the offices once a day; mobile data fetches neither.
 */
public class LookupRefreshTest extends AppTestBase {

    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void wifiRefreshesLookupsWeeklyAndOfficesDaily() {
        BrivezoApplication app = (BrivezoApplication) RuntimeEnvironment.getApplication();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        PrefsStore prefs = new PrefsStore(app);
        CoreRepository lookups = new CoreRepository(app);
        // The seeded counts are kept so a refetch can be recognized when the count returns to
        // them.
        int brands = lookups.getCarBrands().size();
        int offices = lookups.getOffices().size();
        lookups.replaceCarBrands(new ArrayList<>());
        lookups.replaceOffices(new ArrayList<>());

        // The assertion messages tie these flags to mobile data and the later (false, true) calls
        // to Wi-Fi.
        Connectivity.change(app, true, false);
        assertEquals("not on mobile data", 0, lookups.getCarBrands().size());
        assertEquals(0, lookups.getOffices().size());

        Connectivity.change(app, false, true);
        // Brands stay empty because lastCoreDataLoad lies within the week, while offices load
        // because they were never fetched and lastOfficesLoad then falls within the last day.
        assertEquals("seeded this week", 0, lookups.getCarBrands().size());
        assertEquals("offices never loaded from the server", offices, lookups.getOffices().size());
        assertTrue(prefs.getLong("lastOfficesLoad", -1) > System.currentTimeMillis() - DAY);

        lookups.replaceOffices(new ArrayList<>());
        // Eight days back passes the seven-day limit, so brands return to their seeded count;
        // offices, emptied again, stay empty because they were loaded today.
        prefs.putLong("lastCoreDataLoad", System.currentTimeMillis() - 8 * DAY);
        Connectivity.change(app, false, true);
        assertEquals(brands, lookups.getCarBrands().size());
        assertEquals("loaded today", 0, lookups.getOffices().size());

        // Two days back passes the one-day limit, so offices are fetched again.
        prefs.putLong("lastOfficesLoad", System.currentTimeMillis() - 2 * DAY);
        Connectivity.change(app, false, true);
        assertEquals(offices, lookups.getOffices().size());
        // Destroying the screen keeps it from receiving the connectivity events of later tests.
        home.pause().stop().destroy();
    }
}
