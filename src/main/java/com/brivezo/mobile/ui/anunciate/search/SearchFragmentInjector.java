/*
 * Sets the search fragment's snackbar factory from outside the class.
 */
package com.brivezo.mobile.ui.anunciate.search;

import com.brivezo.mobile.helper.SnackbarFactory;

public final class SearchFragmentInjector {
    public static void injectMessageBar(SearchAnunciateFragment target, SnackbarFactory snackbarFactory) {
        target.messageBar = snackbarFactory;
    }
}
