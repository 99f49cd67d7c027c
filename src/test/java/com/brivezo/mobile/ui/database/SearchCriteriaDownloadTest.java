/*
 * Robolectric tests for DatabaseActivity opened on the search-criteria download screen for car
 * ads. setUp hands each of the three download service classes to MassiveDownloadTest.bind and
 * keeps the car one's controller. open() builds the activity with the screen and ad-kind extras
 * and idles the main Looper. presenter() reaches the screen's presenter through its fragment. One
 * test checks the count text after the screen is recreated, one checks that closing the screen
 * unbinds every bound connection, and one checks that a download limited by a saved brand search
 * stores only the matching ad.
 */
package com.brivezo.mobile.ui.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.chip.ChipGroup;
import android.support.design.chip.Chip;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.DatabaseScreen;
import com.brivezo.mobile.helper.Connectivity;
import com.brivezo.mobile.model.SearchCriteriaCar;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.CoreRepository;
import com.brivezo.mobile.services.CarDownloadService;
import com.brivezo.mobile.services.HouseDownloadService;
import com.brivezo.mobile.services.RentableDownloadService;

import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Download by the last search: the screen shows its criteria as chips and how many stored ads
 * match, also once the screen turns, and the download fetches only the ads that match them.
 */
public class SearchCriteriaDownloadTest extends AppTestBase {

    private BrivezoApplication app;
    /**
     * Kept because the download test has to start this service's command itself and wait for it.
     */
    private ServiceController<CarDownloadService> cars;

    @Before
    public void setUp() {
        // Rx work observed on the main thread goes onto the main Looper, so idling that Looper in
        // open() and in the tests runs it before any assertion.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        app = (BrivezoApplication) RuntimeEnvironment.getApplication();
        cars = MassiveDownloadTest.bind(app, CarDownloadService.class);
        MassiveDownloadTest.bind(app, HouseDownloadService.class);
        MassiveDownloadTest.bind(app, RentableDownloadService.class);
    }

    private ActivityController<DatabaseActivity> open() {
        Intent intent = new Intent(app, DatabaseActivity.class)
                .putExtra("DATABASE_FRAGMENT_TYPE", DatabaseScreen.SEARCH_CRITERIA_DOWNLOAD_FRAGMENT)
                .putExtra("ADVERT_TYPE", AdCategory.CAR);
        // setup() only drives the lifecycle, so the idle that follows runs what the screen posted
        // to the main Looper.
        ActivityController<DatabaseActivity> activity = Robolectric.buildActivity(DatabaseActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static SearchCriteriaDownloadPresenter presenter(DatabaseActivity activity) {
        // The fragment is found by the tag equal to its class name; if no such fragment exists,
        // the call on the null result throws NullPointerException.
        return (SearchCriteriaDownloadPresenter) ((SearchCriteriaDownloadFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SearchCriteriaDownloadFragment.class.getName())).getPresenter();
    }

    @Test
    public void keepsItsKindWhenTheScreenTurns() {
        ActivityController<DatabaseActivity> screen = open();

        // recreate() runs the full destroy-and-create cycle of a configuration change, and the
        // idle runs the new screen's posted work before the count is read.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        TextView count = screen.get().findViewById(R.id.entity_progress_view_text_cars_description);
        // No ads are stored, so the text is the ads_downloaded format filled with 0.
        assertEquals(String.format(app.getString(R.string.ads_downloaded), 0), count.getText().toString());
        screen.pause().stop().destroy();
    }

    @Test
    public void closingTheScreenLetsGoOfTheDownloadServices() {
        open().pause().stop().destroy();

        // Passes only if every connection the app bound also appears among the ones it unbound.
        assertTrue(shadowOf(app).getUnboundServiceConnections().containsAll(shadowOf(app).getBoundServiceConnections()));
    }

    @Test
    public void downloadFetchesOnlyTheAdsThatMatchTheSavedCarSearch() throws Exception {
        // Two cars with different IdMarca values, so the brand filter keeps exactly one of them.
        ServerAds ads = new ServerAds(server);
        ads.publish("carros", "{\"Titulo\":\"Lada 2107\",\"IdMarca\":1}", 0);
        ads.publish("carros", "{\"Titulo\":\"Moskvich 412\",\"IdMarca\":2}", 0);
        SearchCriteriaCar search = new SearchCriteriaCar();
        search.setBrand(new CoreRepository(app).findCarBrandById(1));
        Connectivity.set(app, false, true);
        // The search is kept as the result list keeps it; the screen shows it on its next visit.
        ActivityController<DatabaseActivity> first = open();
        // The search is saved through the first screen's presenter store; that screen is destroyed
        // and a second one opened, so the chip below comes from the stored search.
        presenter(first.get()).searchCriteriaStore.saveCarSearch(search);
        first.pause().stop().destroy();
        ActivityController<DatabaseActivity> second = open();
        DatabaseActivity activity = second.get();
        ChipGroup chips = activity.findViewById(R.id.fragment_search_criteria_search_criteria_group);
        // The first chip shows the name of the brand found by id 1.
        assertEquals("Lada", ((Chip) chips.getChildAt(0)).getText().toString());
        TextView count = activity.findViewById(R.id.entity_progress_view_text_cars_description);
        assertEquals(String.format(app.getString(R.string.ads_downloaded), 0), count.getText().toString());

        activity.findViewById(R.id.fragment_massive_download_download_button).performClick();
        // The click only records the start request, so the controller receives the started intent
        // and runs startCommand itself, and the test then waits until the service stops running.
        cars.withIntent(MassiveDownloadTest.startedService(app, CarDownloadService.class)).startCommand(0, 1);
        MassiveDownloadTest.await(() -> !cars.get().isRunning());

        List<Car> stored = new CarRepository(app).getAll();
        // Only "Lada 2107" carries IdMarca 1, so one car is stored: 2 published, 1 kept.
        assertEquals(1, stored.size());
        assertEquals("Lada 2107", stored.get(0).getTitle());
        // The count view read before the download now shows 1, so the open screen updated it.
        assertEquals(String.format(app.getString(R.string.ads_downloaded), 1), count.getText().toString());
        second.pause().stop().destroy();
    }
}
