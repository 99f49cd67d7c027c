/*
 * Stores a list of Integers as comma-separated text, padding values below 10 to two digits, and
 * parses each piece back with Integer.valueOf.
 */
package com.brivezo.mobile.converter;

import android.text.TextUtils;

import io.objectbox.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

public class IntegerListConverter implements PropertyConverter<List<Integer>, String> {

	private static final String COMMA = ",";
	private static final StringBuilder BUILDER = new StringBuilder();

	@Override
	public String convertToDatabaseValue(List<Integer> entityProperty) {
		if (entityProperty.isEmpty()) {
			return "";
		}
		BUILDER.setLength(0);
		for (Integer number: entityProperty) {
			// For example [5, 12] is written "05,12"; Integer.valueOf("05") gives 5, so the read
			// returns [5, 12].
			if (number < 10) {
				BUILDER.append("0");
			}
			BUILDER.append(String.valueOf(number));
			BUILDER.append(COMMA);
		}
		// Removes the trailing comma after the last element.
		BUILDER.deleteCharAt(BUILDER.length() - 1);
		return BUILDER.toString();
	}

	@Override
	public List<Integer> convertToEntityProperty(String databaseValue) {
		List<Integer> numbers = new ArrayList<>();
		if (!TextUtils.isEmpty(databaseValue)) {
			String[] split = databaseValue.split(COMMA);
			for (String date: split) {
				numbers.add(Integer.valueOf(date));
			}
		}
		return numbers;
	}
}
