/*
 * Plain provider methods, each of which constructs a new helper object on every call and never
 * caches it. Methods that take a BrivezoApplication pass it straight to the constructor, and the
 * rest use no-argument constructors. A caller that needs one shared instance must keep it.
 * DateFormatterFactory and LocationServiceFactory in this package call into these methods.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.adapter.NavigationMenuFactory;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.ConnectivityHelper;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.AdvertRepository;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.helper.ProgressAnimator;
import com.brivezo.mobile.helper.SnackbarFactory;
import com.brivezo.mobile.helper.ViewUtils;

public class AppProvidersModule {

    public ConnectivityHelper provideSessionManager() {
        return new ConnectivityHelper();
    }

    public PrefsStore provideAuthManager(BrivezoApplication context) {
        return new PrefsStore(context);
    }

    public NavigationMenuFactory provideListAdapter() {
        return new NavigationMenuFactory();
    }

    public ViewUtils provideNotificationManager(BrivezoApplication context) {
        return new ViewUtils(context);
    }

    public DateUtils provideDateFormatter() {
        return new DateUtils();
    }

    /**
     * Returns the helper-package AdvertRepository, which is a different type from the
     * repository-package AdvertRepository that AppHelperFactory supplies.
     */
    public AdvertRepository provideLocationService(BrivezoApplication application) {
        return new AdvertRepository(application);
    }

    public SnackbarFactory provideTrackingHelper() {
        return new SnackbarFactory();
    }

    public AnalyticsTracker provideStorageManager(BrivezoApplication context) {
        return new AnalyticsTracker(context);
    }

    public ProgressAnimator provideResourceHelper() {
        return new ProgressAnimator();
    }

}
