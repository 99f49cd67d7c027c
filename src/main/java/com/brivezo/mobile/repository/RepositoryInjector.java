/*
 * Static setters for CarRepository's four protected collaborators, one overload per type;
 * same-package access lets them assign the fields directly, and each should run before the
 * repository methods that read that field, such as notifier before exportOutstanding.
 */
package com.brivezo.mobile.repository;

import com.brivezo.mobile.controller.PictureStorage;
import com.brivezo.mobile.controller.SearchCriteriaStore;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.PrefsStore;

public final class RepositoryInjector {

	public static void inject(CarRepository carRepository, PictureStorage notifier) {
		carRepository.notifier = notifier;
	}

	public static void inject(CarRepository carRepository, SearchCriteriaStore searchCriteriaHolder) {
		carRepository.searchCriteriaHolder = searchCriteriaHolder;
	}

	public static void inject(CarRepository carRepository, DateUtils searchEnricher) {
		carRepository.searchEnricher = searchEnricher;
	}

	public static void inject(CarRepository carRepository, PrefsStore settings) {
		carRepository.settings = settings;
	}
}
