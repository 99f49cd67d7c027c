/*
 * Checks that promoted ads kept on the device reach the server when the advertiser screen opens.
 * Each test first publishes an ad through AdvertiserSteps.publish. It then stores a local copy
 * with the server's id, the promotion fields, the agent as promoter and a synced flag, and opens
 * AnunciateActivity as that agent. Afterwards it compares the server's record, the local flag, the
 * progress bar and the snackbar. The local rows must exist before the screen is built, because the
 * assertions run right after it starts. Connectivity.set and restarting the inherited server set
 * up the offline and refused cases.
 */
package com.brivezo.mobile.ui.anunciate;

import static com.brivezo.mobile.ui.anunciate.AdvertiserSteps.call;
import static com.brivezo.mobile.ui.anunciate.AdvertiserSteps.logInFromStart;
import static com.brivezo.mobile.ui.anunciate.AdvertiserSteps.loggedIn;
import static com.brivezo.mobile.ui.anunciate.AdvertiserSteps.publish;
import static com.brivezo.mobile.ui.anunciate.AdvertiserSteps.startAgain;
import static com.brivezo.mobile.ui.anunciate.AdvertiserSteps.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.enums.CustomerType;
import com.brivezo.mobile.enums.LocationFilter;
import com.brivezo.mobile.enums.LodgingType;
import com.brivezo.mobile.enums.PromotionOption;
import com.brivezo.mobile.helper.Connectivity;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Ads promoted at an office while offline are kept unsynced; the advertiser's screen uploads them
 * when it resumes online.
 */
public class PromotedAdsSyncTest extends AppTestBase {

    /**
     * Login used for every screen and written as promoter on each stored ad, so the uploads run
     * under the account the screen logs in with.
     */
    static final String AGENT = "agente@oficina.example";

    private BrivezoApplication app;
    private CarRepository cars;

    @Before
    public void setUp() {
        app = (BrivezoApplication) RuntimeEnvironment.getApplication();
        // A repository over the Robolectric application, read again after the screen runs to see
        // each row's synced flag.
        cars = new CarRepository(app);
    }

    /** An ad on the server that the agent promoted in the store, synced or not yet. */
    private long promotedCar(boolean synced) throws Exception {
        // Publishing first gives the server id and publish date that the local row reuses, so the
        // upload targets an ad the server already holds.
        JsonObject published = publish(server, "carros", "{\"Titulo\":\"Lada 2107\"}");
        long id = published.get("Id").getAsLong();
        Car promoted = new Car();
        promoted.setApiId(id);
        promoted.setDatePosted(published.get("FechaPublicado").getAsString());
        promoted.setTitle("Lada 2107");
        promoted.setBrandID(1);
        promoted.setModelID(1);
        // Outstanding 16 is the value the first test later expects to find as Destacado on the
        // server.
        promoted.setOutstanding(16);
        // The photo gallery promotion, as AdvertRepository.saveAdvert writes it.
        promoted.setCantPhotos(PromotionOption.PHOTO_GALLERY.getApiValue());
        promoted.setPromoter(AGENT);
        // False leaves the row for the screen to upload; true stores a row already counted as
        // sent.
        promoted.setSynced(synced);
        cars.put(promoted);
        return id;
    }

    @Test
    public void unsyncedPromotedAdsAreUploadedOnResume() throws Exception {
        long id = promotedCar(false);

        // loggedIn returns the built screen, and the checks below read the upload's results
        // straight away.
        AnunciateActivity screen = loggedIn(server, AGENT, "clave");

        // Reads the ad back from the server, so both promotion fields are shown to have arrived,
        // not only the local flag.
        JsonObject onServer = new JsonParser().parse(call(server, "GET", "api/carros/" + id, null, null)).getAsJsonObject();
        assertEquals(16, onServer.get("Destacado").getAsInt());
        // 15 is the CantPhotos value the test expects PHOTO_GALLERY.getApiValue() to upload.
        assertEquals(15, onServer.get("CantPhotos").getAsInt());
        assertTrue(cars.getById(id).isSynced());
        assertEquals(16, cars.getById(id).getOutstanding());
        assertEquals(15, cars.getById(id).getCantPhotos());
        assertEquals(AGENT, cars.getById(id).getPromoter());
        ProgressBar progress = screen.findViewById(R.id.fragment_anunciate_search_promoted_list_progress);
        // One unsynced ad was stored, so the round's progress ends at 1.
        assertEquals(1, progress.getProgress());
        assertEquals(app.getString(R.string.snackbar_fragment_promote_upload_success), snackbar(screen));
        // The bar is hidden after a delay, so the main looper is advanced two seconds before its
        // visibility is checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, progress.getVisibility());
    }

    @Test
    public void promotedHousesAndRentalsAreUploadedToo() throws Exception {
        // Each kind has its own endpoint and promotion field: Destacado for casas, CampaignMode
        // for rentas.
        JsonObject casa = publish(server, "casas", "{\"Titulo\":\"Casa en Vedado\"}");
        House house = new House();
        house.setApiId(casa.get("Id").getAsLong());
        house.setDatePosted(casa.get("FechaPublicado").getAsString());
        house.setTitle("Casa en Vedado");
        house.setCodeProv(2);
        house.setCodeMun(201);
        house.setCodeLocalType(1);
        house.setOutstanding(20);
        house.setPromoter(AGENT);
        house.setSynced(false);
        HouseRepository houses = new HouseRepository(app);
        houses.putHouse(house);
        // Rentals are published with English keys such as Title, unlike carros and casas.
        JsonObject renta = publish(server, "rentas", "{\"Title\":\"Renta en Vedado\"}");
        Rentable rentable = new Rentable();
        rentable.setApiId(renta.get("Id").getAsLong());
        rentable.setDatePosted(renta.get("FechaPublicado").getAsString());
        rentable.setTitle("Renta en Vedado");
        rentable.setMunicipalityProvinceSlug("la-habana");
        rentable.setMunicipalitySlug("plaza-de-la-revolucion");
        rentable.setLodging(LodgingType.HOUSE);
        rentable.setCustomer(CustomerType.FOREIGNERS);
        rentable.setTownLocation(LocationFilter.CITY);
        rentable.setCampaignMode(15);
        rentable.setPromoter(AGENT);
        rentable.setSynced(false);
        RentableRepository rentables = new RentableRepository(app);
        rentables.put(rentable);

        AnunciateActivity screen = loggedIn(server, AGENT, "clave");

        assertEquals(20, new JsonParser().parse(call(server, "GET", "api/casas/" + house.getApiId(), null, null))
                .getAsJsonObject().get("Destacado").getAsInt());
        assertEquals(15, new JsonParser().parse(call(server, "GET", "api/rentas/" + rentable.getApiId(), null, null))
                .getAsJsonObject().get("CampaignMode").getAsInt());
        assertTrue(houses.getById(house.getApiId()).isSynced());
        assertTrue(rentables.getById(rentable.getApiId()).isSynced());
        // One success message covers the house and the rental uploaded in the same round.
        assertEquals(app.getString(R.string.snackbar_fragment_promote_upload_success), snackbar(screen));
    }

    @Test
    public void offlineTheyWaitAndTheUploadButtonSendsThemOnceOnline() throws Exception {
        long id = promotedCar(false);
        // logInFromStart returns the Intent for the advertiser screen without building it, so the
        // connection can be cut before the screen first runs.
        Intent advertiser = logInFromStart(server, AGENT, "clave");
        // With both flags false the screen must report no internet. Only the second flag is
        // switched on later, to let the manual upload go out.
        Connectivity.set(app, false, false);

        AnunciateActivity screen = Robolectric.buildActivity(AnunciateActivity.class, advertiser).setup().get();

        assertEquals(app.getString(R.string.snackbar_fragment_promote_no_internet), snackbar(screen));
        assertFalse(cars.getById(id).isSynced());
        Connectivity.set(app, false, true);
        // The upload button starts a new round by hand once the device is back online.
        screen.findViewById(R.id.fragment_anunciate_promoted_list_upload_button).performClick();
        // ButterKnife lets the next click through only once the main thread has run.
        ShadowLooper.idleMainLooper();
        assertTrue(cars.getById(id).isSynced());
    }

    @Test
    public void aRefusedUploadEndsTheRoundWithTheErrorMessage() throws Exception {
        // A synced ad is stored next to the unsynced one, so two promoted ads exist when the round
        // runs.
        promotedCar(true);
        long unsynced = promotedCar(false);
        Intent advertiser = logInFromStart(server, AGENT, "clave");
        // The server forgets its tokens, so the upload is refused.
        server.stop();
        // The field is replaced, so later calls and the base class use the restarted server.
        server = startAgain();

        AnunciateActivity screen = Robolectric.buildActivity(AnunciateActivity.class, advertiser).setup().get();

        ProgressBar progress = screen.findViewById(R.id.fragment_anunciate_search_promoted_list_progress);
        // With two ads stored, the bar reads 2 after the refused round.
        assertEquals(2, progress.getProgress());
        assertEquals(app.getString(R.string.snackbar_fragment_promote_upload_error), snackbar(screen));
        // The refused ad keeps its unsynced flag, so a later round can still send it.
        assertFalse(cars.getById(unsynced).isSynced());
    }
}
