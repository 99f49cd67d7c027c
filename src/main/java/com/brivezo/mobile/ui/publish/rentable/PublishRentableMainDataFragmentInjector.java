package com.brivezo.mobile.ui.publish.rentable;

import com.brivezo.mobile.helper.ViewUtils;

public final class PublishRentableMainDataFragmentInjector {

    /**
     * Fills presenter2. Without it, the first spinner press throws in onSpinnerTouch.
     */
    public static void injectPresenter(PublishRentableMainDataFragment fragment, ViewUtils presenter2) {
        fragment.presenter2 = presenter2;
    }
}
