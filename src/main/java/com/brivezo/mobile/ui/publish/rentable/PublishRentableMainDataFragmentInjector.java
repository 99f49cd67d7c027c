package com.brivezo.mobile.ui.publish.rentable;

import com.brivezo.mobile.helper.ViewUtils;

public final class PublishRentableMainDataFragmentInjector {

    /**
     * Fills keyboardHelper. Without it, the first spinner press throws in onSpinnerTouch.
     */
    public static void injectKeyboardHelper(PublishRentableMainDataFragment fragment, ViewUtils keyboardHelper) {
        fragment.keyboardHelper = keyboardHelper;
    }
}
