/*
 * Static setter that writes SearchCriteriaStore's preferences field directly through package
 * access.
 */
package com.brivezo.mobile.controller;

import com.brivezo.mobile.helper.PrefsStore;

public final class SearchCriteriaStoreInjector {

    public static void setPreferences(SearchCriteriaStore store, PrefsStore preferences) {
        store.preferences = preferences;
    }
}
