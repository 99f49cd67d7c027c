/*
 * Request body for a property search, whose fields Gson writes under the SerializedName keys and
 * leaves out when null. The first constructor converts a SearchCriteriaHouse: unset filters,
 * marked by -1 or by an entry with id -1, stay null. Location is narrowed to barrios, else
 * municipios, else the province. The second constructor assigns every field as given.
 */
package com.brivezo.mobile.model.api;

import com.brivezo.mobile.enums.ContractType;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.model.SearchCriteriaHouse;
import com.brivezo.mobile.model.db.core.HouseBarrio;
import com.brivezo.mobile.model.db.core.HouseMunicipio;
import com.brivezo.mobile.model.db.core.HouseProvincia;
import com.brivezo.mobile.model.db.core.HouseTipolocal;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApiSearchCriteriaHouse {
    @SerializedName("CodProv")
    private Long province;
    @SerializedName("CodMun")
    private List<Long> municipios;
    @SerializedName("CodBarrio")
    private List<Long> barrios;
    @SerializedName("CodServ")
    private List<Long> services;
    @SerializedName("MinCuartos")
    private Double minRooms;
    @SerializedName("MaxCuartos")
    private Double maxRooms;
    @SerializedName("CodTipoLocal")
    private Long type;
    @SerializedName("IsRent")
    private Boolean isRent;
    @SerializedName("PrecioMin")
    private Integer minPrice;
    @SerializedName("PrecioMax")
    private Integer maxPrice;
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
     * A null criteria is replaced by a default SearchCriteriaHouse. Every request built here asks
     * for page 1, sorted by "date" in descending order, with perPage items per page.
     */
    public ApiSearchCriteriaHouse(SearchCriteriaHouse criteria, DateUtils dates, int perPage) {
        if (criteria == null) {
            criteria = new SearchCriteriaHouse();
        }
        ContractType type = criteria.getRentType();

        // A null rent type leaves isRent null, so it is not sent. ContractType.RENT gives true,
        // and every other type gives false.
        if (type != null) {
            this.isRent = type.equals(ContractType.RENT);
        }

        // A house type with id -1 means "any type" and is not sent.
        HouseTipolocal localType = criteria.getHouseType();
        if (localType != null) {
            if (localType.getId() != -1) {
                this.type = localType.getId();
            }
        }

        // With -1 meaning no bound, each price side is sent only when set, and nothing is put in
        // for the missing side.
        int minimum = criteria.getPriceMinimum();
        if (minimum != -1) {
            this.minPrice = minimum;
        }

        int maximum = criteria.getPriceMaximum();
        if (maximum != -1) {
            this.maxPrice = maximum;
        }

        // Room bounds are sent as Double and use the same -1 sentinel as price.
        double minRooms = criteria.getRoomMinimum();
        if (minRooms != -1) {
            this.minRooms = minRooms;
        }

        double maxRooms = criteria.getRoomMaximum();
        if (maxRooms != -1) {
            this.maxRooms = maxRooms;
        }

        // A non-empty services list is sent as that same list object, with codes as plain numbers.
        // This differs from the zero-padded strings the local rentable query matches on. An empty
        // list leaves services null.
        List<Long> services = criteria.getServices();

        if (services.size() > 0) {
            this.services = services;
        }

        // Both dates are always sent, so a default criteria still limits results to its default
        // window.
        this.dateFrom = dates.formatMillis("yyyy-MM-dd'T'HH:mm:ss'Z'", criteria.getDateFrom());
        this.dateUntil = dates.formatMillis("yyyy-MM-dd'T'HH:mm:ss'Z'", criteria.getDateTo());

        List<HouseBarrio> barrios = criteria.getBarrios();
        List<HouseMunicipio> municipios = criteria.getMunicipios();
        HouseProvincia provincia = criteria.getProvincia();

        // The most specific location wins: barrios first, then municipios, then the province, so
        // at most one of the three is filled in. In each list, a single entry with id -1 counts as
        // "all" and passes on to the next level.
        if (barrios.size() > 0 && (barrios.size() != 1 || barrios.get(0).getId() != -1)) {
            this.barrios = new ArrayList<>();
            for (HouseBarrio barrio : criteria.getBarrios()) {
                this.barrios.add(barrio.getId());
            }
        } else if (municipios.size() > 0 && (municipios.size() != 1 || municipios.get(0).getId() != -1)) {
            this.municipios = new ArrayList<>();
            for (HouseMunicipio municipio : criteria.getMunicipios()) {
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
    public ApiSearchCriteriaHouse(Long province, List<Long> municipios, List<Long> barrios, List<Long> services, Long type, Double minRooms, Double maxRooms, Boolean isRent, Integer minPrice, Integer maxPrice, String dateFrom, String dateUntil, Integer itemsPerPage, Integer page, String sortBy, Boolean sortDesc) {
        this.province = province;
        this.municipios = municipios;
        this.barrios = barrios;
        this.services = services;
        this.type = type;
        this.minRooms = minRooms;
        this.maxRooms = maxRooms;
        this.isRent = isRent;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.dateFrom = dateFrom;
        this.dateUntil = dateUntil;
        this.itemsPerPage = itemsPerPage;
        this.page = page;
        this.sortBy = sortBy;
        this.sortDesc = sortDesc;
    }

    public List<Long> getBarrios() {
        return barrios;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateUntil() {
        return dateUntil;
    }

    public Boolean getIsRent() {
        return isRent;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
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

    public List<Long> getMunicipios() {
        return municipios;
    }

    public Integer getPage() {
        return page;
    }

    public Long getProvince() {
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

    public Long getType() {
        return type;
    }

    public void setBarrios(List<Long> barrios) {
        this.barrios = barrios;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateUntil(String dateUntil) {
        this.dateUntil = dateUntil;
    }

    public void setIsRent(Boolean isRent) {
        this.isRent = isRent;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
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

    public void setMunicipios(List<Long> municipios) {
        this.municipios = municipios;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setProvince(Long province) {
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

    public void setType(Long type) {
        this.type = type;
    }
}
