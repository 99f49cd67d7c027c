/*
 * Drives the car publishing screen through its three steps (main data, photos, details) with the
 * PublishFlow helpers, then reads the stored ad back from the test server to check what was
 * uploaded. The first test covers the validation errors on both forms, reordering photos by drag,
 * the upload progress and the fields the server keeps. The second test goes offline to leave a
 * draft, reopens it from My ads and publishes it, then edits the published ad and deletes a photo.
 * Each click on a step's next or publish button is what puts the following page in the container,
 * so views of a later step can only be looked up after it.
 */
package com.brivezo.mobile.ui.publish.car;

import static com.brivezo.mobile.ui.publish.PublishFlow.click;
import static com.brivezo.mobile.ui.publish.PublishFlow.hasError;
import static com.brivezo.mobile.ui.publish.PublishFlow.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.enums.DrawerItem;
import com.brivezo.mobile.repository.UnpublishedCarRepository;
import com.brivezo.mobile.ui.promotion.PromotionSelectionFragment;
import com.brivezo.mobile.ui.publish.PublishFlow;
import com.brivezo.mobile.ui.publish.PublishImagesFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * Publishing a car from the drawer: main data, photos, details, the upload to the server and the
 * promotion pages.
 */
public class PublishCarTest extends AppTestBase {

    /**
     * Id of the view that holds the current step's fragment; PublishFlow.page reads the fragment
     * placed in it.
     */
    private static final int CONTAINER = R.id.activity_publish_car_container;

    @Test
    public void publishesCarWithPhotos() throws Exception {
        PublishCarActivity activity = PublishFlow.openFromDrawer(DrawerItem.PUBLISH_AD_CARS, PublishCarActivity.class);

        // Pressing next on an empty form must stay on this page and mark every required field, so
        // each of the four dividers below is expected to be in error.
        click(activity, R.id.fragment_publish_car_main_data_next);
        for (int divider : new int[]{R.id.fragment_publish_car_main_data_brand_spinner_divider,
                R.id.fragment_publish_car_main_data_province_divider, R.id.fragment_publish_car_main_data_name_divider,
                R.id.fragment_publish_car_main_data_email_divider}) {
            // Only these four are checked here; the model divider is not in the list because it is
            // only checked later, once a brand is picked.
            assertTrue(hasError(activity, divider));
        }
        select(activity.findViewById(R.id.fragment_publish_car_main_data_brand_spinner), "Lada");
        click(activity, R.id.fragment_publish_car_main_data_next);
        // With a brand chosen, the next press now reports a missing model as well.
        assertTrue(hasError(activity, R.id.fragment_publish_car_main_data_model_spinner_divider));
        select(activity.findViewById(R.id.fragment_publish_car_main_data_model_spinner), "Niva");
        select(activity.findViewById(R.id.fragment_publish_car_main_data_province_spinner), "La Habana");
        select(activity.findViewById(R.id.fragment_publish_car_main_data_town_spinner), "Centro Habana");
        ((EditText) activity.findViewById(R.id.fragment_publish_car_main_data_price_input)).setText("5000");
        ((EditText) activity.findViewById(R.id.fragment_publish_car_main_data_name)).setText("Pedro");
        ((EditText) activity.findViewById(R.id.fragment_publish_car_main_data_email)).setText("pedro@correo.cu");
        // All required fields are now valid, so this press moves the container on to the photo
        // page.
        click(activity, R.id.fragment_publish_car_main_data_next);

        // The fragment's type comes from the assignment; the container must hold the photo page at
        // this point or the cast fails.
        PublishImagesFragment images = PublishFlow.page(activity, CONTAINER);
        PublishFlow.takePhotos(images, 2);
        RecyclerView grid = activity.findViewById(R.id.fragment_publish_images_recyclerview);
        // The bitmap at position 1 is kept so the drag can be checked by identity: after dragging
        // item 0 onto position 1, assertSame needs the very same Bitmap object at position 0, not
        // just equal pixels.
        Bitmap second = photo(grid, 1);
        PublishFlow.dragPhoto(grid, 0, 1);
        assertSame(second, photo(grid, 0));
        click(activity, R.id.fragment_publish_images_next);

        click(activity, R.id.fragment_publish_car_details_publish_ad);
        // Publishing with mileage and year empty flags both of their dividers and stays on the
        // details page.
        assertTrue(hasError(activity, R.id.fragment_publish_car_details_mileage_divider));
        assertTrue(hasError(activity, R.id.fragment_publish_car_details_year_of_construction_divider));
        ((EditText) activity.findViewById(R.id.fragment_publish_car_details_description_input)).setText("Buen estado");
        ((EditText) activity.findViewById(R.id.fragment_publish_car_details_mileage)).setText("120000");
        ((EditText) activity.findViewById(R.id.fragment_publish_car_details_year_of_construction)).setText("1985");
        click(activity, R.id.fragment_publish_car_details_publish_ad);

        ProgressBar bar = activity.findViewById(R.id.activity_publish_car_progressbar);
        // Two photos were taken, so both the maximum and the progress are expected to be 2 once
        // the upload ends.
        assertEquals(2, bar.getMax());
        assertEquals(2, bar.getProgress());
        // The ad's id is read from the finished message; the next assert checks that the whole
        // text is the formatted string built with that id.
        String id = PublishFlow.controlNumber(activity, R.id.activity_publish_car_upload_finished);
        TextView finished = activity.findViewById(R.id.activity_publish_car_upload_finished);
        assertEquals(activity.getString(R.string.publish_progress_upload_finished, id), finished.getText().toString());
        // A finished upload replaces the details page with the promotion selection page.
        assertTrue(PublishFlow.page(activity, CONTAINER) instanceof PromotionSelectionFragment);

        // The stored ad is fetched under the "carros/" path; the numeric fields below are the ids
        // the server holds for the brand, model, town and province chosen above.
        JsonObject car = PublishFlow.get("carros/" + id);
        assertEquals(1, car.get("IdMarca").getAsInt());
        assertEquals(2, car.get("IdModelo").getAsInt());
        assertEquals(202, car.get("IdMunicipio").getAsInt());
        assertEquals(2, car.get("IdProvincia").getAsInt());
        assertEquals("Buen estado", car.get("Detalles").getAsString());
        // Both uploaded photos must be on the stored ad.
        assertEquals(2, car.getAsJsonArray("Fotos").size());
    }

    /**
     * Without a connection the car stays a draft in My ads; editing it opens the steps filled in
     * and publishes it, and editing the published car drops a removed photo on the server.
     */
    @Test
    public void keepsDraftOfflineThenPublishesAndEditsItFromMyAds() throws Exception {
        PublishCarActivity activity = PublishFlow.openFromDrawer(DrawerItem.PUBLISH_AD_CARS, PublishCarActivity.class);
        select(activity.findViewById(R.id.fragment_publish_car_main_data_brand_spinner), "Moskvich");
        select(activity.findViewById(R.id.fragment_publish_car_main_data_model_spinner), "412");
        select(activity.findViewById(R.id.fragment_publish_car_main_data_province_spinner), "Matanzas");
        select(activity.findViewById(R.id.fragment_publish_car_main_data_town_spinner), "Cárdenas");
        ((EditText) activity.findViewById(R.id.fragment_publish_car_main_data_name)).setText("Ana");
        ((EditText) activity.findViewById(R.id.fragment_publish_car_main_data_email)).setText("ana@correo.cu");
        click(activity, R.id.fragment_publish_car_main_data_next);
        PublishFlow.takePhotos(PublishFlow.page(activity, CONTAINER), 2);
        click(activity, R.id.fragment_publish_images_next);
        ((EditText) activity.findViewById(R.id.fragment_publish_car_details_mileage)).setText("90000");
        ((EditText) activity.findViewById(R.id.fragment_publish_car_details_year_of_construction)).setText("1979");
        // Going offline before publishing makes the upload fail, so the ad has to be kept as a
        // draft.
        PublishFlow.setConnected(false);
        click(activity, R.id.fragment_publish_car_details_publish_ad);
        // The description was left empty in this test, unlike the first one, and skipDescription
        // is called after each publish here.
        PublishFlow.skipDescription(activity);
        assertTrue(PublishFlow.shown(activity, R.id.activity_publish_car_no_internet));
        // The connection is restored before reopening the draft so the later publish reaches the
        // server.
        PublishFlow.setConnected(true);

        // The draft is found in My ads by its brand and model label, and the asserts below check
        // that the main data comes back filled in.
        activity = PublishFlow.editFromMyAds("Moskvich 412", PublishCarActivity.class);
        assertEquals("Ana", ((EditText) activity.findViewById(R.id.fragment_publish_car_main_data_name)).getText().toString());
        assertEquals("Matanzas", ((Spinner) activity.findViewById(R.id.fragment_publish_car_main_data_province_spinner)).getSelectedItem().toString());
        click(activity, R.id.fragment_publish_car_main_data_next);
        // The photo page is passed unchanged; the two photos from the draft must still be
        // uploaded, as the photo count below checks.
        click(activity, R.id.fragment_publish_images_next);
        assertEquals("1979", ((EditText) activity.findViewById(R.id.fragment_publish_car_details_year_of_construction)).getText().toString());
        click(activity, R.id.fragment_publish_car_details_publish_ad);
        PublishFlow.skipDescription(activity);
        String id = PublishFlow.controlNumber(activity, R.id.activity_publish_car_upload_finished);
        JsonObject car = PublishFlow.get("carros/" + id);
        assertEquals("Ana", car.get("Nombre").getAsString());
        // Once uploaded, the draft must be gone from the unpublished car store.
        assertEquals(0, new UnpublishedCarRepository((BrivezoApplication) activity.getApplication()).count());
        assertEquals(2, car.getAsJsonArray("Fotos").size());

        // Editing the now published ad opens the same steps loaded from the server.
        activity = PublishFlow.editFromMyAds("Moskvich 412", PublishCarActivity.class);
        click(activity, R.id.fragment_publish_car_main_data_next);
        RecyclerView photos = activity.findViewById(R.id.fragment_publish_images_recyclerview);
        // The grid fills asynchronously; the assert after the wait fails the test if the count
        // never reached three.
        PublishFlow.waitFor(() -> photos.getAdapter().getItemCount() == 3);
        assertEquals(3, photos.getAdapter().getItemCount());
        photos.measure(0, 0);
        // The RecyclerView only creates child views after measure and layout; a tall height lets
        // the first rows exist so getChildAt can reach them.
        photos.layout(0, 0, 720, 2000);
        // Deletes the photo in the first row of the grid.
        photos.getChildAt(0).findViewById(R.id.list_item_selected_image_delete).performClick();
        click(activity, R.id.fragment_publish_images_next);
        click(activity, R.id.fragment_publish_car_details_publish_ad);
        PublishFlow.skipDescription(activity);
        // The edit must update the same ad, so the control number stays the one from the first
        // upload.
        assertEquals(id, PublishFlow.controlNumber(activity, R.id.activity_publish_car_upload_finished));
        JsonArray left = PublishFlow.get("carros/" + id).getAsJsonArray("Fotos");
        assertEquals(1, left.size());
        // The single remaining photo equals the second of the two stored before, which shows that
        // the first one was removed.
        assertEquals(car.getAsJsonArray("Fotos").get(1), left.get(0));
    }

    /**
     * Lays out the grid before reading a row, because children only exist after layout; the cast
     * holds only while the row's image is shown as a BitmapDrawable.
     */
    private static Bitmap photo(RecyclerView grid, int position) {
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 4000);
        ImageView photo = grid.getChildAt(position).findViewById(R.id.list_item_selected_image);
        return ((BitmapDrawable) photo.getDrawable()).getBitmap();
    }
}
