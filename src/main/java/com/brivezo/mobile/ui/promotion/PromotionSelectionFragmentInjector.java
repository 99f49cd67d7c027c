/*
 * Single static setter that stores a ViewUtils instance in a PromotionSelectionFragment.
 */
package com.brivezo.mobile.ui.promotion;

import com.brivezo.mobile.helper.ViewUtils;

/**
 * Injector for the {@link PromotionSelectionFragment} class.
 */

public final class PromotionSelectionFragmentInjector {

  public static void injectNavigator(final PromotionSelectionFragment instance,
      final ViewUtils navigator) {
    // The parameter named navigator lands in the field named dimens.
    instance.dimens = navigator;
  }
}
