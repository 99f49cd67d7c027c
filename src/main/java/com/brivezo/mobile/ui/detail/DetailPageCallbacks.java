package com.brivezo.mobile.ui.detail;

/**
 * Receives the start, finish and failure of a load.
 */
public interface DetailPageCallbacks {

    void onLoadStarted();

    void onLoadFinished();

    void onLoadFailed();

}
