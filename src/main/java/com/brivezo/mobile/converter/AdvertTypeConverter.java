/*
 * ObjectBox converter that stores an AdCategory as its integer id and maps ids back to constants,
 * with null passing through in both directions.
 */
package com.brivezo.mobile.converter;

import com.brivezo.mobile.enums.AdCategory;

import io.objectbox.converter.PropertyConverter;

public class AdvertTypeConverter implements PropertyConverter<AdCategory, Integer> {

	@Override
	public Integer convertToDatabaseValue(AdCategory advertType) {
		return advertType == null ? null : advertType.getId();
	}

	@Override
	public AdCategory convertToEntityProperty(Integer advertType) {
		if (advertType == null) {
			return null;
		}
		// Linear scan over every constant; an id that matches none falls back to CAR, so only a
		// null column yields null.
		for (AdCategory advertCategory : AdCategory.values()) {
			if (advertCategory.getId() == advertType) {
				return advertCategory;
			}
		}
		return AdCategory.CAR;
	}
}
