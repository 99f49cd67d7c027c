/*
 * Loads one advert (car, house or rentable, published or unpublished) and pushes its fields,
 * formatted as text, into a DetailView. loadAdvert picks a repository by category and the
 * unpublished flag and stores the result in the shared advert field. It then runs a show method
 * that switches the view layout and calls the binders for that type. Every binder, action check,
 * email builder and action callback reads that same field, so loadAdvert must run first. Photo
 * download callbacks rerun the action check and the picture binding once the image helper reports
 * back.
 */
package com.brivezo.mobile.ui.detail;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.controller.AuthPresenter;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.PaymentPeriod;
import com.brivezo.mobile.helper.AdvertRepository;
import com.brivezo.mobile.helper.ConnectivityHelper;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.model.db.core.CarMunicipio;
import com.brivezo.mobile.model.db.core.HouseBarrio;
import com.brivezo.mobile.model.db.core.HouseMunicipio;
import com.brivezo.mobile.model.db.core.HouseService;
import com.brivezo.mobile.model.db.core.RentableComfort;
import com.brivezo.mobile.model.db.core.RentableMunicipio;
import com.brivezo.mobile.model.db.core.RentableService;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.CoreRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;
import com.brivezo.mobile.repository.UnpublishedCarRepository;
import com.brivezo.mobile.repository.UnpublishedHouseRepository;
import com.brivezo.mobile.repository.UnpublishedRentableRepository;
import com.brivezo.mobile.state.FlagPair;
import com.brivezo.mobile.ui.promotion.PromotionActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class DetailPresenter extends BasePresenter<DetailView> implements ComponentInjector {
    protected CarRepository dataSource;
    protected CoreRepository geoRepository;
    protected HouseRepository catalog;
    protected RentableRepository advertInfo;
    protected UnpublishedCarRepository userRepository;
    protected UnpublishedRentableRepository mediaRepository;
    protected UnpublishedHouseRepository advertLoader;

    protected DateUtils dateFormatter;
    protected AdvertRepository priceFormatter;
    protected ImageLoader pictureChecker;

    protected ConnectivityHelper networkManager;
    protected AuthPresenter sessionManager;

    /**
     * The advert currently displayed. It is set only by loadAdvert and read by every other method,
     * including callbacks created earlier.
     */
    private BaseDBObject advert;

    protected DetailPresenter(BrivezoApplication application, DetailView view){
        super(application, view);
    }

    /**
     * Zero or negative prices show "-". Otherwise the value is rounded to whole units with US
     * grouping, so 12500.4 becomes "12,500", followed by the R.string.cuc text.
     */
    private String formatPrice(double value){
        return value <= 0 ?
                "-" :
                String.format("%s %s",
                        String.format(Locale.US, "%,.0f", value),
                        getContext().getString(R.string.cuc)
                );
    }

    /**
     * Adds the payment period name after formatPrice's output, for example "300 <cuc text> <period
     * name>". A price of zero or less gives "-" alone, with no period.
     */
    private String formatPriceWithCode(double value, int paymentPeriod){
        return value <= 0 ?
                "-" :
                String.format("%s %s",
                        formatPrice(value),
                        PaymentPeriod.getNameByCode(paymentPeriod, getContext())
                );
    }

    /**
     * The badge text goes to setContactName, the certified check to setVisible and the paid-option
     * check to setSharable. Cars and houses pass getOutstanding, rentables pass getCampaignMode,
     * and any other type changes nothing in the view.
     */
    private void showOutstanding(BaseDBObject advert){
        switch (advert.getAdvertType()){
            case CAR:
                Car car = (Car)advert;
                getView().setContactName(priceFormatter.getBadgeText(getContext(), car.getOutstanding()));
                getView().setVisible(priceFormatter.isCertified(car.getOutstanding()));
                getView().setSharable(priceFormatter.isPaidOption(car.getOutstanding()));
                break;
            case HOUSE:
                House house = (House)advert;
                getView().setContactName(priceFormatter.getBadgeText(getContext(), house.getOutstanding()));
                getView().setVisible(priceFormatter.isCertified(house.getOutstanding()));
                getView().setSharable(priceFormatter.isPaidOption(house.getOutstanding()));
                break;
            case RENTABLE:
                Rentable rentable = (Rentable)advert;
                getView().setContactName(priceFormatter.getBadgeText(getContext(), rentable.getCampaignMode()));
                getView().setVisible(priceFormatter.isCertified(rentable.getCampaignMode()));
                getView().setSharable(priceFormatter.isPaidOption(rentable.getCampaignMode()));
                break;
            default:
                break;
        }
    }

    private void bindCar(Car advert){
        String brand = geoRepository.findCarBrandById(advert.getBrandID()).getName();
        String model = geoRepository.findCarModelById(advert.getModelID()).getName();

        // A year of 0 and a null fuel or kms all show as "-".
        String year = advert.getYear() != 0 ? String.valueOf(advert.getYear()) : "-";
        String fuel = advert.getFuel() != null ? advert.getFuel() : "-";
        String kms = advert.getKms() != null ? advert.getKms() : "-";

        // Province id 0 leaves the region empty. A municipio that is found is appended after a
        // comma.
        String region = advert.getProvinceID() == 0 ? "" : geoRepository.findCarProvinceById(advert.getProvinceID()).getName();
        CarMunicipio municipio = geoRepository.findCarMunicipioById(advert.getTownID());
        if (municipio != null) region = String.format("%s, %s", region, municipio.getName());

        // A region that is blank after trimming shows as "-".
        String location = TextUtils.isEmpty(region.trim())? "-" : region;

        // The same two patterns are passed to dateFormatter.convertDate in each binder. A null
        // posting date shows "-".
        String datePosted = advert.getDatePosted() == null ? "-" :
                dateFormatter.convertDate("dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        advert.getDatePosted());

        // The modified date shows "-" when it is null or equal, as a string, to the posting date,
        // so an advert that was never edited shows no second date.
        String modifiedDate = (advert.getModifiedDate() == null ||
                advert.getModifiedDate().equals(advert.getDatePosted())) ? "-" :
                dateFormatter.convertDate("dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        advert.getModifiedDate());

        // The posted and modified texts fill the two placeholders of the date description
        // resource, in that order.
        String dates = String.format(getString(R.string.fragment_detail_date_description), datePosted, modifiedDate);

        // Car data goes through showRentableSummary in this order: price, brand, model, year,
        // fuel, kms, location.
        getView().showRentableSummary(formatPrice((double)advert.getPrice()), brand, model, year, fuel, kms, location);
        getView().showTitleAndDate(advert.getTitle(), dates);
        getView().setDescription(TextUtils.isEmpty(advert.getDetails()) ? "-" : advert.getDetails());
        getView().setToolbarTitle(getString(R.string.fragment_detail_toolbar_title));
    }

    private void bindHouse(House advert){
        // The room count is formatted with the device's default locale. The bathroom count uses
        // plain String.valueOf.
        String numRooms = (NumberFormat.getNumberInstance(Locale.getDefault())).format(advert.getRooms());
        String numWC = String.valueOf(advert.getBathrooms());

        String provincia = geoRepository.findHouseProvinceById(advert.getCodeProv()).getName();
        HouseMunicipio municipio = geoRepository.findHouseMunicipioById(advert.getCodeMun());
        // A municipio or barrio that is not found becomes an empty name rather than "-", so the
        // toolbar and address can read like "Prov, , ".
        String nameMunicipio = municipio == null ? "" : municipio.getName();
        HouseBarrio barrio = geoRepository.findHouseBarrioById(advert.getCodeNeighborhood());
        String nameBarrio = barrio == null ? "" : barrio.getName();

        String tipoLocal = geoRepository.findHouseTipolocalById(advert.getCodeLocalType()).getName();

        String datePosted = advert.getDatePosted() == null ? "-" :
                dateFormatter.convertDate("dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        advert.getDatePosted());

        String modifiedDate = (advert.getModifiedDate() == null ||
                advert.getModifiedDate().equals(advert.getDatePosted())) ? "-" :
                dateFormatter.convertDate("dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        advert.getModifiedDate());

        // The toolbar title is the local type, the R.string.menu_detailpage_title_in text, then
        // province, municipio and barrio separated by commas.
        getView().setToolbarTitle(
                String.format("%s %s %s, %s, %s",
                        tipoLocal, getString(R.string.menu_detailpage_title_in),
                        provincia, nameMunicipio, nameBarrio
                )
        );

        getView().setTitle(advert.getTitle());
        getView().setDateInfo(String.format(getString(R.string.fragment_detail_date_description), datePosted, modifiedDate));
        getView().showHouseRooms(formatPrice((double)advert.getPrice()), tipoLocal, numRooms, numWC, String.valueOf(advert.getMeters()));

        String address = String.format("%s, %s, %s", provincia, nameMunicipio, nameBarrio);
        // Street and number are each wrapped in their prefix resource, or left empty when missing.
        // They are joined with one space for the second address line.
        String direction = TextUtils.isEmpty(advert.getStreet()) ? "" : getContext().getString(R.string.fragment_details_direction_prefix, advert.getStreet());
        String houseNumber = TextUtils.isEmpty(advert.getNumber()) ? "" : getContext().getString(R.string.fragment_details_housenumber_prefix, advert.getNumber());
        // The cross streets become "e/ X " and "y Y". Either part is dropped when empty, and the
        // two are joined by a space for the third address line.
        String between1 = TextUtils.isEmpty(advert.getBetween1()) ? "" : String.format("e/ %s ", advert.getBetween1());
        String between2 = TextUtils.isEmpty(advert.getBetween2()) ? "" : String.format("y %s", advert.getBetween2());

        getView().showHouseAddress(address, String.format("%s %s", direction, houseNumber), String.format("%s %s", between1, between2));
        getView().setDescription(TextUtils.isEmpty(advert.getObservations()) ? "-" : advert.getObservations());
    }

    private void bindRentable(Rentable advert){
        // The city reads "province, municipio". Both are looked up by slug.
        RentableMunicipio cityObject = geoRepository.findRentableMunicipioBySlug(advert.getMunicipalitySlug());
        String city = String.format("%s, %s", geoRepository.findRentableProvinceBySlug(advert.getMunicipalityProvinceSlug()).getName(), cityObject.getName());
        String datePosted = advert.getDatePosted() == null ? "-" :
                dateFormatter.convertDate("dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        advert.getDatePosted());

        String modifiedDate = (advert.getModifiedDate() == null ||
                advert.getModifiedDate().equals(advert.getDatePosted())) ? "-" :
                dateFormatter.convertDate("dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        advert.getModifiedDate());

        String dates = String.format(getString(R.string.fragment_detail_date_description), datePosted, modifiedDate);

        // Rentable data goes through showCarDetails. The price includes the payment period, and
        // the room count uses the default locale format.
        getView().showCarDetails(formatPriceWithCode(advert.getPrice(), advert.getPaymentPeriod()),
                advert.getSlogan(),
                advert.getLodging().getNameId(),
                (NumberFormat.getNumberInstance(Locale.getDefault())).format(advert.getRoomCount()),
                advert.getCustomer().getNameId(),
                advert.getAddress(),
                city,
                advert.getTownLocation().getNameId()
        );
        getView().showTitleAndDate(advert.getTitle(), dates);
        getView().setDescription(TextUtils.isEmpty(advert.getDescription()) ? "-" : advert.getDescription());
        getView().setToolbarTitle(getString(R.string.fragment_detail_toolbar_title));
    }

    /**
     * A null, empty or "no" value, in any letter case, counts as missing. So a transmission of
     * "No" is shown as "-".
     */
    private boolean hasText(String value){
        return !TextUtils.isEmpty(value) && !value.equalsIgnoreCase("no");
    }

    private void bindPictures(){
        // With no pictures, only showNoPictures is called, and the list view is not updated.
        if (advert.getPictures().isEmpty()) {
            getView().showNoPictures();
            return;
        }

        // Exactly one picture calls showSinglePicture and then also showRoomList. Two or more call
        // only showRoomList.
        if (advert.getPictures().size() == 1)
            getView().showSinglePicture();

        getView().showRoomList(advert.getPictures());
    }

    private void bindCarCharacteristics(Car advert){
        // The keys are localized labels. A HashMap keeps no insertion order, so the view gets the
        // entries in no fixed order.
        HashMap<String, String> map = new HashMap<>();

        map.put(getContext().getString(R.string.fragment_detail_characteristics_transmission),
                hasText(advert.getTransmission()) ?
                        advert.getTransmission() :
                        "-"
        );
        map.put(getContext().getString(R.string.fragment_detail_characteristics_steering),
                hasText(advert.getSteering()) ?
                        advert.getSteering() :
                        "-"
        );
        map.put(getContext().getString(R.string.fragment_detail_characteristics_front_breaks),
                hasText(advert.getFrontBrakes()) ?
                        advert.getFrontBrakes() :
                        "-"
        );
        map.put(getContext().getString(R.string.fragment_detail_characteristics_rear_breaks),
                hasText(advert.getRearBrakes()) ?
                        advert.getRearBrakes() :
                        "-"
        );
        // The three equipment flags show the R.string.yes text when set and "-" otherwise. They
        // are never shown as a negative word.
        map.put(getContext().getString(R.string.fragment_detail_characteristics_alarm_system),
                advert.hasAlert() ?
                        getContext().getString(R.string.yes) :
                        "-"
        );

        map.put(getContext().getString(R.string.fragment_detail_characteristics_air_conditioner),
                advert.hasAirCondition() ?
                        getContext().getString(R.string.yes) :
                        "-"
        );

        map.put(getContext().getString(R.string.fragment_detail_characteristics_audio),
                advert.hasAudio() ?
                        getContext().getString(R.string.yes) :
                        "-"
        );

        getView().showCarCharacteristics(map);
    }

    private void bindHouseContact(House advert){
        // The house contact name is passed as it is. Phone and mobile become "-" only when null or
        // empty, and they are not trimmed.
        getView().setContactPhones(
                advert.getContact(),
                TextUtils.isEmpty(advert.getPhone()) ?
                        "-" :
                        advert.getPhone(),
                TextUtils.isEmpty(advert.getMobile()) ?
                        "-" :
                        advert.getMobile()
        );
    }

    private void bindRentableFeatures(Rentable advert){
        List<String> features = new ArrayList<>();
        // A null id list yields an empty list, so the repository is not queried.
        List<RentableComfort> comfortList = advert.getComforts() == null ? new ArrayList<>() : geoRepository.getRentableComfortsByIds(advert.getComforts());
        List<RentableService> serviceList = advert.getServices() == null ? new ArrayList<>() : geoRepository.getRentableServicesByIds(advert.getServices());

        for (RentableService item : serviceList)
            features.add(item.getName());
        for (RentableComfort item : comfortList)
            features.add(item.getName());

        // Services and comforts are merged and then sorted in natural String order, which puts
        // capitals before lowercase.
        Collections.sort(features);

        getView().showComforts(features);
    }

    private void bindCarContact(Car advert){
        getView().setContactPhones(
                advert.getName(),
                TextUtils.isEmpty(advert.getPhone()) || TextUtils.isEmpty(advert.getPhone().trim()) ?
                        "-" :
                        advert.getPhone().trim(),
                TextUtils.isEmpty(advert.getMobileNumber()) || TextUtils.isEmpty(advert.getMobileNumber().trim()) ?
                        "-" :
                        advert.getMobileNumber().trim()
        );
    }

    private void bindHouseServices(House advert){
        List<String> distribution = new ArrayList<>();
        List<String> location = new ArrayList<>();
        List<String> other = new ArrayList<>();
        List<String> services = new ArrayList<>();

        // Each service id on the advert is matched against the full list of house services. The
        // output order follows the advert's id order, and a repeated id adds its name twice.
        List<HouseService> objects = geoRepository.getSortedHouseServices();

        if (advert.getServices() != null) {
            for (Integer id : advert.getServices()) {
                for (HouseService item : objects) {
                    if (id == item.getId()) {
                        // The category code picks one of four lists. A service whose category is
                        // not one of these four codes is dropped.
                        switch (item.getCategory()) {
                            case "dist":
                                distribution.add(item.getName());
                                break;
                            case "ubica":
                                location.add(item.getName());
                                break;
                            case "oc":
                                other.add(item.getName());
                                break;
                            case "serv":
                                services.add(item.getName());
                                break;
                        }
                    }
                }
            }
        }

        // All four lists are always sent, even empty ones, including when the advert has no
        // service ids.
        getView().showDistributionServices(distribution);
        getView().showServices(services);

        getView().showLocationServices(location);
        getView().showOtherServices(other);
    }

    private void bindRentableContact(Rentable advert){
        getView().setContactPhones(
                advert.getContactTo(),
                TextUtils.isEmpty(advert.getPhone()) ?
                        "-" :
                        advert.getPhone(),
                TextUtils.isEmpty(advert.getMobile()) ?
                        "-" :
                        advert.getMobile()
        );
    }

    /**
     * smallPhotosStored is always true when largePhotosStored is true. canSellFaster needs a
     * non-zero API id and a guid, or admin access on its own.
     */
    private void updateActions(){
        // These three flags are recomputed on every call. The download callbacks call this again
        // after images arrive, so the actions reflect what is now stored.
        boolean largePhotosStored = hasLargePhotosOrNone();
        boolean smallPhotosStored = largePhotosStored || hasSmallPhotos();
        // isAdminAccess is checked only when the API id or guid test fails.
        boolean canSellFaster = (advert.getApiId() != 0 && advert.getGuid() != null) || sessionManager.isAdminAccess();
        getView().setActions(
                largePhotosStored,
                smallPhotosStored,
                canSellFaster,
                createActionListener()
        );
    }

    private boolean hasSmallPhotos(){
        // Returns at the first picture whose small image is stored. An empty picture list gives
        // false.
        boolean result = false;
        for (String picture : advert.getPictures()){
            if (pictureChecker.hasSmallImage(getContext(), advert.getAdvertType(), picture)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * An empty picture list gives true. Otherwise the result is true as soon as any picture has
     * its plain or large image stored, and false if none has.
     */
    private boolean hasLargePhotosOrNone(){
        boolean result = false;
        if (advert.getPictures().isEmpty())
            result = true;
        else {
            for (String picture : advert.getPictures()){
                if (pictureChecker.hasAnyImage(getContext(), advert.getAdvertType(), picture))
                    return true;
            }
        }

        return result;
    }

    /**
     * Each callback reads the advert field when it runs, so a later loadAdvert() changes which
     * advert it acts on. sellFaster opens PromotionActivity with the advert's type and API id.
     */
    private DetailPageCallbacks createActionListener(){
        return new DetailPageCallbacks() {
            @Override
            public void downloadLargePhotos() {
                // Each callback delegates to a method that checks the network first, so nothing is
                // fetched offline.
                downloadPictures();
            }

            @Override
            public void downloadSmallPhotos() {
                savePictures();
            }

            @Override
            public void sellFaster() {
                PromotionActivity.start(getContext(), advert.getAdvertType(), advert.getApiId());
            }
        };
    }

    /**
     * The house layout is chosen before any binder fills it. For houses, the actions are set
     * before the text and badges.
     */
    private void showHouse(){
        House house = (House)advert;
        getView().showHouseLayout();
        updateActions();
        bindHouse(house);
        showOutstanding(house);
        bindHouseServices(house);
        bindHouseContact(house);
        bindPictures();
    }

    /**
     * Cars and rentables apply the badge first, then the actions and pictures, then the text,
     * characteristics or features, and contact.
     */
    private void showCar(){
        Car car = (Car)advert;
        getView().showCarLayout();
        showOutstanding(car);
        updateActions();
        bindPictures();
        bindCar(car);
        bindCarCharacteristics(car);
        bindCarContact(car);
    }

    private void showRentable(){
        Rentable rentable = (Rentable)advert;
        getView().showRentableLayout();
        showOutstanding(rentable);
        updateActions();
        bindPictures();
        bindRentable(rentable);
        bindRentableFeatures(rentable);
        bindRentableContact(rentable);
    }

    /**
     * An advert type other than the three handled gives an empty subject.
     */
    private String getEmailSubject(){
        String result = "";
        switch (advert.getAdvertType()){
            case CAR:
                result = getString(R.string.email_cars_subject_text);
                break;
            case HOUSE:
                result = getString(R.string.email_houses_subject_text);
                break;
            case RENTABLE:
                result = getString(R.string.email_rentables_subject_text);
                break;
        }
        return result;
    }

    /**
     * downloadBothSizes is requested for every picture, and each one gets its own refresh
     * callback. The actions and picture list are therefore refreshed once for each picture the
     * helper reports back on.
     */
    private void downloadPictures(){
        if (checkNetwork()) {
            for (String picture : advert.getPictures()){
                pictureChecker.downloadBothSizes(getContext(), picture, advert.getAdvertType(), () -> refreshAfterUpload());
            }
        }
    }

    /**
     * Same loop as downloadPictures, but it only ensures the small image for each picture.
     */
    private void savePictures(){
        if (checkNetwork()) {
            for (String picture : advert.getPictures()){
                pictureChecker.ensureSmallImage(getContext(), picture, advert.getAdvertType(), () -> refreshAfterDownload());
            }
        }
    }

    private boolean checkNetwork(){
        FlagPair pair = networkManager.getConnectivityState(getContext().getApplicationContext());
        // Only when both connectivity flags are false is the network error shown and false
        // returned. Either flag alone counts as connected.
        if (!pair.getSecond() && !pair.getFirst()){
            getView().showNetworkError();
            return false;
        }
        return true;
    }

    /**
     * Both refresh methods rerun the action flags and the picture binding after a helper callback.
     */
    private void refreshAfterDownload(){
        updateActions();
        bindPictures();
    }

    private void refreshAfterUpload(){
        updateActions();
        bindPictures();
    }

    public void sendEmail() {
        // The advert title goes into the body after the info text, while the subject line is the
        // fixed per-type text from getEmailSubject.
        String tomail = advert.getEmail();
        String mailsubject = advert.getTitle();
        String mailbody = advert.getUrl();
        String emailsubject = getEmailSubject();

        // The address is put both in the mailto URI and in EXTRA_EMAIL. A chooser with an empty
        // title lets the user pick the mail app.
        Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + tomail));
        mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{tomail});
        mailIntent.putExtra(Intent.EXTRA_SUBJECT, emailsubject);
        // The body starts with three blank lines and a dashed separator. Then come the info text
        // and the title on one line, and the advert URL on the next.
        mailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n-------\n" + getContext().getString(R.string.email_anuncio_info_text) + mailsubject + "\n" + mailbody);
        getContext().startActivity(Intent.createChooser(mailIntent, ""));
    }

    public void loadAdvert(AdCategory category, long id, boolean unpublished){
        switch (category){
            case CAR:
                // Unpublished adverts come from a repository whose entry wraps the advert, and the
                // car, house or rentable is taken from it. A category not matched here leaves the
                // previous advert and view unchanged.
                advert = unpublished ? userRepository.getById(id).getCar() : dataSource.getById(id);
                showCar();
                break;
            case HOUSE:
                advert = unpublished ? advertLoader.getById(id).getHouse() : catalog.getById(id);
                showHouse();
                break;
            case RENTABLE:
                advert = unpublished ? mediaRepository.getById(id).getRentable() : advertInfo.getById(id);
                showRentable();
                break;
        }
    }

    @Override
    public void inject(AppComponent component) {
        // The app component fills the protected fields; the setters in DetailInjector do the same
        // job.
        component.inject(this);
    }
}
