/*
 * Checks the house result list when it has to load from the server: the download dialog, paging,
 * keeping results when the screen turns, the province chip and the empty state. Ads are put on the
 * shared test server once before the tests; searchProvince then runs a search from the form,
 * builds the result screen and confirms the download, and each test starts from it. The list loads
 * more rows when it is scrolled to the end, which scrollToEnd triggers.
 */
package com.brivezo.mobile.ui.resultlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.chip.Chip;
import android.support.design.chip.ChipGroup;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.R;
import com.brivezo.mobile.dialog.DownloadDataDialog;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.ui.search.SearchActivity;
import com.brivezo.mobile.ui.search.SearchScreens;

/**
 * With no local ads, the result list offers the download, then shows the server's Search results
 * page by page and keeps them when the screen turns; the province chip removes its criterion, and
 * a province without ads shows the empty state.
 */
public class ResultListOnlineTest extends AppTestBase {

    /**
     * Runs once for the class: 25 houses share the same two numeric arguments, and one more house
     * gets different ones, so one search covers 25 ads and all houses add up to 26.
     */
    @BeforeClass
    public static void putAds() throws Exception {
        ServerAds ads = new ServerAds(server);
        for (int i = 0; i < 25; i++) {
            ads.house("Casa en La Habana " + i, 2, 201);
        }
        ads.house("Casa en Matanzas", 3, 301);
    }

    /** Searches houses in one province on the form, opens the results and confirms the download with small photos. */
    private static ResultListActivity searchProvince(int provinceRow, String provinceName) {
        // The province is picked by its row, and the label check makes sure that row is the
        // expected province before searching.
        SearchActivity search = SearchScreens.open(AdCategory.HOUSE);
        SearchScreens.pickPlace(search, R.id.fragment_search_house_place_container, provinceRow);
        assertEquals(provinceName, ((TextView) search.findViewById(R.id.fragment_search_house_place_text)).getText().toString());
        SearchScreens.click(search, R.id.fragment_search_house_search_button);

        // The result screen is built here with only the category extra.
        ResultListActivity results = Robolectric.buildActivity(ResultListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResultListActivity.class)
                        .putExtra("AdvertType", AdCategory.HOUSE)).setup().get();
        SearchScreens.layout(results);
        // The download offer is a DialogFragment found by its class name tag; the small photo
        // option is chosen, then the dialog is confirmed.
        Dialog dialog = ((DialogFragment) results.getSupportFragmentManager()
                .findFragmentByTag(DownloadDataDialog.class.getName())).getDialog();
        dialog.findViewById(R.id.dialog_download_data_radio_button_small).performClick();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A second layout lets the list lay out the loaded results.
        SearchScreens.layout(results);
        return results;
    }

    /**
     * Goes back to the top first, so the large scroll always reaches the last row and makes the
     * list load its next page.
     */
    private static void scrollToEnd(ResultListActivity results, RecyclerView list) {
        list.scrollToPosition(0);
        SearchScreens.layout(results);
        list.scrollBy(0, 100000);
        SearchScreens.layout(results);
    }

    @Test
    public void keepsItsResultsWhenTheScreenTurns() {
        ActivityController<ResultListActivity> results = Robolectric.buildActivity(ResultListActivity.class,
                searchProvince(2, "La Habana").getIntent()).setup();

        // Recreating the activity stands in for turning the screen, and the list must still show
        // the first 20 results.
        results.recreate();
        SearchScreens.layout(results.get());

        RecyclerView list = results.get().findViewById(R.id.fragment_result_list_recycler);
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void pagesThroughServerResultsAndDropsTheProvinceChip() {
        ResultListActivity results = searchProvince(2, "La Habana");
        RecyclerView list = results.findViewById(R.id.fragment_result_list_recycler);
        // The first page shows 20 of the 25 matching ads, and scrolling to the end loads the other
        // five.
        assertEquals(20, list.getAdapter().getItemCount());
        scrollToEnd(results, list);
        assertEquals(25, list.getAdapter().getItemCount());

        ChipGroup chips = results.findViewById(R.id.fragment_result_list_search_criteria_group);
        assertEquals(1, chips.getChildCount());
        assertEquals("La Habana", ((Chip) chips.getChildAt(0)).getText().toString());
        ((Chip) chips.getChildAt(0)).performCloseIconClick();
        SearchScreens.layout(results);
        assertEquals(0, chips.getChildCount());
        scrollToEnd(results, list);
        assertEquals(26, list.getAdapter().getItemCount());
        assertFalse(results.findViewById(R.id.fragment_result_list_no_results_found).isShown());
    }

    @Test
    public void provinceWithoutAdsShowsTheEmptyState() {
        // Row 1 is a province with no seeded ads, so the list is empty and the no results view is
        // shown.
        ResultListActivity results = searchProvince(1, "Pinar del R\u00edo");
        RecyclerView list = results.findViewById(R.id.fragment_result_list_recycler);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(results.findViewById(R.id.fragment_result_list_no_results_found).isShown());
    }
}
