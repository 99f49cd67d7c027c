/*
 * Stores a list of strings joined by ";;" and splits it back on read; an empty list is written as
 * null, and null reads back as a new empty list.
 */
package com.brivezo.mobile.converter;

import io.objectbox.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringListConverter implements PropertyConverter<List<String>, String> {

	private static final String DIVIDER = ";;";
	private static final StringBuilder BUILDER = new StringBuilder();

	@Override
	public String convertToDatabaseValue(List<String> entityProperty) {
		if (entityProperty.isEmpty()) {
			return null;
		}
		BUILDER.setLength(0);
		for (String object : entityProperty) {
			BUILDER.append(object).append(DIVIDER);
		}
		// Cuts the two characters of the final divider, so ["a", "b"] becomes "a;;b".
		BUILDER.delete(BUILDER.length() - 2, BUILDER.length());
		return BUILDER.toString();
	}

	@Override
	public List<String> convertToEntityProperty(String databaseValue) {
		// Wrapped in an ArrayList so callers get a list they can modify; Arrays.asList alone is
		// fixed-size.
		return databaseValue == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(databaseValue.split(DIVIDER)));
	}
}
