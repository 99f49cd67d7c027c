/*
 * Builds the navigation drawer's two-level menu from string resources. It produces a list of
 * top-level entries and a map from each expandable entry to its children, then hands both to
 * NavBarAdapter together with the application object. Top-level entries that own children carry a
 * null DrawerItem, while every leaf carries the DrawerItem naming its target. The order in which
 * entries are added to headerItems sets the drawer's top-level order: all ads, publish, my ads,
 * login, where to find us, database, download photos, about.
 */
package com.brivezo.mobile.adapter;

import android.content.Context;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.enums.DrawerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NavigationMenuFactory {
    public NavBarAdapter createNavigationMenu(Context context, BrivezoApplication app) {

        List<NavBarItem> headerItems = new ArrayList<>();
        // Keyed by the header NavBarItem instances themselves, so lookups must use the same
        // objects that were added to headerItems.
        HashMap<NavBarItem, List<NavBarItem>> childItems = new HashMap<>();

        // Headers that own children pass true for both leading flags, their own icon and no
        // DrawerItem; the target DrawerItems sit on their children.
        NavBarItem allAdsItem = new NavBarItem(context.getResources().getString(R.string.navigation_title_all_ads),
                true, true, R.drawable.ic_home, false, null);
        headerItems.add(allAdsItem);
        List<NavBarItem> allAdsChildItems = new ArrayList<>();
        // Child rows pass false for both leading flags, 0 as the icon and false for the last flag,
        // and differ only in title and DrawerItem.
        allAdsChildItems.add(new NavBarItem(context.getResources().getString(R.string.property),
                false, false, 0, false, DrawerItem.ALL_ADS_HOUSES));
        allAdsChildItems.add(new NavBarItem(context.getResources().getString(R.string.cars),
                false, false, 0, false, DrawerItem.ALL_ADS_CARS));
        allAdsChildItems.add(new NavBarItem(context.getResources().getString(R.string.rentable),
                false, false, 0, false, DrawerItem.ALL_ADS_RENTABLE));
        childItems.put(allAdsItem, allAdsChildItems);

        NavBarItem publishAdItem = new NavBarItem(context.getResources().getString(R.string.navigation_title_publish_ad),
                true, true, R.drawable.ic_plus_circle, false, null);
        headerItems.add(publishAdItem);
        List<NavBarItem> publishAdChildItems = new ArrayList<>();
        publishAdChildItems.add(new NavBarItem(context.getResources().getString(R.string.property),
                false, false, 0, false, DrawerItem.PUBLISH_AD_HOUSES));
        publishAdChildItems.add(new NavBarItem(context.getResources().getString(R.string.cars),
                false, false, 0, false, DrawerItem.PUBLISH_AD_CARS));
        publishAdChildItems.add(new NavBarItem(context.getResources().getString(R.string.rentable),
                false, false, 0, false, DrawerItem.PUBLISH_AD_RENTABLE));
        childItems.put(publishAdItem, publishAdChildItems);

        // Top-level leaves have no entry in childItems, pass false as the first flag and carry
        // their DrawerItem directly.
        headerItems.add(new NavBarItem(context.getResources().getString(R.string.navigation_title_my_ads),
                false, true, R.drawable.ic_person, false, DrawerItem.MY_ADS));
        // The login entry is the only item whose last flag is true.
        headerItems.add(new NavBarItem(context.getResources().getString(R.string.navigation_title_login),
                false, true, R.drawable.ic_input, true, DrawerItem.LOGIN));

        headerItems.add(new NavBarItem(context.getResources().getString(R.string.navigation_title_where_to_find_us),
                false, true, R.drawable.ic_location, false, DrawerItem.WHERE_TO_FIND_US));

        // Same grouping pattern as the all-ads and publish headers, here with four children.
        NavBarItem databaseItem = new NavBarItem(context.getResources().getString(R.string.navigation_title_database),
                true, true, R.drawable.ic_settings, false, null);
        headerItems.add(databaseItem);
        List<NavBarItem> databaseChildItems = new ArrayList<>();
        databaseChildItems.add(new NavBarItem(context.getResources().getString(R.string.navigation_title_massive_download),
                false, false, 0, false, DrawerItem.DATABASE_MASSIVE_DOWNLOAD));
        databaseChildItems.add(new NavBarItem(context.getResources().getString(R.string.navigation_title_import_file),
                false, false, 0, false, DrawerItem.DATABASE_IMPORT_FILE));
        databaseChildItems.add(new NavBarItem(context.getResources().getString(R.string.navigation_title_export_file),
                false, false, 0, false, DrawerItem.DATABASE_EXPORT_FILE));
        databaseChildItems.add(new NavBarItem(context.getResources().getString(R.string.navigation_title_remove_existing_database),
                false, false, 0, false, DrawerItem.DATABASE_REMOVE_EXISTING_DATABASE));
        childItems.put(databaseItem, databaseChildItems);

        headerItems.add(new NavBarItem(context.getResources().getString(R.string.navigation_title_download_photos),
                false, true, R.drawable.ic_image, false, DrawerItem.DOWNLOAD_PHOTOS));

        headerItems.add(new NavBarItem(context.getResources().getString(R.string.navigation_title_about),
                false, true, R.drawable.ic_info_outline, false, DrawerItem.ABOUT));

        // NavBarAdapter receives the built lists and map directly, not copies.
        return new NavBarAdapter(context, headerItems, childItems, app);
    }
}
