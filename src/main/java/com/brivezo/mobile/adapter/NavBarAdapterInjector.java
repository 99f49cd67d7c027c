/*
 * Assigns each repository and the preferences store of a NavBarAdapter from outside by writing its
 * protected fields directly. Each setter writes one field, and its parameter type is that field's
 * declared type. Setter names therefore follow field names, not repository types. For example,
 * setUnpublishedHouses takes an UnpublishedCarRepository because the field unpublishedHouses is
 * declared with that type.
 */
package com.brivezo.mobile.adapter;

import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;
import com.brivezo.mobile.repository.UnpublishedCarRepository;
import com.brivezo.mobile.repository.UnpublishedHouseRepository;
import com.brivezo.mobile.repository.UnpublishedRentableRepository;

public final class NavBarAdapterInjector {
  public static void setPublishedCars(NavBarAdapter instance, CarRepository cars) {
    instance.publishedCars = cars;
  }

  public static void setPublishedHouses(NavBarAdapter instance, HouseRepository houses) {
    instance.publishedHouses = houses;
  }

  public static void setPublishedRentables(NavBarAdapter instance, RentableRepository rentables) {
    instance.publishedRentables = rentables;
  }

  public static void setUnpublishedHouses(NavBarAdapter instance, UnpublishedCarRepository houses) {
    instance.unpublishedHouses = houses;
  }

  public static void setPreferences(NavBarAdapter instance, PrefsStore preferences) {
    instance.preferences = preferences;
  }

  public static void setUnpublishedCars(NavBarAdapter instance,
      UnpublishedRentableRepository unpublishedCars) {
    instance.unpublishedCars = unpublishedCars;
  }

  public static void setUnpublishedRentables(NavBarAdapter instance,
      UnpublishedHouseRepository unpublishedRentables) {
    instance.unpublishedRentables = unpublishedRentables;
  }
}
