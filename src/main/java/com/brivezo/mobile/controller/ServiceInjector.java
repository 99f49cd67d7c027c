/*
 * Static setters that wire SearchPresenter2's collaborators from outside its constructor, one
 * overload per dependency type, each replacing exactly one field of the given presenter. The
 * overload is picked by the compile-time type of the second argument. Nothing checks for null, and
 * calling an overload again overwrites the value set before.
 */
package com.brivezo.mobile.controller;

import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;

public final class ServiceInjector {

	public static void inject(SearchPresenter2 searchPresenter, CarService carPresenter) {
		searchPresenter.carPresenter = carPresenter;
	}

	public static void inject(SearchPresenter2 searchPresenter, HouseController houseController) {
		searchPresenter.housePresenter = houseController;
	}

	public static void inject(SearchPresenter2 searchPresenter, RentaPresenter rentaPresenter) {
		searchPresenter.rentablePresenter = rentaPresenter;
	}

	public static void inject(SearchPresenter2 searchPresenter, CarRepository carMapper) {
		searchPresenter.carMapper = carMapper;
	}

	public static void inject(SearchPresenter2 searchPresenter, HouseRepository houseMapper) {
		searchPresenter.houseMapper = houseMapper;
	}

	public static void inject(SearchPresenter2 searchPresenter, RentableRepository rentableMapper) {
		searchPresenter.rentableMapper = rentableMapper;
	}

	public static void inject(SearchPresenter2 searchPresenter, DateUtils dateHelper) {
		searchPresenter.dateHelper = dateHelper;
	}
}
