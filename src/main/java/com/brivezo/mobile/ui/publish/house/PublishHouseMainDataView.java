package com.brivezo.mobile.ui.publish.house;

import com.brivezo.mobile.base.BaseView;
import com.brivezo.mobile.enums.PublishStep;
import com.brivezo.mobile.model.db.core.HouseBarrio;
import com.brivezo.mobile.model.db.core.HouseMunicipio;
import com.brivezo.mobile.model.db.core.HouseProvincia;
import com.brivezo.mobile.model.db.core.HouseService;
import com.brivezo.mobile.model.db.core.HouseTipolocal;

import java.util.List;

/**
 * Callbacks the publish presenter invokes on its view across the whole flow: main data,
 * characteristics, description, services and photos.
 */
public interface PublishHouseMainDataView extends BaseView {
    void showLoading();

    void hideLoading();

    void showConnectionError();

    void showPublishSuccess();

    void showPublishError();

    void openGallery();

    void openCamera();

    /**
     * In the fragment's setMainDataValues, operation 1 means rent and any other value means sale.
     */
    void showRentOrSale(int operation);

    /**
     * Reports uploaded photos out of total.
     */
    void showPhotoUploadProgress(int uploaded, int total);

    void setMainDataValues(int operation, int price, String email, String name, String phone, String cellular, double rooms, int bathrooms, HouseTipolocal type, HouseProvincia province);

    void setServiceChecked(int position, boolean checked);

    void showStep(PublishStep step);

    void showErrorMessage(String message);

    void setDescriptionValues(String title, String description);

    void setCharacteristicsValues(String area, String floor, String address, String number, String door, int buildYear);

    void setTipolocalOptions(List<HouseTipolocal> tipolocal);

    /**
     * hasContent picks the header shown when no district is selected.
     */
    void setBarrioOptions(List<HouseBarrio> barrios, HouseBarrio selected, boolean hasContent);

    void setMunicipioOptions(List<HouseMunicipio> municipio, HouseMunicipio selected);

    void setServiceOptions(List<HouseService> services, List<HouseService> selected);

    /**
     * scrollTo decides whether the screen scrolls to the failing field.
     */
    void showTypeOfHouseError(boolean scrollTo);

    void setProvinciaOptions(List<HouseProvincia> provincia);

    void showRoomsError(boolean scrollTo);

    void goBack();

    void setSelectedServices(List<HouseService> services);

    void showBathroomsError(boolean scrollTo);

    void showTownError(boolean scrollTo);

    void removePhoto(int position);

    void showProvinceError(boolean scrollTo);

    void showEmailError(boolean scrollTo);

    void showServicesError();

    void showCharacteristicsError();

    void showDescriptionError();

    void showPhotosError();

    void closeScreen();

    /**
     * Photo count and maximum let the presenter limit additions.
     */
    int getPhotoCount();

    int getMaxPhotoCount();

    void hideKeyboard();

    void showDiscardDialog();
}
