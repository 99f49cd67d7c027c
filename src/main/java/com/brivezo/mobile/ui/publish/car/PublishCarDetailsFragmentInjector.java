/*
 * Hands the details fragment its keyboard helper by assigning the field directly.
 */
package com.brivezo.mobile.ui.publish.car;

import com.brivezo.mobile.helper.ViewUtils;

public final class PublishCarDetailsFragmentInjector {
  public static void inject(PublishCarDetailsFragment instance, ViewUtils keyboardHelper) {
    instance.keyboardHelper = keyboardHelper;
  }
}
