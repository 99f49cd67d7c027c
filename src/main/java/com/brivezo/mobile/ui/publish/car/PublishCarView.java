package com.brivezo.mobile.ui.publish.car;

import com.brivezo.mobile.base.BaseView;
import com.brivezo.mobile.enums.BrakeType;
import com.brivezo.mobile.enums.FuelType;
import com.brivezo.mobile.enums.GearshiftType;
import com.brivezo.mobile.enums.PublishStep;
import com.brivezo.mobile.enums.TransmissionType;
import com.brivezo.mobile.model.db.core.CarBrand;
import com.brivezo.mobile.model.db.core.CarModel;
import com.brivezo.mobile.model.db.core.CarMunicipio;
import com.brivezo.mobile.model.db.core.CarProvincia;

import java.util.List;

/**
 * Contract the car-publishing presenter drives. It extends BaseView, so implementers take on that
 * contract too.
 */
public interface PublishCarView extends BaseView {
    void showMessage(int stringResourceId);
    void showTwoValues(int value1, int value2);
    void showSuccess();
    void goBack();
    void showKeyboard();
    void hideKeyboard();
    void showTitle(int stringResourceId);
    void refresh();
    void clearForm();
    void setVisible(boolean visible);

    int getSelectedIndex();
    int getItemCount();

    void setNameError(boolean b);

    void setEmailError(boolean b);

    void setPriceError(boolean b);

    void showCarBrands(List<CarBrand> carBrands);

    void showProvinces(List<CarProvincia> provinces);

    /**
     * PublishCarMainDataFragment has methods of the same shape for showCarModels and showTowns.
     * There, the second argument is the entry to preselect, and null means none.
     */
    void showCarModels(List<CarModel> carModels, CarModel carModel);

    void showTowns(List<CarMunicipio> municipios, CarMunicipio carMunicipio);

    void setFormData(CarBrand carBrand, CarProvincia province, int priceEnterd, String userName, String userEmail, String userLandline, String userCellphone);

    void setLoading(boolean b);

    void showText(String text);

    void showSummary(String model, boolean loading, boolean success, boolean publishSuccess, String price, int visits);

    void setButtonEnabled(boolean enabled);

    void showDialog();

    void setSaving(boolean enabled);

    void setPublishEnabled(boolean enabled);
    void hideDialog();
    void showItem(PublishStep publishStep);
    void setFlagAt(int publishStepPos, boolean done);

    void showLoading();
    void hideLoading();
    void showRetry();
    void hideRetry();
    void showEmpty();
    void hideEmpty();
    void finishView();

    /**
     * Each option list is paired with the currently chosen value of the same enum type. A
     * selection of another type cannot be passed.
     */
    void showOptions(List<BrakeType> brakeTypeList, BrakeType selectedType);
    void showOptionsAlt(List<BrakeType> brakeTypeList, BrakeType selectedType);
    void showFuelOptions(List<FuelType> fuelTypeList, FuelType selectedType);
    void showGenericOptions(List<GearshiftType> gearshiftTypeList, GearshiftType selectedType);
    void showSelectableOptions(List<TransmissionType> transmissionTypeList, TransmissionType selectedType);

    void showTextPair(String value1, String value2);
}
