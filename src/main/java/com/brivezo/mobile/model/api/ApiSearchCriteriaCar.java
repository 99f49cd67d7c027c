/*
 * Request body for a car search, whose fields Gson writes under the SerializedName keys. The first
 * constructor converts a SearchCriteriaCar and leaves a field null for each filter that is unset.
 * Gson skips null fields by default, so unset filters do not appear in the JSON at all. The second
 * constructor assigns every field as given, with no conversion or defaulting.
 */
package com.brivezo.mobile.model.api;

import com.brivezo.mobile.enums.FabricationYear;
import com.brivezo.mobile.enums.FuelType;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.model.SearchCriteriaCar;
import com.brivezo.mobile.model.db.core.CarBrand;
import com.brivezo.mobile.model.db.core.CarModel;
import com.brivezo.mobile.model.db.core.CarMunicipio;
import com.brivezo.mobile.model.db.core.CarProvincia;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApiSearchCriteriaCar {

    /**
     * When built from a SearchCriteriaCar, at most one of municipios and province is filled in.
     */
    @SerializedName("CodMun")
    private List<Long> municipios;
    @SerializedName("CodProv")
    private Long province;
    @SerializedName("CodMarca")
    private Long brand;
    @SerializedName("CodModelo")
    private List<Long> models;
    @SerializedName("Aire")
    private Boolean aircondition;
    @SerializedName("Alarma")
    private Boolean alarm;
    @SerializedName("Reproductora")
    private Boolean audio;
    @SerializedName("PrecioMin")
    private Integer minPrice;
    @SerializedName("PrecioMax")
    private Integer maxPrice;
    @SerializedName("Anno")
    private Integer fabrication;
    @SerializedName("Combustible")
    private Integer fuelType;
    @SerializedName("PublicadoDesde")
    private String dateFrom;
    @SerializedName("PublicadoHasta")
    private String dateUntil;
    @SerializedName("SortBy")
    private String sortBy;
    @SerializedName("SortDesc")
    private Boolean sortDesc;
    @SerializedName("Pagina")
    private Integer page;
    @SerializedName("ItemsPorPag")
    private Integer itemsPerPage;

    /**
     * A null criteria is replaced by a default SearchCriteriaCar, so the request always carries a
     * date window, paging and sorting. Every request built this way asks for page 1, sorted by
     * "date" in descending order, with perPage items per page.
     */
    public ApiSearchCriteriaCar(SearchCriteriaCar criteria, DateUtils dates, int perPage) {
        if (criteria == null) {
            criteria = new SearchCriteriaCar();
        }
        CarBrand brand = criteria.getBrand();

        // A brand with id -1 means "any brand" and leaves brand null, so it is not sent.
        if (brand != null) {
            if (brand.getId() != -1) {
                this.brand = brand.getId();
            }
        }

        List<CarModel> modelList = criteria.getModels();

        // A list holding a single model with id -1 means "any model" and leaves models null.
        // Otherwise every id is sent in list order, e.g. models 4 and 9 give [4, 9].
        if (modelList.size() > 0) {
            if (modelList.size() != 1 || modelList.get(0).getId() != -1) {
                models = new ArrayList<>();
                for (CarModel model : modelList) {
                    models.add(model.getId());
                }
            }
        }

        // Features are only set when true, so false stays null and is not sent. The request can
        // ask for cars with a feature, but never for cars without it.
        if (criteria.isAircondition()) {
            this.aircondition = criteria.isAircondition();
        }

        if (criteria.isAlarm()) {
            this.alarm = criteria.isAlarm();
        }

        if (criteria.isAudio()) {
            this.audio = criteria.isAudio();
        }

        FuelType fuelType = criteria.getFuelType();
        // FuelType.ALL sends nothing. Any other value sends its getValue(), and a null fuel type
        // throws NullPointerException.
        if (!fuelType.equals(FuelType.ALL)) {
            this.fuelType = fuelType.getValue();
        }

        FabricationYear fabrication = criteria.getFabricationDate();
        // Same rule for the fabrication year: ALL sends nothing, anything else sends its value.
        if (!fabrication.equals(FabricationYear.ALL)) {
            this.fabrication = fabrication.getValue();
        }

        // The -1 sentinel means no bound. Unlike the local rentable query, no default is put in
        // for a missing bound, so each side is sent only when it is set.
        int minimum = criteria.getPriceMinimum();
        if (minimum != -1) {
            this.minPrice = minimum;
        }

        int maximum = criteria.getPriceMaximum();
        if (maximum != -1) {
            this.maxPrice = maximum;
        }

        // Both dates are always sent, formatted with the same pattern the local rentable query
        // uses.
        this.dateFrom = dates.formatMillis("yyyy-MM-dd'T'HH:mm:ss'Z'", criteria.getDateFrom());
        this.dateUntil = dates.formatMillis("yyyy-MM-dd'T'HH:mm:ss'Z'", criteria.getDateTo());

        List<CarMunicipio> municipios = criteria.getMunicipios();
        CarProvincia provincia = criteria.getProvincia();

        // Specific municipio ids win over the province. A single entry with id -1 counts as "all
        // municipios", and a province with id -1 is not sent.
        if (municipios.size() > 0 && (municipios.size() != 1 || municipios.get(0).getId() != -1)) {
            this.municipios = new ArrayList<>();
            for (CarMunicipio municipio : municipios) {
                this.municipios.add(municipio.getId());
            }
        } else if (provincia != null) {
            if (provincia.getId() != -1) {
                this.province = provincia.getId();
            }
        }


        this.itemsPerPage = perPage;
        this.page = 1;
        this.sortBy = "date";
        this.sortDesc = true;
    }

    /**
     * Used when every request field is already in API form. Null arguments stay null and are left
     * out of the JSON.
     */
    public ApiSearchCriteriaCar(Boolean aircondition, Boolean alarm, Boolean audio, Integer fuelType, Integer fabrication, Long province, List<Long> municipios, Long brand, List<Long> models, Integer minPrice, Integer maxPrice, String dateFrom, String dateUntil, Integer itemsPerPage, Integer page, String sortBy, Boolean sortDesc) {
        this.aircondition = aircondition;
        this.alarm = alarm;
        this.audio = audio;
        this.fuelType = fuelType;
        this.fabrication = fabrication;
        this.province = province;
        this.municipios = municipios;
        this.brand = brand;
        this.models = models;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.dateFrom = dateFrom;
        this.dateUntil = dateUntil;
        this.itemsPerPage = itemsPerPage;
        this.page = page;
        this.sortBy = sortBy;
        this.sortDesc = sortDesc;
    }

    public Boolean getAircondition() {
        return aircondition;
    }

    public Boolean getAlarm() {
        return alarm;
    }

    public Boolean getAudio() {
        return audio;
    }

    public Long getBrand() {
        return brand;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateUntil() {
        return dateUntil;
    }

    public Integer getFabrication() {
        return fabrication;
    }

    public Integer getFuelType() {
        return fuelType;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public Integer getMaxPrice() {
        return maxPrice;
    }

    public Integer getMinPrice() {
        return minPrice;
    }

    public List<Long> getModels() {
        return models;
    }

    public List<Long> getMunicipios() {
        return municipios;
    }

    public Integer getPage() {
        return page;
    }

    public Long getProvince() {
        return province;
    }

    public String getSortBy() {
        return sortBy;
    }

    public Boolean getSortDesc() {
        return sortDesc;
    }

    public void setAircondition(Boolean aircondition) {
        this.aircondition = aircondition;
    }

    public void setAlarm(Boolean alarm) {
        this.alarm = alarm;
    }

    public void setAudio(Boolean audio) {
        this.audio = audio;
    }

    public void setBrand(Long brand) {
        this.brand = brand;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateUntil(String dateUntil) {
        this.dateUntil = dateUntil;
    }

    public void setFabrication(Integer fabrication) {
        this.fabrication = fabrication;
    }

    public void setFuelType(Integer fuelType) {
        this.fuelType = fuelType;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public void setMaxPrice(Integer maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(Integer minPrice) {
        this.minPrice = minPrice;
    }

    public void setModels(List<Long> models) {
        this.models = models;
    }

    public void setMunicipios(List<Long> municipios) {
        this.municipios = municipios;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setProvince(Long province) {
        this.province = province;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setSortDesc(Boolean sortDesc) {
        this.sortDesc = sortDesc;
    }
}
