/*
 * Static setter that assigns the snackbar maker field, which every snackbar error method in
 * LoginFragment uses.
 */
package com.brivezo.mobile.ui.anunciate.login;

import com.brivezo.mobile.helper.SnackbarFactory;

public final class LoginFragmentFields {
  public static void injectAuthService(LoginFragment target, SnackbarFactory arg) {
    target.authService = arg;
  }
}
