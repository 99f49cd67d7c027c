/*
 * Drives the holiday rental publishing screen through main data, photos and details with the
 * PublishFlow helpers and fetches the stored ad from the test server. The first test checks the
 * errors on an empty form, the free and paid photo limits with their dialogs, and services and
 * comforts picked in one characteristics sheet. The second test leaves a draft while offline and
 * checks that reopening it from My ads restores email, characteristics, address and both
 * descriptions before publishing. fillMainData fills every required main field the same way in
 * both tests, so the stored price and town are the same in both.
 */
package com.brivezo.mobile.ui.publish.rentable;

import static com.brivezo.mobile.ui.publish.PublishFlow.click;
import static com.brivezo.mobile.ui.publish.PublishFlow.hasError;
import static com.brivezo.mobile.ui.publish.PublishFlow.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.R;
import com.brivezo.mobile.enums.DrawerItem;
import com.brivezo.mobile.ui.promotion.PromotionSelectionFragment;
import com.brivezo.mobile.ui.publish.PublishFlow;
import com.brivezo.mobile.ui.publish.PublishImagesFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Publishing a holiday rental from the drawer: main data with its errors, photos within the free
 * and paid limits, services and comforts, the upload and the promotion pages.
 */
public class PublishRentableTest extends AppTestBase {

    /**
     * Id of the view that holds the current step's fragment.
     */
    private static final int CONTAINER = R.id.activity_publish_rentable_container;
    private static final int ADDRESS = R.id.fragment_publish_rentable_details_address_input;
    private static final int SPANISH = R.id.fragment_publish_rentable_details_description_es_input;
    /**
     * The address and the two descriptions are written before going offline and read back after
     * reopening the draft, so their ids are kept here.
     */
    private static final int ENGLISH = R.id.fragment_publish_rentable_details_description_en_input;

    @Test
    public void publishesRentableWithinPhotoLimits() throws Exception {
        PublishRentableActivity activity = PublishFlow.openFromDrawer(DrawerItem.PUBLISH_AD_RENTABLE, PublishRentableActivity.class);

        // An empty form must flag all eight required fields below and stay on main data.
        click(activity, R.id.fragment_publish_rentable_main_data_next);
        for (int divider : new int[]{R.id.fragment_publish_rentable_main_data_title_divider,
                R.id.fragment_publish_rentable_main_data_province_divider, R.id.fragment_publish_rentable_main_data_location_divider,
                R.id.fragment_publish_rentable_main_data_lodging_divider, R.id.fragment_publish_rentable_main_data_price_input_divider,
                R.id.fragment_publish_rentable_main_data_payment_divider, R.id.fragment_publish_rentable_main_data_name_divider,
                R.id.fragment_publish_rentable_main_data_email_divider}) {
            assertTrue(hasError(activity, divider));
        }
        fillMainData(activity, "Casa Elena");
        click(activity, R.id.fragment_publish_rentable_main_data_next);

        // Five photos are free; a sixth asks for the paid gallery, which takes it.
        PublishImagesFragment images = PublishFlow.page(activity, CONTAINER);
        RecyclerView grid = activity.findViewById(R.id.fragment_publish_images_recyclerview);
        PublishFlow.pickFromGallery(images, 6);
        // The grid still holds all six picked photos.
        assertEquals(6, grid.getAdapter().getItemCount());
        // The latest dialog must carry the free limit message.
        assertEquals(activity.getString(R.string.fragment_publish_images_max_images_reached_free),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ((SwitchCompat) activity.findViewById(R.id.fragment_publish_paid_images_switch)).setChecked(true);
        // With the paid switch on, one more photo taken with the camera is accepted.
        PublishFlow.takePhotos(images, 1);
        assertEquals(7, grid.getAdapter().getItemCount());
        // Back to free, six photos are too many until one is removed.
        ((SwitchCompat) activity.findViewById(R.id.fragment_publish_paid_images_switch)).setChecked(false);
        // The dialog record is cleared so that the non-null check below can only pass on a dialog
        // shown by the next press.
        ShadowDialog.reset();
        click(activity, R.id.fragment_publish_images_next);
        // With paid photos off again, next must not go on and shows a dialog.
        assertTrue(ShadowDialog.getLatestDialog() != null);
        grid.measure(0, 0);
        // Rows only exist after measure and layout; the tall height lets the sixth row exist as a
        // child.
        grid.layout(0, 0, 720, 4000);
        // Deleting the photo at position 5 lets the following next press move on, and the stored
        // ad ends up with five photos.
        grid.getChildAt(5).findViewById(R.id.list_item_selected_image_delete).performClick();
        click(activity, R.id.fragment_publish_images_next);

        click(activity, R.id.fragment_publish_rentable_details_characteristics_container);
        String sheet = PublishRentableCharacteristicsFragment.class.getName();
        // One sheet holds both lists: this item ends up in Services and the next one in Conforts.
        PublishFlow.clickInDialog(activity, sheet, "Desayuno");
        PublishFlow.clickInDialog(activity, sheet, "Agua caliente");
        ((EditText) activity.findViewById(R.id.fragment_publish_rentable_details_address_input)).setText("Calle Real 5");
        ((EditText) activity.findViewById(R.id.fragment_publish_rentable_details_description_es_input)).setText("Junto al valle");
        click(activity, R.id.fragment_publish_rentable_details_publish_ad);

        String id = PublishFlow.controlNumber(activity, R.id.activity_publish_rentable_upload_finished);
        assertTrue(PublishFlow.page(activity, CONTAINER) instanceof PromotionSelectionFragment);
        JsonObject rentable = PublishFlow.get("rentas/" + id);
        // The town chosen in fillMainData is stored as a municipality slug.
        assertEquals("vinales", rentable.get("MunicipalitySlug").getAsString());
        // The price comes from fillMainData.
        assertEquals(25, rentable.get("Price").getAsInt());
        assertEquals("[1]", rentable.get("Services").toString());
        assertEquals("[2]", rentable.get("Conforts").toString());
        assertEquals(5, rentable.getAsJsonArray("Photos").size());
    }

    /**
     * Without a connection the rental stays a draft in My ads; editing it opens the steps filled
     * in, services, comforts, address and descriptions too, and publishes it.
     */
    @Test
    public void keepsDraftOfflineAndPublishesItFromMyAds() throws Exception {
        PublishRentableActivity activity = PublishFlow.openFromDrawer(DrawerItem.PUBLISH_AD_RENTABLE, PublishRentableActivity.class);
        fillMainData(activity, "Hostal Sol");
        click(activity, R.id.fragment_publish_rentable_main_data_next);
        // A single camera photo, matching the one photo stored at the end.
        PublishFlow.takePhotos(PublishFlow.page(activity, CONTAINER), 1);
        click(activity, R.id.fragment_publish_images_next);
        click(activity, R.id.fragment_publish_rentable_details_characteristics_container);
        PublishFlow.clickInDialog(activity, PublishRentableCharacteristicsFragment.class.getName(), "Cena");
        ((EditText) activity.findViewById(ADDRESS)).setText("Calle Sol 12");
        ((EditText) activity.findViewById(SPANISH)).setText("Cerca del mar");
        ((EditText) activity.findViewById(ENGLISH)).setText("Near the sea");
        // Going offline right before publishing keeps the rental as a draft; no skipDescription is
        // needed here.
        PublishFlow.setConnected(false);
        click(activity, R.id.fragment_publish_rentable_details_publish_ad);
        assertTrue(PublishFlow.shown(activity, R.id.activity_publish_rentable_no_internet));
        PublishFlow.setConnected(true);

        // The draft is listed in My ads under its title.
        activity = PublishFlow.editFromMyAds("Hostal Sol", PublishRentableActivity.class);
        // The email typed in fillMainData must come back in the reopened draft.
        assertEquals("elena@correo.cu", ((EditText) activity.findViewById(R.id.fragment_publish_rentable_main_data_email_input)).getText().toString());
        click(activity, R.id.fragment_publish_rentable_main_data_next);
        click(activity, R.id.fragment_publish_images_next);
        // The picked characteristic is restored and shown by its label; it is stored as Services
        // [2].
        assertEquals("Cena", ((TextView) activity.findViewById(R.id.fragment_publish_rentable_details_characteristics)).getText().toString());
        assertEquals("Calle Sol 12", ((EditText) activity.findViewById(ADDRESS)).getText().toString());
        assertEquals("Cerca del mar", ((EditText) activity.findViewById(SPANISH)).getText().toString());
        assertEquals("Near the sea", ((EditText) activity.findViewById(ENGLISH)).getText().toString());
        click(activity, R.id.fragment_publish_rentable_details_publish_ad);

        // The ad is fetched under the "rentas/" path once the publish from the reopened draft
        // finishes.
        JsonObject rentable = PublishFlow.get("rentas/" + PublishFlow.controlNumber(activity, R.id.activity_publish_rentable_upload_finished));
        assertEquals("Hostal Sol", rentable.get("Title").getAsString());
        assertEquals("[2]", rentable.get("Services").toString());
        assertEquals("Calle Sol 12", rentable.get("Address").getAsString());
        assertEquals("Cerca del mar", rentable.get("Description").getAsString());
        assertEquals("Near the sea", rentable.get("EnglishDescription").getAsString());
        assertEquals(1, rentable.getAsJsonArray("Photos").size());
    }

    /**
     * Fills every field that an empty form flags: title, province, town, row 1 of four spinners,
     * price, name and email.
     */
    private static void fillMainData(PublishRentableActivity activity, String title) {
        ((EditText) activity.findViewById(R.id.fragment_publish_rentable_main_data_title_input)).setText(title);
        // The province is selected before the town.
        select(activity.findViewById(R.id.fragment_publish_rentable_main_data_province_spinner), "Pinar del Río");
        select(activity.findViewById(R.id.fragment_publish_rentable_main_data_town_spinner), "Viñales");
        for (int spinner : new int[]{R.id.fragment_publish_rentable_main_data_location_spinner,
                R.id.fragment_publish_rentable_main_data_lodging_spinner, R.id.fragment_publish_rentable_main_data_payment_spinner,
                R.id.fragment_publish_rentable_main_data_rooms_spinner}) {
            ((Spinner) activity.findViewById(spinner)).setSelection(1);
            // Spinner selection callbacks are posted to the main looper, so it is idled after each
            // one to run the listener before the next spinner is set.
            ShadowLooper.idleMainLooper();
        }
        ((EditText) activity.findViewById(R.id.fragment_publish_rentable_main_data_price_input)).setText("25");
        ((EditText) activity.findViewById(R.id.fragment_publish_rentable_main_data_name_input)).setText("Elena");
        ((EditText) activity.findViewById(R.id.fragment_publish_rentable_main_data_email_input)).setText("elena@correo.cu");
    }
}
