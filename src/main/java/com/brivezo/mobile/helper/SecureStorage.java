package com.brivezo.mobile.helper;

import android.content.Context;
import android.text.TextUtils;

import com.brivezo.mobile.BrivezoApplication;

import javax.crypto.SecretKey;

public class SecureStorage {
    private final com.b.a.f secureStore;


    public SecureStorage(BrivezoApplication appContext) {
        appContext.getComponent().inject(this);
        Context ctx = appContext.getApplicationContext();
        secureStore = new com.b.a.f(ctx);
    }

    /**
     * Runs before every key lookup, so the alias is set up on first use. The second call happens
     * only when the check returns false.
     */
    private void ensureKey() {
        if (!secureStore.a("BrivezoSecureKey")) {
            secureStore.a("BrivezoSecureKey", null);
        }
    }

    public String encrypt(String text) {
        // Null or empty text is returned unchanged, without touching the key.
        if (TextUtils.isEmpty(text)) return text;
        ensureKey();
        SecretKey k = secureStore.b("BrivezoSecureKey", null);
        // Encrypt and decrypt must use the same alias and constructor argument, or text written by
        // one cannot be read by the other.
        com.b.a.a_2 base64CryptTransformer = new com.b.a.a_2(com.b.a.e.b);
        return base64CryptTransformer.a(text, k);
    }

    public String decrypt(String text) {
        if (TextUtils.isEmpty(text)) return text;
        ensureKey();
        SecretKey k = secureStore.b("BrivezoSecureKey", null);
        com.b.a.a_2 base64CryptTransformer = new com.b.a.a_2(com.b.a.e.b);
        return base64CryptTransformer.b(text, k);
    }
}
