/*
 * Runs the result list against the HTTP API server held in the inherited server field. Two houses
 * are posted there, the house search runs with the form as it opens, and the download dialog is
 * confirmed; the list and the local house store must then both hold two ads. One ad is then
 * deleted on the server and the list's refresh listener is called directly. Afterwards only the
 * kept ad may remain, both in the store and as the single list row.
 */
package com.brivezo.mobile.ui.resultlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.dialog.DownloadDataDialog;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.ui.search.SearchActivity;
import com.brivezo.mobile.ui.search.SearchScreens;

/**
 * Pull to refresh, once the download was confirmed: the ad the server deleted leaves the local
 * store and the list.
 */
public class ResultListRefreshTest extends AppTestBase {

    @Test
    public void refreshDropsTheAdTheServerDeleted() throws Exception {
        // ServerAds logs in when it is built, so each later post and delete carries a bearer
        // token.
        ServerAds ads = new ServerAds(server);
        // Both ads use province 2 and municipio 201, so only their titles tell them apart. The
        // returned records keep the server Id and guid that the delete and the store lookups below
        // need.
        JsonObject kept = ads.house("Casa que sigue", 2, 201);
        JsonObject deleted = ads.house("Casa borrada", 2, 202);
        BrivezoApplication app = (BrivezoApplication) RuntimeEnvironment.getApplication();

        SearchActivity search = SearchScreens.open(AdCategory.HOUSE);
        // The search button saves the form's criteria. The result list is then started here by
        // hand with the same category extra.
        SearchScreens.click(search, R.id.fragment_search_house_search_button);
        ResultListActivity results = Robolectric.buildActivity(ResultListActivity.class,
                new Intent(app, ResultListActivity.class).putExtra("AdvertType", AdCategory.HOUSE)).setup().get();
        SearchScreens.layout(results);
        // The list asks before downloading. Its DownloadDataDialog fragment is found by its
        // class-name tag, and the positive button confirms the download.
        Dialog dialog = ((DialogFragment) results.getSupportFragmentManager()
                .findFragmentByTag(DownloadDataDialog.class.getName())).getDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // This second layout lets the downloaded ads reach the adapter and bind their rows.
        SearchScreens.layout(results);
        RecyclerView list = results.findViewById(R.id.fragment_result_list_recycler);
        HouseRepository houses = new HouseRepository(app);
        // Two rows and two stored houses show that the download stored both server ads.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, houses.count());

        // The delete goes by the ad's guid. The local store keeps its copy until the refresh asks
        // the server again.
        ads.deleteHouse(deleted);
        SwipeRefreshLayout swipe = results.findViewById(R.id.fragment_result_list_pull_to_refresh_container);
        // SwipeRefreshLayout keeps its listener in the private field mListener. Reading it by
        // reflection runs the refresh without a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        SearchScreens.layout(results);

        assertEquals(1, houses.count());
        // getById takes the server Id, so a null result means the deleted ad left the store and
        // was not just hidden from the list.
        assertNull(houses.getById(deleted.get("Id").getAsLong()));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Casa que sigue", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_result_title)).getText().toString());
        // getApiId holds the server Id, so this checks that the one remaining record is the kept
        // ad.
        assertEquals(kept.get("Id").getAsLong(), houses.getAll().get(0).getApiId());
    }
}
