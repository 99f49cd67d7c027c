/*
 * Static setters that assign each of BaseActivity's five protected dependency fields from its
 * argument, with matching names. The connectivity and blocked-user handlers read these fields, so
 * they must be set before the activity resumes and registers on the EventBus.
 */
package com.brivezo.mobile.base;

import com.brivezo.mobile.api.AuthInterceptor;
import com.brivezo.mobile.controller.AuthPresenter;
import com.brivezo.mobile.controller.CoreDataLoader;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.helper.SnackbarFactory;

@SuppressWarnings("all")
public final class BaseActivityBinder {
  public static void setSessionManager(BaseActivity instance, AuthPresenter sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void setAccountManager(BaseActivity instance, CoreDataLoader accountManager) {
    instance.accountManager = accountManager;
  }

  public static void setPreferences(BaseActivity instance, PrefsStore preferences) {
    instance.preferences = preferences;
  }

  public static void setApiClient(BaseActivity instance, AuthInterceptor apiClient) {
    instance.apiClient = apiClient;
  }

  public static void setSnackbarHelper(BaseActivity instance, SnackbarFactory snackbarHelper) {
    instance.snackbarHelper = snackbarHelper;
  }
}
