/*
 * Static setters that fill the session, remote store and local store fields of an
 * AdvertRepository. This works from outside the class because those fields are protected and this
 * class is in the same package.
 */
package com.brivezo.mobile.helper;

import com.brivezo.mobile.controller.AuthPresenter;

public final class AdvertRepositoryInjector {
  public static void injectSession(AdvertRepository instance, AuthPresenter session) {
    instance.session = session;
  }

  public static void injectRemoteStore(AdvertRepository instance,
      com.brivezo.mobile.repository.AdvertRepository remoteStore) {
    instance.remoteStore = remoteStore;
  }

  public static void injectLocalStore(AdvertRepository instance,
      com.brivezo.mobile.repository.UnpublishedAdvertRepository localStore) {
    instance.localStore = localStore;
  }
}
