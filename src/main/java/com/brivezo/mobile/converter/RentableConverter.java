/*
 * Stores a Rentable as JSON text through a shared Gson instance and parses it back; null becomes
 * an empty string on write, and an empty or null string becomes null on read.
 */
package com.brivezo.mobile.converter;

import android.text.TextUtils;

import com.brivezo.mobile.model.db.Rentable;
import com.google.gson.Gson;

import io.objectbox.converter.PropertyConverter;

public class RentableConverter implements PropertyConverter<Rentable, String> {

	private static final Gson GSON = new Gson();

	@Override
	public String convertToDatabaseValue(Rentable entityProperty) {
		return entityProperty == null ? "" : GSON.toJson(entityProperty);
	}

	@Override
	public Rentable convertToEntityProperty(String databaseValue) {
		return TextUtils.isEmpty(databaseValue) ? null : GSON.fromJson(databaseValue, Rentable.class);
	}
}
