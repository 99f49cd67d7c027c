/*
 * Holds the filters for a rentable search and turns them into an ObjectBox query over Rentable.
 * Numeric bounds use -1 for "no bound", the enum filters use ALL for "no filter", and a null
 * provincia or an empty municipio list means no location filter. The no-arg constructor sets these
 * defaults, and isDefaultSearch checks for them. enrichWithSearchCriteria adds one condition to
 * the caller's builder for each filter that is set, then builds the query from that builder.
 */
package com.brivezo.mobile.model;

import com.brivezo.mobile.enums.CustomerType;
import com.brivezo.mobile.enums.LodgingType;
import com.brivezo.mobile.enums.LocationFilter;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.model.db.Rentable_;
import com.brivezo.mobile.model.db.core.RentableMunicipio;
import com.brivezo.mobile.model.db.core.RentableProvincia;

import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class SearchCriteriaRentable {

    /**
     * Copy constructor: scalars and references are copied as they are, while the three lists go
     * into new ArrayLists, so adding or removing entries in the copy leaves the source lists
     * unchanged. The list elements and the provincia object are still shared with the source. A
     * null criteria, or a null list inside it, throws NullPointerException.
     */
    public SearchCriteriaRentable(SearchCriteriaRentable criteria) {
        this.townLocation = criteria.getTownLocation();
        this.provincia = criteria.getProvincia();
        this.municipios = new ArrayList<>(criteria.getMunicipios());
        this.priceMinimum = criteria.getPriceMinimum();
        this.priceMaximum = criteria.getPriceMaximum();
        this.roomMinimum = criteria.getRoomMinimum();
        this.roomMaximum = criteria.getRoomMaximum();
        this.dateFrom = criteria.getDateFrom();
        this.dateTo = criteria.getDateTo();
        this.services = new ArrayList<>(criteria.getServices());
        this.comforts = new ArrayList<>(criteria.getComforts());
        this.customer = criteria.getCustomer();
        this.lodging = criteria.getLodging();
    }

    /**
     * Leaves provincia null, which both enrichWithSearchCriteria and isDefaultSearch treat as "no
     * province chosen".
     */
    public SearchCriteriaRentable() {
        this.townLocation = LocationFilter.ALL;
        this.priceMinimum = -1;
        this.priceMaximum = -1;
        this.roomMinimum = -1;
        this.roomMaximum = -1;
        this.municipios = new ArrayList<>();
        this.services = new ArrayList<>();
        this.comforts = new ArrayList<>();
        this.customer = CustomerType.ALL;
        this.lodging = LodgingType.ALL;

        // isDefaultSearch recomputes this same expression, so the offset here and the one there
        // must stay identical.
        dateFrom = DateUtils.startOfToday() - 15778476000L; // Default 6 months
        dateTo = DateUtils.endOfToday();
    }

    private LocationFilter townLocation;
    private RentableProvincia provincia;
    private List<RentableMunicipio> municipios;
    private CustomerType customer;
    private LodgingType lodging;
    private int priceMinimum;
    private int priceMaximum;
    private List<Long> comforts;
    private List<Long> services;
    private double roomMinimum;
    private double roomMaximum;
    private long dateFrom;
    private long dateTo;

    /**
     * Maps each municipio to its slug in list order, for the IN condition on municipalitySlug,
     * e.g. two municipios give a two-element array of their slugs.
     */
    private String[] getMunicipioCodes(List<RentableMunicipio> municipios) {
        String[] municipiosCodes = new String[municipios.size()];
        for (int i = 0; i < municipios.size(); i++) {
            municipiosCodes[i] = municipios.get(i).getSlug();
        }
        return municipiosCodes;
    }

    /**
     * Each filter that is set adds one more condition to the same builder, and ObjectBox joins
     * chained conditions with AND, so a rentable must pass all of them. The builder passed in is
     * the one that gets built into the returned Query.
     */
    public Query<Rentable> enrichWithSearchCriteria(QueryBuilder<Rentable> rentableFilter, DateUtils dates, boolean includeChanges) {
        LocationFilter townLocation = this.getTownLocation();
        if (townLocation != null && townLocation != LocationFilter.ALL) {
            rentableFilter = rentableFilter
                    .equal(Rentable_.townLocation, townLocation.getApiValue());
        }

        CustomerType customer = this.getCustomer();
        if (customer != null && customer != CustomerType.ALL) {
            rentableFilter = rentableFilter
                    .equal(Rentable_.customer, customer.getApiValue());
        }

        LodgingType lodging = this.getLodging();
        if (lodging != null && lodging != LodgingType.ALL) {
            rentableFilter = rentableFilter
                    .equal(Rentable_.lodging, lodging.getApiValue());
        }

        // When only one price bound is set, the other is filled in: minimum 500 with no maximum
        // becomes between(price, 500, 9999999), and maximum 2000 with no minimum becomes
        // between(price, 0, 2000).
        if (this.priceMinimum != -1 || this.priceMaximum != -1) {
            rentableFilter = rentableFilter
                    .between(Rentable_.price,
                            this.priceMinimum == -1 ? 0 : this.priceMinimum,
                            this.priceMaximum == -1 ? 9999999 : this.priceMaximum);
        }

        // Same filling rule for rooms, with 13 as the upper default: roomMinimum 2 alone becomes
        // between(roomCount, 2, 13).
        if (this.roomMinimum != -1 || this.roomMaximum != -1) {
            rentableFilter = rentableFilter
                    .between(Rentable_.roomCount,
                            this.roomMinimum == -1 ? 0 : this.roomMinimum,
                            this.roomMaximum == -1 ? 13 : this.roomMaximum);
        }

        // When includeChanges is true, the date window is skipped entirely. Otherwise datePosted
        // is compared as a string. This pattern is fixed-width and runs from year down to second,
        // so string order matches time order. greater and less are strict, so a post exactly at
        // either end is excluded.
        if (!includeChanges) {
            rentableFilter = rentableFilter
                    .greater(Rentable_.datePosted, dates.formatMillis("yyyy-MM-dd'T'HH:mm:ss'Z'", this.dateFrom))
                    .less(Rentable_.datePosted, dates.formatMillis("yyyy-MM-dd'T'HH:mm:ss'Z'", this.dateTo));
        }

        // Each selected code adds its own contains condition, so a rentable must include every
        // code. Codes below 10 are zero-padded to two digits: 7 becomes "07" and 12 stays "12".
        // contains is a substring match on the services string.
        if (!this.services.isEmpty()) {
            for (Long serviceCode : this.services) {
                rentableFilter = rentableFilter
                        .contains(Rentable_.services, serviceCode < 10 ? "0" + serviceCode : String.valueOf(serviceCode));
            }
        }

        // Comfort codes use the same padding and the same every-code-must-match rule as services.
        if (!this.comforts.isEmpty()) {
            for (Long comfortCode : this.comforts) {
                rentableFilter = rentableFilter
                        .contains(Rentable_.comforts, comfortCode < 10 ? "0" + comfortCode : String.valueOf(comfortCode));
            }
        }

        List<RentableMunicipio> municipios = this.getMunicipios();
        RentableProvincia provincia = this.getProvincia();

        // Specific municipios win over the province. A list holding a single entry with id -1
        // counts as "all municipios" and falls back to the province. A null province, or one with
        // id -1, adds no location condition.
        if (municipios.isEmpty() || (municipios.size() == 1 && municipios.get(0).getId() == -1)) {
            if (provincia != null && provincia.getId() != -1) {
                rentableFilter = rentableFilter
                        .equal(Rentable_.municipalityProvinceSlug, provincia.getSlug());
            }
        } else {
            // Matches a rentable whose municipalitySlug equals any of the chosen slugs.
            rentableFilter = rentableFilter
                    .in(Rentable_.municipalitySlug, getMunicipioCodes(municipios));
        }

        return rentableFilter.build();
    }

    /**
     * Returns the province name, a comma and a space, then the municipio name. Either argument
     * being null throws NullPointerException.
     */
    public String generateMunicipioText(RentableProvincia provincia, RentableMunicipio municipio) {
        return provincia.getName() + ", " + municipio.getName();
    }

    public List<Long> getComforts() {
        return comforts;
    }

    public CustomerType getCustomer() {
        return customer;
    }

    public long getDateFrom() {
        return dateFrom;
    }

    public long getDateTo() {
        return dateTo;
    }

    public LodgingType getLodging() {
        return lodging;
    }

    public List<RentableMunicipio> getMunicipios() {
        return municipios;
    }

    public int getPriceMaximum() {
        return priceMaximum;
    }

    public int getPriceMinimum() {
        return priceMinimum;
    }

    public RentableProvincia getProvincia() {
        return provincia;
    }

    public double getRoomMaximum() {
        return roomMaximum;
    }

    public double getRoomMinimum() {
        return roomMinimum;
    }

    public List<Long> getServices() {
        return services;
    }

    public LocationFilter getTownLocation() {
        return townLocation;
    }

    /**
     * True only when every field still equals the no-arg defaults. The date defaults are
     * recomputed at call time, so a default criteria built on one day no longer counts as default
     * once the day changes. A null townLocation, customer or lodging throws NullPointerException
     * here.
     */
    public boolean isDefaultSearch() {
        return townLocation.equals(LocationFilter.ALL) &&
                customer.equals(CustomerType.ALL) &&
                lodging.equals(LodgingType.ALL) &&
                provincia == null &&
                municipios.isEmpty() &&
                services.isEmpty() &&
                comforts.isEmpty() &&
                priceMaximum == -1 &&
                priceMinimum == -1 &&
                roomMaximum == -1 &&
                roomMinimum == -1 &&
                dateFrom == (DateUtils.startOfToday() - 15778476000L) &&
                dateTo == DateUtils.endOfToday();
    }

    /**
     * Stores the given list itself rather than a copy, so later changes by the caller show through
     * here, and the same applies to setServices and setMunicipios.
     */
    public void setComforts(List<Long> comforts) {
        this.comforts = comforts;
    }

    public void setCustomer(CustomerType customer) {
        this.customer = customer;
    }

    public void setDateFrom(long dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(long dateTo) {
        this.dateTo = dateTo;
    }

    public void setLodging(LodgingType lodging) {
        this.lodging = lodging;
    }

    public void setMunicipios(List<RentableMunicipio> municipios) {
        this.municipios = municipios;
    }

    public void setPriceMaximum(int priceMaximum) {
        this.priceMaximum = priceMaximum;
    }

    public void setPriceMinimum(int priceMinimum) {
        this.priceMinimum = priceMinimum;
    }

    public void setProvincia(RentableProvincia provincia) {
        this.provincia = provincia;
    }

    public void setRoomMaximum(double roomMaximum) {
        this.roomMaximum = roomMaximum;
    }

    public void setRoomMinimum(double roomMinimum) {
        this.roomMinimum = roomMinimum;
    }

    public void setServices(List<Long> services) {
        this.services = services;
    }

    public void setTownLocation(LocationFilter townLocation) {
        this.townLocation = townLocation;
    }
}
