/*
 * Lists the calls that PublishHousePresenter can make on the publish-house screen, the view type
 * that PublishHouseMainDataFragment is parameterised with. They cover loading and upload progress,
 * filling form values and spinner options, marking validation errors, image selection, and moving
 * between steps. The fragment provides the main-data part: setMainDataValues, the four set*Options
 * methods and showEmailError.
 */
package com.brivezo.mobile.ui.publish.house;

import com.brivezo.mobile.base.BaseView;
import com.brivezo.mobile.enums.PublishStep;
import com.brivezo.mobile.model.db.core.HouseBarrio;
import com.brivezo.mobile.model.db.core.HouseMunicipio;
import com.brivezo.mobile.model.db.core.HouseProvincia;
import com.brivezo.mobile.model.db.core.HouseService;
import com.brivezo.mobile.model.db.core.HouseTipolocal;

import java.util.List;

public interface PublishHouseMainDataView extends BaseView {
    void showLoading();

    void hideLoading();

    void onPublished();

    void onCancelled();

    void onReady();

    void onUploadIdle();

    void incrementUploadProgress();

    void showRentOrSale(int operation);

    /**
     * Moves a photo of the images step from one grid position to another.
     */
    void updateImageProgress(int fromPosition, int toPosition);

    /**
     * In the fragment's implementation, operation 1 means rent and any other value means sale, and
     * a price of 0 or less leaves the field empty.
     */
    void setMainDataValues(int operation, int price, String email, String name, String phone, String cellular, double rooms, int bathrooms, HouseTipolocal type, HouseProvincia province);

    void setImageSelected(int position, boolean checked);

    void showError(PublishStep step);

    void showMessage(String message);

    void showPromotionSelection(String title, String description);

    void setDetailsValues(String description, String street, String houseNumber, String betweenStreet, String additionalAddress, int size);

    void setTipolocalOptions(List<HouseTipolocal> tipolocal);

    /**
     * hasContent picks the placeholder row shown, and a non-null selected also triggers the
     * presenter's onLocationChanged in the fragment.
     */
    void setBarrioOptions(List<HouseBarrio> barrios, HouseBarrio selected, boolean hasContent);

    /**
     * In the fragment, a null selected triggers onLocationChanged, and a non-null one is
     * preselected instead.
     */
    void setMunicipioOptions(List<HouseMunicipio> municipio, HouseMunicipio selected);

    void showCharacteristics(List<HouseService> services, List<HouseService> selected);

    void setMainDataLoading(boolean scrollTo);

    void setProvinciaOptions(List<HouseProvincia> provincia);

    void setMainDataVisible(boolean scrollTo);

    void showImagesReorder();

    void setServices(List<HouseService> services);

    void setMainDataReady(boolean scrollTo);

    void setLoading(boolean scrollTo);

    void startUpload(int size);

    void setEnabled(boolean scrollTo);

    /**
     * scrollTo decides whether the form scrolls to the marked field.
     */
    void showEmailError(boolean scrollTo);

    void showImagesValidation();

    void showDetailsDialog();

    void showNextScreen();

    void showBack();

    void showKeyboard();

    /**
     * Progress and maximum of the upload bar.
     */
    int getSelectedType();

    int getSelectedOption();

    void hideKeyboard();

    void clearForm();
}
