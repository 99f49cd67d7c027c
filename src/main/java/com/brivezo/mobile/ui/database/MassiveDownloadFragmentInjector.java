/*
 * Static setter that assigns a SnackbarFactory directly to a MassiveDownloadFragment's
 * snackbarFactory field.
 */
package com.brivezo.mobile.ui.database;

import com.brivezo.mobile.helper.SnackbarFactory;

public final class MassiveDownloadFragmentInjector {
    public static void injectSnackbarFactory(MassiveDownloadFragment object, SnackbarFactory snackbarFactory) {
        object.snackbarFactory = snackbarFactory;
    }
}
