/*
 * Hands the main-data fragment its navigator helper by assigning the field directly.
 */
package com.brivezo.mobile.ui.publish.car;

import com.brivezo.mobile.helper.ViewUtils;

public final class PublishCarMainDataFragmentInjector {
  public static void inject(PublishCarMainDataFragment instance, ViewUtils navigator) {
    instance.navigator = navigator;
  }
}
