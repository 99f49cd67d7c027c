/*
 * Writes a ViewUtils into the dimensions field of PublishHouseCharacteristicsFragment with a plain
 * assignment and no checks.
 */
package com.brivezo.mobile.ui.publish.house;

import com.brivezo.mobile.helper.ViewUtils;

public final class PublishHouseCharacteristicsFragmentInjector {
  public static void injectDimensions(PublishHouseCharacteristicsFragment instance, ViewUtils dimensions) {
    instance.dimensions = dimensions;
  }
}
