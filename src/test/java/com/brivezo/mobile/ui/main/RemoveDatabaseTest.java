/*
 * Drives the drawer's remove-database entry on HomeActivity and checks what is left in the car,
 * house and rentable repositories and in the Pictures folder. answer taps the entry, presses one
 * button of the newest alert dialog and runs the removal's background task inline. One test
 * confirms the removal and expects ads without a guid gone, a stored picture deleted and every
 * tile reading 0. The other cancels first and expects nothing removed, then confirms and expects
 * the ads with a guid to survive.
 */
package com.brivezo.mobile.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.brivezo.mobile.ui.search.SearchScreens.daysAgo;

import android.content.DialogInterface;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.enums.DrawerItem;
import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;

import java.io.File;

/**
 * Removing the database from the drawer: once confirmed, the downloaded ads and their pictures are
 * gone and the home tiles count 0.
 */
public class RemoveDatabaseTest extends AppTestBase {

    private final BrivezoApplication app = (BrivezoApplication) RuntimeEnvironment.getApplication();

    /**
     * Passing a null guid makes a downloaded ad, which removal clears. A non-null guid makes one
     * of the user's own ads, which removal keeps.
     */
    private static <T extends BaseDBObject> T ad(T ad, long apiId, String guid) {
        ad.setApiId(apiId);
        ad.setGuid(guid);
        ad.setDatePosted(daysAgo(1));
        return ad;
    }

    private String count(HomeActivity home, int tile) {
        return ((TextView) home.findViewById(tile)).getText().toString();
    }

    private void answer(HomeActivity home, int button) {
        // The removal's background task runs in the calling thread and reports on the main one.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        DrawerClicks.tap(home, DrawerItem.DATABASE_REMOVE_EXISTING_DATABASE);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Draining the main looper delivers the removal's result, so the home tiles show the new
        // counts before they are read.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void confirmingRemovesTheDownloadedAdsAndTheCountsShowZero() throws Exception {
        new CarRepository(app).put(ad(new Car(), 1, null));
        new HouseRepository(app).put(ad(new House(), 2, null));
        new RentableRepository(app).put(ad(new Rentable(), 3, null));
        // An empty file named "1_small.jpg" sits directly in the Pictures directory, and its
        // deletion shows that removal clears stored photos too.
        File picture = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "1_small.jpg");
        assertTrue(picture.createNewFile());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        answer(home, DialogInterface.BUTTON_POSITIVE);

        String zero = String.format(app.getString(R.string.ads_downloaded), 0);
        assertEquals(zero, count(home, R.id.fragment_home_text_cars_description));
        assertEquals(zero, count(home, R.id.fragment_home_text_houses_description));
        assertEquals(zero, count(home, R.id.fragment_home_text_rentables_description));
        // The repositories themselves must be empty, not just the tiles.
        assertEquals(0, new CarRepository(app).count() + new HouseRepository(app).count() + new RentableRepository(app).count());
        assertFalse(picture.exists());
    }

    @Test
    public void cancellingKeepsEverythingAndRemovingKeepsTheUsersOwnAds() {
        new CarRepository(app).put(ad(new Car(), 1, null));
        new CarRepository(app).put(ad(new Car(), 2, "own-car"));
        new HouseRepository(app).put(ad(new House(), 3, "own-house"));
        new RentableRepository(app).put(ad(new Rentable(), 4, "own-rentable"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // Cancelling leaves both cars, the downloaded one and the user's own.
        answer(home, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, new CarRepository(app).count());

        answer(home, DialogInterface.BUTTON_POSITIVE);
        // After confirming, the single remaining car is the one with guid "own-car". The house and
        // the rentable, each with a guid, stay as well.
        assertEquals("own-car", new CarRepository(app).getAll().get(0).getGuid());
        assertEquals(1, new CarRepository(app).count());
        assertEquals(1, new HouseRepository(app).count());
        assertEquals(1, new RentableRepository(app).count());
    }
}
