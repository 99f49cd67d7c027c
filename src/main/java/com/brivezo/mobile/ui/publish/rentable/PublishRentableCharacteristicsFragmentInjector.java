/*
 * A single static setter that stores the given ViewUtils in the characteristics fragment's
 * viewHelper field, replacing any earlier value.
 */
package com.brivezo.mobile.ui.publish.rentable;

import com.brivezo.mobile.helper.ViewUtils;

public final class PublishRentableCharacteristicsFragmentInjector {

    public static void injectPresenter(PublishRentableCharacteristicsFragment fragment, ViewUtils viewUtils){
        fragment.viewHelper = viewUtils;
    }

}
