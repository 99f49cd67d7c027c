package com.brivezo.mobile.ui.anunciate;

import com.brivezo.mobile.controller.AuthPresenter;
import com.brivezo.mobile.helper.AnalyticsTracker;

/**
 * Field injectors that assign the given value with no null check.
 */
public final class AnunciateActivityFields {
  /**
   * This writes sessionManager2, not a field named sessionManager.
   */
  public static void injectSessionManager(AnunciateActivity target, AuthPresenter arg) {
    target.sessionManager2 = arg;
  }

  public static void injectRouter(AnunciateActivity target, AnalyticsTracker arg) {
    target.router = arg;
  }
}
