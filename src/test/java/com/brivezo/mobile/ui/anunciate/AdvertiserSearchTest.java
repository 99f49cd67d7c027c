/*
 * Stores two cars locally, logs an agent in from the app's start, and searches for the key
 * "pedro". The result list must hold only the car whose email contains that key, with its title
 * shown and the progress view gone. Clicking the row must start DetailPageActivity, and clicking
 * its promote button must start PromotionActivity, each with the car's apiId 301 as
 * EXTRA_DATABASE_ID.
 */
package com.brivezo.mobile.ui.anunciate;

import static com.brivezo.mobile.ui.anunciate.AdvertiserSteps.layout;
import static com.brivezo.mobile.ui.anunciate.AdvertiserSteps.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.ui.anunciate.result.ResultAnunciateFragment;
import com.brivezo.mobile.ui.detail.DetailPageActivity;
import com.brivezo.mobile.ui.promotion.PromotionActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The advertiser's search: a key finds the stored ads, and each result opens its detail or its
 * promotion.
 */
public class AdvertiserSearchTest extends AppTestBase {

    /**
     * Builds an unsaved car with only its apiId, title and email set.
     */
    private static Car car(long apiId, String title, String email) {
        Car car = new Car();
        car.setApiId(apiId);
        car.setTitle(title);
        car.setEmail(email);
        return car;
    }

    @Test
    public void aKeyListsTheMatchingAdsAndEachOpensItsDetailOrPromotion() throws Exception {
        // The cars go into the local store before the login, so the search has these two to choose
        // from.
        CarRepository cars = new CarRepository((BrivezoApplication) RuntimeEnvironment.getApplication());
        cars.put(car(301, "Lada 2107", "pedro@correo.example"));
        cars.put(car(302, "Moskvich 412", "ana@correo.example"));
        AnunciateActivity screen = loggedIn(server, "agente@oficina.example", "clave");

        // The search's AsyncTask runs in the calling thread, like RxJava in these tests.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ((EditText) screen.findViewById(R.id.fragment_anunciate_search_text)).setText("pedro");
        // Idling after the click lets the result fragment get committed before it is checked.
        screen.findViewById(R.id.fragment_anunciate_search_button).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.activity_anunciate_fragment_container)
                instanceof ResultAnunciateFragment);
        RecyclerView results = screen.findViewById(R.id.fragment_anunciate_search_results);
        // Without a layout pass the RecyclerView creates no child rows and getChildAt(0) would be
        // null, so the list is laid out at 720 by 4000.
        layout(results);
        // Only car 301 matches, because "pedro" appears in its email and in neither title.
        assertEquals(1, results.getAdapter().getItemCount());
        View row = results.getChildAt(0);
        assertEquals("Lada 2107", ((TextView) row.findViewById(R.id.item_my_advertisements_title)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.fragment_anunciate_search_results_progress).getVisibility());

        row.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailPageActivity.class.getName(), detail.getComponent().getClassName());
        // The default of 0 makes a missing extra fail this check.
        assertEquals(301, detail.getLongExtra("EXTRA_DATABASE_ID", 0));

        row.findViewById(R.id.item_my_advertisements_promote_button).performClick();
        ShadowLooper.idleMainLooper();
        // The detail intent was already taken off the queue above, so the intent read here is the
        // one the promote button started.
        Intent promote = shadowOf(screen).getNextStartedActivity();
        assertEquals(PromotionActivity.class.getName(), promote.getComponent().getClassName());
        assertEquals(301, promote.getLongExtra("EXTRA_DATABASE_ID", 0));
    }
}
