/*
 * Dagger factory that builds an AuthInterceptor from an injected PrefsStore provider.
 */
package com.brivezo.mobile.api;

import com.brivezo.mobile.helper.PrefsStore;

public final class AuthInterceptorFactory implements dagger.internal.Factory<AuthInterceptor> {
  private final javax.inject.Provider<PrefsStore> preferencesProvider;

  public AuthInterceptorFactory(javax.inject.Provider<PrefsStore> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static AuthInterceptorFactory create(javax.inject.Provider<PrefsStore> preferencesProvider) {
    return new AuthInterceptorFactory(preferencesProvider);
  }

  /**
   * Each call creates a new interceptor that reads the token at that moment, so a token passed to
   * one instance's setToken is not seen by others.
   */
  public AuthInterceptor createInterceptor() {
    return new AuthInterceptor(preferencesProvider.get());
  }

  @Override
  public AuthInterceptor get() {
    return createInterceptor();
  }
}
