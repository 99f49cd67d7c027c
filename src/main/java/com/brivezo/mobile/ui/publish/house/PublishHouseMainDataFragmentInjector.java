package com.brivezo.mobile.ui.publish.house;

import com.brivezo.mobile.helper.ViewUtils;

/**
 * Supplies dataComponent, which onFormTouch uses to hide the keyboard.
 */
public final class PublishHouseMainDataFragmentInjector {
  public static void injectDataComponent(PublishHouseMainDataFragment instance, ViewUtils dataComponent) {
    instance.dataComponent = dataComponent;
  }
}
