package com.brivezo.mobile.ui.publish.house;

import com.brivezo.mobile.helper.ViewUtils;

/**
 * Supplies keyboardHelper, which onFormTouch uses to hide the keyboard.
 */
public final class PublishHouseMainDataFragmentInjector {
  public static void injectKeyboardHelper(PublishHouseMainDataFragment instance, ViewUtils keyboardHelper) {
    instance.keyboardHelper = keyboardHelper;
  }
}
