package com.brivezo.mobile;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.brivezo.mobile.controller.CoreDataLoader;
import com.brivezo.mobile.controller.DataSyncManager;
import com.brivezo.mobile.database.objectbox.ApplicationWrapper;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.di2.AppComponent2;
import com.brivezo.mobile.helper.ConnectivityHelper;

import javax.inject.Inject;

/**
 * Builds the one component that activities, fragments, presenters and helpers inject themselves
 * from, then seeds the lookup tables on first start and clears outdated promoted adverts.
 */
public class BrivezoApplication extends Application {
    @Inject
    protected DataSyncManager dataSyncManager;
    @Inject
    protected CoreDataLoader coreDataLoader;

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before inject: the injected parts reach it through getAppComponent() while
        // they are being built.
        appComponent = AppComponent2.builder().appModule(new ApplicationWrapper(this)).build();
        appComponent.inject(this);
        coreDataLoader.loadBundledData(this);
        dataSyncManager.refreshRecent(this);
        registerReceiver(new ConnectivityHelper().createConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public AppComponent getComponent() {
        return appComponent;
    }
}
