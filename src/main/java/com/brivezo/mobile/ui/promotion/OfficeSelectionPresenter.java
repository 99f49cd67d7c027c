package com.brivezo.mobile.ui.promotion;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.controller.AuthPresenter;
import com.brivezo.mobile.enums.PromotionOption;
import com.brivezo.mobile.model.db.core.DBOffice;
import com.brivezo.mobile.repository.CoreRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Presenter that provides the offices where to publish the advertisement
 */

public class OfficeSelectionPresenter extends BasePresenter<PromotionOfficeView> {

  // constant values

  private final String province;
  /**
   * Both are fixed at construction and compared with equals against each office.
   */
  private final String municipality;

  protected AuthPresenter preferences;

  protected CoreRepository dataSource;

  protected OfficeSelectionPresenter(BrivezoApplication currentApp, PromotionOfficeView view, String province, String municipality) {
    super(currentApp, view);
    // Injection runs first, so preferences and dataSource are set before any request arrives.
    currentApp.getComponent().inject(this);

    this.province = province;
    this.municipality = municipality;
  }

  // implementation

  /**
   * Compare the province names of the two offices
   */
  private static int compareProvinces(DBOffice office, DBOffice officeInput) {
    return office.getProvince().compareTo(officeInput.getProvince());
  }

  /**
   * Compare the municipality names of the two offices
   */
  private static int compareMunicipalities(DBOffice office1, DBOffice office2) {
    return office1.getMunicipality().compareTo(office2.getMunicipality());
  }

  /**
   * Collects the offices of the municipality followed by the offices of the province
   *
   * @return List of relevant offices
   */
  private List<DBOffice> getRelevantOffices() {
    // An office matching both the municipality and the province appears twice: once in each part
    // of the result.
    final List<DBOffice> offices = dataSource.getOffices();

    List<DBOffice> municipalityOffices = new ArrayList<>();

    for(DBOffice office : offices) {
      if(office.getMunicipality().equals(municipality))
        municipalityOffices.add(office);
    }

    List<DBOffice> provinceOffices = new ArrayList<>();

    for(DBOffice office : offices) {
      if(office.getProvince().equals(province))
        provinceOffices.add(office);
    }

    // Every entry in a list shares the compared name and Collections.sort is stable, so both sorts
    // keep the order of getOffices.
    Collections.sort(municipalityOffices, (o1, o2) -> compareMunicipalities(o1, o2));
    Collections.sort(provinceOffices, (o1, o2) -> compareProvinces(o1, o2));

    // Municipality matches stay ahead of province matches.
    municipalityOffices.addAll(provinceOffices);

    return municipalityOffices;
  }

  // presenter operations

  /**
   * Shows the photo gallery promotion, directly for admins and with the relevant offices otherwise
   */
  public void onPhotoGalleryRequested() {
    // Admins skip the office lookup entirely.
    if(preferences.isAdminAccess())
      getView().showAdminPromotion(PromotionOption.PHOTO_GALLERY);
    else {
      final List<DBOffice> offices = getRelevantOffices();

      getView().showOfficesPromotion(PromotionOption.PHOTO_GALLERY, offices);
    }
  }

  /**
   * Shows the given promotion option, directly for admins and with the relevant offices otherwise
   */
  public void onSourceSelected(PromotionOption option) {
    // Same rule as onPhotoGalleryRequested, for any option.
    if(preferences.isAdminAccess())
      getView().showAdminPromotion(option);
    else {
      final List<DBOffice> offices = getRelevantOffices();

      getView().showOfficesPromotion(option, offices);
    }
  }

}
