/*
 * Drives the detail page's toolbar menu under Robolectric against the test server that AppTestBase
 * provides. Each test seeds a car ad through DetailPageFlow and opens its detail page, either from
 * the car result list or from My ads. It then fires menu items by id and checks the result: files
 * under the app's external Pictures folder, the snackbar text, or the intent that was started.
 * Downloads finish off the main thread and post back, so waitFor polls for the files while it
 * drains the main looper.
 */
package com.brivezo.mobile.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.TextView;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.model.api.Carro;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.ui.promotion.PromotionActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;

import java.awt.Color;
import java.io.File;

/**
 * The detail page's menu: photo downloads in both sizes from the server's photo URLs, and "sell
 * faster" for an ad of one's own.
 */
public class DetailPageMenuTest extends AppTestBase {

    @Test
    public void downloadsSmallThenLargePhotosFromTheServer() throws Exception {
        // seed returns the ad's JSON as the test server holds it, and its Fotos array names the
        // photos whose stored copies are checked below.
        JsonObject ad = DetailPageFlow.seed(server, "carros", DetailPageFlow.car("Lada 2107 en buen estado", 8500),
                Color.RED, Color.BLUE);
        // Stripping ".jpg" leaves the base name that each size's suffix is appended to. For
        // example, "abc.jpg" becomes "abc", which is expected as "abc_small.jpg" and later as
        // "abc_pika.jpg".
        String first = ad.getAsJsonArray("Fotos").get(0).getAsString().replace(".jpg", "");
        String second = ad.getAsJsonArray("Fotos").get(1).getAsString().replace(".jpg", "");
        // The page is opened from row 0 of the car result list, not from My ads, so the app does
        // not treat the ad as the user's own.
        DetailPageActivity detail = DetailPageFlow.openFromResultList(AdCategory.CAR, 0);
        Menu menu = ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu();
        // Stored photos are expected in a subfolder named after the category's technical name,
        // inside the app's external Pictures directory.
        File photos = new File(detail.getExternalFilesDir(Environment.DIRECTORY_PICTURES), AdCategory.CAR.getTechnicalName());
        // The ad is not one of the user's own, so "sell faster" is hidden from the start.
        assertFalse(menu.findItem(R.id.menu_detailpage_sell_faster).isVisible());

        menu.performIdentifierAction(R.id.menu_detailpage_download_small_photos, 0);
        // Both small files must exist before the menu is checked, and waitFor drains the looper
        // once more so the menu update posted after storing has been applied.
        waitFor(new File(photos, first + "_small.jpg"), new File(photos, second + "_small.jpg"));
        // Once the small photos are stored, their item hides and the large-photo item stays
        // available.
        assertFalse(menu.findItem(R.id.menu_detailpage_download_small_photos).isVisible());
        assertTrue(menu.findItem(R.id.menu_detailpage_download_large_photos).isVisible());

        menu.performIdentifierAction(R.id.menu_detailpage_download_large_photos, 0);
        waitFor(new File(photos, first + "_pika.jpg"), new File(photos, second + "_pika.jpg"));
        // The large download replaces the small copies rather than adding to them.
        assertFalse(new File(photos, first + "_small.jpg").exists());
        // Both sizes are there and the ad is not one's own: nothing is left in the menu.
        assertEquals(0, menu.size());
    }

    @Test
    public void downloadOfflineShowsNoInternetAndStoresNothing() throws Exception {
        JsonObject ad = DetailPageFlow.seed(server, "carros", DetailPageFlow.car("Lada 2107 en buen estado", 8500), Color.RED);
        DetailPageActivity detail = DetailPageFlow.openFromResultList(AdCategory.CAR, 0);
        // Clearing both the mobile and the Wi-Fi network info leaves no network reported, so the
        // download must be refused.
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);

        ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(R.id.menu_detailpage_download_large_photos, 0);
        // Draining the main looper lets the snackbar that the refused download posts appear before
        // its text is read.
        ShadowLooper.idleMainLooper();

        TextView snackbar = detail.findViewById(R.id.snackbar_text);
        assertEquals(detail.getString(R.string.snackbar_fragment_result_list_no_internet), snackbar.getText().toString());
        File photos = new File(detail.getExternalFilesDir(Environment.DIRECTORY_PICTURES), AdCategory.CAR.getTechnicalName());
        // The single seeded photo's large name must not exist, so nothing was written while
        // offline.
        assertFalse(new File(photos, ad.getAsJsonArray("Fotos").get(0).getAsString().replace(".jpg", "_pika.jpg")).exists());
    }

    @Test
    public void sellFasterOpensPromotionForOwnAd() throws Exception {
        // This ad is seeded without photos, since only the promotion path is tested here.
        JsonObject ad = DetailPageFlow.seed(server, "carros", DetailPageFlow.car("Mi Lada", 8500));
        // The ad as the app keeps one it published: with the guid the server gave it.
        new CarRepository((BrivezoApplication) RuntimeEnvironment.getApplication())
                .put(new Car(new Gson().fromJson(ad, Carro.class)));
        // Row 0 of My ads is the car just put into the CarRepository, which is why "sell faster"
        // shows.
        DetailPageActivity detail = DetailPageFlow.openFromMyAds(0);
        Menu menu = ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu();

        assertTrue(menu.findItem(R.id.menu_detailpage_sell_faster).isVisible());
        menu.performIdentifierAction(R.id.menu_detailpage_sell_faster, 0);

        // getNextStartedActivity hands back the intent the menu action tried to start; no real
        // activity is launched.
        Intent promotion = shadowOf(detail).getNextStartedActivity();
        assertEquals(PromotionActivity.class.getName(), promotion.getComponent().getClassName());
        assertEquals(AdCategory.CAR, promotion.getSerializableExtra("EXTRA_ADVERT_TYPE"));
        // The database id extra must carry the server's "Id". The default 0 only matches if the
        // server id is 0 itself.
        assertEquals(ad.get("Id").getAsLong(), promotion.getLongExtra("EXTRA_DATABASE_ID", 0));
    }

    /** Lets the photo requests finish and their results reach the main thread. */
    private static void waitFor(File... files) throws InterruptedException {
        // 500 rounds with a 20 ms sleep give the downloads about ten seconds before the test
        // fails.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            boolean all = true;
            // The &= keeps "all" false as soon as any one file is missing.
            for (File file : files) all &= file.exists();
            if (all) {
                // One more drain delivers whatever the app posted after writing the last file, so
                // callers can assert on the menu.
                ShadowLooper.idleMainLooper();
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("photos not stored");
    }
}
