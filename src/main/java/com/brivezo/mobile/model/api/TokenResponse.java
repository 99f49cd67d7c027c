/*
 * Gson reads the token and its lifetime from the named JSON keys. A missing expires_in leaves the
 * primitive long at 0, not null.
 */
package com.brivezo.mobile.model.api;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the password grant at /token.
 */
public class TokenResponse {
    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("expires_in")
    private long expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
