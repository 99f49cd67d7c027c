/*
 * Static setters that assign CarService's carApi, carCache and dateFormatter fields from their
 * arguments, one field per method.
 */
package com.brivezo.mobile.controller;

import com.brivezo.mobile.api.ApiService;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.repository.CarRepository;

@SuppressWarnings("all")
public final class CarServiceBinder {
  public static void setCarApi(CarService instance, ApiService carApi) {
    instance.carApi = carApi;
  }

  public static void setCarCache(CarService instance, CarRepository carCache) {
    instance.carCache = carCache;
  }

  public static void setDateFormatter(CarService instance, DateUtils dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
