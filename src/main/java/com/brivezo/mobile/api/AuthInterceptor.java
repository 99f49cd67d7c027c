/*
 * Adds a bearer Authorization header to outgoing OkHttp requests, except those carrying a
 * No-Authentication header. The token is first read from preferences and can be replaced through
 * setToken.
 */
package com.brivezo.mobile.api;

import com.brivezo.mobile.helper.PrefsStore;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class AuthInterceptor implements Interceptor {

  private String token;

  public AuthInterceptor(PrefsStore prefs) {
    // The token is read once here; later changes to the stored value reach this instance only
    // through setToken.
    token = prefs.getString("accessToken", "");
  }

  public void setToken(String token) {
    this.token = token;
  }


  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request original = chain.request();

    // Request customization: add request headers
    Request.Builder requestBuilder = original.newBuilder();

    // Only the header's presence matters, not its value, and the header itself stays on the
    // request.
    if (original.header("No-Authentication") == null) {
      requestBuilder.addHeader("Authorization", "Bearer " + this.token);
    }

    Request request = requestBuilder.build();
    return chain.proceed(request);
  }

}
