/*
 * Static helpers that assign a CoreRepository and a SearchCriteriaStore directly into
 * SearchPresenter's fields; each call overwrites whatever value the field held before.
 */
package com.brivezo.mobile.ui.search;

import com.brivezo.mobile.controller.SearchCriteriaStore;
import com.brivezo.mobile.repository.CoreRepository;

public final class SearchPresenterInjector {
  public static void injectDataRepository(SearchPresenter instance, CoreRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }

  public static void injectCriteriaStore(SearchPresenter instance, SearchCriteriaStore criteriaStore) {
    instance.criteriaStore = criteriaStore;
  }
}
