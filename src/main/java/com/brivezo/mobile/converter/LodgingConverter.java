/*
 * Stores a LodgingType as the integer from getApiValue and maps it back with getByApiValue; the
 * write side calls getApiValue on its argument directly, so it needs a non-null value.
 */
package com.brivezo.mobile.converter;

import com.brivezo.mobile.enums.LodgingType;

import io.objectbox.converter.PropertyConverter;

public class LodgingConverter implements PropertyConverter<LodgingType, Integer> {

	@Override
	public Integer convertToDatabaseValue(LodgingType apiValue) {
		return apiValue.getApiValue();
	}

	@Override
	public LodgingType convertToEntityProperty(Integer databaseValue) {
		return LodgingType.getByApiValue(databaseValue);
	}
}
