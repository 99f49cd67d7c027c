/*
 * Stores one rental listing as a persisted entity, on top of the fields it inherits from
 * BaseDBObject. The Renta constructor copies an API response into both the inherited fields and
 * its own fields, turning three raw API values into enums on the way. RentableCursor reads these
 * getters, and the inherited fields directly, when it writes the record. The no-argument
 * constructor sets only the advert category and leaves every other field at its default.
 */
package com.brivezo.mobile.model.db;

import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.CustomerType;
import com.brivezo.mobile.enums.LocationFilter;
import com.brivezo.mobile.enums.LodgingType;
import com.brivezo.mobile.model.api.Renta;

import io.objectbox.annotation.Entity;

import java.util.List;

@Entity
public class Rentable extends BaseDBObject {
    private String municipalitySlug;
    private String municipalityProvinceSlug;
    /**
     * Kept as a double; the cursor writes it through the single double-typed pair of its mixed
     * collect call.
     */
    private double roomCount;
    private String address;
    private String description;
    private String contactTo;
    private String mobile;
    private String slogan;
    private String owner;
    /**
     * Raw int from the API, stored as-is; unlike lodging, customer and townLocation it is not
     * converted through an enum.
     */
    private int campaignMode;
    private LodgingType lodging;
    private CustomerType customer;
    private int paymentPeriod;
    private LocationFilter townLocation;
    private String englishDescription;
    /**
     * Comforts and services hold Long values and are each persisted as one string by
     * LongListConverter; a null list is sent with property id 0, so it is left unwritten.
     */
    private List<Long> comforts;
    private List<Long> services;

    /**
     * The store needs a no-argument constructor to build the objects it reads back; this one only
     * tags the record as RENTABLE.
     */
    public Rentable() {
        advertType = AdCategory.RENTABLE;
    }

    /**
     * Maps one API Renta onto this entity. apiId comes straight from renta.getId(), so the API id
     * is also the key the cursor writes under, and two entities built from the same Renta target
     * the same record. promoter and isSynced are not set here.
     */
    public Rentable(Renta renta) {
        advertType = AdCategory.RENTABLE;
        apiId = renta.getId();
        url = renta.getUrl();
        guid = renta.getGuid();
        municipalitySlug = renta.getMunicipalitySlug();
        municipalityProvinceSlug = renta.getMunicipalityProvinceSlug();
        roomCount = renta.getRoomCount();
        price = renta.getPrice();
        address = renta.getAddress();
        description = renta.getDescription();
        phone = renta.getPhone();
        contactTo = renta.getContactTo();
        mobile = renta.getMobile();
        slogan = renta.getSlogan();
        owner = renta.getOwner();
        title = renta.getTitle();
        campaignMode = renta.getCampaignMode();
        // The three enum fields go through each type's getByApiValue. Whatever that returns is
        // stored, and a null result makes the cursor skip that property.
        lodging = LodgingType.getByApiValue(renta.getLodgingType());
        customer = CustomerType.getByApiValue(renta.getCustomerType());
        paymentPeriod = renta.getPaymentPeriod();
        townLocation = LocationFilter.getByApiValue(renta.getLocationType());
        englishDescription = renta.getEnglishDescription();
        pictures = renta.getPhotos();
        // The API getter is spelled getConforts; the list is assigned directly rather than through
        // setComforts.
        comforts = renta.getConforts();
        services = renta.getServices();
        cantPhotos = renta.getCantPhotos();
        deletedOn = renta.getDeletedOn();
        modifiedDate = renta.getModifiedDate();
        datePosted = renta.getDatePosted();
        email = renta.getEmail();
    }

    public String getAddress() {
        return address;
    }

    public int getCampaignMode() {
        return campaignMode;
    }

    public List<Long> getComforts() {
        return comforts;
    }

    public String getContactTo() {
        return contactTo;
    }

    public CustomerType getCustomer() {
        return customer;
    }

    public String getDescription() {
        return description;
    }

    public String getEnglishDescription() {
        return englishDescription;
    }

    public LodgingType getLodging() {
        return lodging;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMunicipalityProvinceSlug() {
        return municipalityProvinceSlug;
    }

    public String getMunicipalitySlug() {
        return municipalitySlug;
    }

    public String getOwner() {
        return owner;
    }

    public int getPaymentPeriod() {
        return paymentPeriod;
    }

    public double getRoomCount() {
        return roomCount;
    }

    public List<Long> getServices() {
        return services;
    }

    public String getSlogan() {
        return slogan;
    }

    public LocationFilter getTownLocation() {
        return townLocation;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCampaignMode(int campaignMode) {
        this.campaignMode = campaignMode;
    }

    public void setComforts(List<Long> comforts) {
        this.comforts = comforts;
    }

    public void setContactTo(String contactTo) {
        this.contactTo = contactTo;
    }

    public void setCustomer(CustomerType customer) {
        this.customer = customer;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnglishDescription(String englishDescription) {
        this.englishDescription = englishDescription;
    }

    public void setLodging(LodgingType lodging) {
        this.lodging = lodging;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMunicipalityProvinceSlug(String municipalityProvinceSlug) {
        this.municipalityProvinceSlug = municipalityProvinceSlug;
    }

    public void setMunicipalitySlug(String municipalitySlug) {
        this.municipalitySlug = municipalitySlug;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPaymentPeriod(int paymentPeriod) {
        this.paymentPeriod = paymentPeriod;
    }

    public void setRoomCount(double roomCount) {
        this.roomCount = roomCount;
    }

    public void setServices(List<Long> services) {
        this.services = services;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setTownLocation(LocationFilter townLocation) {
        this.townLocation = townLocation;
    }
}
