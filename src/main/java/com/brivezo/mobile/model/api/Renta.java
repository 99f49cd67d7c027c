/*
 * Carries a rental listing between the Gson library and a Rentable from the db model package, with
 * @SerializedName setting each JSON key. Gson fills instances from JSON through the no-argument
 * constructor and direct field access. The Rentable constructor copies values across so the object
 * can be written back as JSON. Three values are not copied as they stand: the lodging, customer
 * and town-location objects on the Rentable are each reduced to an int with getApiValue. The
 * accessors only read and write fields, without checks or copies.
 */
package com.brivezo.mobile.model.api;

import com.brivezo.mobile.model.db.Rentable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class Renta {

    /**
     * Id is a long and stays 0 when the key is missing.
     */
    @SerializedName("Id")
    private long id;
    private String url;
    private String guid;
    @SerializedName("MunicipalitySlug")
    private String municipalitySlug;
    @SerializedName("MunicipalityProvinceSlug")
    private String municipalityProvinceSlug;
    /**
     * RoomCount is a double and Price an int, so Gson keeps 1.5 rooms but throws on a Price of
     * 99.5.
     */
    @SerializedName("RoomCount")
    private double roomCount;
    @SerializedName("Price")
    private int price;
    @SerializedName("Address")
    private String address;
    @SerializedName("Description")
    private String description;
    @SerializedName("Phone")
    private String phone;
    @SerializedName("ContactTo")
    private String contactTo;
    @SerializedName("Mobile")
    private String mobile;
    @SerializedName("Email")
    private String email;
    @SerializedName("Slogan")
    private String slogan;
    @SerializedName("Owner")
    private String owner;
    @SerializedName("Title")
    private String title;
    /**
     * These five values are stored as raw ints, and nothing in this class maps them back to the
     * Rentable's objects or checks their range.
     */
    @SerializedName("CampaignMode")
    private int campaignMode;
    @SerializedName("LodgingType")
    private int lodgingType;
    @SerializedName("CustomerType")
    private int customerType;
    @SerializedName("PaymentPeriod")
    private int paymentPeriod;
    @SerializedName("LocationType")
    private int locationType;
    @SerializedName("EnglishDescription")
    private String englishDescription;
    @SerializedName("Photos")
    private List<String> photos;
    /**
     * The JSON key is Conforts exactly as written. The field can be renamed freely, but editing
     * the annotation string changes what Gson reads and writes. The elements are Long, unlike the
     * Integer services in Casa.
     */
    @SerializedName("Conforts")
    private List<Long> conforts;
    @SerializedName("Services")
    private List<Long> services;
    /**
     * The date keys are the same Spanish ones Casa uses, and the values stay unparsed strings.
     */
    @SerializedName("FechaPublicado")
    private String datePosted;
    @SerializedName("FechaModificado")
    private String modifiedDate;
    @SerializedName("CantPhotos")
    private int cantPhotos;
    /**
     * Null when DeletedOn is absent.
     */
    @SerializedName("DeletedOn")
    private String deletedOn;

    /**
     * Kept for Gson, since declaring the Rentable constructor removes Java's implicit no-argument
     * constructor.
     */
    public Renta() {
    }

    /**
     * Copies each Rentable value into the matching JSON field, so a new field needs both a
     * declaration and a line here. A null rentable, or a null result from getLodging, getCustomer
     * or getTownLocation, throws NullPointerException before the object is complete.
     */
    public Renta(Rentable rentable) {
        this.id = rentable.getApiId();
        this.url = rentable.getUrl();
        this.guid = rentable.getGuid();
        this.municipalitySlug = rentable.getMunicipalitySlug();
        this.municipalityProvinceSlug = rentable.getMunicipalityProvinceSlug();
        this.roomCount = rentable.getRoomCount();
        this.price = rentable.getPrice();
        this.address = rentable.getAddress();
        this.description = rentable.getDescription();
        this.phone = rentable.getPhone();
        this.contactTo = rentable.getContactTo();
        this.mobile = rentable.getMobile();
        this.email = rentable.getEmail();
        this.slogan = rentable.getSlogan();
        this.owner = rentable.getOwner();
        this.title = rentable.getTitle();
        this.campaignMode = rentable.getCampaignMode();
        // Each of these three stores getApiValue of an object held by the Rentable, so the JSON
        // carries that int rather than the object itself.
        this.lodgingType = rentable.getLodging().getApiValue();
        this.customerType = rentable.getCustomer().getApiValue();
        this.paymentPeriod = rentable.getPaymentPeriod();
        this.locationType = rentable.getTownLocation().getApiValue();
        this.englishDescription = rentable.getEnglishDescription();
        // photos comes from getPictures and conforts from getComforts; both lists are stored as
        // the references returned, and no copy is made here.
        this.photos = rentable.getPictures();
        this.conforts = rentable.getComforts();
        this.services = rentable.getServices();
        this.datePosted = rentable.getDatePosted();
        this.modifiedDate = rentable.getModifiedDate();
        this.cantPhotos = rentable.getCantPhotos();
        this.deletedOn = rentable.getDeletedOn();
    }

    public String getAddress() {
        return address;
    }

    public int getCampaignMode() {
        return campaignMode;
    }

    public int getCantPhotos() {
        return cantPhotos;
    }

    /**
     * Returns the stored list, which is null if Conforts was absent from the JSON.
     */
    public List<Long> getConforts() {
        return conforts;
    }

    public String getContactTo() {
        return contactTo;
    }

    public int getCustomerType() {
        return customerType;
    }

    public String getDatePosted() {
        return datePosted;
    }

    public String getDeletedOn() {
        return deletedOn;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getEnglishDescription() {
        return englishDescription;
    }

    public String getGuid() {
        return guid;
    }

    public long getId() {
        return id;
    }

    public int getLocationType() {
        return locationType;
    }

    public int getLodgingType() {
        return lodgingType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModifiedDate() {
        return modifiedDate;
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

    public String getPhone() {
        return phone;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public int getPrice() {
        return price;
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

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Setters only assign, and Gson does not call them when it parses.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setCampaignMode(int campaignMode) {
        this.campaignMode = campaignMode;
    }

    public void setCantPhotos(int cantPhotos) {
        this.cantPhotos = cantPhotos;
    }

    public void setConforts(List<Long> conforts) {
        this.conforts = conforts;
    }

    public void setContactTo(String contactTo) {
        this.contactTo = contactTo;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    public void setDatePosted(String datePosted) {
        this.datePosted = datePosted;
    }

    public void setDeletedOn(String deletedOn) {
        this.deletedOn = deletedOn;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnglishDescription(String englishDescription) {
        this.englishDescription = englishDescription;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public void setLodgingType(int lodgingType) {
        this.lodgingType = lodgingType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setPrice(int price) {
        this.price = price;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
