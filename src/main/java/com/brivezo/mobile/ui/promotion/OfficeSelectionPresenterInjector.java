/*
 * Static setters that write an AuthPresenter and a CoreRepository into an
 * OfficeSelectionPresenter's protected fields, which its admin check and office lookup read on
 * every request.
 */
package com.brivezo.mobile.ui.promotion;

import com.brivezo.mobile.controller.AuthPresenter;
import com.brivezo.mobile.repository.CoreRepository;

/**
 * Injector for the {@link OfficeSelectionPresenter} class.
 */

public final class OfficeSelectionPresenterInjector {

  public static void injectPreferences(final OfficeSelectionPresenter target,
      final AuthPresenter preferences) {
    target.preferences = preferences;
  }

  public static void injectDataSource(final OfficeSelectionPresenter target,
      final CoreRepository dataSource) {
    target.dataSource = dataSource;
  }
}
