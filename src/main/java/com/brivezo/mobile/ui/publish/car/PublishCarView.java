/*
 * Declares what the car-publishing presenter can ask of its screen. It covers driving the image
 * upload and its progress, and filling, locking and enabling the main-data page. It also supplies
 * option lists for each spinner with an optional preselected entry, reports field errors, and
 * moves between pages or closes. It extends BaseView, and implementations decide how each call
 * maps onto fragments.
 */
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

public interface PublishCarView extends BaseView {
    void startUpload(int sizeImages);
    void updateImageProgress(int fromPosition, int toPosition);
    void onUploadIdle();
    void showNoInternet();
    void showUploadView();
    void incrementUploadProgress();
    void removeImage(int position);
    void notifyImagesChanged();
    void closeScreen();
    void setMainDataVisible(boolean isVisible);

    /**
     * These are the only methods that return values; through them the presenter reads progress
     * state back from the screen.
     */
    int getProgress();
    int getMaxProgress();

    void setMainDataLocked(boolean isLocked);

    void setMainDataFieldError(boolean isError);

    void setMainDataEnabled(boolean isEnabled);

    void setBrands(List<CarBrand> carBrands);

    void setProvinces(List<CarProvincia> provinces);

    void setModels(List<CarModel> carModels, CarModel carModel);

    void setMunicipios(List<CarMunicipio> municipios, CarMunicipio carMunicipio);

    /**
     * Parameters follow the same order as PublishCarMainDataFragment.setFormData: brand, province,
     * price, then name, email, landline and cellphone.
     */
    void submitMainData(CarBrand carBrand, CarProvincia province, int priceEnterd, String userName, String userEmail, String userLandline, String userCellphone);

    void setMainDataLoading(boolean b);

    void onUploadFinished(String controlId);

    void setDetails(String description, boolean hasAirCondition, boolean hasAlarm, boolean hasAudio, String mileage, int yearOfConstruction);

    void setMainDataReady(boolean isReadyToLoad);

    void refreshImages();

    void setMileageError(boolean scroll);

    void setYearError(boolean scroll);
    void showDetails();
    void showUploadStep(PublishStep publishStep);
    void setImageSelected(int position, boolean selected);

    void loadImages();
    void showExitDialog();
    void showMainDataPage();
    void showImagesPage();
    void showInputError();
    void clearImages();
    void resetImages();

    /**
     * Each option setter takes the full list plus the entry to preselect, the same
     * list-and-selection shape that showCarModels and showTowns use.
     */
    void setFrontBrakes(List<BrakeType> brakeTypeList, BrakeType selectedType);
    void setRearBrakes(List<BrakeType> brakeTypeList, BrakeType selectedType);
    void setFuelTypes(List<FuelType> fuelTypeList, FuelType selectedType);
    void setGearShiftTypes(List<GearshiftType> gearshiftTypeList, GearshiftType selectedType);
    void setTransmissionTypes(List<TransmissionType> transmissionTypeList, TransmissionType selectedType);

    void showPromotionSelection(String extra, String message);
}
