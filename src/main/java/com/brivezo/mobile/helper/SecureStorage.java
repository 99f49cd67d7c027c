/*
 * Encrypts and decrypts strings with a symmetric key kept by the scytale Store under the alias
 * BrivezoSecureKey. Either method creates the key on first use, and later calls reuse it. Text
 * encrypted earlier can be decrypted only while that key remains in the store.
 */
package com.brivezo.mobile.helper;

import android.content.Context;
import android.text.TextUtils;

import com.brivezo.mobile.BrivezoApplication;

import javax.crypto.SecretKey;

public class SecureStorage {
    private final com.yakivmospan.scytale.Store secureStore;


    public SecureStorage(BrivezoApplication appContext) {
        appContext.getComponent().inject(this);
        Context ctx = appContext.getApplicationContext();
        secureStore = new com.yakivmospan.scytale.Store(ctx);
    }

    /**
     * Generates the key only when the alias is missing, passing null as the key password.
     */
    private void ensureKey() {
        if (!secureStore.hasKey("BrivezoSecureKey")) {
            secureStore.generateSymmetricKey("BrivezoSecureKey", null);
        }
    }

    public String encrypt(String text) {
        // Null or empty text is returned as it is, without touching the key store.
        if (TextUtils.isEmpty(text)) return text;
        ensureKey();
        SecretKey k = secureStore.getSymmetricKey("BrivezoSecureKey", null);
        com.yakivmospan.scytale.Crypto base64CryptTransformer = new com.yakivmospan.scytale.Crypto(com.yakivmospan.scytale.Options.TRANSFORMATION_SYMMETRIC);
        return base64CryptTransformer.encrypt(text, k);
    }

    public String decrypt(String text) {
        if (TextUtils.isEmpty(text)) return text;
        ensureKey();
        SecretKey k = secureStore.getSymmetricKey("BrivezoSecureKey", null);
        com.yakivmospan.scytale.Crypto base64CryptTransformer = new com.yakivmospan.scytale.Crypto(com.yakivmospan.scytale.Options.TRANSFORMATION_SYMMETRIC);
        return base64CryptTransformer.decrypt(text, k);
    }
}
