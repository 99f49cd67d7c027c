/*
 * Login logic for @nunciate. login checks the input in a fixed order and stops at the first
 * failure: username, then password, then the terms flag, then connectivity. Only after all four
 * pass does it hand the credentials to the session manager, whose callback reports success or a
 * server error to the view. The other methods open help, the office site or the licence document.
 * The three collaborators must be injected before login or openHelp is called.
 */
package com.brivezo.mobile.ui.anunciate.login;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.controller.AuthPresenter;
import com.brivezo.mobile.controller.ResultCallback;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.helper.ConnectivityHelper;
import com.brivezo.mobile.helper.LocationEmailSender;
import com.brivezo.mobile.model.api.ErrorResponse;
import com.brivezo.mobile.model.api.TokenResponse;
import com.brivezo.mobile.state.FlagPair;

public class LoginPresenter extends BasePresenter<LoginView> implements ComponentInjector {

    //region fields
    protected LocationEmailSender navigator;
    /**
     * Its FlagPair gives two booleans, and login needs at least one of them to be true.
     */
    protected ConnectivityHelper tokenStore;
    protected AuthPresenter sessionManager;
    //endregion

    //region modules constructor
    protected LoginPresenter(BrivezoApplication app, LoginView view) {
        super(app, view);
    }
    //endregion

    //region setup
    public void setDefaultTitle() {
        getView().setTitle("Login @nunciate");
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }
    //endregion

    //region API
    public void login(String username, String password, boolean termsAndConditions) {
        // The order means, for example, that an empty username with an empty password shows only
        // the username error.
        if (TextUtils.isEmpty(username)) {
            getView().showUsernameError();
            return;
        }

        if (TextUtils.isEmpty(password)) {
            getView().showPasswordError();
            return;
        }

        if (!termsAndConditions) {
            getView().showTermsError();
            return;
        }

        FlagPair pair = tokenStore.getConnectivityState(getContext());
        // Only the case where both flags are false is blocked: (false, true) and (true, false)
        // both go on to log in.
        if (!pair.getFirst() && !pair.getSecond()) {
            getView().showLoginError();
            return;
        }

        // The credentials are passed after the callback; the view is told of the outcome only
        // through onDone or onError.
        sessionManager.login(new ResultCallback<TokenResponse>() {
            @Override
            public void onDone() {
                getView().onLoginSuccess();
            }

            @Override
            public void onError(ErrorResponse error) {
                // The qualified this points to the presenter, not the anonymous callback.
                LoginPresenter.this.getView().showError(error);
            }
        }, username, password);
    }

    public void openHelp() {
        navigator.sendFeedbackEmail(getContext());
    }

    public void openOfficeSite() {
        getContext().startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/anunciate/abrir-oficina/"))
        );
    }

    public void openLicenseAgreement() {
        getContext().startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://files.company.example/downloads/LicenceAgreement.pdf"))
        );
    }
    //endregion
}
