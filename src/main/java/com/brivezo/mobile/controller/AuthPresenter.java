/*
 * Signs the app in through the API's password grant and keeps the session state in preferences. A
 * successful user login stores the access token in the interceptor and in preferences, saves the
 * encrypted username and password, and sets the isAdminAccess flag. A failed login, or an explicit
 * logout, clears those entries and falls back to loginWithDefaults, which stores only a token.
 * Requests run on the io scheduler and their handlers on the Android main thread. The four
 * protected fields are filled by inject or by AuthPresenterInjector, and every public method
 * except inject needs them set first.
 */
package com.brivezo.mobile.controller;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.helper.DebugLog;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.helper.SecureStorage;
import com.brivezo.mobile.model.api.ErrorResponse;
import com.brivezo.mobile.model.api.TokenResponse;
import com.brivezo.mobile.api.ApiService;
import com.brivezo.mobile.api.AuthInterceptor;
import com.brivezo.mobile.api.ResponseHandler;
import com.google.gson.Gson;

import java.io.IOException;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

@SuppressLint("CheckResult")
public class AuthPresenter extends ServiceBase implements ComponentInjector {

    // Default account used whenever no user credentials are stored
    private static final String LOGIN_USERNAME = "prod".equals("prod") ? "user@mail.example" : "devuser@mail.example";
    private static final String LOGIN_PASSWORD = "prod".equals("prod") ? "PROD_PASSWORD_PLACEHOLDER" : "DEV_PASSWORD_PLACEHOLDER";

    @Inject
    protected AuthInterceptor tokenStore;
    @Inject
    protected PrefsStore preferences;
    @Inject
    protected SecureStorage crypto;
    @Inject
    protected ApiService api;

    public AuthPresenter(BrivezoApplication application) {
        super(application);
    }

    @Override
    public void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    public void loginWithSavedCredentials() {
        String username = getSavedUsername();
        // The password is read back from the same key that saveCredentials writes, so this only
        // recovers what an earlier successful login stored; logout leaves both keys holding an
        // empty string.
        String password = crypto.decrypt(preferences.getString("anunciatePassword", ""));
        // A fresh ResultCallback is passed, so the outcome reaches no listener supplied by a
        // caller, while the side effects of login still happen: tokens and credentials on success,
        // or a logout.
        login(new ResultCallback<>(), username, password);
    }

    public void loginWithDefaults() {
        // Only the token is saved here, not the credentials or the admin flag; a thrown failure is
        // just logged, and since this path never calls logout it cannot loop back into itself.
        api.login("password", LOGIN_USERNAME, LOGIN_PASSWORD, "APK_3.1.0")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new ResponseHandler<TokenResponse>() {
                            @Override
                            public void onSuccess(Response<TokenResponse> result) {
                                saveTokens(result);
                            }
                        },
                        AuthPresenter::logError
                );
    }

    public void login(final ResultCallback<TokenResponse> callback, final String username, final String password) {
        api.login("password", username, password, "APK_3.1.0")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new ResponseHandler<TokenResponse>() {
                            @Override
                            public void onSuccess(Response<TokenResponse> result) {
                                // The token is stored first, so the interceptor already carries it
                                // when onDone reaches the caller; saveCredentials also sets
                                // isAdminAccess to true.
                                saveTokens(result);
                                saveCredentials(username, password);
                                callback.onDone();
                            }

                            @Override
                            public void onErrorResponse(Response<TokenResponse> result) {
                                // logout runs before the error body is parsed, so the stored
                                // credentials are wiped and a default login is started even though
                                // the callback then receives the error.
                                logout();
                                try {
                                    // The error body is read once as a string and mapped to
                                    // ErrorResponse by Gson; if reading it throws IOException, the
                                    // stack trace is printed and callback.onError is skipped, but
                                    // super.onErrorResponse still runs.
                                    ErrorResponse response = new Gson().fromJson(result.errorBody().string(), ErrorResponse.class);
                                    callback.onError(response);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                super.onErrorResponse(result);
                            }
                        },
                        throwable -> onLoginError(callback, throwable)
                );
    }

    public String getSavedUsername() {
        return crypto.decrypt(preferences.getString("anunciateUsername", ""));
    }

    public boolean hasSavedUsername() {
        return !TextUtils.isEmpty(getSavedUsername());
    }

    public boolean isAdminAccess() {
        return preferences.getBoolean("isAdminAccess", false);
    }

    public void logout() {
        preferences.putBoolean("isAdminAccess", false);
        preferences.putString("anunciateUsername", "");
        preferences.putString("anunciatePassword", "");
        // Clearing is followed by a default login, so after a logout the app holds a token for the
        // default account rather than none.
        loginWithDefaults();
    }

    private void saveCredentials(String username, String password) {
        preferences.putBoolean("isAdminAccess", true);
        preferences.putString("anunciateUsername", crypto.encrypt(username));
        preferences.putString("anunciatePassword", crypto.encrypt(password));
    }

    /**
     * Reached on a thrown failure with no HTTP response: it also logs out, then ends the callback
     * with onFinish rather than onError. The throwable is unused, and the throws clause fits
     * RxJava's Consumer.
     */
    private void onLoginError(ResultCallback<TokenResponse> callback, Throwable throwable) throws Exception {
        logout();
        callback.onFinish();
    }

    private static void logError(Throwable throwable) throws Exception {
        DebugLog.logDebug(throwable.getMessage());
    }

    private void saveTokens(Response<TokenResponse> result) {
        // body() is dereferenced without a check, so this relies on onSuccess only being reached
        // with a body present.
        TokenResponse tokens = result.body();
        tokenStore.setToken(tokens.getAccessToken());
        preferences.putString("accessToken", tokens.getAccessToken());
        // Expiry is the current time plus expiresIn, with no unit conversion: with the clock at
        // 1,000,000 ms and expiresIn 3600, the stored value is 1,003,600.
        preferences.putLong("accessTokenExpiresOn", System.currentTimeMillis() + tokens.getExpiresIn());
    }
}
