/*
 * Stores a Car as Gson JSON text and parses it back; a null car is written as an empty string, and
 * an empty or null string reads back as null.
 */
package com.brivezo.mobile.converter;

import android.text.TextUtils;

import com.brivezo.mobile.model.db.Car;
import com.google.gson.Gson;

import io.objectbox.converter.PropertyConverter;

public class CarConverter implements PropertyConverter<Car, String> {

	private static final Gson GSON = new Gson();

	@Override
	public String convertToDatabaseValue(Car car) {
		return car == null ? "" : GSON.toJson(car);
	}

	@Override
	public Car convertToEntityProperty(String databaseValue) {
		return TextUtils.isEmpty(databaseValue) ? null : GSON.fromJson(databaseValue, Car.class);
	}
}
