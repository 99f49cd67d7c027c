/*
 * Static setters that put dependencies straight into PublishRentableActivity fields:
 * injectRepository stores a ProgressAnimator in progressHelper, and injectPresenter stores a
 * ViewUtils in viewHelper.
 */
package com.brivezo.mobile.ui.publish.rentable;

import com.brivezo.mobile.helper.ProgressAnimator;
import com.brivezo.mobile.helper.ViewUtils;

public final class PublishRentableActivityInjector {

    public static void injectRepository(PublishRentableActivity activity, ProgressAnimator progressHelper) {
        activity.progressHelper = progressHelper;
    }

    public static void injectPresenter(PublishRentableActivity activity, ViewUtils viewHelper) {
        activity.viewHelper = viewHelper;
    }

}
