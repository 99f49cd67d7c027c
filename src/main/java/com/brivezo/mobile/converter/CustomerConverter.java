/*
 * Stores a CustomerType as the integer from getApiValue and resolves it back through
 * getByApiValue; the write side calls a method on its argument directly, so it needs a non-null
 * value.
 */
package com.brivezo.mobile.converter;

import com.brivezo.mobile.enums.CustomerType;

import io.objectbox.converter.PropertyConverter;

public class CustomerConverter implements PropertyConverter<CustomerType, Integer> {

	@Override
	public Integer convertToDatabaseValue(CustomerType customerType) {
		return customerType.getApiValue();
	}

	@Override
	public CustomerType convertToEntityProperty(Integer apiValue) {
		return CustomerType.getByApiValue(apiValue);
	}
}
