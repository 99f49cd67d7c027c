/*
 * Tests the mass download screen with its three download services under Robolectric. setUp creates
 * each service and registers its binder with bind, so the screen's bindService reaches it. Each
 * test opens DatabaseActivity on the mass download fragment and triggers a download. Robolectric
 * only records startService, so startedService finds each start Intent and the test delivers it
 * with startCommand. await polls the main looper until the services are idle; it is
 * package-visible and the export and import tests use it too.
 */
package com.brivezo.mobile.ui.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.controller.PictureStorage;
import com.brivezo.mobile.dialog.ActiveDownloadDialog;
import com.brivezo.mobile.dialog.DownloadDataDialog;
import com.brivezo.mobile.dialog.NeedConnectionDialog;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.DatabaseScreen;
import com.brivezo.mobile.helper.Connectivity;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;
import com.brivezo.mobile.services.CarDownloadService;
import com.brivezo.mobile.services.HouseDownloadService;
import com.brivezo.mobile.services.RentableDownloadService;

import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Mass download: on Wi-Fi the chosen kinds are fetched day by day from the server, stored with
 * their photos in the chosen size, and the screen and the notification show the end.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MassiveDownloadTest extends AppTestBase {

    private BrivezoApplication app;
    private ServiceController<CarDownloadService> cars;
    private ServiceController<HouseDownloadService> houses;
    private ServiceController<RentableDownloadService> rentables;
    /**
     * Set by open and destroyed in close, so every test must call open.
     */
    private ActivityController<DatabaseActivity> shown;

    @Before
    public void setUp() {
        // Answers reach the main thread, where Glide must be called, as on a device.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        app = (BrivezoApplication) RuntimeEnvironment.getApplication();
        // The services exist before any screen opens, so their bindings are in place when the
        // screen binds.
        cars = bind(app, CarDownloadService.class);
        houses = bind(app, HouseDownloadService.class);
        rentables = bind(app, RentableDownloadService.class);
    }

    /** Off the bus, so later events reach no screen of this test. */
    @After
    public void close() {
        shown.pause().stop().destroy();
    }

    /** The system's part: creates the service that bindService reaches. */
    static <S extends Service> ServiceController<S> bind(Context app, Class<S> type) {
        // create() runs onCreate. The binder from onBind(null) is then registered for an Intent
        // naming the service class, so a bindService with a matching Intent receives it.
        ServiceController<S> service = Robolectric.buildService(type).create();
        shadowOf((Application) app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type),
                new ComponentName(app, type), service.get().onBind(null));
        return service;
    }

    private DatabaseActivity open() {
        Intent intent = new Intent(app, DatabaseActivity.class).putExtra("DATABASE_FRAGMENT_TYPE", DatabaseScreen.MASSIVE_DOWNLOAD_FRAGMENT);
        shown = Robolectric.buildActivity(DatabaseActivity.class, intent).setup();
        // Idling runs work posted during setup before the test reads any views.
        shadowOf(Looper.getMainLooper()).idle();
        return shown.get();
    }

    /** The intent that started a service of that type: bindings are recorded too, without extras. */
    static Intent startedService(Application app, Class<? extends Service> type) {
        // Each getNextStartedService call removes the Intent it returns, so Intents skipped while
        // looking for one type are gone for the next lookup. The tests look up cars, houses and
        // rentals in that order.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            // Bind Intents are recorded as well but carry no extras, so only an Intent with extras
            // counts as a start.
            if (intent.getComponent().getClassName().equals(type.getName()) && intent.getExtras() != null) {
                return intent;
            }
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 4000 rounds of idling plus a 10 ms sleep, about 40 seconds of sleeping. The final
        // check fails the test if the condition never held.
        for (int i = 0; i < 4000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void wifiDownloadStoresEachKindWithSmallPhotosAndShowsTheEnd() throws Exception {
        ServerAds ads = new ServerAds(server);
        ads.publish("carros", "{\"Titulo\":\"Lada 2107\",\"Precio\":4000}", 1);
        ads.publish("casas", "{\"Titulo\":\"Casa en Vedado\",\"Precio\":50000}", 1);
        ads.publish("rentas", "{\"Title\":\"Hostal Colonial\",\"Price\":25}", 0);
        // The SMALL option is why the _small photo file is the one checked below.
        new PrefsStore(app).putString("downloadPhotosOption", "SMALL");
        // Only the second flag is on. In this state the click starts the downloads directly,
        // without the prompt the second test gets with only the first flag on.
        Connectivity.set(app, false, true);
        DatabaseActivity activity = open();

        activity.findViewById(R.id.fragment_massive_download_download_button).performClick();
        // Delivers the recorded start Intent to the service, with flags 0 and start id 1.
        cars.withIntent(startedService(app, CarDownloadService.class)).startCommand(0, 1);
        houses.withIntent(startedService(app, HouseDownloadService.class)).startCommand(0, 1);
        rentables.withIntent(startedService(app, RentableDownloadService.class)).startCommand(0, 1);
        // Rentals report progress through isDownloading, the others through isRunning. All three
        // must be idle before the store is read.
        await(() -> !cars.get().isRunning() && !houses.get().isRunning() && !rentables.get().isDownloading());
        // A last idle passes results posted as the services finished to the views and the
        // notification.
        shadowOf(Looper.getMainLooper()).idle();

        List<Car> stored = new CarRepository(app).getAll();
        assertEquals(1, stored.size());
        assertEquals("Lada 2107", stored.get(0).getTitle());
        String photo = stored.get(0).getPictures().get(0);
        // The stored photo name with .jpg replaced by _small.jpg is the file the SMALL option
        // should have saved.
        assertTrue(new PictureStorage(app).getPictureFile(app, AdCategory.CAR, photo.replace(".jpg", "_small.jpg")).exists());

        assertEquals("Casa en Vedado", new HouseRepository(app).getAll().get(0).getTitle());
        assertEquals("Hostal Colonial", new RentableRepository(app).getAll().get(0).getTitle());

        // 100 is the car bar's value once the download is complete.
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.entity_progress_view_cars_progress_bar)).getProgress());
        TextView count = activity.findViewById(R.id.entity_progress_view_text_cars_description);
        assertEquals(String.format(app.getString(R.string.ads_downloaded), 1), count.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_massive_download_download_button).getVisibility());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The next test reads the same id for its failure text, so the end message and the failure
        // message go to one notification.
        assertNotNull(shadowOf(notifications).getNotification(20121995));
        assertEquals(String.format(app.getString(R.string.download_manager_complete_message), "cars"),
                shadowOf(shadowOf(notifications).getNotification(20121995)).getContentTitle().toString());
    }

    /**
     * Click handlers, and what the prompt's OK calls, are run directly where a real click would
     * wait for the main loop, which would let the running downloads end first.
     */
    @Test
    public void connectionDecidesTheDialogAndCancelStopsTheDownload() throws Exception {
        DatabaseActivity activity = open();
        FragmentManager fragments = activity.getSupportFragmentManager();
        MassiveDownloadFragment screen = (MassiveDownloadFragment) fragments.findFragmentByTag(MassiveDownloadFragment.class.getName());

        Connectivity.set(app, false, false);
        // With both flags off, the click only shows the need-connection dialog.
        screen.onDownloadClick();
        // Running pending transactions makes the dialog fragment findable by tag at once.
        fragments.executePendingTransactions();
        assertNotNull(fragments.findFragmentByTag(NeedConnectionDialog.class.getName()));

        // With only the first flag on, a prompt with the non-specific 3G message must come before
        // anything starts.
        Connectivity.set(app, true, false);
        screen.onDownloadClick();
        fragments.executePendingTransactions();
        AlertDialog prompt = (AlertDialog) ((DownloadDataDialog) fragments.findFragmentByTag(DownloadDataDialog.class.getName())).getDialog();
        assertEquals(app.getString(R.string.dialog_download_data_message_non_specific_3g),
                ((TextView) prompt.findViewById(R.id.dialog_download_data_message)).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after OK records the three service starts that are looked up next.
        shadowOf(Looper.getMainLooper()).idle();
        cars.withIntent(startedService(app, CarDownloadService.class)).startCommand(0, 1);
        houses.withIntent(startedService(app, HouseDownloadService.class)).startCommand(0, 1);
        rentables.withIntent(startedService(app, RentableDownloadService.class)).startCommand(0, 1);
        assertTrue(cars.get().isRunning());

        // Called while the downloads run; ActiveDownloadDialog is expected to appear instead of a
        // second start.
        screen.showDownloadsStarted();
        fragments.executePendingTransactions();
        assertNotNull("a running download is not started twice", fragments.findFragmentByTag(ActiveDownloadDialog.class.getName()));

        // Cancelling cars stops that service at once, hides the car progress container and puts
        // the failure text on the notification.
        screen.onCancelCarsDownloadClicked();
        assertFalse(cars.get().isRunning());
        assertEquals(View.GONE, activity.findViewById(R.id.entity_progress_view_cars_progress_container).getVisibility());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(String.format(app.getString(R.string.download_notification_download_failed), "cars"),
                shadowOf(shadowOf(notifications).getNotification(20121995)).getContentTitle().toString());
        // Houses and rentals keep going, and waiting for them means no service is still running
        // when the test ends.
        await(() -> !houses.get().isRunning() && !rentables.get().isDownloading());
    }
}
