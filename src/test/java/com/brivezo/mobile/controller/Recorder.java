/*
 * Test double that implements both ResultCallback and UploadCallback and keeps what a controller
 * passes in. It counts onStart, onDone, onFinish and the no-argument onError, and holds the last
 * item, a copy of the last list, the total and the last error response. Tests read these fields
 * right after the controller call returns.
 */
package com.brivezo.mobile.controller;

import com.brivezo.mobile.model.api.ErrorResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Records what a controller hands to its ResultCallback or UploadCallback.
 */
class Recorder<O> extends ResultCallback<O> implements UploadCallback {
    int started;
    int done;
    int finished;
    int failed;
    O item;
    List<O> list;
    /**
     * -1 means onListWithTotal was never called; onList leaves this field untouched.
     */
    int total = -1;
    ErrorResponse error;

    @Override
    public void onStart() {
        started++;
    }

    @Override
    public void onItem(O item) {
        this.item = item;
        super.onItem(item);
    }

    @Override
    public void onDone() {
        done++;
    }

    @Override
    public void onList(List<O> results) {
        list = new ArrayList<>(results);
    }

    @Override
    public void onListWithTotal(List<O> results, int total) {
        list = new ArrayList<>(results);
        this.total = total;
    }

    @Override
    public void onFinish() {
        finished++;
    }

    @Override
    public void onError(ErrorResponse errors) {
        error = errors;
    }

    @Override
    public void onError() {
        failed++;
    }
}
