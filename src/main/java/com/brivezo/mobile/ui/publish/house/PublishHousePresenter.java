/*
 * Collects a house advert over four steps (main data, images, details with services, then upload)
 * and drives the view through them. The house field is shared by every step, so startNewHouse or
 * loadHouse must run before any other step method. The main data step resolves the chosen type,
 * province, town and district from freshly loaded lists and checks them in submitMainData. Upload
 * keeps the house as a draft when offline. Otherwise it saves or updates it, deletes dropped
 * photos, uploads new ones, reads the house back, stores it and shows the promotion pages.
 */
package com.brivezo.mobile.ui.publish.house;

import android.text.TextUtils;
import android.util.Patterns;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.controller.HouseController;
import com.brivezo.mobile.controller.ResultCallback;
import com.brivezo.mobile.controller.UploadCallback;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.PromotionOption;
import com.brivezo.mobile.enums.PublishStep;
import com.brivezo.mobile.helper.AdvertRepository;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.BitmapCompressor;
import com.brivezo.mobile.helper.ConnectivityHelper;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.model.BitmapWrapper;
import com.brivezo.mobile.model.api.Casa;
import com.brivezo.mobile.model.api.DeletePhotos;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.core.HouseBarrio;
import com.brivezo.mobile.model.db.core.HouseMunicipio;
import com.brivezo.mobile.model.db.core.HouseProvincia;
import com.brivezo.mobile.model.db.core.HouseService;
import com.brivezo.mobile.model.db.core.HouseTipolocal;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedHouse;
import com.brivezo.mobile.repository.CoreRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.UnpublishedHouseRepository;
import com.brivezo.mobile.ui.anunciate.AnunciateActivity;
import com.brivezo.mobile.ui.publish.PublishPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Drives the house publishing steps: main data, images, details with the characteristics sheet,
 * and the upload. A house without a connection is kept as an unpublished draft.
 */
public class PublishHousePresenter extends PublishPresenter<PublishHouseMainDataView> implements ComponentInjector {

    // Filled by PublishHousePresenterInjector from the BasePresenter constructor, so they must have
    // no initializers.
    protected AdvertRepository advertRepository;
    protected HouseController houseController;
    protected CoreRepository coreRepository;
    protected HouseRepository houseRepository;
    protected ImageLoader imageLoader;
    protected ConnectivityHelper connectivityHelper;
    protected UnpublishedHouseRepository unpublishedHouseRepository;
    protected AnalyticsTracker analyticsTracker;
    protected BitmapCompressor bitmapCompressor;

    /**
     * The advert being edited. Set by startNewHouse or loadHouse, filled in by submitMainData and
     * upload, and replaced by the copy read back in onUploadFinished.
     */
    private House house;
    /**
     * The draft being edited, or null for a new house and for a published one.
     */
    private UnpublishedHouse unpublishedHouse;

    /**
     * The lists last given to the spinners; loadInitialData resolves each selected entry to an
     * element of these lists.
     */
    private List<HouseTipolocal> tipolocals;
    private List<HouseProvincia> provincias;
    private HouseTipolocal selectedTipolocal;
    private HouseProvincia selectedProvincia;
    private HouseMunicipio selectedMunicipio;
    private HouseBarrio selectedBarrio;
    /**
     * Both counts must be above zero for submitMainData to pass.
     */
    private double rooms;
    private int bathrooms;
    /**
     * Final and changed in place by loadHouse and toggleService; upload turns it into service ids
     * on the house.
     */
    private final List<HouseService> selectedServices = new ArrayList<>();

    public PublishHousePresenter(BrivezoApplication app, PublishHouseMainDataView view) {
        super(app, view, AdCategory.HOUSE);
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    // steps

    /**
     * Starts a new house with a local guid, so a draft of it can be found again.
     */
    public void startNewHouse() {
        house = new House();
        // The random guid is the key findByGuid and removeByGuid use for drafts.
        house.setGuid(UUID.randomUUID().toString());
        analyticsTracker.logVisit(R.string.Android_Property_Publish);
        showStep(PublishStep.MAIN_DATA);
    }

    /**
     * Opens the steps filled in with a draft or with one's own published house.
     */
    public void loadHouse(House house) {
        this.house = house;
        rooms = house.getRooms();
        bathrooms = house.getBathrooms();
        if (house.getServices() != null) {
            // Ids with no known service are dropped, so the selection only ever holds services the
            // core repository knows.
            for (Integer id : house.getServices()) {
                HouseService service = coreRepository.findHouseServiceById(id);
                if (service != null) selectedServices.add(service);
            }
        }

        // A house with no guid cannot have a draft, so no lookup is made.
        unpublishedHouse = house.getGuid() == null ? null : unpublishedHouseRepository.findByGuid(house.getGuid());
        // The base class loads the photos, given both the house and its draft, if there is one.
        loadImages(house, unpublishedHouse, imageLoader);

        analyticsTracker.logVisit(R.string.Android_Property_Publish);
        showStep(PublishStep.MAIN_DATA);
    }

    /**
     * Called after the activity popped a page: the step bar follows the page now shown.
     */
    public void onNavigatedBack() {
        // Only these two pages step back. DETAILS goes back to the step one position earlier, and
        // that step is passed to the view.
        if (currentStep == PublishStep.IMAGES || currentStep == PublishStep.DETAILS) {
            currentStep = PublishStep.getPosition(currentStep.getPosition() - 1);
            getView().showError(currentStep);
        }
    }

    @Override
    protected void showStep(PublishStep step) {
        // The images page takes its step in clearSelection, once its views exist.
        if (step != PublishStep.IMAGES) currentStep = step;
        // Any step not named here, such as UPLOAD, takes the default branch.
        switch (step) {
            case MAIN_DATA:
                getView().hideKeyboard();
                break;
            case IMAGES:
                getView().showKeyboard();
                break;
            case DETAILS:
                getView().clearForm();
                break;
            default:
                getView().onCancelled();
                break;
        }
        getView().showError(step);
    }

    // main data

    public void loadInitialData() {
        tipolocals = coreRepository.getHouseTipolocals();
        provincias = coreRepository.getHouseProvinces();
        getView().setTipolocalOptions(tipolocals);
        getView().setProvinciaOptions(provincias);

        // The spinners match entries by identity, so the choices are looked up in the new lists.
        long tipolocalId = selectedTipolocal != null ? selectedTipolocal.getId() : house.getCodeLocalType();
        // Cleared first, so an id missing from the new list leaves no stale selection.
        selectedTipolocal = null;
        for (HouseTipolocal tipolocal : tipolocals) {
            if (tipolocal.getId() == tipolocalId) selectedTipolocal = tipolocal;
        }
        long provinciaId = selectedProvincia != null ? selectedProvincia.getId() : house.getCodeProv();
        selectedProvincia = null;
        for (HouseProvincia provincia : provincias) {
            if (provincia.getId() == provinciaId) selectedProvincia = provincia;
        }

        // Refreshes the town spinner for the province just resolved, using the same id fallback.
        showMunicipios();

        getView().setMainDataValues(house.getIsRent(), house.getPrice(), house.getEmail(), house.getContact(),
                house.getPhone(), house.getMobile(), rooms, bathrooms, selectedTipolocal, selectedProvincia);
    }

    /**
     * A list holding only null leaves the spinner disabled until its parent is chosen.
     */
    private void showMunicipios() {
        // No province, or a province with no towns, both end in the single-null list and a null
        // town.
        List<HouseMunicipio> municipios = selectedProvincia == null ? null : coreRepository.getHouseMunicipiosByProvince(selectedProvincia.getId());
        if (municipios == null || municipios.isEmpty()) {
            selectedMunicipio = null;
            getView().setMunicipioOptions(Collections.singletonList(null), null);
            return;
        }
        // As with the province, the stored town code is the fallback when no town is chosen yet.
        long municipioId = selectedMunicipio != null ? selectedMunicipio.getId() : house.getCodeMun();
        selectedMunicipio = null;
        for (HouseMunicipio municipio : municipios) {
            if (municipio.getId() == municipioId) selectedMunicipio = municipio;
        }
        getView().setMunicipioOptions(municipios, selectedMunicipio);
    }

    /**
     * A town without districts shows the no-content header.
     */
    private void showBarrios() {
        // The third argument is false for the empty list and true when districts exist.
        List<HouseBarrio> barrios = selectedMunicipio == null ? null : coreRepository.getHouseBarriosByMunicipio(selectedMunicipio.getId());
        if (barrios == null || barrios.isEmpty()) {
            selectedBarrio = null;
            getView().setBarrioOptions(Collections.singletonList(null), null, false);
            return;
        }
        // Falls back to the stored district code, so a draft's district is restored on first
        // display.
        long barrioId = selectedBarrio != null ? selectedBarrio.getId() : house.getCodeNeighborhood();
        selectedBarrio = null;
        for (HouseBarrio barrio : barrios) {
            if (barrio.getId() == barrioId) selectedBarrio = barrio;
        }
        getView().setBarrioOptions(barrios, selectedBarrio, true);
    }

    public void setTipolocal(HouseTipolocal tipolocal) {
        selectedTipolocal = tipolocal;
    }

    public void setRooms(Double rooms) {
        this.rooms = rooms;
    }

    public void setBathrooms(Integer bathrooms) {
        this.bathrooms = bathrooms;
    }

    /**
     * Choosing another province drops the chosen town and district.
     */
    public void setProvincia(HouseProvincia provincia) {
        // Nothing is cleared when the same province is chosen again. The house codes are zeroed
        // because showMunicipios and showBarrios fall back to them when nothing is selected, which
        // would otherwise bring back the old town.
        if (selectedProvincia == null || selectedProvincia.getId() != provincia.getId()) {
            selectedMunicipio = null;
            selectedBarrio = null;
            house.setCodeMun(0);
            house.setCodeNeighborhood(0);
        }
        selectedProvincia = provincia;
        showMunicipios();
    }

    public void setMunicipio(HouseMunicipio municipio) {
        // Same rule one level down: a different town zeroes the stored district code so
        // showBarrios does not restore it.
        if (selectedMunicipio == null || selectedMunicipio.getId() != municipio.getId()) {
            selectedBarrio = null;
            house.setCodeNeighborhood(0);
        }
        selectedMunicipio = municipio;
        showBarrios();
    }

    public void setBarrio(HouseBarrio barrio) {
        selectedBarrio = barrio;
    }

    /**
     * The town list was shown without a town, or a district was restored. Without a town the
     * district spinner is emptied.
     */
    public void onLocationChanged() {
        // With a town chosen, setMunicipio has already refreshed the districts, so only the
        // no-town case needs work here.
        if (selectedMunicipio == null) {
            showBarrios();
        }
    }

    /**
     * Checks the main data. Price and district are optional.
     */
    public void submitMainData(boolean isRent, String price, String name, String email, String landline, String cellular) {
        // Only the first field in error is scrolled to.
        boolean valid = true;

        // Each failing check passes the current value of valid, which is true only for the first
        // failure. For example, with a type chosen but zero rooms and zero bathrooms, the rooms
        // call gets true and the bathrooms call gets false.
        if (selectedTipolocal == null) {
            getView().setMainDataLoading(valid);
            valid = false;
        }
        if (rooms <= 0) {
            getView().setMainDataVisible(valid);
            valid = false;
        }
        if (bathrooms <= 0) {
            getView().setMainDataReady(valid);
            valid = false;
        }
        if (selectedProvincia == null) {
            getView().setEnabled(valid);
            valid = false;
        }
        // A town is required only once a province is chosen; a missing province is reported by the
        // check above.
        if (selectedProvincia != null && selectedMunicipio == null) {
            getView().setLoading(valid);
            valid = false;
        }
        // The trimmed email must match Android's Patterns.EMAIL_ADDRESS. The text arguments are
        // trimmed without null checks, so they must not be null.
        if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            getView().showEmailError(valid);
            valid = false;
        }

        // Nothing is written to the house unless every check passed.
        if (!valid) {
            getView().showLoading();
            return;
        }

        // The rent flag is stored as 1 for rent and 0 for sale.
        house.setIsRent(isRent ? 1 : 0);
        house.setCodeLocalType(selectedTipolocal.getId());
        house.setCodeProv(selectedProvincia.getId());
        house.setCodeMun(selectedMunicipio.getId());
        // The district is optional and stored as 0 when none is chosen.
        house.setCodeNeighborhood(selectedBarrio == null ? 0 : selectedBarrio.getId());
        // The title joins type and town names, so type "A" in town "B" gives "A, B".
        house.setTitle(selectedTipolocal.getName() + ", " + selectedMunicipio.getName());
        house.setRooms(rooms);
        house.setBathrooms(bathrooms);
        // parseNumber comes from the base class and turns the price text into the stored number.
        house.setPrice(parseNumber(price));
        house.setContact(name.trim());
        house.setEmail(email.trim());
        house.setPhone(landline.trim());
        house.setMobile(cellular.trim());

        // Only a valid submission moves on to the images page.
        showStep(PublishStep.IMAGES);
    }

    // images

    @Override
    protected void showStepBar(PublishStep step) {
        // The base class runs the image logic and calls these hooks. Each one forwards to a single
        // view method.
        getView().showError(step);
    }

    @Override
    protected void showImages() {
        getView().showNextScreen();
    }

    @Override
    protected void showImageAdded(int position) {
        getView().showRentOrSale(position);
    }

    @Override
    protected void showImageMoved(int oldIndex, int newIndex) {
        getView().updateImageProgress(oldIndex, newIndex);
    }

    @Override
    protected void showImageRemoved(int index, boolean empty) {
        getView().setImageSelected(index, empty);
    }

    @Override
    protected void showNoImages() {
        getView().showBack();
    }

    @Override
    protected void showImageLimit() {
        getView().showImagesValidation();
    }

    @Override
    protected void openImageChooser() {
        getView().hideLoading();
    }

    @Override
    protected void showPaidImageLimit() {
        getView().showImagesReorder();
    }

    // details

    public void loadDetails() {
        getView().setDetailsValues(house.getObservations(), house.getStreet(), house.getNumber(), house.getBetween1(),
                house.getBetween2(), house.getMeters());
        // A copy is passed, so the view does not hold the list that toggleService changes.
        getView().setServices(new ArrayList<>(selectedServices));
    }

    public void openCharacteristics() {
        // The sheet gets all services sorted, plus the live selection to mark the chosen ones.
        getView().showCharacteristics(coreRepository.getSortedHouseServices(), selectedServices);
    }

    public void toggleService(HouseService service) {
        // A remove that finds nothing means the service was not chosen, so it is added instead.
        // Membership follows HouseService.equals.
        if (!selectedServices.remove(service)) {
            selectedServices.add(service);
        }
        getView().setServices(new ArrayList<>(selectedServices));
    }

    /**
     * An empty description asks first; the dialog's skip comes back through
     * publishWithoutDescription.
     */
    public void publish(String description, String street, String betweenStreet, String houseNumber, String additionalStreet, String size) {
        // Whitespace-only text counts as empty, so it opens the dialog rather than uploading.
        if (TextUtils.isEmpty(description.trim())) {
            getView().showDetailsDialog();
            return;
        }
        upload(description.trim(), street, betweenStreet, houseNumber, additionalStreet, size);
    }

    public void publishWithoutDescription(String street, String betweenStreet, String houseNumber, String additionalStreet, String size) {
        upload("", street, betweenStreet, houseNumber, additionalStreet, size);
    }

    private void upload(String description, String street, String betweenStreet, String houseNumber, String additionalStreet, String size) {
        // The description arrives already trimmed, or empty from publishWithoutDescription.
        house.setObservations(description);
        house.setStreet(street.trim());
        house.setBetween1(betweenStreet.trim());
        house.setNumber(houseNumber.trim());
        house.setBetween2(additionalStreet.trim());
        house.setMeters(parseNumber(size));
        List<Integer> services = new ArrayList<>();
        for (HouseService service : selectedServices) {
            // Service ids are narrowed to int for the house's service list.
            services.add((int) service.getId());
        }
        house.setServices(services);
        // Marked unsynced before any network call; the value read back in onUploadFinished
        // replaces this house object.
        house.setSynced(false);

        // The upload step is shown before the connectivity check, so the offline path passes
        // through it too.
        showStep(PublishStep.UPLOAD);

        // With no connection of any kind the house goes straight to the draft store and the view
        // is told it is ready.
        if (!connectivityHelper.getConnectivityState(getApp()).isAnySet()) {
            saveDraft();
            getView().onReady();
            return;
        }

        // onItem continues the chain in onHouseSaved. onFinish stores the house as a draft and
        // checks the view for null, since the callback can run after the view is gone.
        ResultCallback<Casa> callback = new ResultCallback<Casa>() {
            @Override
            public void onItem(Casa item) {
                onHouseSaved(item);
            }

            @Override
            public void onFinish() {
                saveDraft();
                if (getView() != null) getView().onReady();
            }
        };

        // An api id of 0 means the server has never stored this house, so it is created from a new
        // Casa; otherwise the existing advert is updated.
        if (house.getApiId() == 0) {
            houseController.saveHouse(new Casa(house), callback);
        } else {
            houseController.updateHouse(house, callback);
        }
    }

    /**
     * Keeps the house and its photos in the unpublished store, marked for upload.
     */
    private void saveDraft() {
        // The draft found in loadHouse is reused, so saving again overwrites it rather than adding
        // a second one.
        if (unpublishedHouse == null) {
            unpublishedHouse = new UnpublishedHouse(house);
        }
        unpublishedHouse.setHouse(house);
        // Photos are compressed into the draft along with the base class's changed flag, so the
        // upload can be retried later.
        unpublishedHouse.setTemporaryImages(compressImages(bitmapCompressor, images));
        unpublishedHouse.setPicturesHaveBeenChanged(picturesChanged);
        unpublishedHouse.setUploadTriggered(true);
        unpublishedHouseRepository.put(unpublishedHouse);
    }

    /**
     * The server answered with the house's id. Dropped published photos are deleted first, then
     * the photos taken on the device are uploaded.
     */
    private void onHouseSaved(Casa saved) {
        // Kept before the server's guid may replace it, because the draft is stored under the old
        // guid.
        final String draftGuid = house.getGuid();
        house.setApiId(saved.getId());
        if (saved.getGuid() != null) house.setGuid(saved.getGuid());
        // After the server accepted the house, the draft is deleted and forgotten, so later
        // saveDraft calls build a new one.
        if (unpublishedHouse != null) {
            unpublishedHouseRepository.removeByGuid(draftGuid);
            unpublishedHouse = null;
        }

        // Photos removed from a published house are deleted before new ones are uploaded.
        // Uploading goes ahead whether or not the delete call reports success.
        if (removedPictures.isEmpty()) {
            uploadImages();
            return;
        }
        DeletePhotos deletePhotos = new DeletePhotos();
        deletePhotos.setId(house.getApiId());
        deletePhotos.setPhotos(new ArrayList<>(removedPictures));
        houseController.deletePhotos(deletePhotos, new ResultCallback<Integer>() {
            @Override
            public void onDone() {
                // Only a successful delete empties the list of removed photos.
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
        for (BitmapWrapper image : images) {
            // Images flagged isFromGlideImage are left out; only the others are sent.
            if (!image.isFromGlideImage()) newImages.add(image);
        }
        // With nothing to send, the flow skips straight to reading the house back.
        if (newImages.isEmpty()) {
            onUploadFinished();
            return;
        }

        // The view is given the number of photos to expect; onDone advances its progress once per
        // call.
        if (getView() != null) getView().startUpload(newImages.size());
        houseController.uploadPhotos(house.getApiId(), compressImages(bitmapCompressor, newImages), new UploadCallback() {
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

            // An upload error still moves on to reading the house back and showing the promotion
            // pages.
            @Override
            public void onError() {
                onUploadFinished();
            }
        });
    }

    /**
     * Reads the house back so its stored copy holds the photo names the server gave, then shows
     * the promotion pages.
     */
    private void onUploadFinished() {
        // Both outcomes store a house and show the promotion pages. Only a successful read
        // replaces the local copy.
        houseController.loadHouseById(house.getApiId(), new ResultCallback<Casa>() {
            @Override
            public void onItem(Casa item) {
                // The server keeps the owner's guid out of a read; the stored copy keeps it.
                item.setGuid(house.getGuid());
                // The field now holds the server's version, which the promotion step reads.
                house = new House(item);
                houseRepository.putHouse(house);
                showPromotion();
            }

            @Override
            public void onFinish() {
                // If no item arrived, the local house is stored as it stands.
                houseRepository.putHouse(house);
                showPromotion();
            }
        });
    }

    private void showPromotion() {
        // The event is logged even when no view is attached.
        analyticsTracker.logEvent(R.string.Android_Property_Publish_Done);
        if (getView() == null) return;
        // The view is given the advert's server id as text.
        getView().showMessage(String.valueOf(house.getApiId()));

        // Names are looked up from the stored codes; a code with no match gives an empty string.
        HouseProvincia provincia = coreRepository.findHouseProvinceById(house.getCodeProv());
        HouseMunicipio municipio = coreRepository.findHouseMunicipioById(house.getCodeMun());
        getView().showPromotionSelection(provincia == null ? "" : provincia.getName(), municipio == null ? "" : municipio.getName());
    }

    // promotion

    /**
     * An administrator promoted the new house: it is marked for upload with that promotion.
     */
    public void onSourceSelected(PromotionOption option) {
        // The advert is saved with the chosen promotion, then the promotion screen is started from
        // the current context.
        advertRepository.saveAdvert(option, house);
        AnunciateActivity.start(getContext());
    }
}
