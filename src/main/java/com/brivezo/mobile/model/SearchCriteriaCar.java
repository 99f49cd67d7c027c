/*
 * Holds car search filters and turns them into an ObjectBox query on Car. Each field starts at a
 * "no filter" value: false, ALL, -1, null or an empty list. enrichWithSearchCriteria adds one
 * condition for each field that differs from that value, and isDefaultSearch reports whether every
 * field still holds it. The copy constructor lets callers edit a copy without touching the
 * original's lists.
 */
package com.brivezo.mobile.model;

import com.brivezo.mobile.enums.FabricationYear;
import com.brivezo.mobile.enums.FuelType;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.Car_;
import com.brivezo.mobile.model.db.core.CarBrand;
import com.brivezo.mobile.model.db.core.CarModel;
import com.brivezo.mobile.model.db.core.CarMunicipio;
import com.brivezo.mobile.model.db.core.CarProvincia;

import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class SearchCriteriaCar {
    private List<CarModel> models = new ArrayList<>();
    private List<CarMunicipio> municipios = new ArrayList<>();
    private CarProvincia provincia;
    private CarBrand brand;
    private boolean aircondition = false;
    private boolean alarm = false;
    private boolean audio = false;
    private FuelType fuelType = FuelType.ALL;
    private FabricationYear fabricationDate = FabricationYear.ALL;
    /**
     * A price bound of -1 means that bound is unset; enrichWithSearchCriteria fills it in when
     * only the other bound is set.
     */
    private int priceMinimum = -1;
    private int priceMaximum = -1;
    private long dateFrom = DateUtils.startOfToday() - 15778476000L; //six months ago
    private long dateTo = DateUtils.endOfToday();

    /**
     * The three true flags are matched against this value; a false flag adds no condition rather
     * than matching some other value.
     */
    private static final String BOOLEAN_POSITIVE_STRING_VALUE = "S\u00ed";

    public SearchCriteriaCar() {

    }

    /**
     * The lists are copied into new ArrayLists, but their elements, the brand and the provincia
     * are the same objects as in the source.
     */
    public SearchCriteriaCar(SearchCriteriaCar criteria) {
        this.brand = criteria.getBrand();
        this.models = new ArrayList<CarModel>(criteria.getModels());
        this.provincia = criteria.getProvincia();
        this.municipios = new ArrayList<CarMunicipio>(criteria.getMunicipios());
        this.priceMaximum = criteria.getPriceMaximum();
        this.priceMinimum = criteria.getPriceMinimum();
        this.dateFrom = criteria.getDateFrom();
        this.dateTo = criteria.getDateTo();
        this.aircondition = criteria.isAircondition();
        this.alarm = criteria.isAlarm();
        this.audio = criteria.isAudio();
        this.fuelType = criteria.getFuelType();
        this.fabricationDate = criteria.getFabricationDate();
    }

    /**
     * Both helpers turn entity lists into id arrays for QueryBuilder.in; an empty list gives an
     * empty array.
     */
    private long[] getModelIds(List<CarModel> models) {
        long[] modelIDs = new long[models.size()];
        for (int i = 0; i < models.size(); i++) {
            modelIDs[i] = models.get(i).getId();
        }
        return modelIDs;
    }

    private long[] getMunicipioCodes(List<CarMunicipio> municipios) {
        long[] codes = new long[municipios.size()];
        for (int i = 0; i < municipios.size(); i++) {
            codes[i] = municipios.get(i).getId();
        }
        return codes;
    }

    /**
     * Adds one condition per non-default filter, which ObjectBox joins with AND, then builds the
     * query. When cleanQueryWithNoDates is true the date window is dropped; dateUtils is used only
     * to format its bounds.
     */
    public Query<Car> enrichWithSearchCriteria(QueryBuilder<Car> builder, DateUtils dateUtils, boolean cleanQueryWithNoDates) {
        // A brand with id -1 is treated like no brand.
        if (this.brand != null && this.brand.getId() != -1) {
            builder = builder.equal(Car_.brandID, this.brand.getId());
        }

        if (aircondition) {
            builder = builder.equal(Car_.airConditioner, BOOLEAN_POSITIVE_STRING_VALUE);
        }
        if (alarm) {
            builder = builder.equal(Car_.alert, BOOLEAN_POSITIVE_STRING_VALUE);
        }
        if (audio) {
            builder = builder.equal(Car_.audio, BOOLEAN_POSITIVE_STRING_VALUE);
        }
        if (fabricationDate != FabricationYear.ALL) {
            builder = builder.between(Car_.year, fabricationDate.getBottomBorder(), fabricationDate.getTopBorder());
        }
        if (fuelType != FuelType.ALL) {
            builder = builder.equal(Car_.fuel, fuelType.getKey());
        }

        // Min 500 and max -1 gives between 500 and 9999999. Min -1 and max 800 gives between 0 and
        // 800. Both -1 adds nothing.
        if (priceMinimum != -1 || priceMaximum != -1) {
            long minimumPrice = priceMinimum == -1 ? 0 : priceMinimum;
            long maximumPrice = priceMaximum == -1 ? 9999999 : priceMaximum;
            builder = builder.between(Car_.price, minimumPrice, maximumPrice);
        }

        // greater and less are strict, so a datePosted equal to either formatted bound is not
        // matched.
        if (!cleanQueryWithNoDates) {
            builder = builder
                    .greater(Car_.datePosted, dateUtils.formatMillis("yyyy-MM-dd'T'HH:mm:ss'Z'", dateFrom))
                    .less(Car_.datePosted, dateUtils.formatMillis("yyyy-MM-dd'T'HH:mm:ss'Z'", dateTo));
        }

        if (models.size() > 0) {
            // A list holding only one model with id -1 means every model, so no model condition is
            // added; a -1 mixed with other models is passed to in as is.
            if (!(models.size() == 1 && models.get(0).getId() == -1)) {
                builder = builder.in(Car_.modelID, getModelIds(models));
            }
        }
        List<CarMunicipio> municipios = getMunicipios();
        CarProvincia provincia = getProvincia();

        // Chosen municipios take precedence over the provincia. The provincia is used only when no
        // real municipio is chosen, and a lone -1 entry again means all.
        if (!municipios.isEmpty() && !(municipios.size() == 1 && municipios.get(0).getId() == -1L)) {
            builder = builder.in(Car_.townID, getMunicipioCodes(municipios));
        } else if (provincia != null && provincia.getId() != -1L) {
            builder = builder.equal(Car_.provinceID, provincia.getId());
        }


        return builder.build();
    }

    /**
     * Uses only its arguments, not this object's fields, giving "Prov, Town" for names Prov and
     * Town; both arguments must be non-null.
     */
    public String generateMunicipioText(CarProvincia provincia, CarMunicipio municipio) {
        StringBuilder municipioText = new StringBuilder();
        municipioText.append(provincia.getName());
        municipioText.append(", ");
        municipioText.append(municipio.getName());
        return municipioText.toString();
    }

    public CarBrand getBrand() {
        return brand;
    }

    public long getDateFrom() {
        return dateFrom;
    }

    public long getDateTo() {
        return dateTo;
    }

    public FabricationYear getFabricationDate() {
        return fabricationDate;
    }

    public FuelType getFuelType() {
        return fuelType;
    }

    public List<CarModel> getModels() {
        return models;
    }

    public List<CarMunicipio> getMunicipios() {
        return municipios;
    }

    public int getPriceMaximum() {
        return priceMaximum;
    }

    public int getPriceMinimum() {
        return priceMinimum;
    }

    public CarProvincia getProvincia() {
        return provincia;
    }

    public boolean isAircondition() {
        return aircondition;
    }

    public boolean isAlarm() {
        return alarm;
    }

    public boolean isAudio() {
        return audio;
    }

    /**
     * Checks the same fields as the query, but with different tests. Brand counts as default when
     * null or named all in any case, while the query instead ignores a brand with id -1. Any
     * model, municipio or provincia at all, even a lone -1 entry, makes the search non-default.
     */
    public boolean isDefaultSearch() {
        if (brand != null && !brand.getName().equalsIgnoreCase("all")) {
            return false;
        }
        if (!models.isEmpty() || provincia != null || !municipios.isEmpty()) {
            return false;
        }
        if (aircondition || alarm || audio) {
            return false;
        }
        if (!fuelType.equals(FuelType.ALL) || !fabricationDate.equals(FabricationYear.ALL)) {
            return false;
        }
        if (priceMaximum != -1 || priceMinimum != -1) {
            return false;
        }
        // Recomputes the field initialiser expressions at call time, so untouched dates count as
        // default only while startOfToday and endOfToday return what they gave when the object was
        // created.
        if (dateFrom != DateUtils.startOfToday() - 15778476000L || dateTo != DateUtils.endOfToday()) {
            return false;
        }
        return true;
    }


    public void setAircondition(boolean aircondition) {
        this.aircondition = aircondition;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public void setBrand(CarBrand brand) {
        this.brand = brand;
    }

    public void setDateFrom(long dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(long dateTo) {
        this.dateTo = dateTo;
    }

    public void setFabricationDate(FabricationYear fabricationDate) {
        this.fabricationDate = fabricationDate;
    }

    public void setFuelType(FuelType fuelType) {
        this.fuelType = fuelType;
    }

    /**
     * Setters keep the caller's list rather than a copy, so later changes to that list alter this
     * search.
     */
    public void setModels(List<CarModel> models) {
        this.models = models;
    }

    public void setMunicipios(List<CarMunicipio> municipios) {
        this.municipios = municipios;
    }

    public void setPriceMaximum(int priceMaximum) {
        this.priceMaximum = priceMaximum;
    }

    public void setPriceMinimum(int priceMinimum) {
        this.priceMinimum = priceMinimum;
    }

    public void setProvincia(CarProvincia provincia) {
        this.provincia = provincia;
    }
}
