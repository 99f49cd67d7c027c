package com.brivezo.mobile.ui.detail;

/**
 * Receives the detail page's toolbar actions: photo downloads in both sizes and selling faster.
 */
public interface DetailPageCallbacks {

    void downloadLargePhotos();

    void downloadSmallPhotos();

    void sellFaster();

}
