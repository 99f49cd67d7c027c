/*
 * Hands the activity its progress helper and keyboard helper by writing straight to its fields,
 * with one static overload per dependency type.
 */
package com.brivezo.mobile.ui.publish.car;

import com.brivezo.mobile.helper.ProgressAnimator;
import com.brivezo.mobile.helper.ViewUtils;

public final class PublishCarActivityInjector {
  public static void inject(PublishCarActivity instance, ProgressAnimator progressHelper) {
    instance.progressHelper = progressHelper;
  }

  public static void inject(PublishCarActivity instance, ViewUtils keyboardHelper) {
    instance.keyboardHelper = keyboardHelper;
  }
}
