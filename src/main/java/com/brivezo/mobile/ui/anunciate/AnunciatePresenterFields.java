/*
 * Static setters that fill the session manager and advert repository of a BaseAnunciatePresenter
 * for any view type. onStart and logout both use the session manager, so it must be set before
 * either one runs.
 */
package com.brivezo.mobile.ui.anunciate;

import com.brivezo.mobile.controller.AuthPresenter;
import com.brivezo.mobile.repository.AdvertRepository;

public final class AnunciatePresenterFields<V extends AnunciateView> {
  public static <V extends AnunciateView> void injectSessionManager(BaseAnunciatePresenter<V> target, AuthPresenter arg) {
    target.sessionManager = arg;
  }

  public static <V extends AnunciateView> void injectRepository(BaseAnunciatePresenter<V> target, AdvertRepository arg) {
    target.repository = arg;
  }
}
