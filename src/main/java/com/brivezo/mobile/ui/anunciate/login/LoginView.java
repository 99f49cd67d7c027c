package com.brivezo.mobile.ui.anunciate.login;

import com.brivezo.mobile.base.BaseView;
import com.brivezo.mobile.model.api.ErrorResponse;

/**
 * Callbacks LoginPresenter uses to report validation failures, connectivity and server errors, and
 * a successful login.
 */
public interface LoginView extends BaseView {
    void showError(ErrorResponse error);

    void showUsernameError();

    void showPasswordError();

    void showTermsError();

    void showLoginError();

    void onLoginSuccess();

    /**
     * Unlike the other methods, this one is called from setDefaultTitle, not from a login outcome.
     */
    void setTitle(String title);
}
