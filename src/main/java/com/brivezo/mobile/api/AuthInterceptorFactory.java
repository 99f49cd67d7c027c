package com.brivezo.mobile.api;

import com.brivezo.mobile.helper.PrefsStore;

public final class AuthInterceptorFactory implements a.a.b_2<AuthInterceptor> {
  private final javax.a.a_2<PrefsStore> preferencesProvider;

  public AuthInterceptorFactory(javax.a.a_2<PrefsStore> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static AuthInterceptorFactory create(javax.a.a_2<PrefsStore> preferencesProvider) {
    return new AuthInterceptorFactory(preferencesProvider);
  }

  /**
   * Each call returns a new AuthInterceptor, which reads accessToken in its own constructor. A
   * setToken on an earlier instance does not carry over.
   */
  public AuthInterceptor createInterceptor() {
    return new AuthInterceptor(preferencesProvider.b());
  }

  @Override
  public AuthInterceptor b() {
    return createInterceptor();
  }
}
