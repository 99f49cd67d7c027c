/*
 * Stores a House as Gson JSON text and parses it back with the same static Gson instance; null is
 * written as an empty string, and an empty or null string reads back as null.
 */
package com.brivezo.mobile.converter;

import android.text.TextUtils;

import com.brivezo.mobile.model.db.House;
import com.google.gson.Gson;

import io.objectbox.converter.PropertyConverter;

public class HouseConverter implements PropertyConverter<House, String> {

	private static final Gson GSON = new Gson();

	@Override
	public String convertToDatabaseValue(House entityProperty) {
		return entityProperty == null ? "" : GSON.toJson(entityProperty);
	}

	@Override
	public House convertToEntityProperty(String databaseValue) {
		return TextUtils.isEmpty(databaseValue) ? null : GSON.fromJson(databaseValue, House.class);
	}
}
