/*
 * Loads one advert by category and id, resolves its province and municipality names through the
 * core repository, and passes them with the advert's promotion mode and photo count to the detail
 * view. Each category reads its place data in its own way: houses by numeric codes, rentables by
 * slugs, cars by ids where 0 means none. onSourceSelected reuses the category and id stored by
 * loadPromotion to save the advert with the chosen option and open the advert screen, so
 * loadPromotion has to run first.
 */
package com.brivezo.mobile.ui.promotion;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.PromotionOption;
import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.repository.AdvertRepository;
import com.brivezo.mobile.repository.CoreRepository;
import com.brivezo.mobile.ui.anunciate.AnunciateActivity;

/**
 * Decide que promoción mostrar
 */

public class PromotionPresenter extends BasePresenter<PromotionDetailView> implements ComponentInjector {

  // attributes

  private AdCategory promotionType;
  /**
   * Kept with promotionType so onSourceSelected can fetch the same advert again.
   */
  private long promotionId;

  /**
   * Two different types share the simple name AdvertRepository: this one looks adverts up by
   * category and id, the fully qualified helper below saves them with a promotion option.
   */
  protected AdvertRepository objectProvider;
  protected com.brivezo.mobile.helper.AdvertRepository repository;
  protected CoreRepository dataSource;

  protected PromotionPresenter(BrivezoApplication currentApp, PromotionDetailView view) {
    super(currentApp, view);
  }

  private String provinceNameById(long provinceId) {
    return dataSource.findHouseProvinceById(provinceId).getName();
  }

  private String provinceNameBySlug(String provinceSlug) {
    return dataSource.findRentableProvinceBySlug(provinceSlug).getName();
  }

  private String municipalityNameById(long municipalityId) {
    return dataSource.findHouseMunicipioById(municipalityId).getName();
  }

  private String municipalityNameBySlug(String municipalitySlug) {
    return dataSource.findRentableMunicipioBySlug(municipalitySlug).getName();
  }

  private String provinceNameOrEmpty(long provinceId) {
    // An id of 0 gives an empty name without a repository lookup, so a car without a province
    // still reaches the view.
    if(provinceId == 0) return "";

    return dataSource.findCarProvinceById(provinceId).getName();
  }

  private String townNameOrEmpty(long townId) {
    // Same rule as the province: town id 0 yields an empty string.
    if(townId == 0) return "";

    return dataSource.findCarMunicipioById(townId).getName();
  }

  // presenter operations

  /**
   * Load a promotion from the database and show their details
   *
   * @param promotionType Promotion category
   * @param promotionId   Identifier of the promotion to promote
   */
  public void loadPromotion(AdCategory promotionType, long promotionId) {
    this.promotionType = promotionType;
    this.promotionId = promotionId;

    final BaseDBObject advert = objectProvider.findAdvertById(promotionType, promotionId);

    // HOUSE and CAR pass getOutstanding as the campaign mode while RENTABLE passes
    // getCampaignMode; any other category leaves the view untouched.
    switch (promotionType) {
      case HOUSE:
        House house = (House) advert;

        getView().showAdvertDetails(house, house.getOutstanding(), house.getCantPhotos(),
            provinceNameById(house.getCodeProv()), municipalityNameById(house.getCodeMun()));
        break;
      case RENTABLE:
        Rentable rentable = (Rentable) advert;

        getView().showAdvertDetails(rentable, rentable.getCampaignMode(), rentable.getCantPhotos(),
            provinceNameBySlug(rentable.getMunicipalityProvinceSlug()), municipalityNameBySlug(rentable.getMunicipalitySlug()));
        break;
      case CAR:
        Car car = (Car) advert;

        getView().showAdvertDetails(car, car.getOutstanding(), car.getCantPhotos(),
            provinceNameOrEmpty(car.getProvinceID()), townNameOrEmpty(car.getTownID()));
        break;
    }
  }

  /**
   * Saves the loaded advert with the selected promotion option and opens the advert screen
   *
   * @param option Selected promotion option
   */
  public void onSourceSelected(PromotionOption option) {
    // The lookup uses the category and id last stored by loadPromotion; before any load these
    // fields still hold their defaults, null and 0.
    repository.saveAdvert(option, objectProvider.findAdvertById(promotionType, promotionId));
    AnunciateActivity.start(getContext());
  }

  // overrides

  @Override
  public void inject(AppComponent component) {
    // Delegates to the component's inject overload for this presenter type.
    component.inject(this);
  }
}
