/*
 * Keeps the search filters for three listing kinds (cars, houses and rentables) in a shared
 * SearchCriteriaStore and feeds the search screens. Each setter reads the current criteria object
 * from the store, changes one part and writes it back with the matching setXCriteria call. Each
 * applyXFilter narrows the selected municipios (and for houses, barrios) to the chosen province
 * before saving the search. Lookup methods read provinces, brands, models, municipios and services
 * from CoreRepository, most with an "all" entry of id -1 at index 0. The format methods join the
 * selections into comma-separated labels, and every criteria set is reset when the observed
 * lifecycle is destroyed.
 */
package com.brivezo.mobile.ui.search;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.base.BaseFragment;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.controller.SearchCriteriaStore;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.dialog.DateRangePickerDialog;
import com.brivezo.mobile.enums.ContractType;
import com.brivezo.mobile.enums.CustomerType;
import com.brivezo.mobile.enums.FabricationYear;
import com.brivezo.mobile.enums.FuelType;
import com.brivezo.mobile.enums.LocationFilter;
import com.brivezo.mobile.enums.LodgingType;
import com.brivezo.mobile.model.SearchCriteriaCar;
import com.brivezo.mobile.model.SearchCriteriaHouse;
import com.brivezo.mobile.model.SearchCriteriaRentable;
import com.brivezo.mobile.model.db.core.CarBrand;
import com.brivezo.mobile.model.db.core.CarModel;
import com.brivezo.mobile.model.db.core.CarMunicipio;
import com.brivezo.mobile.model.db.core.CarProvincia;
import com.brivezo.mobile.model.db.core.HouseBarrio;
import com.brivezo.mobile.model.db.core.HouseMunicipio;
import com.brivezo.mobile.model.db.core.HouseProvincia;
import com.brivezo.mobile.model.db.core.HouseService;
import com.brivezo.mobile.model.db.core.HouseTipolocal;
import com.brivezo.mobile.model.db.core.RentableComfort;
import com.brivezo.mobile.model.db.core.RentableMunicipio;
import com.brivezo.mobile.model.db.core.RentableProvincia;
import com.brivezo.mobile.model.db.core.RentableService;
import com.brivezo.mobile.repository.CoreRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Being a LifecycleObserver lets the ON_DESTROY handler below run once this presenter is
 * registered with a lifecycle; ComponentInjector supplies the inject hook that fills the two
 * fields.
 */
public class SearchPresenter extends BasePresenter<SearchCallbacks> implements LifecycleObserver, ComponentInjector {

    /**
     * Shared holder of the car, house and rentable criteria; almost every method reads it without
     * a null check, so it must be set before any of them is called.
     */
    protected SearchCriteriaStore criteriaStore;

    /**
     * Source of provinces, municipios, barrios, brands, models, services and comforts for the load
     * and has methods; used without null checks.
     */
    protected CoreRepository dataRepository;

    protected SearchPresenter(BrivezoApplication context, SearchCallbacks callback) {
        super(context, callback);
    }

    @Override
    public void inject(AppComponent appComponent) {
        // Passes this presenter to the app component so it can fill criteriaStore and
        // dataRepository; this has to happen before any other method runs.
        appComponent.inject(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Runs when the observed lifecycle reaches ON_DESTROY and resets all three criteria sets
        // through the store, not just the one a screen edited.
        criteriaStore.resetAllCriteria();
    }

    /* ================= CAR SEARCH CRITERIA ================= */

    public SearchCriteriaCar getCarCriteria() {
        return criteriaStore.getCarCriteria();
    }

    public void resetCarCriteria() {
        // Replaces the stored car criteria with a newly constructed object instead of clearing its
        // fields one by one.
        criteriaStore.setCarCriteria(new SearchCriteriaCar());
    }

    /**
     * Keeps only the selected municipios whose province id matches the chosen province, then saves
     * the search; with no province set, the municipio list is saved as it is. Example: municipios
     * from provinces 3 and 5 with province 3 chosen leave only the province 3 ones.
     */
    public void applyCarFilter() {
        SearchCriteriaCar searchCriteria = criteriaStore.getCarCriteria();

        if (searchCriteria.getProvincia() != null) {
            searchCriteria.setMunicipios(findCarMunicipiosByProvinceId(searchCriteria.getProvincia().getId()));
        }

        criteriaStore.saveCarSearch(searchCriteria);
    }

    public void setCarDate(DateRangePickerDialog.RangeType rangeType, long date) {
        SearchCriteriaCar searchCriteria = criteriaStore.getCarCriteria();

        // Any range type other than DATE_FROM writes the end date, so one method serves both ends
        // of the date picker.
        if (rangeType.equals(DateRangePickerDialog.RangeType.DATE_FROM)) {
            searchCriteria.setDateFrom(date);
        } else {
            searchCriteria.setDateTo(date);
        }

        criteriaStore.setCarCriteria(searchCriteria);
    }

    public void setCarBrand(CarBrand newBrand) {
        SearchCriteriaCar searchCriteria = criteriaStore.getCarCriteria();
        CarBrand oldBrand = searchCriteria.getBrand();

        // Switching to a brand with a different id clears the selected models, since they belonged
        // to the old brand; a first brand or the same brand again keeps them. newBrand must not be
        // null whenever an old brand exists, because its id is read here.
        if (oldBrand != null && oldBrand.getId() != newBrand.getId()) {
            searchCriteria.setModels(new ArrayList<CarModel>());
        }
        searchCriteria.setBrand(newBrand);
        criteriaStore.setCarCriteria(searchCriteria);
    }

    public void setCarModels(List<CarModel> models) {
        SearchCriteriaCar searchCriteria = criteriaStore.getCarCriteria();
        searchCriteria.setModels(models);
        criteriaStore.setCarCriteria(searchCriteria);
    }

    public void setCarFabricationDate(FabricationYear fabricationYear) {
        SearchCriteriaCar searchCriteria = criteriaStore.getCarCriteria();
        searchCriteria.setFabricationDate(fabricationYear);
        criteriaStore.setCarCriteria(searchCriteria);
    }

    public void setCarFuelType(FuelType fuelType) {
        SearchCriteriaCar searchCriteria = criteriaStore.getCarCriteria();
        searchCriteria.setFuelType(fuelType);
        criteriaStore.setCarCriteria(searchCriteria);
    }

    public void setAircondition(boolean active) {
        SearchCriteriaCar searchCriteria = criteriaStore.getCarCriteria();
        searchCriteria.setAircondition(active);
        criteriaStore.setCarCriteria(searchCriteria);
    }

    public void setAlarm(boolean active) {
        SearchCriteriaCar searchCriteria = criteriaStore.getCarCriteria();
        searchCriteria.setAlarm(active);
        criteriaStore.setCarCriteria(searchCriteria);
    }

    public void setAudio(boolean active) {
        SearchCriteriaCar searchCriteria = criteriaStore.getCarCriteria();
        searchCriteria.setAudio(active);
        criteriaStore.setCarCriteria(searchCriteria);
    }

    /**
     * Only the province is replaced; municipios picked under an earlier province stay in the
     * criteria until applyCarFilter narrows them.
     */
    public void setCarProvincia(CarProvincia provincia) {
        SearchCriteriaCar searchCriteria = criteriaStore.getCarCriteria();
        searchCriteria.setProvincia(provincia);
        criteriaStore.setCarCriteria(searchCriteria);
    }

    /**
     * Swaps one province's municipios: entries with that province id and any "all" entries (id -1)
     * are removed, others kept, then newMunicipios are appended. Example: [a(3), b(5), c(3)] with
     * provinceId 3 and new [d] becomes [b, d].
     */
    public void replaceCarMunicipios(List<CarMunicipio> newMunicipios, long provinceId) {
        SearchCriteriaCar searchCriteria = criteriaStore.getCarCriteria();
        List<CarMunicipio> municipios = searchCriteria.getMunicipios();

        // Removal goes through the iterator because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException; the list from getMunicipios is edited in
        // place, so it must be modifiable.
        for (Iterator<CarMunicipio> i = municipios.iterator(); i.hasNext(); ) {
            CarMunicipio municipio = i.next();
            if (municipio.getIdProvince() == provinceId || municipio.getId() == -1) {
                i.remove();
            }
        }
        municipios.addAll(newMunicipios);
        searchCriteria.setMunicipios(municipios);

        criteriaStore.setCarCriteria(searchCriteria);
    }

    public void setCarPriceRange(int min, int max) {
        SearchCriteriaCar searchCriteria = criteriaStore.getCarCriteria();
        searchCriteria.setPriceMinimum(min);
        searchCriteria.setPriceMaximum(max);
        criteriaStore.setCarCriteria(searchCriteria);
    }

    /* ================= HOUSE SEARCH CRITERIA ================= */

    public SearchCriteriaHouse getHouseCriteria() {
        return criteriaStore.getHouseCriteria();
    }

    public void resetHouseCriteria() {
        criteriaStore.setHouseCriteria(new SearchCriteriaHouse());
    }

    /**
     * Narrows municipios to the chosen province first, then rebuilds the barrio list from only
     * those municipios, so barrios of dropped municipios disappear too; the order matters because
     * the barrio pass reads the already narrowed list.
     */
    public void applyHouseFilter() {
        SearchCriteriaHouse searchCriteria = criteriaStore.getHouseCriteria();

        if (searchCriteria.getProvincia() != null) {
            searchCriteria.setMunicipios(findHouseMunicipiosByProvinceId(searchCriteria.getProvincia().getId()));

            // Barrios are gathered municipio by municipio, in the order of the narrowed municipio
            // list.
            List<HouseBarrio> barrios = new ArrayList<>();
            for (HouseMunicipio municipio : searchCriteria.getMunicipios()) {
                List<HouseBarrio> barriosMunicipio = findBarriosByMunicipioId(municipio.getId());
                barrios.addAll(barriosMunicipio);
            }
            searchCriteria.setBarrios(barrios);
        }

        criteriaStore.saveHouseSearch(searchCriteria);
    }

    public void setHouseDate(DateRangePickerDialog.RangeType rangeType, long date) {
        SearchCriteriaHouse searchCriteria = criteriaStore.getHouseCriteria();

        if (rangeType.equals(DateRangePickerDialog.RangeType.DATE_FROM)) {
            searchCriteria.setDateFrom(date);
        } else {
            searchCriteria.setDateTo(date);
        }

        criteriaStore.setHouseCriteria(searchCriteria);
    }

    public void setHouseType(HouseTipolocal type) {
        SearchCriteriaHouse searchCriteria = criteriaStore.getHouseCriteria();
        searchCriteria.setHouseType(type);
        criteriaStore.setHouseCriteria(searchCriteria);
    }

    /**
     * Keeps the service ids free of duplicates: turning on adds the id only when absent, turning
     * off removes it only when present, so repeated toggles neither duplicate nor fail. The list
     * from getServices is edited in place before the criteria is written back.
     */
    public void toggleHouseService(HouseService service, boolean isActive) {
        SearchCriteriaHouse searchCriteria = criteriaStore.getHouseCriteria();

        List<Long> services = searchCriteria.getServices();
        boolean isAdded = services.contains(service.getId());

        if (isActive) {
            if (!isAdded) {
                services.add(service.getId());
            }
        } else {
            if (isAdded) {
                services.remove(service.getId());
            }
        }

        criteriaStore.setHouseCriteria(searchCriteria);
    }

    public void setHousePriceRange(int min, int max) {
        SearchCriteriaHouse searchCriteria = criteriaStore.getHouseCriteria();
        searchCriteria.setPriceMinimum(min);
        searchCriteria.setPriceMaximum(max);
        criteriaStore.setHouseCriteria(searchCriteria);
    }

    /**
     * min and max are positions in the rooms_search string array, not room counts. Position 0
     * means no bound and stores -1; any other position stores that array entry parsed as a double.
     * A position beyond the array throws ArrayIndexOutOfBoundsException, and a non-numeric entry
     * throws NumberFormatException.
     */
    public void setRoomRange( int min, int max) {
        SearchCriteriaHouse searchCriteria = criteriaStore.getHouseCriteria();

        String[] rooms = getContext().getResources().getStringArray(R.array.rooms_search);
        searchCriteria.setRoomMinimum(min > 0 ? Double.parseDouble(rooms[min]) : -1);
        searchCriteria.setRoomMaximum(max > 0 ? Double.parseDouble(rooms[max]) : -1);

        criteriaStore.setHouseCriteria(searchCriteria);
    }

    public void setHouseRentType(ContractType rentType) {
        SearchCriteriaHouse searchCriteria = criteriaStore.getHouseCriteria();
        searchCriteria.setRentType(rentType);
        criteriaStore.setHouseCriteria(searchCriteria);
    }

    /**
     * As with cars, municipios and barrios chosen under another province remain until
     * applyHouseFilter narrows them.
     */
    public void setHouseProvincia(HouseProvincia provincia) {
        SearchCriteriaHouse searchCriteria = criteriaStore.getHouseCriteria();
        searchCriteria.setProvincia(provincia);
        criteriaStore.setHouseCriteria(searchCriteria);
    }

    /**
     * Same rule as replaceCarMunicipios: drops this province's entries and any id -1 entries,
     * keeps other provinces and appends newMunicipios. Barrios of removed municipios stay until
     * replaceBarrios or applyHouseFilter changes them.
     */
    public void replaceHouseMunicipios(List<HouseMunicipio> newMunicipios, long provinceId) {
        SearchCriteriaHouse searchCriteria = criteriaStore.getHouseCriteria();
        List<HouseMunicipio> municipios = searchCriteria.getMunicipios();

        for (Iterator<HouseMunicipio> i = municipios.iterator(); i.hasNext(); ) {
            HouseMunicipio municipio = i.next();
            if (municipio.getIdProvince() == provinceId || municipio.getId() == -1) {
                i.remove();
            }
        }
        municipios.addAll(newMunicipios);
        searchCriteria.setMunicipios(municipios);

        criteriaStore.setHouseCriteria(searchCriteria);
    }

    /**
     * Same replacement keyed by municipio: barrios with that municipio id and any id -1 entries
     * are removed, then newBarrios are appended.
     */
    public void replaceBarrios(List<HouseBarrio> newBarrios, long municipioId) {
        SearchCriteriaHouse searchCriteria = criteriaStore.getHouseCriteria();
        List<HouseBarrio> barrios = searchCriteria.getBarrios();

        for (Iterator<HouseBarrio> i = barrios.iterator(); i.hasNext(); ) {
            HouseBarrio barrio = i.next();
            if (barrio.getIdMunicipio() == municipioId || barrio.getId() == -1) {
                i.remove();
            }
        }
        barrios.addAll(newBarrios);
        searchCriteria.setBarrios(barrios);

        criteriaStore.setHouseCriteria(searchCriteria);
    }

    /* ================= RENTABLE SEARCH CRITERIA ================= */

    public SearchCriteriaRentable getRentableCriteria() {
        return criteriaStore.getRentableCriteria();
    }

    public void resetRentableCriteria() {
        criteriaStore.setRentableCriteria(new SearchCriteriaRentable());
    }

    /**
     * Rentable municipios are tied to provinces by slug rather than id, so the narrowing here goes
     * through findMunicipiosByProvinceSlug.
     */
    public void applyRentableFilter() {
        SearchCriteriaRentable searchCriteria = getRentableCriteria();

        if (searchCriteria.getProvincia() != null) {
            searchCriteria.setMunicipios(findMunicipiosByProvinceSlug(searchCriteria.getProvincia().getSlug()));
        }

        criteriaStore.saveRentableSearch(searchCriteria);
    }

    public void setRentableDate(DateRangePickerDialog.RangeType rangeType, long date) {
        SearchCriteriaRentable searchCriteria = getRentableCriteria();

        if (rangeType.equals(DateRangePickerDialog.RangeType.DATE_FROM)) {
            searchCriteria.setDateFrom(date);
        } else {
            searchCriteria.setDateTo(date);
        }

        criteriaStore.setRentableCriteria(searchCriteria);
    }

    public void setRentablePriceRange(int min, int max) {
        SearchCriteriaRentable searchCriteria = getRentableCriteria();
        searchCriteria.setPriceMinimum(min);
        searchCriteria.setPriceMaximum(max);
        criteriaStore.setRentableCriteria(searchCriteria);
    }

    public void setRentableCustomer(CustomerType customer) {
        SearchCriteriaRentable searchCriteria = getRentableCriteria();
        searchCriteria.setCustomer(customer);
        criteriaStore.setRentableCriteria(searchCriteria);
    }

    public void setRentableLodging(LodgingType lodging) {
        SearchCriteriaRentable searchCriteria = getRentableCriteria();
        searchCriteria.setLodging(lodging);
        criteriaStore.setRentableCriteria(searchCriteria);
    }

    public void setRentableTownLocation(LocationFilter location) {
        SearchCriteriaRentable searchCriteria = getRentableCriteria();
        searchCriteria.setTownLocation(location);
        criteriaStore.setRentableCriteria(searchCriteria);
    }

    /**
     * Same position-to-value mapping as setRoomRange, over the same rooms_search array and with
     * the same -1 for position 0.
     */
    public void setRentableRoomRange( int min, int max) {
        SearchCriteriaRentable searchCriteria = getRentableCriteria();

        String[] rooms = getContext().getResources().getStringArray(R.array.rooms_search);
        searchCriteria.setRoomMinimum(min > 0 ? Double.parseDouble(rooms[min]) : -1);
        searchCriteria.setRoomMaximum(max > 0 ? Double.parseDouble(rooms[max]) : -1);

        criteriaStore.setRentableCriteria(searchCriteria);
    }

    /**
     * Same add-if-absent, remove-if-present rule as toggleHouseService, applied to the rentable
     * service ids.
     */
    public void toggleRentableService(RentableService service, boolean isActive) {
        SearchCriteriaRentable searchCriteria = getRentableCriteria();

        List<Long> services = searchCriteria.getServices();
        boolean isAdded = services.contains(service.getId());

        if (isActive) {
            if (!isAdded) {
                services.add(service.getId());
            }
        } else {
            if (isAdded) {
                services.remove(service.getId());
            }
        }

        criteriaStore.setRentableCriteria(searchCriteria);
    }

    /**
     * Same rule again for comfort ids, kept in their own list apart from the services.
     */
    public void toggleRentableComfort(RentableComfort comfort, boolean isActive) {
        SearchCriteriaRentable searchCriteria = getRentableCriteria();

        List<Long> comforts = searchCriteria.getComforts();
        boolean isAdded = comforts.contains(comfort.getId());

        if (isActive) {
            if (!isAdded) {
                comforts.add(comfort.getId());
            }
        } else {
            if (isAdded) {
                comforts.remove(comfort.getId());
            }
        }

        criteriaStore.setRentableCriteria(searchCriteria);
    }

    public void setRentableProvincia(RentableProvincia provincia) {
        SearchCriteriaRentable searchCriteria = getRentableCriteria();
        searchCriteria.setProvincia(provincia);
        criteriaStore.setRentableCriteria(searchCriteria);
    }

    /**
     * Matches with equals on each stored municipio's province slug, so every stored municipio
     * needs a non-null slug. Entries with id -1 are dropped too, which includes the "all"
     * municipio whose slugs are "-2".
     */
    public void replaceRentableMunicipios(List<RentableMunicipio> newMunicipios, String provinceSlug) {
        SearchCriteriaRentable searchCriteria = getRentableCriteria();
        List<RentableMunicipio> municipios = searchCriteria.getMunicipios();

        for (Iterator<RentableMunicipio> i = municipios.iterator(); i.hasNext(); ) {
            RentableMunicipio municipio = i.next();
            if (municipio.getProvinceSlug().equals(provinceSlug) || municipio.getId() == -1) {
                i.remove();
            }
        }
        municipios.addAll(newMunicipios);
        searchCriteria.setMunicipios(municipios);

        criteriaStore.setRentableCriteria(searchCriteria);
    }

    /* ================= DATA ================= */

    public List<CarProvincia> loadCarProvincias() {
        List<CarProvincia> provincias = dataRepository.getCarProvinces();

        // Puts an "all" province with id -1 and the localized R.string.all name at index 0, so
        // real provinces start at index 1; inserting changes the list the repository returned, so
        // that list must be modifiable.
        CarProvincia allProvincia = new CarProvincia();
        allProvincia.setId(-1);
        allProvincia.setName(getContext().getString(R.string.all));
        provincias.add(0, allProvincia);

        return provincias;
    }

    public List<HouseProvincia> loadHouseProvincias() {
        List<HouseProvincia> provincias = dataRepository.getHouseProvinces();

        HouseProvincia allProvincia = new HouseProvincia();
        allProvincia.setId(-1);
        allProvincia.setName(getContext().getString(R.string.all));
        provincias.add(0, allProvincia);

        return provincias;
    }

    public List<RentableProvincia> loadRentableProvincias() {
        List<RentableProvincia> provincias = dataRepository.getRentableProvinces();

        RentableProvincia allProvincia = new RentableProvincia();
        allProvincia.setId(-1);
        allProvincia.setName(getContext().getString(R.string.all));
        // Rentable lookups go by slug, so the "all" province also gets the slug "-1" for those
        // lookups to compare against.
        allProvincia.setSlug("-1");
        provincias.add(0, allProvincia);

        return provincias;
    }

    /**
     * Same "all" entry with id -1 at index 0, here for house types.
     */
    public List<HouseTipolocal> loadHouseTypes() {
        List<HouseTipolocal> houseTypes = dataRepository.getHouseTipolocals();

        HouseTipolocal allTypes = new HouseTipolocal();
        allTypes.setId(-1);
        allTypes.setName(getContext().getString(R.string.all));
        houseTypes.add(0, allTypes);

        return houseTypes;
    }

    public List<CarBrand> loadCarBrands() {
        List<CarBrand> brands = dataRepository.getCarBrands();

        CarBrand allBrand = new CarBrand();
        allBrand.setId(-1);
        allBrand.setName(getContext().getString(R.string.all));
        brands.add(0, allBrand);

        return brands;
    }

    /**
     * Returns an empty list when no brand is set or the "all" brand (id -1) is chosen. Otherwise
     * it returns that brand's models with an "all" model of id -1 at index 0.
     */
    public List<CarModel> loadCarModels() {
        CarBrand brand = criteriaStore.getCarCriteria().getBrand();

        if (brand == null || brand.getId() == -1) {
            return new ArrayList<>();
        }

        List<CarModel> models = dataRepository.getCarModelsByBrand(brand);

        CarModel allModel = new CarModel();
        allModel.setId(-1);
        allModel.setName(getContext().getString(R.string.all));
        models.add(0, allModel);

        return models;
    }

    /**
     * Services and comforts come back exactly as the repository returns them, without the "all"
     * entry the province, brand and type lists get.
     */
    public List<HouseService> loadHouseServices() {
        return dataRepository.getSortedHouseServices();
    }

    public List<RentableService> loadRentableServices() {
        return dataRepository.getRentableServices();
    }

    public List<RentableComfort> loadRentableComforts() {
        return dataRepository.getRentableComforts();
    }

    /**
     * Spinner labels come from the enums, built with the application context.
     */
    public List<String> getFabricationValues() {
        return FabricationYear.getValuesForSpinner(getContext());
    }

    public List<String> getFuelTypeValues() {
        return FuelType.getValuesForSpinner(getContext());
    }

    /* ================= DISPLAY METHODS ================= */

    public List<CarMunicipio> loadCarMunicipiosWithAll(CarProvincia province) {
        List<CarMunicipio> municipios = loadCarMunicipios(province);

        CarMunicipio allMunicipio = new CarMunicipio();
        allMunicipio.setId(-1);
        allMunicipio.setName(getContext().getString(R.string.all));
        municipios.add(0, allMunicipio);

        return municipios;
    }

    public List<HouseMunicipio> loadMunicipiosWithAll(HouseProvincia province) {
        List<HouseMunicipio> municipios = loadHouseMunicipios(province);

        HouseMunicipio allMunicipio = new HouseMunicipio();
        allMunicipio.setId(-1);
        allMunicipio.setName(getContext().getString(R.string.all));
        municipios.add(0, allMunicipio);

        return municipios;
    }

    public List<HouseBarrio> loadBarriosWithAll(HouseMunicipio municipio) {
        List<HouseBarrio> barrios = loadBarrios(municipio);

        HouseBarrio allBarrio = new HouseBarrio();
        allBarrio.setId(-1);
        allBarrio.setName(getContext().getString(R.string.all));
        barrios.add(0, allBarrio);

        return barrios;
    }

    public List<RentableMunicipio> loadRentableMunicipiosWithAll(RentableProvincia province) {
        List<RentableMunicipio> municipios = loadRentableMunicipios(province);

        RentableMunicipio allMunicipio = new RentableMunicipio();
        allMunicipio.setId(-1);
        allMunicipio.setName(getContext().getString(R.string.all));
        // Both slugs are set so the equals checks in replaceRentableMunicipios and
        // findMunicipiosByProvinceSlug never meet null. "-2" differs from the "-1" slug of the
        // "all" province, so filtering by that province does not pick this entry up.
        allMunicipio.setSlug("-2");
        allMunicipio.setProvinceSlug("-2");
        municipios.add(0, allMunicipio);

        return municipios;
    }

    /**
     * The has methods ask the repository whether anything exists below the given item, by id for
     * cars and houses and by slug for rentables.
     */
    public boolean hasCarMunicipios(CarProvincia provincia) {
        return dataRepository.hasCarMunicipiosForProvince(provincia.getId());
    }

    public boolean hasHouseMunicipios(HouseProvincia provincia) {
        return dataRepository.hasHouseMunicipiosForProvince(provincia.getId());
    }

    public boolean hasBarrios(HouseMunicipio municipio) {
        return dataRepository.hasHouseBarriosForMunicipio(municipio.getId());
    }

    public boolean hasRentableMunicipios(RentableProvincia provincia) {
        return dataRepository.hasRentableMunicipiosForProvinceSlug(provincia.getSlug());
    }

    /**
     * Joins the selected model names with ", " and cuts the trailing separator once anything was
     * added. Example: models A and B build "A, B, ", which is trimmed to "A, B"; no models give
     * the empty string.
     */
    public String formatCarModels() {
        SearchCriteriaCar searchCriteria = criteriaStore.getCarCriteria();
        StringBuilder builder = new StringBuilder();

        for (CarModel model : searchCriteria.getModels()) {
            builder.append(model.getName()).append(", ");
        }

        return builder.length() > 2
                ? builder.substring(0, builder.length() - 2)
                : builder.toString();
    }

    /**
     * Same join and trim as formatCarModels, over the list it is given.
     */
    public String formatCarMunicipios(List<CarMunicipio> municipios) {
        StringBuilder builder = new StringBuilder();

        for (CarMunicipio municipio : municipios) {
            builder.append(municipio.getName()).append(", ");
        }

        return builder.length() > 2
                ? builder.substring(0, builder.length() - 2)
                : builder.toString();
    }

    /**
     * Each municipio becomes its name, then its selected barrios in parentheses when their joined
     * names are longer than two characters, then ", ". Example: municipio M with barrios X and Y
     * gives "M (X, Y)". Barrios are looked up in the criteria, not in the repository.
     */
    public String formatHouseMunicipios(List<HouseMunicipio> municipios) {
        StringBuilder municipiosNames = new StringBuilder();
        StringBuilder barrios = new StringBuilder();

        for (HouseMunicipio municipio : municipios) {
            municipiosNames.append(municipio.getName());

            List<HouseBarrio> municipioBarrios = findBarriosByMunicipioId(municipio.getId());
            barrios.append(formatBarrioNames(municipioBarrios));

            if (barrios.length() > 2) {
                municipiosNames.append(" (").append(barrios.toString()).append(")");
            }
            municipiosNames.append(", ");

            // Empties the builder so one municipio's barrios never end up in the next one's
            // parentheses.
            barrios.setLength(0);
        }

        return municipiosNames.length() > 2
                ? municipiosNames.substring(0, municipiosNames.length() - 2)
                : municipiosNames.toString();
    }

    /**
     * Same join and trim over barrio names; formatHouseMunicipios builds on it.
     */
    public String formatBarrioNames(List<HouseBarrio> barrios) {
        StringBuilder builder = new StringBuilder();

        for (HouseBarrio barrio : barrios) {
            builder.append(barrio.getName()).append(", ");
        }

        return builder.length() > 2
                ? builder.substring(0, builder.length() - 2)
                : builder.toString();
    }

    public String formatRentableMunicipios(List<RentableMunicipio> municipios) {
        StringBuilder builder = new StringBuilder();

        for (RentableMunicipio municipio : municipios) {
            builder.append(municipio.getName()).append(", ");
        }

        return builder.length() > 2
                ? builder.substring(0, builder.length() - 2)
                : builder.toString();
    }

    /**
     * Starts with "name, " and appends the selected municipios of that province. When the
     * municipio part is two characters or fewer, the last two characters are cut. Example:
     * province P with no selected municipios builds "P, " and returns "P"; with municipios a and b
     * it returns "P, a, b".
     */
    public String formatCarLocation(CarProvincia provincia) {
        StringBuilder provinciaNames = new StringBuilder();
        provinciaNames.append(provincia.getName()).append(", ");

        String municipiosNames = formatCarMunicipios(findCarMunicipiosByProvinceId(provincia.getId()));
        provinciaNames.append(municipiosNames);

        return municipiosNames.length() > 2
                ? provinciaNames.toString()
                : provinciaNames.substring(0, provinciaNames.length() - 2);
    }

    /**
     * Same shape as formatCarLocation, but formatHouseMunicipios supplies the municipio part, so
     * barrios appear in parentheses.
     */
    public String formatHouseLocation(HouseProvincia provincia) {
        StringBuilder provinciaNames = new StringBuilder();
        provinciaNames.append(provincia.getName()).append(", ");

        String municipiosNames = formatHouseMunicipios(findHouseMunicipiosByProvinceId(provincia.getId()));
        provinciaNames.append(municipiosNames);

        return municipiosNames.length() > 2
                ? provinciaNames.toString()
                : provinciaNames.substring(0, provinciaNames.length() - 2);
    }

    /**
     * Same shape again, with municipios matched to the province by slug.
     */
    public String formatRentableLocation(RentableProvincia provincia) {
        StringBuilder provinciaNames = new StringBuilder();
        provinciaNames.append(provincia.getName()).append(", ");

        String municipiosNames = formatRentableMunicipios(findMunicipiosByProvinceSlug(provincia.getSlug()));
        provinciaNames.append(municipiosNames);

        return municipiosNames.length() > 2
                ? provinciaNames.toString()
                : provinciaNames.substring(0, provinciaNames.length() - 2);
    }

    /**
     * Filters the municipios held in the current criteria, not repository data, by province id. It
     * returns a new list, which applyCarFilter then stores as the municipio selection.
     */
    public List<CarMunicipio> findCarMunicipiosByProvinceId(long provinceId) {
        List<CarMunicipio> provinceMunicipios = new ArrayList<>();

        for (CarMunicipio municipio : getCarCriteria().getMunicipios()) {
            if (municipio.getIdProvince() == provinceId) {
                provinceMunicipios.add(municipio);
            }
        }

        return provinceMunicipios;
    }

    public List<HouseMunicipio> findHouseMunicipiosByProvinceId(long provinceId) {
        List<HouseMunicipio> provinceMunicipios = new ArrayList<>();

        for (HouseMunicipio municipio : getHouseCriteria().getMunicipios()) {
            if (municipio.getIdProvince() == provinceId) {
                provinceMunicipios.add(municipio);
            }
        }

        return provinceMunicipios;
    }

    /**
     * Same filter for the selected barrios, by municipio id.
     */
    public List<HouseBarrio> findBarriosByMunicipioId(long municipioId) {
        List<HouseBarrio> barrios = new ArrayList<>();

        for (HouseBarrio barrio : getHouseCriteria().getBarrios()) {
            if (barrio.getIdMunicipio() == municipioId) {
                barrios.add(barrio);
            }
        }

        return barrios;
    }

    /**
     * Compares each stored municipio's province slug with equals, so a null argument matches
     * nothing.
     */
    public List<RentableMunicipio> findMunicipiosByProvinceSlug(String provinceSlug) {
        List<RentableMunicipio> provinceMunicipios = new ArrayList<>();

        for (RentableMunicipio municipio : getRentableCriteria().getMunicipios()) {
            if (municipio.getProvinceSlug().equals(provinceSlug)) {
                provinceMunicipios.add(municipio);
            }
        }

        return provinceMunicipios;
    }

    /**
     * Private repository fetches, each used only by the matching WithAll method above.
     */
    private List<HouseMunicipio> loadHouseMunicipios(HouseProvincia province) {
        return dataRepository.getHouseMunicipiosByProvince(province.getId());
    }

    private List<HouseBarrio> loadBarrios(HouseMunicipio municipio) {
        return dataRepository.getHouseBarriosByMunicipio(municipio.getId());
    }

    private List<CarMunicipio> loadCarMunicipios(CarProvincia province) {
        return dataRepository.getCarMunicipiosByProvince(province.getId());
    }

    private List<RentableMunicipio> loadRentableMunicipios(RentableProvincia province) {
        return dataRepository.getRentableMunicipiosByProvinceSlug(province.getSlug());
    }

    public void navigateTo(BaseFragment fragment) {
        getView().replaceMainFragment(fragment, true);
    }
}
