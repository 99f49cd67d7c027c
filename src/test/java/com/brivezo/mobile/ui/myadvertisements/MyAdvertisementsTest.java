/*
 * Robolectric tests of the My ads screen, run against the `server` inherited from AppTestBase.
 * Each test first fills the local car, house or draft stores, or publishes on the server. It then
 * opens the screen through the home drawer with openMyAds and drives a row's buttons with click,
 * answering the delete dialog with confirmDelete. The assertions cover the rows shown, the stores,
 * the server's own record and the intent the screen fires toward the editor or the promotion
 * screen. Fresh repositories over the application are built before every test.
 */
package com.brivezo.mobile.ui.myadvertisements;

import static com.brivezo.mobile.ui.anunciate.AdvertiserSteps.call;
import static com.brivezo.mobile.ui.anunciate.AdvertiserSteps.layout;
import static com.brivezo.mobile.ui.anunciate.AdvertiserSteps.online;
import static com.brivezo.mobile.ui.anunciate.AdvertiserSteps.openFromDrawer;
import static com.brivezo.mobile.ui.anunciate.AdvertiserSteps.publish;
import static com.brivezo.mobile.ui.anunciate.AdvertiserSteps.snackbar;
import static com.brivezo.mobile.ui.anunciate.AdvertiserSteps.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.dialog.DeleteAnuncioDialog;
import com.brivezo.mobile.dialog.DeleteSuccessfulDialog;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.helper.Connectivity;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedCar;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.UnpublishedCarRepository;
import com.brivezo.mobile.ui.main.HomeActivity;
import com.brivezo.mobile.ui.promotion.PromotionActivity;
import com.brivezo.mobile.ui.publish.car.PublishCarActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import apiserver.ApiServer;

/**
 * My ads, opened from the drawer: one's own published ads and the drafts; delete, edit, promote.
 */
public class MyAdvertisementsTest extends AppTestBase {

    /**
     * The Robolectric application; repositories and expected strings are both read through it.
     */
    private BrivezoApplication app;
    /**
     * Tests write into these stores before opening the screen, so the data is there when the
     * screen loads its list.
     */
    private CarRepository cars;
    private UnpublishedCarRepository drafts;

    @Before
    public void setUp() {
        // The cast fails unless the test runtime's application is a BrivezoApplication.
        app = (BrivezoApplication) RuntimeEnvironment.getApplication();
        cars = new CarRepository(app);
        drafts = new UnpublishedCarRepository(app);
    }

    /** An own ad: published on the server, kept in the store with the guid the server gave. */
    private Car ownCar(String title) throws Exception {
        // The server's reply supplies Id, guid and FechaPublicado, so the stored car matches a
        // live server record; the downloaded car in the first test has only an id and is not
        // listed.
        JsonObject published = publish(server, "carros", "{\"Titulo\":\"" + title + "\"}");
        Car car = new Car();
        car.setApiId(published.get("Id").getAsLong());
        car.setGuid(published.get("guid").getAsString());
        car.setTitle(title);
        car.setDatePosted(published.get("FechaPublicado").getAsString());
        cars.put(car);
        return car;
    }

    private MyAdvertisementsActivity openMyAds() {
        // The home screen is built before going online; the drawer entry's intent then starts My
        // ads.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        online();
        Intent intent = openFromDrawer(home, R.string.navigation_title_my_ads);
        MyAdvertisementsActivity screen = Robolectric.buildActivity(MyAdvertisementsActivity.class, intent).setup().get();
        // A RecyclerView has no child rows until it is measured and laid out, so getChildAt would
        // return null without this step.
        layout(list(screen));
        return screen;
    }

    private static RecyclerView list(MyAdvertisementsActivity screen) {
        return screen.findViewById(R.id.fragment_my_advertisements_recyclerview);
    }

    private static String title(MyAdvertisementsActivity screen, int row) {
        // Reads by child index, which equals the adapter position only while the list is
        // unscrolled.
        return ((TextView) list(screen).getChildAt(row).findViewById(R.id.item_my_advertisements_title)).getText().toString();
    }

    private static void click(MyAdvertisementsActivity screen, int row, int button) {
        list(screen).getChildAt(row).findViewById(button).performClick();
        // Lets posted work run, such as showing a dialog or starting an activity, before the test
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    private static void confirmDelete(MyAdvertisementsActivity screen) {
        // The dialog is looked up by its class name, which is the tag the screen shows it under.
        DeleteAnuncioDialog dialog = (DeleteAnuncioDialog) screen.getSupportFragmentManager()
                .findFragmentByTag(DeleteAnuncioDialog.class.getName());
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Lays the list out again so the rows and item count after the delete are visible.
        layout(list(screen));
    }

    @Test
    public void listsOwnAdsAndDraftsButNotDownloadedOrServerDeletedOnes() throws Exception {
        ownCar("Lada 2107");
        Car deletedOnServer = ownCar("Moskvich 412");
        // An authenticated DELETE made directly on the server, so only the server, and not the
        // local store, knows the car is gone.
        call(server, "DELETE", "api/carros/" + deletedOnServer.getGuid(),
                token(server, ApiServer.DEFAULT_USERNAME, ApiServer.DEFAULT_PASSWORD), null);
        // Stored with only an API id and no guid, and expected to stay unlisted.
        Car downloaded = new Car();
        downloaded.setApiId(900);
        downloaded.setTitle("Descargado");
        cars.put(downloaded);
        Car draft = new Car();
        draft.setTitle("Borrador");
        drafts.put(new UnpublishedCar(draft));

        MyAdvertisementsActivity screen = openMyAds();

        // Two rows: the draft at row 0, then the own car; the server-deleted and downloaded cars
        // are not shown.
        assertEquals(2, list(screen).getAdapter().getItemCount());
        assertEquals("Borrador", title(screen, 0));
        assertEquals("Lada 2107", title(screen, 1));
        // Opening the screen drops the server-deleted car from the store but leaves the downloaded
        // one.
        assertNull(cars.getById(deletedOnServer.getApiId()));
        assertNotNull(cars.getById(900));
    }

    @Test
    public void deletingAPublishedAdDeletesItOnTheServerAndInTheStore() throws Exception {
        Car mine = ownCar("Lada 2107");
        MyAdvertisementsActivity screen = openMyAds();

        click(screen, 0, R.id.item_my_advertisements_delete_button);
        confirmDelete(screen);

        // An unauthenticated GET still returns the record; the delete is expected to leave it in
        // place with DeletedOn set.
        JsonObject onServer = new JsonParser().parse(call(server, "GET", "api/carros/" + mine.getApiId(), null, null))
                .getAsJsonObject();
        assertTrue(onServer.has("DeletedOn") && !onServer.get("DeletedOn").isJsonNull());
        assertNull(cars.getById(mine.getApiId()));
        assertEquals(0, list(screen).getAdapter().getItemCount());
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(DeleteSuccessfulDialog.class.getName()));
    }

    @Test
    public void deletingADraftRemovesItFromTheStoreOnly() throws Exception {
        Car draft = new Car();
        draft.setTitle("Borrador");
        drafts.put(new UnpublishedCar(draft));
        MyAdvertisementsActivity screen = openMyAds();

        click(screen, 0, R.id.item_my_advertisements_delete_button);
        confirmDelete(screen);

        assertEquals(0, drafts.count());
        assertEquals(0, list(screen).getAdapter().getItemCount());
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(DeleteSuccessfulDialog.class.getName()));
    }

    /** Scrolled down, the ad's row reuses a row that showed a draft. */
    @Test
    public void deletingAnAdInARowThatShowedADraftKeepsTheDrafts() throws Exception {
        // Thirty drafts are listed ahead of the own car, which puts the car at adapter position
        // 30.
        for (int i = 0; i < 30; i++) {
            Car draft = new Car();
            draft.setTitle("Borrador " + i);
            drafts.put(new UnpublishedCar(draft));
        }
        Car mine = ownCar("Lada 2107");
        MyAdvertisementsActivity screen = openMyAds();
        // 30 scrolls of 200 px bring position 30 on screen in a row view recycled from a draft.
        for (int row = 0; row < 30; row++) {
            list(screen).scrollBy(0, 200);
        }

        // Looked up by adapter position, because child indexes no longer match positions after
        // scrolling.
        list(screen).findViewHolderForAdapterPosition(30).itemView
                .findViewById(R.id.item_my_advertisements_delete_button).performClick();
        ShadowLooper.idleMainLooper();
        confirmDelete(screen);

        assertNull(cars.getById(mine.getApiId()));
        // All 30 drafts survive, so the delete acted on the car bound to the row, not on the draft
        // the row showed before.
        assertEquals(30, drafts.count());
    }

    @Test
    public void aFailedDeleteKeepsTheAdAndShowsItsSnackbar() throws Exception {
        // The guid is unknown to the server, so the server delete fails; the house is the only ad
        // and sits at row 0.
        House house = new House();
        house.setApiId(77);
        house.setGuid("no-such-guid");
        house.setSummary("Casa en Vedado");
        new HouseRepository(app).putHouse(house);
        MyAdvertisementsActivity screen = openMyAds();

        click(screen, 0, R.id.item_my_advertisements_delete_button);
        confirmDelete(screen);

        assertNotNull(new HouseRepository(app).getById(77));
        assertEquals(app.getString(R.string.snackbar_fragment_result_list_no_internet_on_delete), snackbar(screen));
    }

    @Test
    public void editOpensThePublishStepsWithTheAd() throws Exception {
        Car mine = ownCar("Lada 2107");
        MyAdvertisementsActivity screen = openMyAds();

        click(screen, 0, R.id.item_my_advertisements_edit_button);

        // The intent the screen started, recorded by the shadow instead of being run.
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(PublishCarActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(mine.getApiId(), ((Car) edit.getSerializableExtra("EXTRA_CAR")).getApiId());
    }

    @Test
    public void aDraftBeingUploadedIsEditedOnlyOnline() throws Exception {
        Car draftCar = new Car();
        draftCar.setTitle("Borrador");
        UnpublishedCar draft = new UnpublishedCar(draftCar);
        // Marks the draft as being uploaded, which is the case the edit button checks the
        // connection for.
        draft.setUploadTriggered(true);
        drafts.put(draft);
        MyAdvertisementsActivity screen = openMyAds();
        // Offline only after the screen has loaded, so just the edit tap meets no connection.
        Connectivity.set(app, false, false);

        click(screen, 0, R.id.item_my_advertisements_edit_button);

        // Offline, no activity is started and the no-internet snackbar is shown instead.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(app.getString(R.string.snackbar_no_internet), snackbar(screen));
        Connectivity.set(app, true, false);
        click(screen, 0, R.id.item_my_advertisements_edit_button);
        // Back online, the same row's edit button opens the editor, carrying the draft's title in
        // EXTRA_CAR.
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals("Borrador", ((Car) edit.getSerializableExtra("EXTRA_CAR")).getTitle());
    }

    @Test
    public void promoteOpensThePromotionOfTheAd() throws Exception {
        Car mine = ownCar("Lada 2107");
        MyAdvertisementsActivity screen = openMyAds();

        click(screen, 0, R.id.item_my_advertisements_promote_button);

        Intent promote = shadowOf(screen).getNextStartedActivity();
        assertEquals(PromotionActivity.class.getName(), promote.getComponent().getClassName());
        assertEquals(AdCategory.CAR, promote.getSerializableExtra("EXTRA_ADVERT_TYPE"));
        // The database id extra holds the server Id; 0 is the fallback if the extra is missing,
        // which would fail the comparison.
        assertEquals(mine.getApiId(), promote.getLongExtra("EXTRA_DATABASE_ID", 0));
    }
}
