/*
 * Static setters that write each of RentableRepository's four protected dependency fields from
 * inside the same package. Nothing here checks the order of calls or null values, so a field must
 * be set before the repository reads it.
 */
package com.brivezo.mobile.repository;

import com.brivezo.mobile.controller.PictureStorage;
import com.brivezo.mobile.controller.SearchCriteriaStore;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.PrefsStore;

public final class RentableRepositoryInjector {
	public static void setSearchContext(RentableRepository instance, DateUtils searchContext) {
		instance.searchContext = searchContext;
	}
	
	public static void setExporter(RentableRepository instance, PictureStorage exporter) {
		instance.exporter = exporter;
	}
	
	public static void setSearchCriteriaHolder(RentableRepository instance, SearchCriteriaStore searchCriteriaHolder) {
		instance.searchCriteriaHolder = searchCriteriaHolder;
	}
	
	public static void setPreferences(RentableRepository instance, PrefsStore preferences) {
		instance.preferences = preferences;
	}
}
