/*
 * ObjectBox converter that stores a list of byte arrays as one string: each array is
 * Base64-encoded, the pieces are joined with commas, and on read they are split and decoded.
 * Base64 text never contains a comma, so the split recovers the same number of arrays.
 */
package com.brivezo.mobile.converter;

import android.text.TextUtils;
import android.util.Base64;

import io.objectbox.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

public class ByteArrayConverter implements PropertyConverter<List<byte[]>, String> {

	private static final String COMMA = ",";
	/**
	 * Shared by every call and cleared at the start of each write.
	 */
	private static final StringBuilder BUILDER = new StringBuilder();

	@Override
	public String convertToDatabaseValue(List<byte[]> entityProperty) {
		// The list must be non-null; an empty list is stored as an empty string, which reads back
		// as an empty list.
		if (entityProperty.isEmpty()) {
			return "";
		}
		BUILDER.setLength(0);
		for (int i = 0; i < entityProperty.size(); i++) {
			BUILDER.append(Base64.encodeToString(entityProperty.get(i), Base64.DEFAULT));
			if (i < entityProperty.size() - 1) {
				BUILDER.append(COMMA);
			}
		}
		return BUILDER.toString();
	}

	@Override
	public List<byte[]> convertToEntityProperty(String databaseValue) {
		List<byte[]> byteArray = new ArrayList<>();
		if (TextUtils.isEmpty(databaseValue)) {
			return byteArray;
		}
		String[] split = databaseValue.split(COMMA);
		for (String byteArrayAsString : split) {
			byteArray.add(Base64.decode(byteArrayAsString, Base64.DEFAULT));
		}
		return byteArray;
	}
}
