/*
 * Static setters that fill PromotionPresenter's three protected dependency fields, one per call;
 * loadPromotion reads the data source and object provider, and onSourceSelected also needs the
 * helper repository.
 */
package com.brivezo.mobile.ui.promotion;

import com.brivezo.mobile.repository.AdvertRepository;
import com.brivezo.mobile.repository.CoreRepository;

/**
 * Injector for the {@link PromotionPresenter} class.
 */

public final class PromotionPresenterInjector {

  public static void injectDataSource(final PromotionPresenter instance,
      final CoreRepository dataSource) {
    instance.dataSource = dataSource;
  }

  public static void injectObjectProvider(final PromotionPresenter instance,
      final AdvertRepository objectProvider) {
    instance.objectProvider = objectProvider;
  }

  /**
   * Takes the helper package's AdvertRepository, not the repository-package one imported above.
   */
  public static void injectRepository(final PromotionPresenter instance,
      final com.brivezo.mobile.helper.AdvertRepository repository) {
    instance.repository = repository;
  }
}
