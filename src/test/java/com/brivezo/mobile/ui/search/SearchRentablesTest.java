/*
 * Drives the holiday rental search. Three rentals go into the local store. The form picks province
 * row 2 with municipio row 1 and lodging position 1, and the test checks the saved lodging and the
 * single result row. A second form is then opened, which still shows the saved place. Its reset
 * menu item, once its dialog is confirmed, must save lodging ALL and no province.
 */
package com.brivezo.mobile.ui.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.controller.SearchCriteriaStore;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.LodgingType;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.repository.RentableRepository;
import com.brivezo.mobile.ui.resultlist.ResultListActivity;

/**
 * The holiday rental search: a municipio on the pickers and a lodging type on its spinner; the
 * result list shows only the matching local rental. The reset menu then saves the default search.
 */
public class SearchRentablesTest extends AppTestBase {

    /**
     * Rentals are placed by slugs, not numeric codes. All share the la-habana province slug, price
     * 30 and a posting date three days back, so they differ only in title, municipio and lodging.
     */
    private static Rentable rentable(String title, String municipio, LodgingType lodging) {
        Rentable rentable = new Rentable();
        rentable.setTitle(title);
        rentable.setPrice(30);
        rentable.setMunicipalityProvinceSlug("la-habana");
        rentable.setMunicipalitySlug(municipio);
        rentable.setLodging(lodging);
        rentable.setDatePosted(SearchScreens.daysAgo(3));
        return rentable;
    }

    @Test
    public void municipioAndLodgingLeaveOtherRentalsOutAndResetClearsThem() {
        BrivezoApplication app = (BrivezoApplication) RuntimeEnvironment.getApplication();
        RentableRepository rentables = new RentableRepository(app);
        // The Plaza house passes. The apartment fails on lodging, and the Playa house fails on
        // municipio.
        rentables.put(rentable("Casa en Plaza", "plaza-de-la-revolucion", LodgingType.HOUSE));
        rentables.put(rentable("Apartamento en Plaza", "plaza-de-la-revolucion", LodgingType.APARTMENT));
        rentables.put(rentable("Casa en Playa", "playa", LodgingType.HOUSE));

        SearchActivity search = SearchScreens.open(AdCategory.RENTABLE);
        SearchScreens.pickPlace(search, R.id.fragment_search_rentable_place_container, 2, 1);
        Spinner lodging = search.findViewById(R.id.fragment_search_rentable_accomodation_type_spinner);
        // Position 1 of the lodging spinner; the saved lodging asserted after the search shows
        // that it is HOUSE.
        lodging.setSelection(1);
        // The layout lets the spinner report the selection before the place text is read and the
        // search runs.
        SearchScreens.layout(search);
        assertEquals("La Habana, Plaza de la Revoluci\u00f3n",
                ((TextView) search.findViewById(R.id.fragment_search_rentable_place_text)).getText().toString());
        SearchScreens.click(search, R.id.fragment_search_rentable_search_button);
        assertEquals(LodgingType.HOUSE, new SearchCriteriaStore(app).getSavedRentableCriteria().getLodging());

        ResultListActivity results = Robolectric.buildActivity(ResultListActivity.class,
                new Intent(app, ResultListActivity.class).putExtra("AdvertType", AdCategory.RENTABLE)).setup().get();
        SearchScreens.layout(results);
        RecyclerView list = results.findViewById(R.id.fragment_result_list_recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Casa en Plaza", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_result_title)).getText().toString());

        // The new form shows the saved place, so the reset below has criteria to clear.
        SearchActivity again = SearchScreens.open(AdCategory.RENTABLE);
        assertEquals("La Habana, Plaza de la Revoluci\u00f3n",
                ((TextView) again.findViewById(R.id.fragment_search_rentable_place_text)).getText().toString());
        // The reset action is fired by its menu id on the toolbar. It asks for confirmation first,
        // so the positive button of the latest dialog is pressed.
        again.getToolbar().getMenu().performIdentifierAction(R.id.menu_search_reset, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SearchScreens.layout(again);
        // Resetting also ends the form with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        // Default criteria after the reset: lodging ALL and a null province.
        assertEquals(LodgingType.ALL, new SearchCriteriaStore(app).getSavedRentableCriteria().getLodging());
        assertEquals(null, new SearchCriteriaStore(app).getSavedRentableCriteria().getProvincia());
    }
}
