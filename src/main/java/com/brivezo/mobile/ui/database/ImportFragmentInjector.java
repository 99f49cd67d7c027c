/*
 * Static setters write one value each straight into an ImportFragment field. Go by the parameter
 * types: databaseImporter receives a DateUtils, fileInfo a SnackbarFactory and progressTracker a
 * ViewUtils.
 */
package com.brivezo.mobile.ui.database;

import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.SnackbarFactory;
import com.brivezo.mobile.helper.ViewUtils;

public final class ImportFragmentInjector {
    public static void injectDatabaseImporter(ImportFragment object, DateUtils databaseImporter) {
        object.databaseImporter = databaseImporter;
    }

    public static void injectFileInfo(ImportFragment object, SnackbarFactory fileInfo) {
        object.fileInfo = fileInfo;
    }

    public static void injectProgressTracker(ImportFragment object, ViewUtils progressTracker) {
        object.progressTracker = progressTracker;
    }
}
