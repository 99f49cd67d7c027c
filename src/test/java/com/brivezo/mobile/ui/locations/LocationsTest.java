/*
 * Checks the Locations screen that the home drawer opens, first against the test server's office
 * list and then through the teaser's phone and email links. The test empties the stored offices,
 * fakes a connected Wi-Fi network and broadcasts a connectivity change so the app fetches offices
 * again. It then compares the names read straight from the server endpoint with those the screen's
 * adapter binds, both sorted. Last, it follows the phone link through the contact bottom sheet to
 * a dial intent, and the email link to a mail intent.
 */
package com.brivezo.mobile.ui.locations;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.enums.DrawerItem;
import com.brivezo.mobile.repository.CoreRepository;
import com.brivezo.mobile.ui.detail.DetailPageContactBottomSheet;
import com.brivezo.mobile.ui.main.DrawerClicks;
import com.brivezo.mobile.ui.main.HomeActivity;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Where to find us, from the drawer: the offices that the app fetched from the server when Wi-Fi
 * came, and the teaser's phone number and email, which open the dialer and a mail.
 */
public class LocationsTest extends AppTestBase {

    /**
     * Reads api/offices/getall directly and collects each office's Name. Sorting with a null
     * comparator uses natural String order, so the comparison ignores the order in which the
     * server or the adapter lists offices.
     */
    private static List<String> serverOfficeNames() throws Exception {
        List<String> names = new ArrayList<>();
        try (InputStreamReader in = new InputStreamReader(new URL(server.getBaseUrl() + "api/offices/getall").openStream(), StandardCharsets.UTF_8)) {
            for (JsonElement office : new JsonParser().parse(in).getAsJsonArray()) {
                names.add(office.getAsJsonObject().get("Name").getAsString());
            }
        }
        names.sort(null);
        return names;
    }

    /**
     * Each row is bound into a fresh holder of view type 0 instead of being read from laid-out
     * children, so rows outside the visible area are included too.
     */
    private static List<String> shownOfficeNames(LocationsActivity locations) {
        RecyclerView list = locations.findViewById(R.id.fragment_location_offices_recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.item_location_name)).getText().toString());
        }
        names.sort(null);
        return names;
    }

    @Test
    public void listsTheOfficesFetchedFromTheServerAndThePhoneAndEmailOpenDialAndMail() throws Exception {
        BrivezoApplication app = (BrivezoApplication) RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Emptying the stored offices first means any names shown afterwards must come from the
        // fetch that the connectivity change triggers.
        new CoreRepository(app).replaceOffices(new ArrayList<>());
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The arguments are the detailed state, the network type, subtype 0, available true and
        // the connected state, which together make Wi-Fi look up.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The app reacts to this broadcast, and draining the main looper delivers it and runs
        // whatever the receiver posted.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();

        DrawerClicks.tap(home, DrawerItem.WHERE_TO_FIND_US);
        // The drawer tap only records an intent, so the screen is built from that intent to run
        // LocationsActivity with its extras.
        LocationsActivity locations = Robolectric.buildActivity(LocationsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(serverOfficeNames(), shownOfficeNames(locations));

        TextView teaser = locations.findViewById(R.id.fragment_location_teaser_text);
        // The spans come in text order: index 0 is the phone link and index 1 the email link, as
        // the checks below expect.
        ClickableSpan[] links = ((Spanned) teaser.getText()).getSpans(0, teaser.length(), ClickableSpan.class);
        links[0].onClick(teaser);
        ShadowLooper.idleMainLooper();
        // The phone link does not dial directly. It shows a DetailPageContactBottomSheet in the
        // LocationsFragment's child fragment manager, and both are looked up by their class names
        // as tags.
        Fragment fragment = locations.getSupportFragmentManager().findFragmentByTag(LocationsFragment.class.getName());
        Fragment sheet = fragment.getChildFragmentManager().findFragmentByTag(DetailPageContactBottomSheet.class.getName());
        sheet.getView().findViewById(R.id.bottom_sheet_number_action_call_container).performClick();
        ShadowLooper.idleMainLooper();
        Intent dial = shadowOf(locations).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + app.getString(R.string.fragment_location_brivezo_number), dial.getData().toString());

        links[1].onClick(teaser);
        // The started intent carries the mail intent in its EXTRA_INTENT extra, so the action and
        // address are read from that inner intent.
        Intent mail = shadowOf(locations).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + app.getString(R.string.fragment_location_email_receiver), mail.getDataString());
    }
}
