package com.brivezo.mobile.api;

import com.brivezo.mobile.helper.PrefsStore;

import java.io.IOException;

import okhttp3.aa;
import okhttp3.ac;
import okhttp3.u;

public class AuthInterceptor implements u {

  private String token;

  public AuthInterceptor(PrefsStore prefs) {
    // Read once, at construction. A token saved to prefs later reaches this instance only through
    // setToken.
    token = prefs.getString("accessToken", "");
  }

  public void setToken(String token) {
    this.token = token;
  }


  @Override
  public ac intercept(u.a_2 chain) throws IOException {
    aa original = chain.a();

    // Request customization: add request headers
    aa.a_2 requestBuilder = original.e();

    // Requests declared with "No-Authentication", as login is, are sent without the Authorization
    // header.
    if (original.a("No-Authentication") == null) {
      requestBuilder.b("Authorization", "Bearer " + this.token);
    }

    aa request = requestBuilder.a();
    return chain.a(request);
  }

}
