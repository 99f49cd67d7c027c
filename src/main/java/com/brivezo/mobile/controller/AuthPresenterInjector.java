/*
 * Static setters that write AuthPresenter's four injected fields directly. This works because
 * those fields are protected and this class is in the same package; each call replaces whatever
 * value the field held.
 */
package com.brivezo.mobile.controller;

import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.helper.SecureStorage;
import com.brivezo.mobile.api.ApiService;
import com.brivezo.mobile.api.AuthInterceptor;

public final class AuthPresenterInjector {

    public static void setApi(AuthPresenter presenter, ApiService api) {
        presenter.api = api;
    }
    public static void setTokenStore(AuthPresenter presenter, AuthInterceptor tokenStore) {
        presenter.tokenStore = tokenStore;
    }
    public static void setCrypto(AuthPresenter presenter, SecureStorage crypto) {
        presenter.crypto = crypto;
    }
    public static void setPreferences(AuthPresenter presenter, PrefsStore preferences) {
        presenter.preferences = preferences;
    }
}
