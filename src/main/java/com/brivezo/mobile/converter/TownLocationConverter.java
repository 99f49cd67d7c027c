/*
 * Stores a LocationFilter as its API integer and resolves it back with getByApiValue; a null
 * column reads as null, while the write side needs a non-null value.
 */
package com.brivezo.mobile.converter;

import com.brivezo.mobile.enums.LocationFilter;

import io.objectbox.converter.PropertyConverter;

public class TownLocationConverter implements PropertyConverter<LocationFilter, Integer> {

	@Override
	public Integer convertToDatabaseValue(LocationFilter entityProperty) {
		return entityProperty.getApiValue();
	}

	@Override
	public LocationFilter convertToEntityProperty(Integer databaseValue) {
		return databaseValue == null ? null : LocationFilter.getByApiValue(databaseValue);
	}
}
