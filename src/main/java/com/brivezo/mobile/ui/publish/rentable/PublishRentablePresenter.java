/*
 * Carries one rental through the publishing steps, writing each step's input into a single
 * Rentable. start or loadRentable sets that rental up, the main-data handlers and
 * onMainDataNextClicked fill its place, price and contacts, and the toggles collect services and
 * comforts that publish turns into id lists. With no network publish keeps the rental as an
 * unpublished draft. Otherwise it sends the rental, deletes dropped photos, uploads the device
 * photos, reads the rental back into the local store and shows the promotion page. The selections
 * kept in fields persist across steps, so going back and forth keeps what was chosen.
 */
package com.brivezo.mobile.ui.publish.rentable;

import android.text.TextUtils;
import android.util.Patterns;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.controller.RentaPresenter;
import com.brivezo.mobile.controller.ResultCallback;
import com.brivezo.mobile.controller.UploadCallback;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.CustomerType;
import com.brivezo.mobile.enums.LocationFilter;
import com.brivezo.mobile.enums.LodgingType;
import com.brivezo.mobile.enums.PaymentPeriod;
import com.brivezo.mobile.enums.PromotionOption;
import com.brivezo.mobile.enums.PublishStep;
import com.brivezo.mobile.helper.AdvertRepository;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.BitmapCompressor;
import com.brivezo.mobile.helper.ConnectivityHelper;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.model.BitmapWrapper;
import com.brivezo.mobile.model.api.DeletePhotos;
import com.brivezo.mobile.model.api.Renta;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.model.db.core.RentableComfort;
import com.brivezo.mobile.model.db.core.RentableMunicipio;
import com.brivezo.mobile.model.db.core.RentableProvincia;
import com.brivezo.mobile.model.db.core.RentableService;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedRentable;
import com.brivezo.mobile.repository.CoreRepository;
import com.brivezo.mobile.repository.RentableRepository;
import com.brivezo.mobile.repository.UnpublishedRentableRepository;
import com.brivezo.mobile.ui.anunciate.AnunciateActivity;
import com.brivezo.mobile.ui.publish.PublishPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Drives the vacation-rental publishing steps: main data, images, details with services and
 * comforts, and the upload. A rental without a connection is kept as an unpublished draft.
 */
public class PublishRentablePresenter extends PublishPresenter<PublishRentableView> implements ComponentInjector {

    // Filled by RentableFieldSetters from the BasePresenter constructor, so they must have no
    // initializers.
    protected BitmapCompressor bitmapCompressor;
    protected AnalyticsTracker analyticsTracker;
    protected ConnectivityHelper connectivityHelper;
    protected RentaPresenter rentaPresenter;
    protected CoreRepository coreRepository;
    protected RentableRepository rentableRepository;
    protected UnpublishedRentableRepository unpublishedRepository;
    protected AdvertRepository advertRepository;
    protected ImageLoader imageLoader;

    /**
     * The one object every step writes into; onUploadFinished replaces it with the copy read back
     * from the server.
     */
    private Rentable rentable;
    /**
     * The draft being edited, or null for a new rental and for a published one.
     */
    private UnpublishedRentable unpublishedRentable;

    /**
     * Refreshed by each loadMainData; selectedProvince is always an element of this list, never an
     * object from an earlier load.
     */
    private List<RentableProvincia> provinces;
    private RentableProvincia selectedProvince;
    private RentableMunicipio selectedTown;
    private double rooms;
    /**
     * Null means not chosen yet, and the main-data check rejects that; the same holds for lodging
     * and location, while a null customer is stored as ALL.
     */
    private PaymentPeriod payment;
    private CustomerType customer;
    private LodgingType lodging;
    private LocationFilter location;
    /**
     * Final and changed only through clear-free adds and removes: loadRentable fills it, the
     * toggles flip entries, publish reads it.
     */
    private final List<RentableService> selectedServices = new ArrayList<>();
    private final List<RentableComfort> selectedComforts = new ArrayList<>();

    public PublishRentablePresenter(BrivezoApplication app, PublishRentableView view) {
        super(app, view, AdCategory.RENTABLE);
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    // steps

    /**
     * Starts a new rental with a local guid, so a draft of it can be found again.
     */
    public void start() {
        rentable = new Rentable();
        rentable.setGuid(UUID.randomUUID().toString());
        // Both entry points log the same visit key, so a new rental and an edited one count as the
        // same screen.
        analyticsTracker.logVisit(R.string.Android_Renta_Publish);
        showStep(PublishStep.MAIN_DATA);
    }

    /**
     * Opens the steps filled in with a draft or with one's own published rental.
     */
    public void loadRentable(Rentable rentable) {
        this.rentable = rentable;
        rooms = rentable.getRoomCount();
        // Matches the stored payment code against each period's code; when no code matches,
        // payment keeps its previous value, null on a fresh presenter, and validation then asks
        // for it.
        for (PaymentPeriod period : PaymentPeriod.values()) {
            if (period.getCode() == rentable.getPaymentPeriod()) payment = period;
        }
        customer = rentable.getCustomer();
        // ALL is not among the three lodgings offered in loadMainData, so a stored ALL becomes
        // null and must be picked again; the location line does the same.
        lodging = rentable.getLodging() == LodgingType.ALL ? null : rentable.getLodging();
        location = rentable.getTownLocation() == LocationFilter.ALL ? null : rentable.getTownLocation();
        if (rentable.getServices() != null) {
            // The repository may return null entries for ids it does not know; they are dropped so
            // the toggles and publish only see real services.
            selectedServices.addAll(withoutNulls(coreRepository.getRentableServicesByIds(rentable.getServices())));
        }
        if (rentable.getComforts() != null) {
            selectedComforts.addAll(withoutNulls(coreRepository.getRentableComfortsByIds(rentable.getComforts())));
        }

        // Without a guid there is no draft to look up and the field stays null; saveDraft creates
        // one when needed.
        unpublishedRentable = rentable.getGuid() == null ? null : unpublishedRepository.findByGuid(rentable.getGuid());
        // The base class fills its image list from the rental and, when a draft exists, from that
        // draft too.
        loadImages(rentable, unpublishedRentable, imageLoader);

        analyticsTracker.logVisit(R.string.Android_Renta_Publish);
        showStep(PublishStep.MAIN_DATA);
    }

    /**
     * Returns a new list in the same order, so the repository's list is never changed.
     */
    private static <T> List<T> withoutNulls(List<T> items) {
        List<T> result = new ArrayList<>();
        for (T item : items) {
            if (item != null) result.add(item);
        }
        return result;
    }

    /**
     * Called after the activity popped a page: the step bar follows the page now shown.
     */
    public void onNavigateBack() {
        // Only the images and details pages step back, each to the step one position lower, for
        // example from DETAILS to the step before it; other steps leave the bar as it is.
        if (currentStep == PublishStep.IMAGES || currentStep == PublishStep.DETAILS) {
            currentStep = PublishStep.getPosition(currentStep.getPosition() - 1);
            getView().showConfig(currentStep);
        }
    }

    @Override
    protected void showStep(PublishStep step) {
        // The images page takes its step in clearSelection, once its views exist.
        if (step != PublishStep.IMAGES) currentStep = step;
        switch (step) {
            case MAIN_DATA:
                getView().showLoading();
                break;
            case IMAGES:
                getView().hideLoading();
                break;
            case DETAILS:
                getView().clearErrors();
                break;
            // UPLOAD and any later step raise the progress dialog; publish dismisses it when it
            // saves offline or when the server call finishes.
            default:
                getView().showProgressDialog();
                break;
        }
        getView().showConfig(step);
    }

    // main data

    public void loadMainData() {
        provinces = coreRepository.getRentableProvinces();
        getView().setProvinces(provinces);
        // Code 0 is handed to the spinner when no period is chosen yet.
        getView().setPayments(Arrays.asList(PaymentPeriod.values()), payment == null ? 0 : payment.getCode());
        getView().setCustomers(Arrays.asList(CustomerType.values()), customer);
        getView().setLodgings(Arrays.asList(LodgingType.HOUSE, LodgingType.APARTMENT, LodgingType.ROOM), lodging);
        getView().setLocations(Arrays.asList(LocationFilter.CITY, LocationFilter.BEACH, LocationFilter.COUNTRY), location);

        // The spinners match entries by identity, so the choice is looked up in the new list.
        String provinceSlug = selectedProvince != null ? selectedProvince.getSlug() : rentable.getMunicipalityProvinceSlug();
        // Reset before the search, so a slug missing from the new list leaves no province chosen,
        // and showTowns then disables the town spinner.
        selectedProvince = null;
        for (RentableProvincia province : provinces) {
            if (province.getSlug() != null && province.getSlug().equals(provinceSlug)) selectedProvince = province;
        }

        // Must run after the province is resolved, because it reads selectedProvince to fetch the
        // towns.
        showTowns();

        getView().fillFields(rentable.getTitle(), rentable.getSlogan(), selectedProvince, rooms, rentable.getPrice(),
                rentable.getContactTo(), rentable.getEmail(), rentable.getPhone(), rentable.getMobile());
    }

    /**
     * A list holding only null leaves the spinner disabled until a province is chosen.
     */
    private void showTowns() {
        List<RentableMunicipio> towns = selectedProvince == null ? null : coreRepository.getRentableMunicipiosByProvinceSlug(selectedProvince.getSlug());
        if (towns == null || towns.isEmpty()) {
            selectedTown = null;
            getView().setTowns(Collections.singletonList(null), null);
            return;
        }
        // The town chosen in this session wins over the stored slug, which only serves the first
        // load; as with provinces, no match leaves selectedTown null.
        String townSlug = selectedTown != null ? selectedTown.getSlug() : rentable.getMunicipalitySlug();
        selectedTown = null;
        for (RentableMunicipio town : towns) {
            if (town.getSlug() != null && town.getSlug().equals(townSlug)) selectedTown = town;
        }
        getView().setTowns(towns, selectedTown);
    }

    public void onRoomsSelected(Double rooms) {
        this.rooms = rooms;
    }

    /**
     * Choosing another province drops the chosen town.
     */
    public void onProvinceSelected(RentableProvincia province) {
        // A first pick or a different slug clears the stored town slug too; otherwise showTowns
        // would fall back to it and could restore a town of the old province. Reselecting the same
        // province keeps the town.
        if (selectedProvince == null || !TextUtils.equals(selectedProvince.getSlug(), province.getSlug())) {
            selectedTown = null;
            rentable.setMunicipalitySlug(null);
        }
        selectedProvince = province;
        showTowns();
    }

    public void onTownSelected(RentableMunicipio town) {
        selectedTown = town;
    }

    /**
     * The town spinner shows the stored town again; selectedTown already holds it, so the form
     * stays as it is.
     */
    public void onTownRestored() {
    }

    public void onPaymentSelected(PaymentPeriod payment) {
        this.payment = payment;
    }

    public void onCustomerSelected(CustomerType customer) {
        this.customer = customer;
    }

    public void onLodgingSelected(LodgingType lodging) {
        this.lodging = lodging;
    }

    public void onLocationSelected(LocationFilter location) {
        this.location = location;
    }

    /**
     * Checks the main data. Slogan, customers, rooms and phones are optional.
     */
    public void onMainDataNextClicked(String title, String slogan, String price, String name, String email, String landline, String mobile) {
        // Only the first field in error is scrolled to.
        boolean valid = true;
        // A price that yields 0 or less fails the price check below.
        int priceValue = parseNumber(price);

        if (TextUtils.isEmpty(title)) {
            getView().showTitleError(valid);
            valid = false;
        }
        if (selectedProvince == null) {
            getView().showProvinceError(valid);
            valid = false;
        }
        // The town is only checked once a province exists, so a missing province reports one
        // error, not two.
        if (selectedProvince != null && selectedTown == null) {
            getView().showTownError(valid);
            valid = false;
        }
        if (location == null) {
            getView().showLocationError(valid);
            valid = false;
        }
        if (lodging == null) {
            getView().showLodgingError(valid);
            valid = false;
        }
        if (priceValue <= 0) {
            getView().showPriceError(valid);
            valid = false;
        }
        if (payment == null) {
            getView().showPaymentError(valid);
            valid = false;
        }
        if (TextUtils.isEmpty(name)) {
            getView().showNameError(valid);
            valid = false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            getView().showEmailError(valid);
            valid = false;
        }

        if (!valid) {
            getView().showSaveSuccess();
            return;
        }

        // The rental is written only after every check passes, so a rejected attempt leaves it
        // unchanged; selectedProvince and selectedTown are non-null here for that reason.
        rentable.setTitle(title);
        rentable.setSlogan(slogan);
        rentable.setMunicipalityProvinceSlug(selectedProvince.getSlug());
        rentable.setMunicipalitySlug(selectedTown.getSlug());
        rentable.setTownLocation(location);
        rentable.setLodging(lodging);
        rentable.setCustomer(customer == null ? CustomerType.ALL : customer);
        rentable.setRoomCount(rooms);
        rentable.setPrice(priceValue);
        rentable.setPaymentPeriod(payment.getCode());
        rentable.setContactTo(name);
        rentable.setEmail(email);
        rentable.setPhone(landline);
        rentable.setMobile(mobile);

        showStep(PublishStep.IMAGES);
    }

    // images

    @Override
    protected void showStepBar(PublishStep step) {
        getView().showConfig(step);
    }

    @Override
    protected void showImages() {
        getView().hideKeyboard();
    }

    @Override
    protected void showImageAdded(int position) {
        getView().setRoomsSelection(position);
    }

    @Override
    protected void showImageMoved(int oldIndex, int newIndex) {
        getView().setSpinnerSelection(oldIndex, newIndex);
    }

    @Override
    protected void showImageRemoved(int index, boolean empty) {
        getView().setOptionVisibility(index, empty);
    }

    @Override
    protected void showNoImages() {
        getView().showRoomsError();
    }

    @Override
    protected void showImageLimit() {
        getView().showDiscardDialog();
    }

    @Override
    protected void openImageChooser() {
        getView().showSaveError();
    }

    @Override
    protected void showPaidImageLimit() {
        getView().showNoConnection();
    }

    // details

    public void onDetailsReady() {
        // Copies are handed over, so the view never holds the presenter's own lists.
        getView().setServices(new ArrayList<>(selectedServices), new ArrayList<>(selectedComforts));
    }

    public void loadDetails() {
        getView().setDetailsValues(rentable.getAddress(), rentable.getDescription(), rentable.getEnglishDescription());
    }

    public void onCharacteristicsClicked() {
        // Passes the full catalogues with the current selections, so the view can mark what is
        // already chosen.
        getView().setFeatures(coreRepository.getRentableServices(), selectedServices,
                coreRepository.getRentableComforts(), selectedComforts);
    }

    public void toggleService(RentableService service) {
        // remove returns false when the entry is absent, which turns the same call into an add.
        // For example, a selected service tapped once is removed, and tapped again is appended at
        // the end.
        if (!selectedServices.remove(service)) {
            selectedServices.add(service);
        }
        onDetailsReady();
    }

    public void toggleComfort(RentableComfort comfort) {
        if (!selectedComforts.remove(comfort)) {
            selectedComforts.add(comfort);
        }
        onDetailsReady();
    }

    public void publish(String address, String descriptionSpanish, String descriptionEnglish) {
        rentable.setAddress(address);
        rentable.setDescription(descriptionSpanish);
        rentable.setEnglishDescription(descriptionEnglish);
        // Services and comforts are stored on the rental as their ids, in selection order.
        List<Long> services = new ArrayList<>();
        for (RentableService service : selectedServices) {
            services.add(service.getId());
        }
        rentable.setServices(services);
        List<Long> comforts = new ArrayList<>();
        for (RentableComfort comfort : selectedComforts) {
            comforts.add(comfort.getId());
        }
        rentable.setComforts(comforts);
        rentable.setSynced(false);

        // Shows the progress dialog before any network check, so both the offline and the online
        // path must dismiss it.
        showStep(PublishStep.UPLOAD);

        // With no connection of any kind nothing is sent; the rental only goes to the draft store.
        if (!connectivityHelper.getConnectivityState(getApp()).isAnySet()) {
            saveDraft();
            getView().dismissProgressDialog();
            return;
        }

        ResultCallback<Renta> callback = new ResultCallback<Renta>() {
            @Override
            public void onItem(Renta item) {
                onRentableSaved(item);
            }

            @Override
            public void onFinish() {
                saveDraft();
                // The view may be gone when the server answers, so it is checked before use.
                if (getView() != null) getView().dismissProgressDialog();
            }
        };

        // updateRenta creates the rental on the server, publishRentable updates a published one.
        if (rentable.getApiId() == 0) {
            rentaPresenter.updateRenta(new Renta(rentable), callback);
        } else {
            rentaPresenter.publishRentable(rentable, callback);
        }
    }

    /**
     * Keeps the rental and its photos in the unpublished store, marked for upload.
     */
    private void saveDraft() {
        // A draft loaded in loadRentable is reused, so put stores under that same draft entry;
        // otherwise a new one is built from the rental.
        if (unpublishedRentable == null) {
            unpublishedRentable = new UnpublishedRentable(rentable);
        }
        unpublishedRentable.setRentable(rentable);
        unpublishedRentable.setTemporaryImages(compressImages(bitmapCompressor, images));
        unpublishedRentable.setPicturesHaveBeenChanged(picturesChanged);
        unpublishedRentable.setUploadTriggered(true);
        unpublishedRepository.put(unpublishedRentable);
    }

    /**
     * The server answered with the rental's id. Dropped published photos are deleted first, then
     * the photos taken on the device are uploaded.
     */
    private void onRentableSaved(Renta saved) {
        // The draft is stored under the local guid, so that guid is kept before the server's guid
        // may replace it.
        final String draftGuid = rentable.getGuid();
        rentable.setApiId(saved.getId());
        if (saved.getGuid() != null) rentable.setGuid(saved.getGuid());
        if (unpublishedRentable != null) {
            unpublishedRepository.removeByGuid(draftGuid);
            unpublishedRentable = null;
        }

        // With no published photos removed, the delete call is skipped.
        if (removedPictures.isEmpty()) {
            uploadImages();
            return;
        }
        DeletePhotos deletePhotos = new DeletePhotos();
        deletePhotos.setId(rentable.getApiId());
        deletePhotos.setPhotos(new ArrayList<>(removedPictures));
        rentaPresenter.deletePhotos(deletePhotos, new ResultCallback<Integer>() {
            @Override
            public void onDone() {
                // removedPictures is emptied only after a successful delete, so a failed delete
                // leaves the names for a later publish.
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
        // Images flagged as from Glide are left out; only the others are compressed and sent. For
        // example, five images with three flagged send two.
        for (BitmapWrapper image : images) {
            if (!image.isFromGlideImage()) newImages.add(image);
        }
        // With nothing new to send, the rental is read back at once.
        if (newImages.isEmpty()) {
            onUploadFinished();
            return;
        }

        if (getView() != null) getView().showTitleLimit(newImages.size());
        rentaPresenter.uploadPhotos(rentable.getApiId(), compressImages(bitmapCompressor, newImages), new UploadCallback() {
            @Override
            public void onStart() {
                onUploadFinished();
            }

            @Override
            public void onDone() {
                if (getView() != null) getView().navigateBack();
            }

            @Override
            public void onFinish() {
                if (getView() != null) getView().showCharacteristicsScreen();
            }

            @Override
            public void onError() {
                onUploadFinished();
            }
        });
    }

    /**
     * Reads the rental back so its stored copy holds the photo names the server gave, then shows
     * the promotion pages.
     */
    private void onUploadFinished() {
        rentaPresenter.getRenta(rentable.getApiId(), new ResultCallback<Renta>() {
            @Override
            public void onItem(Renta item) {
                // The server keeps the owner's guid out of a read; the stored copy keeps it.
                item.setGuid(rentable.getGuid());
                // The server copy, with the kept guid, replaces the field and is what the local
                // store receives.
                rentable = new Rentable(item);
                rentableRepository.put(rentable);
                showPromotion();
            }

            @Override
            public void onFinish() {
                // onFinish stores the rental as the presenter holds it and still shows the
                // promotion page.
                rentableRepository.put(rentable);
                showPromotion();
            }
        });
    }

    private void showPromotion() {
        // The event is logged even when the view is already gone.
        analyticsTracker.logEvent(R.string.Android_Renta_Publish_Done);
        if (getView() == null) return;
        getView().showTitle(String.valueOf(rentable.getApiId()));

        RentableProvincia province = coreRepository.findRentableProvinceBySlug(rentable.getMunicipalityProvinceSlug());
        RentableMunicipio town = coreRepository.findRentableMunicipioBySlug(rentable.getMunicipalitySlug());
        // Province and town names are looked up by slug; a slug not found shows an empty string.
        getView().showTitleAndSlogan(province == null ? "" : province.getName(), town == null ? "" : town.getName());
    }

    // promotion

    /**
     * An administrator promoted the new rental: it is marked for upload with that promotion.
     */
    public void onSourceSelected(PromotionOption option) {
        // The advert is saved before the advertising screen opens.
        advertRepository.saveAdvert(option, rentable);
        AnunciateActivity.start(getContext());
    }
}
