/*
 * Drives the house publishing screen through main data, photos and details with the PublishFlow
 * helpers, then fetches the stored ad from the test server to check the uploaded fields. The first
 * test covers the validation errors, a rent listing, one gallery photo and one characteristic
 * picked in the characteristics sheet. The second test leaves a draft while offline, reopens it
 * from My ads, checks that spinners, email and characteristics come back, and publishes it. Steps
 * only advance on a valid next or publish press, so later views are looked up after those clicks.
 */
package com.brivezo.mobile.ui.publish.house;

import static com.brivezo.mobile.ui.publish.PublishFlow.click;
import static com.brivezo.mobile.ui.publish.PublishFlow.hasError;
import static com.brivezo.mobile.ui.publish.PublishFlow.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.R;
import com.brivezo.mobile.enums.DrawerItem;
import com.brivezo.mobile.ui.promotion.PromotionSelectionFragment;
import com.brivezo.mobile.ui.publish.PublishFlow;
import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * Publishing a house from the drawer: main data with its errors, a photo, the characteristics
 * sheet, the upload and the promotion pages.
 */
public class PublishHouseTest extends AppTestBase {

    /**
     * Five required fields are expected in error on an empty form; the town divider is not among
     * them.
     */
    @Test
    public void publishesHouseWithPhotoAndCharacteristics() throws Exception {
        PublishHouseActivity activity = PublishFlow.openFromDrawer(DrawerItem.PUBLISH_AD_HOUSES, PublishHouseActivity.class);

        click(activity, R.id.fragment_publish_house_main_data_next);
        for (int divider : new int[]{R.id.fragment_publish_house_main_data_type_of_house_spinner_divider,
                R.id.fragment_publish_house_main_data_rooms_spinner_divider,
                R.id.fragment_publish_house_main_data_bathrooms_spinner_divider,
                R.id.fragment_publish_house_main_data_province_divider, R.id.fragment_publish_house_main_data_email_divider}) {
            assertTrue(hasError(activity, divider));
        }
        // Choosing rent is what the stored IsRent value of 1 at the end checks.
        click(activity, R.id.fragment_publish_house_main_data_radio_rent);
        select(activity.findViewById(R.id.fragment_publish_house_main_data_type_of_house_spinner), "Apartamento");
        select(activity.findViewById(R.id.fragment_publish_house_main_data_rooms_spinner), "2");
        select(activity.findViewById(R.id.fragment_publish_house_main_data_bathrooms_spinner), "1");
        select(activity.findViewById(R.id.fragment_publish_house_main_data_province_spinner), "Pinar del Río");
        // With the province now set, the same press reports the missing town, so it stays on main
        // data.
        click(activity, R.id.fragment_publish_house_main_data_next);
        assertTrue(hasError(activity, R.id.fragment_publish_house_main_data_town_divider));
        select(activity.findViewById(R.id.fragment_publish_house_main_data_town_spinner), "Viñales");
        ((EditText) activity.findViewById(R.id.fragment_publish_house_main_data_price_input)).setText("300");
        ((EditText) activity.findViewById(R.id.fragment_publish_house_main_data_email)).setText("luis@correo.cu");
        click(activity, R.id.fragment_publish_house_main_data_next);

        // A single photo is picked from the gallery, which is why the progress at the end is 1 and
        // the stored Fotos list has one entry.
        PublishFlow.pickFromGallery(PublishFlow.page(activity, R.id.activity_publish_house_container), 1);
        click(activity, R.id.fragment_publish_images_next);

        // Opening the characteristics container shows a sheet registered under the fragment's
        // class name, which clickInDialog uses to find it and click the item by its label.
        click(activity, R.id.fragment_publish_house_details_characteristics_container);
        PublishFlow.clickInDialog(activity, PublishHouseCharacteristicsFragment.class.getName(), "Sala");
        ((EditText) activity.findViewById(R.id.fragment_publish_house_details_description_input)).setText("Vista al valle");
        ((EditText) activity.findViewById(R.id.fragment_publish_house_details_street_input)).setText("Salvador Cisneros");
        click(activity, R.id.fragment_publish_house_details_publish_ad);

        ProgressBar bar = activity.findViewById(R.id.activity_publish_house_progressbar);
        // Only the progress is checked here, not the bar's maximum.
        assertEquals(1, bar.getProgress());
        String id = PublishFlow.controlNumber(activity, R.id.activity_publish_house_upload_finished);
        assertTrue(PublishFlow.page(activity, R.id.activity_publish_house_container) instanceof PromotionSelectionFragment);
        // The stored ad is fetched under the "casas/" path with the id read from the finished
        // message.
        JsonObject house = PublishFlow.get("casas/" + id);
        assertEquals(1, house.get("IsRent").getAsInt());
        assertEquals(2, house.get("CodTipoLocal").getAsInt());
        // Town and type are checked as the numeric codes the server stores for the choices above.
        assertEquals(102, house.get("CodMun").getAsInt());
        assertEquals("Vista al valle", house.get("Observaciones").getAsString());
        // Picking that one characteristic is stored as a one-element list holding 1.
        assertEquals("[1]", house.get("Servicios").toString());
        assertEquals(1, house.getAsJsonArray("Fotos").size());
    }

    /**
     * Without a connection the house stays a draft in My ads; editing it opens the steps filled in,
     * characteristics too, and publishes it.
     */
    @Test
    public void keepsDraftOfflineAndPublishesItFromMyAds() throws Exception {
        PublishHouseActivity activity = PublishFlow.openFromDrawer(DrawerItem.PUBLISH_AD_HOUSES, PublishHouseActivity.class);
        select(activity.findViewById(R.id.fragment_publish_house_main_data_type_of_house_spinner), "Casa");
        select(activity.findViewById(R.id.fragment_publish_house_main_data_rooms_spinner), "3");
        select(activity.findViewById(R.id.fragment_publish_house_main_data_bathrooms_spinner), "2");
        select(activity.findViewById(R.id.fragment_publish_house_main_data_province_spinner), "La Habana");
        select(activity.findViewById(R.id.fragment_publish_house_main_data_town_spinner), "Centro Habana");
        ((EditText) activity.findViewById(R.id.fragment_publish_house_main_data_email)).setText("rosa@correo.cu");
        click(activity, R.id.fragment_publish_house_main_data_next);
        // Takes one photo with the camera instead of picking one from the gallery.
        PublishFlow.takePhotos(PublishFlow.page(activity, R.id.activity_publish_house_container), 1);
        click(activity, R.id.fragment_publish_images_next);
        click(activity, R.id.fragment_publish_house_details_characteristics_container);
        PublishFlow.clickInDialog(activity, PublishHouseCharacteristicsFragment.class.getName(), "Comedor");
        // Going offline right before publishing makes the upload fail and keeps the house as a
        // draft.
        PublishFlow.setConnected(false);
        click(activity, R.id.fragment_publish_house_details_publish_ad);
        // This test fills no description, and skipDescription is called after each publish here.
        PublishFlow.skipDescription(activity);
        assertTrue(PublishFlow.shown(activity, R.id.activity_publish_house_no_internet));
        PublishFlow.setConnected(true);

        // The draft is listed in My ads under its type and town.
        activity = PublishFlow.editFromMyAds("Casa, Centro Habana", PublishHouseActivity.class);
        assertEquals("3", ((Spinner) activity.findViewById(R.id.fragment_publish_house_main_data_rooms_spinner)).getSelectedItem().toString());
        assertEquals("rosa@correo.cu", ((EditText) activity.findViewById(R.id.fragment_publish_house_main_data_email)).getText().toString());
        click(activity, R.id.fragment_publish_house_main_data_next);
        click(activity, R.id.fragment_publish_images_next);
        // The characteristics field shows the label of the characteristic picked before going
        // offline.
        assertEquals("Comedor", ((TextView) activity.findViewById(R.id.fragment_publish_house_details_characteristics)).getText().toString());
        click(activity, R.id.fragment_publish_house_details_publish_ad);
        PublishFlow.skipDescription(activity);

        JsonObject house = PublishFlow.get("casas/" + PublishFlow.controlNumber(activity, R.id.activity_publish_house_upload_finished));
        // Rooms come back as a number; a delta of 0 requires exactly 3.
        assertEquals(3.0, house.get("Cuartos").getAsDouble(), 0);
        // This characteristic is stored as a one-element list holding 2.
        assertEquals("[2]", house.get("Servicios").toString());
        assertEquals(1, house.getAsJsonArray("Fotos").size());
    }
}
