/*
 * Holds search filters for houses, cars and rentables as two objects per kind. One is a working
 * criteria that callers edit; the other is a saved copy, written to preferences as JSON under
 * lastUsedHouseSearch, lastUsedCarSearch and lastUsedRentableSearch. The constructor loads the
 * saved copies, and each reset rebuilds the working object from its saved copy, or as a blank one
 * when nothing was saved. Methods ending in AndSave edit the criteria they are given, store it as
 * the new saved copy and reset the working object from it. The other clear and remove methods
 * change the working object only and persist nothing.
 */
package com.brivezo.mobile.controller;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.LodgingType;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.model.SearchCriteriaCar;
import com.brivezo.mobile.model.SearchCriteriaHouse;
import com.brivezo.mobile.model.SearchCriteriaRentable;
import com.brivezo.mobile.model.db.core.CarMunicipio;
import com.brivezo.mobile.model.db.core.HouseBarrio;
import com.brivezo.mobile.model.db.core.HouseMunicipio;
import com.brivezo.mobile.model.db.core.RentableMunicipio;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

public class SearchCriteriaStore extends ServiceBase implements ComponentInjector {

    /**
     * One Gson instance serves both for reading the saved criteria in the constructor and for
     * writing them in the save methods.
     */
    private final Gson gson = new Gson();
    @Inject
    protected PrefsStore preferences;
    /**
     * Working criteria. The getters return these as live references, so edits by callers change
     * them in place.
     */
    private SearchCriteriaHouse houseCriteria;
    private SearchCriteriaCar carCriteria;
    private SearchCriteriaRentable rentableCriteria;
    /**
     * Last saved criteria, null when nothing was stored. The reset methods build new working
     * objects from these instead of sharing them.
     */
    private SearchCriteriaHouse savedHouseCriteria;
    private SearchCriteriaCar savedCarCriteria;
    private SearchCriteriaRentable savedRentableCriteria;

    public SearchCriteriaStore(BrivezoApplication app) {
        super(app);
        // preferences is read right after the super call, so it must already be injected by the
        // time the constructor body starts.
        String lastHouse = preferences.getString("lastUsedHouseSearch", "");
        String lastCar = preferences.getString("lastUsedCarSearch", "");
        String lastRentable = preferences.getString("lastUsedRentableSearch", "");

        // An empty string means nothing was saved and leaves the saved criteria null; a non-empty
        // string is parsed by Gson into the matching class.
        savedHouseCriteria = lastHouse.isEmpty() ? null : gson.fromJson(lastHouse, SearchCriteriaHouse.class);
        savedCarCriteria = lastCar.isEmpty() ? null : gson.fromJson(lastCar, SearchCriteriaCar.class);
        savedRentableCriteria = lastRentable.isEmpty() ? null : gson.fromJson(lastRentable, SearchCriteriaRentable.class);

        // Must come after loading, because each reset builds its working criteria from the saved
        // one.
        resetAllCriteria();
    }

    public void resetAllCriteria() {
        resetRentableCriteria();
        resetCarCriteria();
        resetHouseCriteria();
    }

    public void removeMunicipio(long municipioId) {
        // Works on the working house criteria only, and nothing is saved. Barrios whose municipio
        // id matches are removed along with the municipio itself. Iterator.remove avoids a
        // ConcurrentModificationException while looping.
        Iterator<HouseBarrio> iterator1 = houseCriteria.getBarrios().iterator();
        while (iterator1.hasNext()) {
            HouseBarrio barrio = iterator1.next();
            if (barrio.getIdMunicipio() == municipioId) {
                iterator1.remove();
            }
        }
        Iterator<HouseMunicipio> iterator = houseCriteria.getMunicipios().iterator();
        while (iterator.hasNext()) {
            HouseMunicipio tmp = iterator.next();
            if (tmp.getId() == municipioId) {
                iterator.remove();
            }
        }
    }

    @Override
    public void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    public void removeCarMunicipio(long municipioId) {
        // Removes every car municipio with that id from the working criteria only, so duplicate
        // entries with the same id all go.
        Iterator<CarMunicipio> iterator = carCriteria.getMunicipios().iterator();
        while (iterator.hasNext()) {
            CarMunicipio tmp = iterator.next();
            if (tmp.getId() == municipioId) {
                iterator.remove();
            }
        }
    }

    public void clearCurrentHouseLocation() {
        houseCriteria.setProvincia(null);
        houseCriteria.setMunicipios(new ArrayList<>());
        houseCriteria.setBarrios(new ArrayList<>());
    }

    public void clearCurrentHouseType() {
        houseCriteria.setHouseType(null);
    }

    /**
     * Stores the given object itself, so later changes by the caller show up here; nothing is
     * persisted until a save method runs.
     */
    public void setCarCriteria(SearchCriteriaCar carCriteria) {
        this.carCriteria = carCriteria;
    }

    public void setHouseCriteria(SearchCriteriaHouse houseCriteria) {
        this.houseCriteria = houseCriteria;
    }

    public void setRentableCriteria(SearchCriteriaRentable rentableCriteria) {
        this.rentableCriteria = rentableCriteria;
    }

    public void clearCurrentCarBrand() {
        carCriteria.setBrand(null);
        carCriteria.setModels(new ArrayList<>());
    }

    public void clearCurrentCarLocation() {
        carCriteria.setProvincia(null);
        carCriteria.setMunicipios(new ArrayList<>());
    }

    public void clearCurrentRentableLocation() {
        rentableCriteria.setProvincia(null);
        rentableCriteria.setMunicipios(new ArrayList<>());
    }

    public SearchCriteriaHouse getSavedHouseCriteria() {
        return savedHouseCriteria;
    }

    public SearchCriteriaHouse getHouseCriteria() {
        return houseCriteria;
    }

    public SearchCriteriaCar getSavedCarCriteria() {
        return savedCarCriteria;
    }

    public SearchCriteriaCar getCarCriteria() {
        return carCriteria;
    }

    public SearchCriteriaRentable getSavedRentableCriteria() {
        return savedRentableCriteria;
    }

    public SearchCriteriaRentable getRentableCriteria() {
        return rentableCriteria;
    }

    /**
     * Sets lodging back to ALL on the working criteria only; resetRentableLodgingAndSave is the
     * variant that persists.
     */
    public void resetCurrentRentableLodging() {
        rentableCriteria.setLodging(LodgingType.ALL);
    }

    /**
     * Example: a car search with a provincia and two municipios ends with a null provincia and an
     * empty municipio list. That state becomes the saved copy and the stored JSON, and carCriteria
     * is replaced by a new object built from it.
     */
    public void clearCarLocationAndSave(SearchCriteriaCar criteria) {
        criteria.setProvincia(null);
        criteria.setMunicipios(new ArrayList<>());
        saveCarSearch(criteria);
        resetCarCriteria();
    }

    public void saveCarSearch(SearchCriteriaCar criteria) {
        // The saved copy is a new object built from criteria, while the JSON is written from
        // criteria itself. carCriteria is left alone, which is why each AndSave method calls
        // resetCarCriteria afterwards.
        savedCarCriteria = new SearchCriteriaCar(criteria);
        preferences.putString("lastUsedCarSearch", gson.toJson(criteria));
    }

    public void removeCarMunicipioAndSave(SearchCriteriaCar criteria, long municipioId) {
        Iterator<CarMunicipio> iterator = criteria.getMunicipios().iterator();
        while (iterator.hasNext()) {
            CarMunicipio tmp = iterator.next();
            if (tmp.getId() == municipioId) {
                iterator.remove();
            }
        }
        saveCarSearch(criteria);
        resetCarCriteria();
    }

    public void clearCarBrandAndSave(SearchCriteriaCar criteria) {
        criteria.setBrand(null);
        criteria.setModels(new ArrayList<>());
        saveCarSearch(criteria);
        resetCarCriteria();
    }

    private void resetCarCriteria() {
        // Gives a blank SearchCriteriaCar when nothing was saved, or else a new one built from the
        // saved copy, so carCriteria and savedCarCriteria are never the same object.
        carCriteria = savedCarCriteria == null ? new SearchCriteriaCar() : new SearchCriteriaCar(savedCarCriteria);
    }

    public void clearHouseLocationAndSave(SearchCriteriaHouse criteria) {
        criteria.setProvincia(null);
        criteria.setMunicipios(new ArrayList<>());
        criteria.setBarrios(new ArrayList<>());
        saveHouseSearch(criteria);
        resetHouseCriteria();
    }

    public void saveHouseSearch(SearchCriteriaHouse criteria) {
        savedHouseCriteria = new SearchCriteriaHouse(criteria);
        preferences.putString("lastUsedHouseSearch", gson.toJson(criteria));
    }

    public void removeHouseMunicipio(SearchCriteriaHouse criteria, long municipioId) {
        // The same removal as removeMunicipio, but on the given criteria, which is then saved
        // before the working house criteria is rebuilt from it.
        Iterator<HouseBarrio> iterator1 = criteria.getBarrios().iterator();
        while (iterator1.hasNext()) {
            HouseBarrio barrio = iterator1.next();
            if (barrio.getIdMunicipio() == municipioId) {
                iterator1.remove();
            }
        }
        Iterator<HouseMunicipio> iterator = criteria.getMunicipios().iterator();
        while (iterator.hasNext()) {
            HouseMunicipio tmp = iterator.next();
            if (tmp.getId() == municipioId) {
                iterator.remove();
            }
        }
        saveHouseSearch(criteria);
        resetHouseCriteria();
    }

    public void clearHouseTypeAndSave(SearchCriteriaHouse criteria) {
        criteria.setHouseType(null);
        saveHouseSearch(criteria);
        resetHouseCriteria();
    }

    private void resetHouseCriteria() {
        houseCriteria = savedHouseCriteria == null ? new SearchCriteriaHouse() : new SearchCriteriaHouse(savedHouseCriteria);
    }

    public void saveRentableSearch(SearchCriteriaRentable criteria) {
        savedRentableCriteria = new SearchCriteriaRentable(criteria);
        preferences.putString("lastUsedRentableSearch", gson.toJson(criteria));
    }

    public void clearRentableLocationAndSave(SearchCriteriaRentable criteria) {
        criteria.setProvincia(null);
        criteria.setMunicipios(new ArrayList<>());
        saveRentableSearch(criteria);
        resetRentableCriteria();
    }

    public void removeRentableMunicipio(SearchCriteriaRentable criteria, long municipioId) {
        Iterator<RentableMunicipio> iterator = criteria.getMunicipios().iterator();
        while (iterator.hasNext()) {
            RentableMunicipio tmp = iterator.next();
            if (tmp.getId() == municipioId) {
                iterator.remove();
            }
        }
        saveRentableSearch(criteria);
        resetRentableCriteria();
    }

    /**
     * Matches by slug rather than by id, and edits the working rentable criteria only, without
     * saving.
     */
    public void removeRentableMunicipioBySlug(String slug) {
        Iterator<RentableMunicipio> iterator = rentableCriteria.getMunicipios().iterator();
        while (iterator.hasNext()) {
            RentableMunicipio tmp = iterator.next();
            if (tmp.getSlug().equals(slug)) {
                iterator.remove();
            }
        }
    }

    public void resetRentableLodgingAndSave(SearchCriteriaRentable criteria) {
        criteria.setLodging(LodgingType.ALL);
        saveRentableSearch(criteria);
        resetRentableCriteria();
    }

    private void resetRentableCriteria() {
        rentableCriteria = savedRentableCriteria == null ? new SearchCriteriaRentable() : new SearchCriteriaRentable(savedRentableCriteria);
    }

}
