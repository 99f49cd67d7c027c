/*
 * Contract the presenter drives across the publish steps: loading and save feedback, discard and
 * back navigation, switching to the characteristics and photos screens, filling the main-data form
 * and its spinners, filling characteristics, and flagging field errors. The main-data fragment has
 * public methods with matching signatures for the main-data setters, fillFields and most of the
 * error members, and it uses spinner position 0 as a hint row.
 */
package com.brivezo.mobile.ui.publish.rentable;

import com.brivezo.mobile.base.BaseView;
import com.brivezo.mobile.enums.CustomerType;
import com.brivezo.mobile.enums.LocationFilter;
import com.brivezo.mobile.enums.LodgingType;
import com.brivezo.mobile.enums.PaymentPeriod;
import com.brivezo.mobile.enums.PublishStep;
import com.brivezo.mobile.model.db.core.RentableComfort;
import com.brivezo.mobile.model.db.core.RentableMunicipio;
import com.brivezo.mobile.model.db.core.RentableProvincia;
import com.brivezo.mobile.model.db.core.RentableService;

import java.util.List;

public interface PublishRentableView extends BaseView {

    void showLoading();

    void hideLoading();

    void showSaveSuccess();

    void showSaveError();

    void showNoConnection();

    void showDiscardDialog();

    void navigateBack();

    void showCharacteristicsScreen();

    void showPhotosScreen();

    void setRoomsSelection(int pos);

    void setSpinnerSelection(int spinner, int pos);

    void setOptionVisibility(int id, boolean visible);

    // ----------- main data----------------------

    void showConfig(PublishStep publishStep);

    void showTitle(String title);

    void showTitleAndSlogan(String title, String slogan);

    /**
     * In the fragment, a price of 0 or less leaves the price field unwritten, and rooms is matched
     * against the rooms list through its text form.
     */
    void fillFields(String title, String slogan, RentableProvincia provincia, double rooms,
                    int price, String name, String email, String landline, String mobile);

    void setProvinces(List<RentableProvincia> provinces);

    /**
     * defPayment is a PaymentPeriod code; in the fragment only values above 0 select an entry.
     */
    void setPayments(List<PaymentPeriod> payments, int defPayment);

    void setCustomers(List<CustomerType> customers, CustomerType defCustomer);

    void setLodgings(List<LodgingType> lodgings, LodgingType defLodging);

    void setLocations(List<LocationFilter> locations, LocationFilter defLocation);

    /**
     * The default may be null; in the fragment a non-null default town is selected and then
     * reported back to the presenter.
     */
    void setTowns(List<RentableMunicipio> towns, RentableMunicipio defTown);


    // -------------- characteristics --------

    void setServices(List<RentableService> services, List<RentableComfort> comforts);

    void setDetailsValues(String address, String descriptionSpanish, String descriptionEnglish);

    void setFeatures(List<RentableService> services, List<RentableService> allServices,
                     List<RentableComfort> comforts, List<RentableComfort> allComforts);

    /**
     * fromNext tells the fragment whether to scroll to the flagged field; it scrolls only when the
     * value is true.
     */
    void showTitleError(boolean fromNext);

    void showTownError(boolean fromNext);

    void clearErrors();

    void showProvinceError(boolean fromNext);

    void showNameError(boolean fromNext);

    void showEmailError(boolean fromNext);

    void showTitleLimit(int limit);

    void showLocationError(boolean fromNext);

    void showLodgingError(boolean fromNext);

    void hideKeyboard();

    void showPriceError(boolean fromNext);

    void showRoomsError();

    void showPaymentError(boolean fromNext);

    void showProgressDialog();

    void dismissProgressDialog();

    int getRoomsCount();

    int getPriceValue();
}
