/*
 * Holds house search filters, turns them into an ObjectBox query on House, and builds display text
 * for a chosen location. Fields start at "no filter" values: BUY, null, -1 or empty lists.
 * enrichWithSearchCriteria adds a condition for each field that is off its default, and
 * isDefaultSearch checks them all. Location narrows at one level only, barrios first, then
 * municipios, then provincia; the private helpers match barrios to municipios by idMunicipio.
 */
package com.brivezo.mobile.model;

import com.brivezo.mobile.enums.ContractType;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.House_;
import com.brivezo.mobile.model.db.core.HouseBarrio;
import com.brivezo.mobile.model.db.core.HouseMunicipio;
import com.brivezo.mobile.model.db.core.HouseProvincia;
import com.brivezo.mobile.model.db.core.HouseTipolocal;

import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class SearchCriteriaHouse {
    /**
     * Starts at BUY rather than null, so the query filters on isRent unless rentType is set to
     * null.
     */
    private ContractType rentType = ContractType.BUY;
    private HouseProvincia provincia;
    private List<HouseMunicipio> municipios = new ArrayList<>();
    private List<HouseBarrio> barrios = new ArrayList<>();
    private HouseTipolocal houseType;
    private int priceMinimum = -1;
    private int priceMaximum = -1;
    /**
     * Room bounds are doubles with -1 as unset, like the int price bounds.
     */
    private double roomMinimum = -1;
    private double roomMaximum = -1;
    private long dateFrom = DateUtils.startOfToday() - 15778476000L; //six months ago
    private long dateTo = DateUtils.endOfToday();
    /**
     * Service numbers, each turned into two-digit text and matched with contains against the
     * services property.
     */
    private List<Long> services = new ArrayList<>();

    public SearchCriteriaHouse() {

    }

    /**
     * The lists are copied into new ArrayLists that share their elements; provincia, houseType and
     * rentType are the same references as in the source.
     */
    public SearchCriteriaHouse(SearchCriteriaHouse criteria) {
        this.rentType = criteria.getRentType();
        this.provincia = criteria.getProvincia();
        this.municipios = new ArrayList<HouseMunicipio>(criteria.getMunicipios());
        this.barrios = new ArrayList<HouseBarrio>(criteria.getBarrios());
        this.houseType = criteria.getHouseType();
        this.priceMinimum = criteria.getPriceMinimum();
        this.priceMaximum = criteria.getPriceMaximum();
        this.roomMinimum = criteria.getRoomMinimum();
        this.roomMaximum = criteria.getRoomMaximum();
        this.dateFrom = criteria.getDateFrom();
        this.dateTo = criteria.getDateTo();
        this.services = new ArrayList<Long>(criteria.getServices());
    }

    /**
     * Joins names with ", " and then cuts the trailing separator: X and Y give "X, Y, " and then
     * "X, Y". An empty list gives "".
     */
    private String generateBarrioText(List<HouseBarrio> barrios) {
        StringBuilder barriosText = new StringBuilder();
        for (HouseBarrio barrio : barrios) {
            barriosText.append(barrio.getName());
            barriosText.append(", ");
        }
        if (barriosText.length() > 2) {
            return barriosText.substring(0, barriosText.length() - 2);
        }
        return barriosText.toString();
    }

    private long[] getBarrioCodes(List<HouseBarrio> barrios) {
        long[] codes = new long[barrios.size()];
        for (int i = 0; i < barrios.size(); i++) {
            codes[i] = barrios.get(i).getId();
        }
        return codes;
    }

    private long[] getMunicipioCodes(List<HouseMunicipio> municipios) {
        long[] codes = new long[municipios.size()];
        for (int i = 0; i < municipios.size(); i++) {
            codes[i] = municipios.get(i).getId();
        }
        return codes;
    }

    /**
     * Keeps the municipios for which no barrio in allBarrios has a matching idMunicipio, scanning
     * every barrio for each municipio, and returns their ids.
     */
    private long[] getMunicipioCodesWithoutBarrios(List<HouseMunicipio> municipios, List<HouseBarrio> allBarrios) {
        List<HouseMunicipio> localMunicipios = new ArrayList<>();
        for (HouseMunicipio municipio : municipios) {
            if (!hasBarrios(municipio, allBarrios)) {
                localMunicipios.add(municipio);
            }
        }
        return getMunicipioCodes(localMunicipios);
    }

    /**
     * Reads this object's own barrios, unlike hasBarrios, which takes its list as a parameter.
     */
    private List<HouseBarrio> getSelectedBarriosForMunicipio(long municipioId) {
        List<HouseBarrio> selectedBarrios = new ArrayList<>();
        for (HouseBarrio barrio : getBarrios()) {
            if (barrio.getIdMunicipio() == municipioId) {
                selectedBarrios.add(barrio);
            }
        }
        return selectedBarrios;
    }

    private boolean hasBarrios(HouseMunicipio municipio, List<HouseBarrio> allBarrios) {
        for (HouseBarrio barrio : allBarrios) {
            if (barrio.getIdMunicipio() == municipio.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * ObjectBox joins the conditions with AND. When cleanQueryWithNoDates is true the date window
     * is dropped, and dateUtils only formats its bounds.
     */
    public Query<House> enrichWithSearchCriteria(QueryBuilder<House> builder, DateUtils dateUtils, boolean cleanQueryWithNoDates) {

        ContractType rentType = getRentType();
        if (rentType != null) {
            builder = builder.equal(House_.isRent, rentType.getTypeId());
        }

        HouseTipolocal localType = getHouseType();
        // A house type with id -1 adds no condition.
        if (localType != null && localType.getId() != -1L) {
            builder = builder.equal(House_.codeLocalType, localType.getId());
        }

        if (priceMinimum != -1 || priceMaximum != -1) {
            long minimumPrice = priceMinimum == -1 ? 0 : priceMinimum;
            long maximumPrice = priceMaximum == -1 ? 9999999 : priceMaximum;
            builder = builder.between(House_.price, minimumPrice, maximumPrice);
        }
        // Rooms min 2 and max -1 gives between 2 and 13; min -1 and max 4 gives between 0 and 4.
        if (roomMinimum != -1 || roomMaximum != -1) {
            double minimumRoom = roomMinimum == -1 ? 0 : roomMinimum;
            double maximumRoom = roomMaximum == -1 ? 13 : roomMaximum;
            builder = builder.between(House_.rooms, minimumRoom, maximumRoom);
        }

        // The bounds are strict: a datePosted equal to either formatted bound is not matched.
        if (!cleanQueryWithNoDates) {
            builder = builder
                    .greater(House_.datePosted, dateUtils.formatMillis("yyyy-MM-dd'T'HH:mm:ss'Z'", dateFrom))
                    .less(House_.datePosted, dateUtils.formatMillis("yyyy-MM-dd'T'HH:mm:ss'Z'", dateTo));

        }
        if (!services.isEmpty()) {
            for (Long service : services) {
                String serviceNoParsed = "";
                // Pads to two digits, so 7 is searched as "07" and 12 as "12". Each service adds
                // its own contains condition, so every listed service must appear.
                if (service < 10) {
                    serviceNoParsed = "0";
                }
                serviceNoParsed = serviceNoParsed + service;
                builder = builder.contains(House_.services, serviceNoParsed);

            }
        }

        List<HouseBarrio> barrios = getBarrios();
        List<HouseMunicipio> municipios = getMunicipios();
        HouseProvincia provincia = getProvincia();
        // Municipios 1 and 2 with one barrio whose idMunicipio is 1 give codeNeighborhood in [that
        // barrio] OR codeMun in [2]. A municipio with a chosen barrio is narrowed to it, while the
        // other is searched whole.
        if (!barrios.isEmpty() && !(barrios.size() == 1 && barrios.get(0).getId() == -1L)) {
            builder = builder.in(House_.codeNeighborhood, getBarrioCodes(barrios));
            // also match selected municipios that have no selected barrios
            builder.or().in(House_.codeMun, getMunicipioCodesWithoutBarrios(municipios, barrios));

        } else if (!municipios.isEmpty() && (!(municipios.size() == 1 && (municipios.get(0).getId() == -1L)))) {
            // Reached only when no real barrio is chosen; a lone municipio with id -1 skips this
            // branch and falls through to the provincia.
            builder = builder.in(House_.codeMun, getMunicipioCodes(municipios));
        } else if (provincia != null && provincia.getId() != -1L) {
            builder = builder.equal(House_.codeProv, provincia.getId());
        }

        return builder.build();
    }

    /**
     * Gives "Prov, Town" and, when this object holds barrios of that municipio, appends them as "
     * (X, Y)"; provincia and municipio must be non-null.
     */
    public String generateMunicipioText(HouseProvincia provincia, HouseMunicipio municipio) {
        StringBuilder municipioText = new StringBuilder();
        municipioText.append(provincia.getName());
        municipioText.append(", ");
        municipioText.append(municipio.getName());
        StringBuilder stringBuilderBarrios = new StringBuilder();
        stringBuilderBarrios.append(generateBarrioText(getSelectedBarriosForMunicipio(municipio.getId())));
        // The barrio text is added only when it is longer than two characters, so a single barrio
        // whose name has two or fewer characters is left out.
        if (stringBuilderBarrios.length() > 2) {
            municipioText.append(" (");
            municipioText.append(stringBuilderBarrios.toString());
            municipioText.append(")");
        }
        return municipioText.toString();
    }

    public List<HouseBarrio> getBarrios() {
        return barrios;
    }

    public long getDateFrom() {
        return dateFrom;
    }

    public long getDateTo() {
        return dateTo;
    }

    public HouseTipolocal getHouseType() {
        return houseType;
    }

    public List<HouseMunicipio> getMunicipios() {
        return municipios;
    }

    public int getPriceMaximum() {
        return priceMaximum;
    }

    public int getPriceMinimum() {
        return priceMinimum;
    }

    public HouseProvincia getProvincia() {
        return provincia;
    }

    public ContractType getRentType() {
        return rentType;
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

    /**
     * Calls equals on rentType and requires BUY, so rentType must be non-null here even though the
     * query accepts null. Any provincia, municipio or barrio, even a lone -1 entry, makes the
     * search non-default.
     */
    public boolean isDefaultSearch() {
        if (!rentType.equals(ContractType.BUY)) {
            return false;
        }
        if (provincia != null || !municipios.isEmpty() || !barrios.isEmpty()) {
            return false;
        }
        // A house type counts as default when null or named all in any case, while the query
        // instead ignores one with id -1.
        if (houseType != null && !houseType.getName().equalsIgnoreCase("all")) {
            return false;
        }
        if (priceMaximum != -1 || priceMinimum != -1) {
            return false;
        }
        if (roomMaximum != -1 || roomMinimum != -1) {
            return false;
        }
        // Recomputes the field initialiser expressions, so untouched dates count as default only
        // while startOfToday and endOfToday return what they gave when the object was created.
        if (dateFrom != (DateUtils.startOfToday() - 15778476000L) || dateTo != DateUtils.endOfToday()) {
            return false;
        }
        if (!services.isEmpty()) {
            return false;
        }
        return true;
    }


    /**
     * Setters keep the caller's lists as given, so later changes to those lists alter this search.
     */
    public void setBarrios(List<HouseBarrio> barrios) {
        this.barrios = barrios;
    }

    public void setDateFrom(long dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(long dateTo) {
        this.dateTo = dateTo;
    }

    public void setHouseType(HouseTipolocal houseType) {
        this.houseType = houseType;
    }

    public void setMunicipios(List<HouseMunicipio> municipios) {
        this.municipios = municipios;
    }

    public void setPriceMaximum(int priceMaximum) {
        this.priceMaximum = priceMaximum;
    }

    public void setPriceMinimum(int priceMinimum) {
        this.priceMinimum = priceMinimum;
    }

    public void setProvincia(HouseProvincia provincia) {
        this.provincia = provincia;
    }

    public void setRentType(ContractType rentType) {
        this.rentType = rentType;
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
}
