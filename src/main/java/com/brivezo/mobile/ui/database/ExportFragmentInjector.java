/*
 * Static setter that gives an ExportFragment its SnackbarFactory by direct field assignment.
 */
package com.brivezo.mobile.ui.database;

import com.brivezo.mobile.helper.SnackbarFactory;

public final class ExportFragmentInjector {
    public static void injectSnackbars(ExportFragment object, SnackbarFactory snackbars) {
        object.snackbars = snackbars;
    }
}
