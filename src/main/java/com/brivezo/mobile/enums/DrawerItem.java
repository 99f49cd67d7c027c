/*
 * Identifies the navigation drawer's items. The constants carry no data and are told apart only by
 * identity.
 */
package com.brivezo.mobile.enums;

public enum DrawerItem {
    ALL_ADS_HOUSES,
    ALL_ADS_CARS,
    ALL_ADS_RENTABLE,
    PUBLISH_AD_HOUSES,
    PUBLISH_AD_CARS,
    PUBLISH_AD_RENTABLE,
    MY_ADS,
    LOGIN,
    WHERE_TO_FIND_US,
    DOWNLOAD_PHOTOS,
    DATABASE_MASSIVE_DOWNLOAD,
    DATABASE_IMPORT_FILE,
    DATABASE_EXPORT_FILE,
    DATABASE_REMOVE_EXISTING_DATABASE,
    ABOUT
}
