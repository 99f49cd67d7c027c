/*
 * Stores a list of Longs as comma-separated text with values below 10 padded to two digits, and
 * reads them back with Long.valueOf; an empty list is written as an empty string, and an empty or
 * null string reads as an empty list.
 */
package com.brivezo.mobile.converter;

import android.text.TextUtils;

import io.objectbox.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

public class LongListConverter implements PropertyConverter<List<Long>, String> {

	private static final String COMMA = ",";
	private static final StringBuilder BUILDER = new StringBuilder();

	@Override
	public String convertToDatabaseValue(List<Long> entityProperty) {
		if (entityProperty.isEmpty()) {
			return "";
		}
		BUILDER.setLength(0);
		for (Long number: entityProperty) {
			// 7 is written "07"; Long.valueOf("07") returns 7, so the padding does not change the
			// value read back.
			if (number < 10) {
				BUILDER.append("0");
			}
			BUILDER.append(String.valueOf(number));
			BUILDER.append(COMMA);
		}
		BUILDER.deleteCharAt(BUILDER.length() - 1);
		return BUILDER.toString();
	}

	@Override
	public List<Long> convertToEntityProperty(String databaseValue) {
		List<Long> numbers = new ArrayList<>();
		if (!TextUtils.isEmpty(databaseValue)) {
			String[] split = databaseValue.split(COMMA);
			for (String date: split) {
				numbers.add(Long.valueOf(date));
			}
		}
		return numbers;
	}
}
