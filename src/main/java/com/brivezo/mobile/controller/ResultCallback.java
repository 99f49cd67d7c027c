/*
 * Base callback whose hooks do nothing by default, except that onItem forwards to onDone. onList
 * reduces a list to its first element through onItem, or calls onDone when the list is null or
 * empty.
 */
package com.brivezo.mobile.controller;

import com.brivezo.mobile.model.api.ErrorResponse;

import java.util.List;

public class ResultCallback<O> {
    public void onStart() {

    }

    public void onItem(O item) {
        onDone();
    }

    public void onDone() { }

    public void onListWithTotal(final List<O> results, final int total) {

    }

    public void onList(final List<O> results) {
        if (results != null && !results.isEmpty()) {
            onItem(results.get(0));
        } else {
            onDone();
        }
    }

    public void onFinish() {

    }

    public void onError(final ErrorResponse errors) {

    }
}
