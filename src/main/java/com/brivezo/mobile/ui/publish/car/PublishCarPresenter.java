/*
 * Collects a car ad through the main data, images and details pages, writing each page's input
 * into one shared Car. At upload the car goes either to the draft store when there is no
 * connection, or to CarService. After the server answers, dropped server photos are deleted, new
 * photos are uploaded, the car is read back into CarRepository and the promotion pages open. The
 * selected fields hold spinner choices between page rebuilds, and the photo list and change flags
 * come from PublishPresenter. init or loadCar must run first, since every later step reads or
 * writes car.
 */
package com.brivezo.mobile.ui.publish.car;

import android.text.TextUtils;
import android.util.Patterns;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.controller.CarService;
import com.brivezo.mobile.controller.ResultCallback;
import com.brivezo.mobile.controller.UploadCallback;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.BrakeType;
import com.brivezo.mobile.enums.FuelType;
import com.brivezo.mobile.enums.GearshiftType;
import com.brivezo.mobile.enums.PromotionOption;
import com.brivezo.mobile.enums.PublishStep;
import com.brivezo.mobile.enums.TransmissionType;
import com.brivezo.mobile.helper.AdvertRepository;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.BitmapCompressor;
import com.brivezo.mobile.helper.ConnectivityHelper;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.model.BitmapWrapper;
import com.brivezo.mobile.model.api.Carro;
import com.brivezo.mobile.model.api.DeletePhotos;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.core.CarBrand;
import com.brivezo.mobile.model.db.core.CarModel;
import com.brivezo.mobile.model.db.core.CarMunicipio;
import com.brivezo.mobile.model.db.core.CarProvincia;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedCar;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.CoreRepository;
import com.brivezo.mobile.repository.UnpublishedCarRepository;
import com.brivezo.mobile.ui.anunciate.AnunciateActivity;
import com.brivezo.mobile.ui.publish.PublishPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Drives the car publishing steps: main data, images, details and the upload. A car without a
 * connection is kept as an unpublished draft, which My ads lists and reopens here.
 */
public class PublishCarPresenter extends PublishPresenter<PublishCarView> implements ComponentInjector {

    // Filled by PublishCarPresenterInjector from the BasePresenter constructor, so they must have
    // no initializers.
    protected CarService carController;
    protected CarRepository carRepository;
    protected CoreRepository coreRepository;
    protected UnpublishedCarRepository unpublishedCarRepository;
    protected AdvertRepository advertRepository;
    protected BitmapCompressor bitmapCompressor;
    protected ImageLoader imageLoader;
    protected ConnectivityHelper connectivityHelper;
    protected AnalyticsTracker analyticsTracker;

    /**
     * The ad being built. Each submit step writes into it and upload sends a Carro made from it.
     * After a successful read-back it is replaced by a Car built from the server's answer.
     */
    private Car car;
    /**
     * The draft being edited, or null for a new car and for a published one.
     */
    private UnpublishedCar unpublishedCar;

    /**
     * The lists last read by loadInitialData. findBrand and findProvince search only these, so
     * they are null until that call.
     */
    private List<CarBrand> brands;
    private List<CarProvincia> provinces;
    /**
     * Spinner choices kept across page rebuilds. loadInitialData swaps them for the entries with
     * the same id in the freshly read lists.
     */
    private CarBrand selectedBrand;
    private CarModel selectedModel;
    private CarProvincia selectedProvince;
    private CarMunicipio selectedMunicipio;

    /**
     * Detail choices. Null means nothing chosen, and upload then writes a null key for that field.
     */
    private BrakeType frontBrake;
    private BrakeType rearBrake;
    private FuelType fuelType;
    private GearshiftType gearshiftType;
    private TransmissionType transmissionType;

    /**
     * AdCategory.CAR tells the shared photo loading which category's stored images to look up.
     */
    public PublishCarPresenter(BrivezoApplication app, PublishCarView view) {
        super(app, view, AdCategory.CAR);
    }

    @Override
    public void inject(AppComponent component) {
        // The component fills the service, repository and helper fields declared above.
        component.inject(this);
    }

    // steps

    /**
     * Starts a new car with a local guid, so a draft of it can be found again.
     */
    public void init() {
        car = new Car();
        car.setGuid(UUID.randomUUID().toString());
        analyticsTracker.logVisit(R.string.Android_Cars_Publish);
        // showStep also sets currentStep to MAIN_DATA, so onBack starts from the first page.
        showStep(PublishStep.MAIN_DATA);
    }

    /**
     * Opens the steps filled in with a draft or with one's own published car.
     */
    public void loadCar(Car car) {
        this.car = car;
        frontBrake = BrakeType.getByKey(car.getFrontBrakes());
        rearBrake = BrakeType.getByKey(car.getRearBrakes());
        // A missing key leaves the choice null, so the matching details spinner starts with
        // nothing selected.
        fuelType = car.getFuel() == null ? null : FuelType.getByKey(car.getFuel());
        gearshiftType = car.getSteering() == null ? null : GearshiftType.getByKey(car.getSteering());
        transmissionType = car.getTransmission() == null ? null : TransmissionType.getByKey(car.getTransmission());

        // A car without a guid cannot have a draft. Otherwise the draft found by guid lets
        // loadImages choose between the draft's stored bytes and the server's photos.
        unpublishedCar = car.getGuid() == null ? null : unpublishedCarRepository.findByGuid(car.getGuid());
        loadImages(car, unpublishedCar, imageLoader);

        analyticsTracker.logVisit(R.string.Android_Cars_Publish);
        showStep(PublishStep.MAIN_DATA);
    }

    /**
     * Called after the activity popped a page: the step bar follows the page now shown.
     */
    public void onBack() {
        // Only the images and details steps go back. getPosition() - 1 picks the step one place
        // earlier, so DETAILS returns to the step before it. MAIN_DATA and UPLOAD leave
        // currentStep unchanged.
        if (currentStep == PublishStep.IMAGES || currentStep == PublishStep.DETAILS) {
            currentStep = PublishStep.getPosition(currentStep.getPosition() - 1);
            getView().showUploadStep(currentStep);
        }
    }

    @Override
    protected void showStep(PublishStep step) {
        // The images page takes its step in clearSelection, once its views exist.
        if (step != PublishStep.IMAGES) currentStep = step;
        // Any step not named here, such as UPLOAD, shows the upload view.
        switch (step) {
            case MAIN_DATA:
                getView().showMainDataPage();
                break;
            case IMAGES:
                getView().showImagesPage();
                break;
            case DETAILS:
                getView().showDetails();
                break;
            default:
                getView().showUploadView();
                break;
        }
        // The step bar is updated for every step, including IMAGES, even though currentStep for
        // IMAGES waits for clearSelection.
        getView().showUploadStep(step);
    }

    // main data

    public void loadInitialData() {
        // Both lists are read again on every call, which is why the choices are looked up again
        // below.
        brands = coreRepository.getCarBrands();
        provinces = coreRepository.getCarProvinces();
        getView().setBrands(brands);
        getView().setProvinces(provinces);

        // The spinners match entries by identity, so the choices are looked up in the new lists.
        selectedBrand = findBrand(selectedBrand != null ? selectedBrand.getId() : car.getBrandID());
        selectedProvince = findProvince(selectedProvince != null ? selectedProvince.getId() : car.getProvinceID());

        // These run after both parents are resolved, because showModels and showMunicipios read
        // selectedBrand and selectedProvince.
        showModels();
        showMunicipios();

        // Fills the form from the car, so a draft or published car reopens with its stored price,
        // contact name, email and phones.
        getView().submitMainData(selectedBrand, selectedProvince, car.getPrice(), car.getName(), car.getEmail(),
                car.getPhone(), car.getMobileNumber());
    }

    /**
     * Linear search by id over the last loaded brands. It returns null when no brand has that id,
     * which leaves the brand unchosen.
     */
    private CarBrand findBrand(long id) {
        for (CarBrand brand : brands) {
            if (brand.getId() == id) return brand;
        }
        return null;
    }

    /**
     * Same search over the provinces. A null result leaves the province unchosen and the town
     * spinner disabled.
     */
    private CarProvincia findProvince(long id) {
        for (CarProvincia province : provinces) {
            if (province.getId() == id) return province;
        }
        return null;
    }

    /**
     * A list holding only null leaves the spinner disabled until its parent is chosen.
     */
    private void showModels() {
        // No chosen brand and a brand with no models both lead to the single-null list.
        List<CarModel> models = selectedBrand == null ? null : coreRepository.getCarModelsByBrand(selectedBrand);
        if (models == null || models.isEmpty()) {
            getView().setModels(Collections.singletonList(null), null);
            return;
        }
        // An existing choice wins over the car's stored model id. The loop then takes the matching
        // instance from the fresh list, or null if the brand has no model with that id.
        long modelId = selectedModel != null ? selectedModel.getId() : car.getModelID();
        selectedModel = null;
        for (CarModel model : models) {
            if (model.getId() == modelId) selectedModel = model;
        }
        getView().setModels(models, selectedModel);
    }

    private void showMunicipios() {
        // Same steps as showModels, falling back to the car's town id when no town is chosen yet.
        List<CarMunicipio> municipios = selectedProvince == null ? null : coreRepository.getCarMunicipiosByProvince(selectedProvince.getId());
        if (municipios == null || municipios.isEmpty()) {
            getView().setMunicipios(Collections.singletonList(null), null);
            return;
        }
        long municipioId = selectedMunicipio != null ? selectedMunicipio.getId() : car.getTownID();
        selectedMunicipio = null;
        for (CarMunicipio municipio : municipios) {
            if (municipio.getId() == municipioId) selectedMunicipio = municipio;
        }
        getView().setMunicipios(municipios, selectedMunicipio);
    }

    /**
     * Choosing another brand drops the chosen model; choosing the same one again keeps it.
     */
    public void onBrandSelected(CarBrand brand) {
        // Example: with brand 3 chosen, picking brand 3 again keeps the model. Picking brand 5
        // clears it and sets the car's model id to 0, so showModels cannot bring the old model
        // back from the car.
        if (selectedBrand == null || selectedBrand.getId() != brand.getId()) {
            selectedModel = null;
            car.setModelID(0);
        }
        selectedBrand = brand;
        showModels();
    }

    public void onModelSelected(CarModel model) {
        selectedModel = model;
    }

    public void onProvinceSelected(CarProvincia province) {
        // Same rule as for brands. Setting the town id to 0 stops showMunicipios from restoring a
        // town of the previous province.
        if (selectedProvince == null || selectedProvince.getId() != province.getId()) {
            selectedMunicipio = null;
            car.setTownID(0);
        }
        selectedProvince = province;
        showMunicipios();
    }

    public void onMunicipioSelected(CarMunicipio municipio) {
        selectedMunicipio = municipio;
    }

    /**
     * The town spinner shows the stored town again; selectedMunicipio already holds it, so the
     * form stays as it is.
     */
    public void onMunicipioRestored() {
    }

    /**
     * Checks the main data. Price is optional.
     */
    public void submitMainData(String price, String name, String email, String landline, String cellular) {
        // Only the first field in error is scrolled to.
        boolean valid = true;

        // Each view call gets the current valid before it is cleared, so only the first failure
        // gets true. Example: with no brand and a bad email, the brand call gets true and the
        // email call gets false.
        if (selectedBrand == null) {
            getView().setMainDataLoading(valid);
            valid = false;
        }
        // A model is required only when the brand has models in the core store. The town check
        // below follows the same rule for provinces.
        if (selectedBrand != null && selectedModel == null && coreRepository.hasCarModelsForBrand(selectedBrand.getId())) {
            getView().setMainDataVisible(valid);
            valid = false;
        }
        if (selectedProvince == null) {
            getView().setMainDataReady(valid);
            valid = false;
        }
        if (selectedProvince != null && selectedMunicipio == null && coreRepository.hasCarMunicipiosForProvince(selectedProvince.getId())) {
            getView().setMainDataEnabled(valid);
            valid = false;
        }
        // The name needs at least one non-blank character. The email must match the platform's
        // email pattern after trimming.
        if (TextUtils.isEmpty(name.trim())) {
            getView().setMainDataLocked(valid);
            valid = false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            getView().setMainDataFieldError(valid);
            valid = false;
        }

        // Nothing is written into car until every check passes, so a failed submit leaves the
        // stored values as they were.
        if (!valid) {
            getView().showInputError();
            return;
        }

        car.setBrandID(selectedBrand.getId());
        // 0 stands for no model, and below it for no town.
        car.setModelID(selectedModel == null ? 0 : selectedModel.getId());
        car.setProvinceID(selectedProvince.getId());
        car.setTownID(selectedMunicipio == null ? 0 : selectedMunicipio.getId());
        // Example: brand A with model B gives the title "A B". With no model the title is the
        // brand name alone.
        car.setTitle(selectedModel == null ? selectedBrand.getName() : selectedBrand.getName() + " " + selectedModel.getName());
        // parseNumber trims the text and turns blank or non-numeric input into 0. So " 1500 "
        // gives 1500, and an empty optional price is stored as 0.
        car.setPrice(parseNumber(price));
        car.setName(name.trim());
        car.setEmail(email.trim());
        car.setPhone(landline.trim());
        car.setMobileNumber(cellular.trim());

        showStep(PublishStep.IMAGES);
    }

    // images

    @Override
    protected void showStepBar(PublishStep step) {
        // Each hook below forwards one PublishPresenter event to the single PublishCarView method
        // paired with it.
        getView().showUploadStep(step);
    }

    @Override
    protected void showImages() {
        getView().loadImages();
    }

    @Override
    protected void showImageAdded(int position) {
        // addImage calls this with the index of the new last photo.
        getView().removeImage(position);
    }

    @Override
    protected void showImageMoved(int oldIndex, int newIndex) {
        // moveImage calls this after swapping the two positions.
        getView().updateImageProgress(oldIndex, newIndex);
    }

    @Override
    protected void showImageRemoved(int index, boolean empty) {
        // removeImage calls this with the removed index and whether the list is now empty.
        getView().setImageSelected(index, empty);
    }

    @Override
    protected void showNoImages() {
        // goToNextStep calls this when no photo is chosen.
        getView().clearImages();
    }

    @Override
    protected void showImageLimit() {
        // Reached when the photo count is at or over the limit for the current mode.
        getView().notifyImagesChanged();
    }

    @Override
    protected void openImageChooser() {
        // The add tile calls this while another photo still fits under the limit.
        getView().refreshImages();
    }

    @Override
    protected void showPaidImageLimit() {
        // The add tile calls this when paid mode is on and its limit is full.
        getView().resetImages();
    }

    // details

    public void loadData() {
        // ALL is removed so it can never be stored as a car's fuel. The list is copied first
        // because Arrays.asList returns a fixed-size list that cannot shrink.
        List<FuelType> fuelTypes = new ArrayList<>(Arrays.asList(FuelType.values()));
        fuelTypes.remove(FuelType.ALL);

        getView().setFuelTypes(fuelTypes, fuelType);
        getView().setTransmissionTypes(Arrays.asList(TransmissionType.values()), transmissionType);
        getView().setGearShiftTypes(Arrays.asList(GearshiftType.values()), gearshiftType);
        getView().setFrontBrakes(Arrays.asList(BrakeType.values()), frontBrake);
        getView().setRearBrakes(Arrays.asList(BrakeType.values()), rearBrake);
        // Fills the detail fields from the car, so a reopened car shows its stored description,
        // extras, mileage and year.
        getView().setDetails(car.getDetails(), car.hasAirCondition(), car.hasAlert(), car.hasAudio(), car.getKms(), car.getYear());
    }

    /**
     * These choices are only kept here. upload writes them into the car as keys.
     */
    public void setFrontBrake(BrakeType brakeType) {
        frontBrake = brakeType;
    }

    public void setRearBrake(BrakeType brakeType) {
        rearBrake = brakeType;
    }

    public void setFuelType(FuelType fuelType) {
        this.fuelType = fuelType;
    }

    public void setGearshiftType(GearshiftType gearshiftType) {
        this.gearshiftType = gearshiftType;
    }

    public void setTransmissionType(TransmissionType transmissionType) {
        this.transmissionType = transmissionType;
    }

    /**
     * An empty description asks first; the dialog's skip comes back through skip.
     */
    public void publish(String description, boolean hasAirCondition, boolean hasAlarm, boolean hasAudio, String mileage, String year) {
        // Mileage and year are checked first, so the empty-description question appears only once
        // both are valid.
        if (!checkDetails(mileage, year)) return;
        if (TextUtils.isEmpty(description)) {
            getView().showExitDialog();
            return;
        }
        upload(description, hasAirCondition, hasAlarm, hasAudio, mileage, year);
    }

    /**
     * Called from the description dialog. It runs the same checks without the description test, so
     * an empty description is sent as it is.
     */
    public void skip(String description, boolean hasAirCondition, boolean hasAlarm, boolean hasAudio, String mileage, String year) {
        if (!checkDetails(mileage, year)) return;
        upload(description, hasAirCondition, hasAlarm, hasAudio, mileage, year);
    }

    /**
     * Mileage and year must be whole numbers.
     */
    private boolean checkDetails(String mileage, String year) {
        boolean valid = true;
        // isDigitsOnly is true for an empty string, so the isEmpty test is what rejects a blank
        // field. Example: "12a" fails, "" fails and "0450" passes.
        if (!TextUtils.isDigitsOnly(mileage) || TextUtils.isEmpty(mileage)) {
            getView().setMileageError(true);
            valid = false;
        }
        if (!TextUtils.isDigitsOnly(year) || TextUtils.isEmpty(year)) {
            // As in submitMainData, the year's flag is true only when mileage passed.
            getView().setYearError(valid);
            valid = false;
        }
        return valid;
    }

    private void upload(String description, boolean hasAirCondition, boolean hasAlarm, boolean hasAudio, String mileage, String year) {
        // Every detail is written into car before the connectivity check, so a draft and an upload
        // carry the same data.
        car.setDetails(description);
        car.setAirCondition(hasAirCondition);
        car.setAlert(hasAlarm);
        car.setAudio(hasAudio);
        // Mileage stays text, while the year goes through parseNumber and becomes a number.
        car.setKms(mileage);
        car.setYear(parseNumber(year));
        car.setFuel(fuelType == null ? null : fuelType.getKey());
        car.setTransmission(transmissionType == null ? null : transmissionType.getKey());
        car.setSteering(gearshiftType == null ? null : gearshiftType.getKey());
        car.setFrontBrakes(frontBrake == null ? null : frontBrake.getKey());
        car.setRearBrakes(rearBrake == null ? null : rearBrake.getKey());
        car.setSynced(false);

        // The upload page shows before the network check, so an offline user sees it together with
        // the no-internet message.
        showStep(PublishStep.UPLOAD);

        // With no connection type set, the car is kept only as a draft and nothing is sent.
        if (!connectivityHelper.getConnectivityState(getApp()).isAnySet()) {
            saveDraft();
            getView().showNoInternet();
            return;
        }

        // A returned car goes on to onCarSaved. onFinish keeps a draft and shows the offline
        // message, checking the view first because the page may be gone by then.
        ResultCallback<Carro> callback = new ResultCallback<Carro>() {
            @Override
            public void onItem(Carro item) {
                onCarSaved(item);
            }

            @Override
            public void onFinish() {
                saveDraft();
                if (getView() != null) getView().showNoInternet();
            }
        };

        // An api id of 0 means the car was never published, so it is created. Otherwise the
        // existing ad is updated.
        if (car.getApiId() == 0) {
            carController.saveCar(new Carro(car), callback);
        } else {
            carController.updateCar(new Carro(car), callback);
        }
    }

    /**
     * Keeps the car and its photos in the unpublished store, marked for upload.
     */
    private void saveDraft() {
        // The draft is created once and reused on later saves of this car.
        if (unpublishedCar == null) {
            unpublishedCar = new UnpublishedCar(car);
        }
        unpublishedCar.setCar(car);
        // Photos are stored as compressed bytes, which loadImages decodes again when the draft
        // reopens.
        unpublishedCar.setTemporaryImages(compressImages(bitmapCompressor, images));
        // This flag lets loadImages decide, for a published car, whether the draft's photos
        // replace the server's.
        unpublishedCar.setPicturesHaveBeenChanged(picturesChanged);
        unpublishedCar.setUploadTriggered(true);
        unpublishedCarRepository.put(unpublishedCar);
    }

    /**
     * The server answered with the car's id. Dropped published photos are deleted first, then the
     * photos taken on the device are uploaded.
     */
    private void onCarSaved(Carro saved) {
        // The old guid is kept before the server's guid may overwrite it, since the draft is
        // stored under the old one.
        final String draftGuid = car.getGuid();
        car.setApiId(saved.getId());
        if (saved.getGuid() != null) car.setGuid(saved.getGuid());
        if (unpublishedCar != null) {
            // The draft is removed once the server holds the car, so My ads no longer lists it as
            // unpublished.
            unpublishedCarRepository.removeByGuid(draftGuid);
            unpublishedCar = null;
        }

        // With no server photos to delete, the photo upload starts at once.
        if (removedPictures.isEmpty()) {
            uploadImages();
            return;
        }
        DeletePhotos deletePhotos = new DeletePhotos();
        deletePhotos.setId(car.getApiId());
        // A copy is sent, so the later clear of removedPictures leaves the sent list as it is.
        deletePhotos.setPhotos(new ArrayList<>(removedPictures));
        carController.deletePhotos(deletePhotos, new ResultCallback<Integer>() {
            @Override
            public void onDone() {
                // The names are cleared only here. onFinish also goes on to the upload, but keeps
                // them.
                removedPictures.clear();
                uploadImages();
            }

            @Override
            public void onFinish() {
                uploadImages();
            }
        });
    }

    private void uploadImages() {
        final List<BitmapWrapper> newImages = new ArrayList<>();
        // Photos loaded from the server are skipped, since the server already has them. Only
        // photos taken on the device are sent.
        for (BitmapWrapper image : images) {
            if (!image.isFromGlideImage()) newImages.add(image);
        }
        // With no new photos, the read-back follows at once.
        if (newImages.isEmpty()) {
            onUploadFinished();
            return;
        }

        // The view gets the photo count to size its progress, and each onDone moves it on one
        // step.
        if (getView() != null) getView().startUpload(newImages.size());
        carController.uploadPhotos(car.getApiId(), compressImages(bitmapCompressor, newImages), new UploadCallback() {
            @Override
            public void onStart() {
                onUploadFinished();
            }

            @Override
            public void onDone() {
                if (getView() != null) getView().incrementUploadProgress();
            }

            @Override
            public void onFinish() {
                if (getView() != null) getView().onUploadIdle();
            }

            // An upload error still goes on to the read-back and the promotion pages.
            @Override
            public void onError() {
                onUploadFinished();
            }
        });
    }

    /**
     * Reads the car back so its stored copy holds the photo names the server gave, then shows
     * the promotion pages.
     */
    private void onUploadFinished() {
        // Both outcomes store the car and show the promotion pages. Only a successful read
        // replaces car with the server's copy.
        carController.loadCar(car.getApiId(), new ResultCallback<Carro>() {
            @Override
            public void onItem(Carro item) {
                // The server keeps the owner's guid out of a read; the stored copy keeps it.
                item.setGuid(car.getGuid());
                car = new Car(item);
                carRepository.put(car);
                showPromotion();
            }

            @Override
            public void onFinish() {
                // If the read fails, the car as it was sent is stored instead, already holding its
                // api id.
                carRepository.put(car);
                showPromotion();
            }
        });
    }

    private void showPromotion() {
        // The event is logged even when the view is gone. Only the view calls are skipped.
        analyticsTracker.logEvent(R.string.Android_Cars_Publish_Done);
        if (getView() == null) return;
        getView().onUploadFinished(String.valueOf(car.getApiId()));

        CarProvincia province = coreRepository.findCarProvinceById(car.getProvinceID());
        CarMunicipio municipio = coreRepository.findCarMunicipioById(car.getTownID());
        // A null lookup result is shown as an empty province or town name.
        getView().showPromotionSelection(province == null ? "" : province.getName(), municipio == null ? "" : municipio.getName());
    }

    // promotion

    /**
     * An administrator promoted the new car: it is marked for upload with that promotion.
     */
    public void onSourceSelected(PromotionOption option) {
        // saveAdvert receives the chosen option together with the car, then
        // AnunciateActivity.start opens that screen.
        advertRepository.saveAdvert(option, car);
        AnunciateActivity.start(getContext());
    }
}
