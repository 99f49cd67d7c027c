package com.brivezo.mobile;

import com.brivezo.mobile.controller.CoreDataLoader;
import com.brivezo.mobile.controller.DataSyncManager;

/**
 * Writes the application's protected fields directly, which works because both classes share a
 * package.
 */
public final class BrivezoApplicationInjector {
    public static void injectDataSyncManager(BrivezoApplication instance, DataSyncManager dataSyncManager) {
        instance.dataSyncManager = dataSyncManager;
    }

    public static void injectCoreDataLoader(BrivezoApplication instance, CoreDataLoader coreDataLoader) {
        instance.coreDataLoader = coreDataLoader;
    }
}
