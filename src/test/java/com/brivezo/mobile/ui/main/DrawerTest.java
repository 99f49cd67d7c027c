/*
 * Exercises the home drawer through DrawerClicks.tap on a HomeActivity built by Robolectric. opens
 * taps an entry, checks the class of the next started activity and returns the intent so callers
 * can check its extras. shown looks up a dialog fragment by its class name as the tag. The tests
 * cover the routing of every entry, the My ads count across published and unpublished stores, mass
 * download without a connection, and the choice between search and results once a search is saved.
 */
package com.brivezo.mobile.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.dialog.NeedConnectionDialog;
import com.brivezo.mobile.dialog.PhotoDownloadOptionDialog;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.DatabaseScreen;
import com.brivezo.mobile.enums.DrawerItem;
import com.brivezo.mobile.model.SearchCriteriaHouse;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedCar;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedHouse;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.UnpublishedCarRepository;
import com.brivezo.mobile.repository.UnpublishedHouseRepository;
import com.brivezo.mobile.ui.about.AboutActivity;
import com.brivezo.mobile.ui.anunciate.AnunciateActivity;
import com.brivezo.mobile.ui.database.DatabaseActivity;
import com.brivezo.mobile.ui.locations.LocationsActivity;
import com.brivezo.mobile.ui.myadvertisements.MyAdvertisementsActivity;
import com.brivezo.mobile.ui.publish.car.PublishCarActivity;
import com.brivezo.mobile.ui.publish.house.PublishHouseActivity;
import com.brivezo.mobile.ui.publish.rentable.PublishRentableActivity;
import com.brivezo.mobile.ui.resultlist.ResultListActivity;
import com.brivezo.mobile.ui.search.SearchActivity;

/**
 * The home drawer: each entry opens the screen or dialog that MainPresenter.handleMenuAction sends
 * it to; My ads shows the count of the user's own ads.
 */
public class DrawerTest extends AppTestBase {

    /**
     * item.name() is the failure message, so a wrong route names its entry. If nothing was
     * started, getNextStartedActivity gives null and getComponent fails the test with a
     * NullPointerException.
     */
    private static Intent opens(HomeActivity home, DrawerItem item, Class<? extends Activity> screen) {
        DrawerClicks.tap(home, item);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(item.name(), screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Returns null when no fragment with that tag is attached, which assertNotNull then reports.
     */
    private static Fragment shown(HomeActivity home, Class<?> dialog) {
        return home.getSupportFragmentManager().findFragmentByTag(dialog.getName());
    }

    @Test
    public void eachEntryOpensItsScreenAndMyAdsShowsItsCount() {
        BrivezoApplication app = (BrivezoApplication) RuntimeEnvironment.getApplication();
        // A stored car with a guid counts as one of the user's own ads, which gives the "(1)"
        // checked below.
        Car own = new Car();
        own.setApiId(7);
        own.setGuid("own-car");
        own.setDatePosted("2024-01-01T00:00:00Z");
        new CarRepository(app).put(own);
        // The home screen is built after the car is stored, so the count is already there when the
        // drawer is first filled.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        ExpandableListView list = home.findViewById(R.id.activity_home_expandable_list_view);
        // Group 2 is the My ads header. DrawerClicks.row scrolls it into view so that its row view
        // exists to be read.
        TextView myAds = DrawerClicks.row(list, ExpandableListView.getPackedPositionForGroup(2)).findViewById(R.id.nav_bar_item_title);
        assertEquals(app.getString(R.string.navigation_title_my_ads) + " (1)", myAds.getText().toString());

        // With no saved search, each category entry opens SearchActivity, and its searchMode extra
        // names the category.
        assertEquals(AdCategory.HOUSE, opens(home, DrawerItem.ALL_ADS_HOUSES, SearchActivity.class).getSerializableExtra("searchMode"));
        assertEquals(AdCategory.CAR, opens(home, DrawerItem.ALL_ADS_CARS, SearchActivity.class).getSerializableExtra("searchMode"));
        assertEquals(AdCategory.RENTABLE, opens(home, DrawerItem.ALL_ADS_RENTABLE, SearchActivity.class).getSerializableExtra("searchMode"));
        opens(home, DrawerItem.PUBLISH_AD_HOUSES, PublishHouseActivity.class);
        opens(home, DrawerItem.PUBLISH_AD_CARS, PublishCarActivity.class);
        opens(home, DrawerItem.PUBLISH_AD_RENTABLE, PublishRentableActivity.class);
        opens(home, DrawerItem.MY_ADS, MyAdvertisementsActivity.class);
        opens(home, DrawerItem.LOGIN, AnunciateActivity.class);
        opens(home, DrawerItem.WHERE_TO_FIND_US, LocationsActivity.class);
        // The three database entries share DatabaseActivity and differ only in the
        // DATABASE_FRAGMENT_TYPE extra.
        assertEquals(DatabaseScreen.MASSIVE_DOWNLOAD_FRAGMENT, opens(home, DrawerItem.DATABASE_MASSIVE_DOWNLOAD, DatabaseActivity.class).getSerializableExtra("DATABASE_FRAGMENT_TYPE"));
        assertEquals(DatabaseScreen.DATA_IMPORT_FRAGMENT, opens(home, DrawerItem.DATABASE_IMPORT_FILE, DatabaseActivity.class).getSerializableExtra("DATABASE_FRAGMENT_TYPE"));
        assertEquals(DatabaseScreen.DATA_EXPORT_FRAGMENT, opens(home, DrawerItem.DATABASE_EXPORT_FILE, DatabaseActivity.class).getSerializableExtra("DATABASE_FRAGMENT_TYPE"));
        opens(home, DrawerItem.ABOUT, AboutActivity.class);

        // These two entries show dialogs rather than starting a screen: a fragment dialog found by
        // its tag, and an alert dialog whose title is checked.
        DrawerClicks.tap(home, DrawerItem.DOWNLOAD_PHOTOS);
        assertNotNull(shown(home, PhotoDownloadOptionDialog.class));
        DrawerClicks.tap(home, DrawerItem.DATABASE_REMOVE_EXISTING_DATABASE);
        TextView title = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals(app.getString(R.string.dialog_delete_database_title), title.getText().toString());
        // Each opens call consumed its own intent, so a null here shows that neither dialog entry
        // started an activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void myAdsCountsAnEditedAdOnceTogetherWithItsPublishedCopy() {
        BrivezoApplication app = (BrivezoApplication) RuntimeEnvironment.getApplication();
        // The published car and its edited unpublished copy share api id 7 and guid "own-car".
        // With the draft house this gives 2 rather than 3, so the edited pair counts once.
        Car published = new Car();
        published.setApiId(7);
        published.setGuid("own-car");
        new CarRepository(app).put(published);
        Car edited = new Car();
        edited.setApiId(7);
        edited.setGuid("own-car");
        new UnpublishedCarRepository(app).put(new UnpublishedCar(edited));
        House draft = new House();
        draft.setGuid("draft-house");
        new UnpublishedHouseRepository(app).put(new UnpublishedHouse(draft));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        ExpandableListView list = home.findViewById(R.id.activity_home_expandable_list_view);
        TextView myAds = DrawerClicks.row(list, ExpandableListView.getPackedPositionForGroup(2)).findViewById(R.id.nav_bar_item_title);
        assertEquals(app.getString(R.string.navigation_title_my_ads) + " (2)", myAds.getText().toString());
    }

    @Test
    public void massDownloadWithoutConnectionShowsNeedConnectionInstead() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing both the mobile and the Wi-Fi info leaves no active network for the
        // mass-download check.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);

        DrawerClicks.tap(home, DrawerItem.DATABASE_MASSIVE_DOWNLOAD);

        assertNotNull(shown(home, NeedConnectionDialog.class));
        // Instead of DatabaseActivity, only the NeedConnectionDialog appears.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aCategoryWithASavedSearchOpensItsResultsAndSearchReturnsToTheSearchedKind() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((MainPresenter) home.getPresenter()).advertFilters.saveHouseSearch(new SearchCriteriaHouse());

        // With a house search saved through the presenter's filters, the houses entry skips
        // SearchActivity and opens ResultListActivity for houses.
        assertEquals(AdCategory.HOUSE, opens(home, DrawerItem.ALL_ADS_HOUSES, ResultListActivity.class).getSerializableExtra("AdvertType"));

        // Cars have no saved search, so SearchActivity opens. Feeding back RESULT_OK as if the
        // search had finished makes home start the result list for cars.
        Intent search = opens(home, DrawerItem.ALL_ADS_CARS, SearchActivity.class);
        shadowOf(home).receiveResult(search, Activity.RESULT_OK, new Intent());
        assertEquals(AdCategory.CAR, shadowOf(home).getNextStartedActivity().getSerializableExtra("AdvertType"));
    }
}
