/*
 * Covers two paths of the house search form. The first stores three houses, picks rent and a
 * maximum price of 500, and checks the saved criteria. It then checks that the result list shows
 * the cheap rental both as a promotion row and as a regular row, and that tapping the regular row
 * starts the detail page. The second opens the province list, recreates the activity, presses back
 * and compares the province count with the count before.
 */
package com.brivezo.mobile.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.controller.SearchCriteriaStore;
import com.brivezo.mobile.dialog.PriceRangeDialog;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.ContractType;
import com.brivezo.mobile.model.SearchCriteriaHouse;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.ui.detail.DetailPageActivity;
import com.brivezo.mobile.ui.resultlist.ResultListActivity;

/**
 * The house search: rent and a maximum price are picked on the form, the search button saves them,
 * and the result list shows the local houses that match, under the promotion row of an own ad.
 */
public class SearchHousesTest extends AppTestBase {

    /**
     * Only title, price, contract type, guid and a posting date one day back are set. Only the
     * first fixture gets a guid, and it alone should earn the promotion row.
     */
    private static House house(String title, int price, ContractType type, String guid) {
        House house = new House();
        house.setTitle(title);
        house.setPrice(price);
        house.setIsRent(type.getTypeId());
        house.setGuid(guid);
        house.setDatePosted(SearchScreens.daysAgo(1));
        return house;
    }

    @Test
    public void rentUpToAPriceShowsOnlyMatchingLocalHouses() {
        BrivezoApplication app = (BrivezoApplication) RuntimeEnvironment.getApplication();
        HouseRepository houses = new HouseRepository(app);
        // The cheap rental passes both filters. The dear rental fails on price and the cheap sale
        // fails on contract type.
        houses.put(house("Alquiler barato", 300, ContractType.RENT, "guid-propio"));
        houses.put(house("Alquiler caro", 900, ContractType.RENT, null));
        houses.put(house("Venta barata", 200, ContractType.BUY, null));

        SearchActivity search = SearchScreens.open(AdCategory.HOUSE);
        // Each helper click is followed by a layout, so the form shows the new choice before the
        // next step.
        SearchScreens.click(search, R.id.fragment_search_house_rent);
        SearchScreens.click(search, R.id.fragment_search_house_price_container);
        // The price dialog is a DialogFragment tagged with its class name. Only the maximum field
        // is filled, so the minimum stays unset.
        Dialog dialog = ((DialogFragment) search.getSupportFragmentManager()
                .findFragmentByTag(PriceRangeDialog.class.getName())).getDialog();
        ((EditText) dialog.findViewById(R.id.dialog_search_price_maximum)).setText("500");
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Todos - 500",
                ((TextView) search.findViewById(R.id.fragment_search_house_price_text)).getText().toString());
        SearchScreens.click(search, R.id.fragment_search_house_search_button);

        // After saving, the search button ends the form with RESULT_OK; the criteria are read back
        // from SearchCriteriaStore below.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        SearchCriteriaHouse saved = new SearchCriteriaStore(app).getSavedHouseCriteria();
        assertEquals(ContractType.RENT, saved.getRentType());
        assertEquals(500, saved.getPriceMaximum());

        ResultListActivity results = Robolectric.buildActivity(ResultListActivity.class,
                new Intent(app, ResultListActivity.class).putExtra("AdvertType", AdCategory.HOUSE)).setup().get();
        SearchScreens.layout(results);
        RecyclerView list = results.findViewById(R.id.fragment_result_list_recycler);
        // The own ad heads the list as the promotion row, then the regular chunk holds it again.
        assertEquals(2, list.getAdapter().getItemCount());
        // Adapter position 0 is the promotion row, and its container must be shown.
        RecyclerView.ViewHolder promotion = list.findViewHolderForAdapterPosition(0);
        assertTrue(promotion.itemView.findViewById(R.id.item_result_promotion_container).isShown());
        // Position 1 is the regular row for the same house. Its price 300 is shown as 300 CUC.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("Alquiler barato", ((TextView) row.itemView.findViewById(R.id.item_result_title)).getText().toString());
        assertEquals("300 CUC", ((TextView) row.itemView.findViewById(R.id.item_result_price)).getText().toString());

        // Robolectric records the started intent instead of launching the detail activity, so the
        // next started activity can be inspected.
        row.itemView.performClick();
        Intent detail = shadowOf(results).getNextStartedActivity();
        assertEquals(DetailPageActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** Turned on the province list, the screen shows the form; back brings the provinces again. */
    @Test
    public void theProvincesComeBackAfterTheScreenTurns() {
        // start returns the controller, which recreate needs.
        ActivityController<SearchActivity> search = SearchScreens.start(AdCategory.HOUSE);
        // Opening the place picker shows the province list, and its row count is the reference for
        // after the recreate.
        SearchScreens.click(search.get(), R.id.fragment_search_house_place_container);
        RecyclerView provinces = search.get().findViewById(R.id.fragment_search_selection_recycler);
        int count = provinces.getAdapter().getItemCount();

        // recreate tears the activity down and builds it again from its saved state, as a
        // configuration change does. search.get() returns the new instance afterwards.
        search.recreate();
        search.get().onBackPressed();
        SearchScreens.layout(search.get());

        // The list is looked up again because the recreated activity has new views.
        provinces = search.get().findViewById(R.id.fragment_search_selection_recycler);
        assertEquals(count, provinces.getAdapter().getItemCount());
    }
}
