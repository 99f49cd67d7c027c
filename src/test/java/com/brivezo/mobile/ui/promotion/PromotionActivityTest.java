/*
 * Robolectric tests of the promotion screen, reached the way a user reaches it: from the home
 * drawer, then My ads, then the promote button of the only ad. ownCar publishes a car on the
 * server and stores it locally with a price, brand, model, province, town and the outstanding
 * value the test passes in. promoteFromMyAds builds the promotion activity from the intent My ads
 * fires and returns its controller, so a test can recreate it. The tests check the header and
 * pages for an ad with 16 and with 0 outstanding, the offices list before and after recreation,
 * and what a logged-in advertiser's payment writes into the stored car.
 */
package com.brivezo.mobile.ui.promotion;

import static com.brivezo.mobile.ui.anunciate.AdvertiserSteps.layout;
import static com.brivezo.mobile.ui.anunciate.AdvertiserSteps.loggedIn;
import static com.brivezo.mobile.ui.anunciate.AdvertiserSteps.online;
import static com.brivezo.mobile.ui.anunciate.AdvertiserSteps.openFromDrawer;
import static com.brivezo.mobile.ui.anunciate.AdvertiserSteps.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.dialog.AdminPaymentDialog;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.ui.anunciate.AnunciateActivity;
import com.brivezo.mobile.ui.main.HomeActivity;
import com.brivezo.mobile.ui.myadvertisements.MyAdvertisementsActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Promotion of one's own ad, opened from My ads: the header, the special and gallery pages, and
 * where the promotion is bought (the offices, or the advertiser's payment).
 */
public class PromotionActivityTest extends AppTestBase {

    /**
     * The advertiser's login for loggedIn; the last test expects it as the car's promoter.
     */
    static final String AGENT = "agente@oficina.example";

    private BrivezoApplication app;
    private CarRepository cars;

    @Before
    public void setUp() {
        app = (BrivezoApplication) RuntimeEnvironment.getApplication();
        cars = new CarRepository(app);
    }

    /** An own car of La Habana, Playa, with the given promotion already bought. */
    private Car ownCar(int outstanding) throws Exception {
        JsonObject published = publish(server, "carros", "{\"Titulo\":\"Lada 2107\"}");
        Car car = new Car();
        car.setApiId(published.get("Id").getAsLong());
        car.setGuid(published.get("guid").getAsString());
        car.setDatePosted(published.get("FechaPublicado").getAsString());
        car.setTitle("Lada 2107");
        // Shown as "4500 CUC" in the header.
        car.setPrice(4500);
        car.setBrandID(1);
        car.setModelID(1);
        // Province 2 and town 204 set which offices the offices page lists.
        car.setProvinceID(2);
        car.setTownID(204);
        // With 16, the first test finds the special page already bought; with 0, the last test
        // buys it and expects 12.
        car.setOutstanding(outstanding);
        cars.put(car);
        return car;
    }

    /** Home, drawer → My ads, the ad's promote button: the promotion screen, laid out. */
    private ActivityController<PromotionActivity> promoteFromMyAds(HomeActivity home) {
        // The connection is not set up here; callers call online() or loggedIn themselves.
        Intent intent = openFromDrawer(home, R.string.navigation_title_my_ads);
        MyAdvertisementsActivity myAds = Robolectric.buildActivity(MyAdvertisementsActivity.class, intent).setup().get();
        RecyclerView list = myAds.findViewById(R.id.fragment_my_advertisements_recyclerview);
        // Laid out so row 0, the only ad, exists before its promote button is tapped.
        layout(list);
        list.getChildAt(0).findViewById(R.id.item_my_advertisements_promote_button).performClick();
        ShadowLooper.idleMainLooper();
        ActivityController<PromotionActivity> screen = Robolectric.buildActivity(PromotionActivity.class,
                shadowOf(myAds).getNextStartedActivity()).setup();
        // The whole window is laid out so the pages' lists create their rows.
        layout(screen.get().getWindow().getDecorView());
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        layout(screen.getWindow().getDecorView());
    }

    @Test
    public void showsTheAdAndItsPagesAndTheOfficesOfItsMunicipalityThenProvince() throws Exception {
        Car car = ownCar(16);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        online();
        PromotionActivity screen = promoteFromMyAds(home).get();

        assertEquals("Lada 2107", text(screen, R.id.activity_promotion_title));
        assertEquals("4500 CUC", text(screen, R.id.activity_promotion_price));
        // The header shows the car's API id as text.
        assertEquals(String.valueOf(car.getApiId()), text(screen, R.id.activity_promotion_id));
        assertEquals(app.getString(R.string.special), text(screen, R.id.item_certificate_badge_text));
        assertEquals(View.GONE, screen.findViewById(R.id.activity_promotion_not_synchronized_container).getVisibility());

        Button special = screen.findViewById(R.id.fragment_promotion_special_obtain);
        assertFalse(special.isEnabled());
        assertEquals(app.getString(R.string.fragment_promotion_already_bought), special.getText().toString());
        // The special spinner opens at position 1 for the stored value 16, its button disabled
        // with the already-bought label, while gallery stays on offer.
        assertEquals(1, ((Spinner) screen.findViewById(R.id.fragment_promotion_special_spinner)).getSelectedItemPosition());
        assertTrue(screen.findViewById(R.id.fragment_promotion_gallery_obtain).isEnabled());

        // Tapping gallery's obtain opens the offices page, whose headline names the gallery
        // option.
        click(screen, R.id.fragment_promotion_gallery_obtain);

        assertEquals(app.getString(R.string.fragment_promotion_offices_headline,
                app.getString(R.string.fragment_promotion_gallery_option)), text(screen, R.id.fragment_promotion_offices_headline));
        RecyclerView offices = screen.findViewById(R.id.fragment_promotion_offices_recyclerview);
        // Three offices, with Miramar first and Vedado last.
        assertEquals(3, offices.getAdapter().getItemCount());
        assertEquals("Oficina Miramar", ((TextView) offices.getChildAt(0).findViewById(R.id.item_location_name)).getText().toString());
        assertEquals("Oficina Vedado", ((TextView) offices.getChildAt(2).findViewById(R.id.item_location_name)).getText().toString());
    }

    /** The screen loads its ad again when it turns; the offices page it restores keeps its offices. */
    @Test
    public void theOfficesStayWhenTheScreenTurns() throws Exception {
        ownCar(16);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        online();
        ActivityController<PromotionActivity> screen = promoteFromMyAds(home);
        click(screen.get(), R.id.fragment_promotion_gallery_obtain);

        // Recreates the activity as a configuration change would; idling lets the reload and the
        // fragment restore finish.
        screen.recreate();
        ShadowLooper.idleMainLooper();

        // Read through the fragment found by tag, because screen.get() now returns the new
        // activity instance.
        View page = screen.get().getSupportFragmentManager()
                .findFragmentByTag(PromotionOfficesFragment.class.getName()).getView();
        assertEquals(app.getString(R.string.fragment_promotion_offices_headline, app.getString(R.string.fragment_promotion_gallery_option)),
                ((TextView) page.findViewById(R.id.fragment_promotion_offices_headline)).getText().toString());
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.fragment_promotion_offices_recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void anAdvertiserPaysAndThePromotionIsMarkedOnTheAdForTheSync() throws Exception {
        Car car = ownCar(0);
        // Logged in as the agent before the home screen is built; this test does not call
        // online().
        AnunciateActivity advertiser = loggedIn(server, AGENT, "clave");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PromotionActivity screen = promoteFromMyAds(home).get();
        assertTrue(screen.findViewById(R.id.fragment_promotion_gallery_obtain).isEnabled());

        // Special's obtain, then the admin confirm, then the payment dialog's positive button, in
        // that order.
        click(screen, R.id.fragment_promotion_special_obtain);
        click(screen, R.id.fragment_promote_admin_confirm);
        AdminPaymentDialog dialog = (AdminPaymentDialog) screen.getSupportFragmentManager()
                .findFragmentByTag(AdminPaymentDialog.class.getName());
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        Car promoted = cars.getById(car.getApiId());
        // The promotion lands in the stored car and is left unsynced with the agent as promoter,
        // so a later sync can send it.
        assertEquals(12, promoted.getOutstanding());
        assertFalse(promoted.isSynced());
        assertEquals(AGENT, promoted.getPromoter());
        // After paying, the screen closes and starts the advertiser screen.
        assertTrue(screen.isFinishing());
        assertEquals(AnunciateActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
