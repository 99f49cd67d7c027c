/*
 * Static setters that write CoreDataLoader's three protected @Inject fields directly through
 * shared package access, so its dependencies can be supplied without AppComponent; each call
 * overwrites the field.
 */
package com.brivezo.mobile.controller;

import com.brivezo.mobile.api.ApiService;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.repository.CoreRepository;

public final class CoreDataLoaderInjector {
    public static void setApi(CoreDataLoader injectable, ApiService dependency) {
        injectable.api = dependency;
    }

    public static void setCoreDao(CoreDataLoader injectable, CoreRepository dependency) {
        injectable.coreDao = dependency;
    }

    public static void setPrefs(CoreDataLoader injectable, PrefsStore dependency) {
        injectable.prefs = dependency;
    }
}
