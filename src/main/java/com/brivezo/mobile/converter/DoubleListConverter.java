/*
 * Stores a list of Doubles as comma-separated decimal text, so [1.5, 2.0] becomes "1.5,2.0", and
 * parses each piece back with Double.valueOf.
 */
package com.brivezo.mobile.converter;

import io.objectbox.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

public class DoubleListConverter implements PropertyConverter<List<Double>, String> {

	private static final String COMMA = ",";
	private static final StringBuilder BUILDER = new StringBuilder();

	@Override
	public String convertToDatabaseValue(List<Double> entityProperty) {
		if (entityProperty.isEmpty()) {
			return "";
		}
		BUILDER.setLength(0);
		for (Double number: entityProperty) {
			BUILDER.append(number).append(COMMA);
		}
		// Drops the comma appended after the last number.
		BUILDER.deleteCharAt(BUILDER.length() - 1);
		return BUILDER.toString();
	}

	@Override
	public List<Double> convertToEntityProperty(String databaseValue) {
		List<Double> doubles = new ArrayList<>();
		// Reading calls isEmpty directly, so the stored value must be non-null; an empty string
		// gives an empty list.
		if (!databaseValue.isEmpty()) {
			String[] values = databaseValue.split(COMMA);
			for (String value: values) {
				doubles.add(Double.valueOf(value));
			}
		}
		return doubles;
	}
}
