/*
 * Checks CoreDataLoader.refreshIfStale with every lookup table emptied first. The first call fills
 * only the offices. Once the stored load time is moved back eight days, a second call fills car
 * brands, house services and rentable comforts to the same sizes as the server's lists.
 */
package com.brivezo.mobile.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.repository.CoreRepository;

import org.junit.Test;

import java.io.IOException;
import java.util.Collections;

/**
 * The lookup tables seeded from the bundled data are downloaded again a week later; the offices,
 * on their own daily clock, on the first check.
 */
public class CoreDataLoaderTest extends ApiTestBase {

    /**
     * Eight days in milliseconds, one day past the week after which the lookups count as stale.
     */
    private static final long EIGHT_DAYS = 8L * 24 * 60 * 60 * 1000;

    private static int serverCount(String path) throws IOException {
        return serverGet(path).getAsJsonArray().size();
    }

    @Test
    public void lookupsAreReplacedFromTheServerOnceTheSeedIsAWeekOld() throws IOException {
        CoreRepository lookups = new CoreRepository(app);
        // Emptying the tables means any non-empty result afterwards can only have come from the
        // server, not from the seed.
        lookups.replaceCarBrands(Collections.emptyList());
        lookups.replaceHouseServices(Collections.emptyList());
        lookups.replaceRentableComforts(Collections.emptyList());
        lookups.replaceOffices(Collections.emptyList());
        CoreDataLoader loader = new CoreDataLoader(app);

        loader.refreshIfStale();
        assertTrue(lookups.getCarBrands().isEmpty());
        assertEquals(serverCount("api/offices/getAll"), lookups.getOffices().size());

        // Backdating the stored load time is what makes the second call treat the lookups as
        // stale.
        new PrefsStore(app).putLong("lastCoreDataLoad", System.currentTimeMillis() - EIGHT_DAYS);
        loader.refreshIfStale();
        assertEquals(serverCount("api/carros/marcas"), lookups.getCarBrands().size());
        assertEquals(serverCount("api/casas/servicios"), lookups.getSortedHouseServices().size());
        assertEquals(serverCount("api/rentas/conforts"), lookups.getRentableComforts().size());
    }
}
