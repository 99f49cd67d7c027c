/*
 * Builds the JSON request body for a rentable search by turning the app's SearchCriteriaRentable
 * into the keys named by each SerializedName. The first constructor translates UI state into API
 * values. Enum filters set to ALL, empty lists and -1 sentinels leave the matching field null, and
 * municipios take precedence over province. Paging is fixed to the first page, sorted by date
 * descending. The second constructor takes already converted values as they are, and the setters
 * let callers adjust fields such as the page before the object is serialized.
 */
package com.brivezo.mobile.model.api;

import com.brivezo.mobile.enums.CustomerType;
import com.brivezo.mobile.enums.LodgingType;
import com.brivezo.mobile.enums.LocationFilter;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.model.SearchCriteriaRentable;
import com.brivezo.mobile.model.db.core.RentableMunicipio;
import com.brivezo.mobile.model.db.core.RentableProvincia;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApiSearchCriteriaRentable {

    /**
     * Each field stays null unless the first constructor finds an active filter or a caller sets
     * it, so a null field places no constraint on its key.
     */
    @SerializedName("CodUbicacion")
    private Integer townLocation;
    @SerializedName("CodTipoCliente")
    private Integer customer;
    @SerializedName("CodTipoLocal")
    private Integer lodging;
    @SerializedName("CodServ")
    private List<Long> services;
    @SerializedName("CodConf")
    private List<Long> comforts;
    @SerializedName("PrecioMin")
    private Integer minPrice;
    @SerializedName("PrecioMax")
    private Integer maxPrice;
    /**
     * Room bounds are Double while prices are Integer, matching the double values the criteria
     * getters return.
     */
    @SerializedName("MinCuartos")
    private Double minRooms;
    @SerializedName("MaxCuartos")
    private Double maxRooms;
    @SerializedName("PublicadoDesde")
    private String dateFrom;
    @SerializedName("PublicadoHasta")
    private String dateUntil;
    @SerializedName("CodMun")
    private List<String> municipios;
    @SerializedName("CodProv")
    private String province;

    @SerializedName("ItemsPorPag")
    private Integer itemsPerPage;

    @SerializedName("Pagina")
    private Integer page;
    @SerializedName("SortBy")
    private String sortBy;
    @SerializedName("SortDesc")
    private Boolean sortDesc;

    /**
     * Converts UI criteria into API values, and numberOfResults becomes the page size. A null
     * searchCriteria is replaced by a fresh default instance so every getter below can still be
     * called.
     */
    public ApiSearchCriteriaRentable(SearchCriteriaRentable searchCriteria, DateUtils dateUtils,
                                     int numberOfResults) {

        if (searchCriteria == null) {
            searchCriteria = new SearchCriteriaRentable();
        }

        // Enum filters map to their API codes through getApiValue, while ALL or null means no
        // restriction and leaves the field null.
        LocationFilter locationFilter = searchCriteria.getTownLocation();
        if (locationFilter != null && locationFilter != LocationFilter.ALL) {
            this.townLocation = locationFilter.getApiValue();
        }

        CustomerType customerType = searchCriteria.getCustomer();
        if (customerType != null && customerType != CustomerType.ALL) {
            this.customer = customerType.getApiValue();
        }

        LodgingType lodgingType = searchCriteria.getLodging();
        if (lodgingType != null && lodgingType != LodgingType.ALL) {
            this.lodging = lodgingType.getApiValue();
        }

        // The list returned by the criteria is kept by reference, not copied here, and an empty
        // list leaves the field null.
        List<Long> services = searchCriteria.getServices();
        if (services.size() > 0) {
            this.services = services;
        }

        List<Long> comforts = searchCriteria.getComforts();
        if (comforts.size() > 0) {
            this.comforts = comforts;
        }

        // -1 marks an unset price bound, and any other value, including 0, is sent.
        int minPrice = searchCriteria.getPriceMinimum();
        if (minPrice != -1) {
            this.minPrice = minPrice;
        }

        int maxPrice = searchCriteria.getPriceMaximum();
        if (maxPrice != -1) {
            this.maxPrice = maxPrice;
        }

        // The int literal -1 is widened to -1.0 for this double comparison, so only an exact -1.0
        // counts as unset.
        double minRooms = searchCriteria.getRoomMinimum();
        if (minRooms != -1) {
            this.minRooms = minRooms;
        }

        double maxRooms = searchCriteria.getRoomMaximum();
        if (maxRooms != -1) {
            this.maxRooms = maxRooms;
        }

        // The pattern quotes T and Z as literal characters, so the trailing Z is written as fixed
        // text rather than computed from a zone offset.
        this.dateFrom = dateUtils.formatMillis("yyyy-MM-dd'T'HH:mm:ss'Z'", searchCriteria.getDateFrom());
        this.dateUntil = dateUtils.formatMillis("yyyy-MM-dd'T'HH:mm:ss'Z'", searchCriteria.getDateTo());

        // Municipios win over province. With municipios of ids 4 and 7, only their two slugs are
        // sent and province stays null. With an empty list or the single entry id -1, the province
        // slug is sent instead, unless the province itself has id -1, in which case neither key is
        // set.
        List<RentableMunicipio> municipios = searchCriteria.getMunicipios();
        RentableProvincia provincia = searchCriteria.getProvincia();
        // A single municipio with id -1 stands for "all municipios" of the province
        if (municipios.size() > 0 && !(municipios.size() == 1 && municipios.get(0).getId() == -1)) {
             // A new list of slugs is built so the request carries slug strings rather than the
             // municipio objects.
             this.municipios = new ArrayList<>();
            for (RentableMunicipio municipio : municipios) {
                this.municipios.add(municipio.getSlug());
            }
        } else if (provincia != null && provincia.getId() != -1) {
            this.province = provincia.getSlug();
        }

        // Every search built from criteria starts on page 1 with the newest results first under
        // the "date" sort key.
        this.itemsPerPage = numberOfResults;
        this.page = 1;
        this.sortBy = "date";
        this.sortDesc = true;
    }

    /**
     * Takes values already in API form and stores them unchanged, including nulls and list
     * references. No ALL or -1 filtering happens here.
     */
    public ApiSearchCriteriaRentable(String province, List<String> municipios, List<Long> services,
                                     List<Long> comforts, Integer lodging, Integer townLocation, Integer customer,
                                     Double minRooms, Double maxRooms, Integer minPrice, Integer maxPrice,
                                     String dateFrom, String dateUntil,
                                     Integer itemsPerPage, Integer page, String sortBy, Boolean sortDesc) {

        this.province = province;
        this.municipios = municipios;
        this.services = services;
        this.comforts = comforts;
        this.lodging = lodging;
        this.townLocation = townLocation;
        this.customer = customer;
        this.minRooms = minRooms;
        this.maxRooms = maxRooms;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.dateFrom = dateFrom;
        this.dateUntil = dateUntil;
        this.itemsPerPage = itemsPerPage;
        this.page = page;
        this.sortBy = sortBy;
        this.sortDesc = sortDesc;
    }

    public List<Long> getComforts() {
        return comforts;
    }

    public Integer getCustomer() {
        return customer;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateUntil() {
        return dateUntil;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public Integer getLodging() {
        return lodging;
    }

    public Integer getMaxPrice() {
        return maxPrice;
    }

    public Double getMaxRooms() {
        return maxRooms;
    }

    public Integer getMinPrice() {
        return minPrice;
    }

    public Double getMinRooms() {
        return minRooms;
    }

    public List<String> getMunicipios() {
        return municipios;
    }

    public Integer getPage() {
        return page;
    }

    public String getProvince() {
        return province;
    }

    public List<Long> getServices() {
        return services;
    }

    public String getSortBy() {
        return sortBy;
    }

    public Boolean getSortDesc() {
        return sortDesc;
    }

    public Integer getTownLocation() {
        return townLocation;
    }

    public void setComforts(List<Long> comforts) {
        this.comforts = comforts;
    }

    public void setCustomer(Integer customer) {
        this.customer = customer;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateUntil(String dateUntil) {
        this.dateUntil = dateUntil;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public void setLodging(Integer lodging) {
        this.lodging = lodging;
    }

    public void setMaxPrice(Integer maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMaxRooms(Double maxRooms) {
        this.maxRooms = maxRooms;
    }

    public void setMinPrice(Integer minPrice) {
        this.minPrice = minPrice;
    }

    public void setMinRooms(Double minRooms) {
        this.minRooms = minRooms;
    }

    public void setMunicipios(List<String> municipios) {
        this.municipios = municipios;
    }

    /**
     * Overrides the page of 1 that the criteria constructor fixes.
     */
    public void setPage(Integer page) {
        this.page = page;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setServices(List<Long> services) {
        this.services = services;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setSortDesc(Boolean sortDesc) {
        this.sortDesc = sortDesc;
    }

    public void setTownLocation(Integer townLocation) {
        this.townLocation = townLocation;
    }

}
