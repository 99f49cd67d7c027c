/*
 * Static setters that assign the fragment's two injected fields, the snackbar factory and the
 * analytics tracker, directly; this works because the fields are protected and share the package.
 */
package com.brivezo.mobile.ui.myadvertisements;

import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.SnackbarFactory;

/**
 * Injector class for {@link MyAdvertisementsFragment}.
 */

public final class MyAdvertisementsFragmentInjector {

    public static void setDeleter(MyAdvertisementsFragment fragment, SnackbarFactory deleter) {
        fragment.deleter = deleter;
    }

    public static void setAdsProvider(MyAdvertisementsFragment fragment, AnalyticsTracker adsProvider) {
        fragment.adsProvider = adsProvider;
    }
}
