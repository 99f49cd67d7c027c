/*
 * Sets the two helper fields of PublishHouseActivity from outside the class: injectProgressHelper
 * stores a ViewUtils in progressHelper and injectViewUtils stores a ProgressAnimator in viewUtils,
 * each as a plain field write.
 */
package com.brivezo.mobile.ui.publish.house;

import com.brivezo.mobile.helper.ProgressAnimator;
import com.brivezo.mobile.helper.ViewUtils;

public final class PublishHouseActivityInjector {
  public static void injectProgressHelper(PublishHouseActivity instance, ViewUtils progressHelper) {
    instance.progressHelper = progressHelper;
  }

  public static void injectViewUtils(PublishHouseActivity instance, ProgressAnimator viewUtils) {
    instance.viewUtils = viewUtils;
  }
}
