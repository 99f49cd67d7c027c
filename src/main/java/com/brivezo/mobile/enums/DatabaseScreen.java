/*
 * Screens of the database section, each carrying the toolbar title string resource to show.
 * MASSIVE_DOWNLOAD_FRAGMENT and SEARCH_CRITERIA_DOWNLOAD_FRAGMENT share the same title.
 */
package com.brivezo.mobile.enums;

import com.brivezo.mobile.R;

public enum DatabaseScreen {
    MASSIVE_DOWNLOAD_FRAGMENT(R.string.activity_database_toolbar_title_mass_download),
    DATA_IMPORT_FRAGMENT(R.string.activity_database_toolbar_title_import),
    DATA_EXPORT_FRAGMENT(R.string.activity_database_toolbar_title_export),
    SEARCH_CRITERIA_DOWNLOAD_FRAGMENT(R.string.activity_database_toolbar_title_mass_download);

    private int titleResId;

    DatabaseScreen(int titleResId) {
        this.titleResId = titleResId;
    }

    public int getTitleResId() {
        return titleResId;
    }
}
