/*
 * Tests of DetailPageActivity. Each test puts its ads on the server with DetailPageFlow.seed (or a
 * draft into UnpublishedCarRepository), opens the page the way the app does through
 * DetailPageFlow, and reads views by id with the text helpers. The car, house and rentable tests
 * check which values show and which containers are gone for each kind. The others check the
 * gallery arrows, the folding description, paging over the result list with the toolbar title
 * following the page, the ad kept across recreation, and a draft opened from My ads without the
 * result pager.
 */
package com.brivezo.mobile.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.model.api.Carro;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedCar;
import com.brivezo.mobile.repository.UnpublishedCarRepository;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.awt.Color;
import java.util.concurrent.TimeUnit;

/**
 * The ad detail page of each kind, opened from a row of the result list, its gallery, paging over
 * the result list, the ad kept when the screen turns, and a draft opened from My ads.
 */
public class DetailPageActivityTest extends AppTestBase {

    @Test
    public void carShowsItsValuesAndGalleryArrows() throws Exception {
        // Two photo colours make two gallery pages, so the counter starts at "1 de 2".
        DetailPageFlow.seed(server, "carros", DetailPageFlow.car("Lada 2107 en buen estado", 8500), Color.RED, Color.BLUE);
        DetailPageActivity detail = DetailPageFlow.openFromResultList(AdCategory.CAR, 0);

        assertEquals("Lada 2107 en buen estado", text(detail, R.id.fragment_detailpage_headline));
        // The price 8500 shows with a grouping comma and the CUC suffix.
        assertEquals("8,500 CUC", text(detail, R.id.fragment_detailpage_price_value));
        assertEquals("Lada", text(detail, R.id.fragment_detailpage_brand_value));
        assertEquals("2107", text(detail, R.id.fragment_detailpage_model_value));
        assertEquals("1985", text(detail, R.id.fragment_detailpage_year_value));
        assertEquals("La Habana, Plaza de la Revoluci\u00f3n", text(detail, R.id.fragment_detailpage_direction_provincia_value));
        // Car ads have no bathrooms row.
        assertEquals(View.GONE, detail.findViewById(R.id.fragment_detailpage_bathrooms_container).getVisibility());
        assertEquals(7, ((LinearLayout) detail.findViewById(R.id.fragment_detailpage_characteristics_container)).getChildCount());
        assertEquals("Detalles del anuncio", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle().toString());
        // Without Destacado in the ad, the status container with the badge stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.fragment_detailpage_ad_status_container).getVisibility());

        assertEquals("1 de 2", text(detail, R.id.fragment_detailpage_gallery_counter));
        detail.findViewById(R.id.fragment_detailpage_gallery_arrow_right).performClick();
        // The pager scrolls on the next frame, once the scroll's time has passed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((ViewPager) detail.findViewById(R.id.fragment_detailpage_gallery_viewpager)).computeScroll();
        assertEquals("2 de 2", text(detail, R.id.fragment_detailpage_gallery_counter));
        // On the last photo the right arrow turns INVISIBLE rather than GONE, while the left arrow
        // shows.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.fragment_detailpage_gallery_arrow_right).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fragment_detailpage_gallery_arrow_left).getVisibility());
    }

    @Test
    public void certifiedAdShowsBadgeAndLongDescriptionFolds() throws Exception {
        JsonObject car = DetailPageFlow.car("Lada certificado", 9000);
        // With Destacado set, the page shows the status container with the activated certified
        // badge.
        car.addProperty("Destacado", 10);
        // Five lines of details, more than the three shown when folded, so the show-more button
        // appears.
        car.addProperty("Detalles", "Motor nuevo.\nPintura original.\nGomas nuevas.\nTapicer\u00eda de cuero.\nPapeles al d\u00eda.");
        DetailPageFlow.seed(server, "carros", car);
        DetailPageActivity detail = DetailPageFlow.openFromResultList(AdCategory.CAR, 0);

        assertEquals(View.VISIBLE, detail.findViewById(R.id.fragment_detailpage_ad_status_container).getVisibility());
        assertEquals(detail.getString(R.string.certified), text(detail, R.id.item_certificate_badge_text));
        assertTrue(detail.findViewById(R.id.item_certificate_badge_text).isActivated());

        TextView details = detail.findViewById(R.id.fragment_detailpage_details);
        TextView more = detail.findViewById(R.id.fragment_detailpage_show_more_details_button);
        assertEquals(View.VISIBLE, more.getVisibility());
        // Folded shows 3 lines, unfolded shows Integer.MAX_VALUE lines, and each click switches
        // between them along with the button text.
        assertEquals(3, details.getMaxLines());
        more.performClick();
        assertEquals(detail.getString(R.string.fragment_detail_show_less), more.getText().toString());
        assertEquals(Integer.MAX_VALUE, details.getMaxLines());
        more.performClick();
        assertEquals(detail.getString(R.string.fragment_detail_show_more), more.getText().toString());
        assertEquals(3, details.getMaxLines());
    }

    @Test
    public void houseShowsItsRoomsAddressAndServices() throws Exception {
        DetailPageFlow.seed(server, "casas", DetailPageFlow.house("Apartamento con vista al mar", 45000));
        DetailPageActivity detail = DetailPageFlow.openFromResultList(AdCategory.HOUSE, 0);

        assertEquals("45,000 CUC", text(detail, R.id.fragment_detailpage_price_value));
        assertEquals("Apartamento", text(detail, R.id.fragment_detailpage_type_value));
        assertEquals("3", text(detail, R.id.fragment_detailpage_rooms_value));
        assertEquals("2", text(detail, R.id.fragment_detailpage_bathrooms_value));
        // Unlike the car, a house's location line ends with its neighbourhood.
        assertEquals("La Habana, Plaza de la Revoluci\u00f3n, Vedado", text(detail, R.id.fragment_detailpage_direction_provincia_value));
        assertEquals(View.GONE, detail.findViewById(R.id.fragment_detailpage_brand_container).getVisibility());
        // No photo colours were given to seed, so the gallery container is gone.
        assertEquals(View.GONE, detail.findViewById(R.id.fragment_detailpage_gallery_container).getVisibility());
        // The one Servicios entry in house() becomes the first item of the left facilities row.
        assertEquals("Sala", ((TextView) ((LinearLayout) detail.findViewById(
                R.id.fragment_detailpage_characteristics_facilities_row_left)).getChildAt(0)
                .findViewById(R.id.item_characteristics_text)).getText().toString());
        // A house's toolbar title combines its type and its location.
        assertEquals("Apartamento en La Habana, Plaza de la Revoluci\u00f3n, Vedado",
                ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void rentableShowsItsKindsAndFeatures() throws Exception {
        DetailPageFlow.seed(server, "rentas", DetailPageFlow.rentable("Casa colonial en el Vedado", 35));
        DetailPageActivity detail = DetailPageFlow.openFromResultList(AdCategory.RENTABLE, 0);

        assertEquals("Casa colonial en el Vedado", text(detail, R.id.fragment_detailpage_headline));
        assertEquals("Un sitio tranquilo", text(detail, R.id.fragment_detailpage_subtitle));
        // Only the "35 CUC " prefix is checked; the text after it is not.
        assertTrue(text(detail, R.id.fragment_detailpage_price_value).startsWith("35 CUC "));
        assertEquals(detail.getString(R.string.enum_lodging_apartment), text(detail, R.id.fragment_detailpage_lodging_value));
        assertEquals("Calle 23 No. 456", text(detail, R.id.fragment_detailpage_address));
        assertEquals("La Habana, Plaza de la Revoluci\u00f3n", text(detail, R.id.fragment_detailpage_direction_provincia_value));
        // Rentable ads have no year row.
        assertEquals(View.GONE, detail.findViewById(R.id.fragment_detailpage_year_container).getVisibility());
        LinearLayout left = detail.findViewById(R.id.fragment_detailpage_characteristics_rentable_row_left);
        assertEquals("Agua caliente", ((TextView) left.getChildAt(0).findViewById(R.id.item_characteristics_text)).getText().toString());
    }

    @Test
    public void pagesAcrossTheResultListWithEachPageTitle() throws Exception {
        JsonObject house = DetailPageFlow.house("Primera", 30000);
        // Giving the first ad a different CodTipoLocal makes the two pages' toolbar titles start
        // differently, which the switch below checks.
        house.addProperty("CodTipoLocal", 1);
        DetailPageFlow.seed(server, "casas", house);
        DetailPageFlow.seed(server, "casas", DetailPageFlow.house("Segunda", 40000));
        // The newest ad is first in the list; the second row is the older one.
        DetailPageActivity detail = DetailPageFlow.openFromResultList(AdCategory.HOUSE, 1);
        Toolbar toolbar = detail.findViewById(R.id.toolbar);

        ViewPager pager = detail.findViewById(R.id.activity_detailpage_viewpager);
        // Only a lower bound of two pages is checked.
        assertTrue(pager.getAdapter().getCount() >= 2);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Primera", text(page(pager, 1).getView(), R.id.fragment_detailpage_headline));
        assertTrue(toolbar.getTitle().toString().startsWith("Casa en "));

        // Without smooth scrolling the pager changes page at once, so the toolbar title can be
        // checked right after.
        pager.setCurrentItem(0, false);
        assertEquals("Segunda", text(page(pager, 0).getView(), R.id.fragment_detailpage_headline));
        assertTrue(toolbar.getTitle().toString().startsWith("Apartamento en "));
    }

    @Test
    public void keepsItsAdWhenTheScreenTurns() throws Exception {
        DetailPageFlow.seed(server, "carros", DetailPageFlow.car("Lada 2107 en buen estado", 8500), Color.RED);
        // openFromResultList returns only the activity, so a new controller is built from that
        // activity's intent to be able to call recreate().
        ActivityController<DetailPageActivity> detail = Robolectric.buildActivity(DetailPageActivity.class,
                DetailPageFlow.openFromResultList(AdCategory.CAR, 0).getIntent()).setup();

        detail.recreate();
        ShadowLooper.idleMainLooper();

        assertEquals("Lada 2107 en buen estado", text(detail.get(), R.id.fragment_detailpage_headline));
    }

    @Test
    public void draftOpensFromMyAds() {
        BrivezoApplication app = (BrivezoApplication) RuntimeEnvironment.getApplication();
        // The draft is made from the same car JSON, parsed by Gson into Carro, then wrapped as Car
        // and UnpublishedCar.
        Car draft = new Car(new Gson().fromJson(DetailPageFlow.car("Borrador sin publicar", 3000), Carro.class));
        new UnpublishedCarRepository(app).put(new UnpublishedCar(draft));

        DetailPageActivity detail = DetailPageFlow.openFromMyAds(0);

        assertEquals("Borrador sin publicar", text(detail, R.id.fragment_detailpage_headline));
        assertEquals("3,000 CUC", text(detail, R.id.fragment_detailpage_price_value));
        // Opened from My ads, the page has no result-list pager, so that view is gone.
        assertEquals(View.GONE, detail.findViewById(R.id.activity_detailpage_viewpager).getVisibility());
    }

    private static Fragment page(ViewPager pager, int position) {
        // instantiateItem hands back the fragment at the position, so its view can be read without
        // switching the pager.
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    /**
     * The view must be a TextView, otherwise the cast throws ClassCastException.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
