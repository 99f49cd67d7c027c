/*
 * Receives uploadPhotos events: onDone per photo, onStart after all uploads complete, onFinish on
 * error responses, and onError on thrown failures.
 */
package com.brivezo.mobile.controller;

public interface UploadCallback {

    void onStart();
    void onDone();

    void onFinish();

    void onError();
}
