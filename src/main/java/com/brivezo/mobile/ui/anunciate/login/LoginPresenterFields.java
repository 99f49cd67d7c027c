/*
 * Static setters for LoginPresenter's three collaborators. login uses the session manager and the
 * connectivity helper, and openHelp uses the email sender, so each must be set before it is used.
 */
package com.brivezo.mobile.ui.anunciate.login;

import com.brivezo.mobile.controller.AuthPresenter;
import com.brivezo.mobile.helper.ConnectivityHelper;
import com.brivezo.mobile.helper.LocationEmailSender;

public final class LoginPresenterFields {
  public static void injectSessionManager(LoginPresenter target, AuthPresenter arg) {
    target.sessionManager = arg;
  }

  public static void injectNavigator(LoginPresenter target, LocationEmailSender arg) {
    target.navigator = arg;
  }

  public static void injectTokenStore(LoginPresenter target, ConnectivityHelper arg) {
    target.tokenStore = arg;
  }
}
