/*
 * Writes an AdCategory2 as the string from getCategory and reads it back with the enum's valueOf,
 * which matches by constant name and throws IllegalArgumentException when no constant has that
 * name.
 */
package com.brivezo.mobile.converter;

import com.brivezo.mobile.enums.AdCategory2;

import io.objectbox.converter.PropertyConverter;

public class TrackingCategoryConverter implements PropertyConverter<AdCategory2, String> {

	@Override
	public String convertToDatabaseValue(AdCategory2 entityProperty) {
		return entityProperty.getCategory();
	}

	@Override
	public AdCategory2 convertToEntityProperty(String databaseValue) {
		return AdCategory2.valueOf(databaseValue);
	}
}
