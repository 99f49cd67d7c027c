/*
 * Mirrors one property listing as the JSON object that the Gson library reads and writes, and each
 * @SerializedName string sets the JSON key for its field. Data moves in two directions. Gson fills
 * an instance from JSON through the no-argument constructor and by writing fields directly. The
 * House constructor copies a House from the db model package field by field so the result can be
 * written back out. Keys that are absent keep Java defaults: {"Id":42,"Precio":1500} gives id 42
 * and price 1500, every other number 0, and strings, lists and tagId null.
 */
package com.brivezo.mobile.model.api;

import com.brivezo.mobile.model.db.House;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson reaches these fields by reflection rather than through the accessors, so many getters and
 * setters may have no callers; this annotation only quiets unused-member warnings and changes
 * nothing at runtime.
 */
@SuppressWarnings("unused")
public class Casa {

    private String url;
    private String guid;
    private String video;
    /**
     * The codes are long while most counts below are int; Gson rejects a JSON number that does not
     * fit the field type, so a fractional or out-of-range value here fails the whole parse.
     */
    @SerializedName("Id")
    private long id;
    @SerializedName("CodProv")
    private long codeProv;
    @SerializedName("CodMun")
    private long codeMun;
    @SerializedName("CodBarrio")
    private long codeNeighborhood;
    @SerializedName("CodTipoLocal")
    private long codeLocalType;
    @SerializedName("Titulo")
    private String title;
    @SerializedName("Contacto")
    private String contact;
    @SerializedName("TelefonoContacto")
    private String telephoneContact;
    @SerializedName("Email")
    private String email;
    @SerializedName("Resumen")
    private String summary;
    @SerializedName("Metros")
    private int meters;
    @SerializedName("Precio")
    private int price;
    /**
     * Cuartos is a double, unlike Metros, Precio and Banos, so a value such as 2.5 is kept here,
     * while the same 2.5 under an int key such as Banos makes Gson throw.
     */
    @SerializedName("Cuartos")
    private double rooms;
    @SerializedName("Banos")
    private int banos;
    @SerializedName("Calle")
    private String street;
    @SerializedName("Numero")
    private String number;
    @SerializedName("Entre1")
    private String between1;
    @SerializedName("Entre2")
    private String between2;
    @SerializedName("Apto")
    private String suitable;
    @SerializedName("Piso")
    private String floor;
    @SerializedName("Observaciones")
    private String observations;
    /**
     * Destacado, IsRent, Foreigners and Cubans are plain ints, and nothing here limits them to
     * particular values, so whatever number arrives is stored.
     */
    @SerializedName("Destacado")
    private int outstanding;
    @SerializedName("Movil")
    private String mobile;
    @SerializedName("Ano")
    private int year;
    @SerializedName("CodLugar")
    private int lugarCode;
    @SerializedName("EstateAgentPhotoUrl")
    private String estateAgentPhotoUrl;
    @SerializedName("EstateAgentUserName")
    private String estateAgentUserName;
    @SerializedName("EstateAgentFullName")
    private String estateAgentFullName;
    @SerializedName("Latitud")
    private double latitude;
    @SerializedName("Longitud")
    private double longitude;
    @SerializedName("Title_en")
    private String titleEnglish;
    @SerializedName("Observaciones_en")
    private String observacionesEnglish;
    /**
     * TagId is the only boxed number, so a missing or null key leaves it null instead of 0, and
     * Gson by default leaves a null field out when it serializes.
     */
    @SerializedName("TagId")
    private Integer tagId;
    @SerializedName("IsRent")
    private int isRent;
    @SerializedName("Foreigners")
    private int foreigners;
    @SerializedName("Cubans")
    private int cubans;
    @SerializedName("Fotos")
    private List<String> pictures;
    /**
     * The declared generic type lets Gson build Integer elements from the JSON numbers in
     * Servicios.
     */
    @SerializedName("Servicios")
    private List<Integer> services;
    /**
     * Dates stay as raw strings and nothing here parses them, so their format is whatever the JSON
     * or the House supplies.
     */
    @SerializedName("FechaPublicado")
    private String datePosted;
    @SerializedName("FechaModificado")
    private String dateModified;
    @SerializedName("CantPhotos")
    private int cantPhotos;
    /**
     * Also a plain string; it stays null when DeletedOn is absent.
     */
    @SerializedName("DeletedOn")
    private String deletedOn;

    /**
     * Needed for Gson. Declaring the House constructor removes Java's implicit no-argument
     * constructor, and without one Gson allocates the object without running any constructor.
     */
    public Casa() {
    }

    /**
     * Copies each value the JSON side carries from a House, one assignment per field, so a new
     * field needs both an annotated declaration and a line here or it is sent with its default. A
     * null house throws NullPointerException on the first call.
     */
    public Casa(House house) {
        // The JSON Id is taken from getApiId.
        this.id = house.getApiId();
        this.url = house.getUrl();
        this.guid = house.getGuid();
        this.video = house.getVideo();
        this.codeProv = house.getCodeProv();
        this.codeMun = house.getCodeMun();
        this.codeNeighborhood = house.getCodeNeighborhood();
        this.codeLocalType = house.getCodeLocalType();
        this.title = house.getTitle();
        this.contact = house.getContact();
        // Some House getter names differ from the field names here: telephoneContact comes from
        // getPhone, banos from getBathrooms, longitude from getLength and dateModified from
        // getModifiedDate.
        this.telephoneContact = house.getPhone();
        this.email = house.getEmail();
        this.summary = house.getSummary();
        this.meters = house.getMeters();
        this.price = house.getPrice();
        this.rooms = house.getRooms();
        this.banos = house.getBathrooms();
        this.street = house.getStreet();
        this.number = house.getNumber();
        this.between1 = house.getBetween1();
        this.between2 = house.getBetween2();
        this.suitable = house.getSuitable();
        this.floor = house.getFloor();
        this.observations = house.getObservations();
        this.outstanding = house.getOutstanding();
        this.mobile = house.getMobile();
        this.year = house.getYear();
        this.lugarCode = house.getLugarCode();
        this.estateAgentPhotoUrl = house.getEstateAgentPhotoUrl();
        this.estateAgentUserName = house.getEstateAgentUserName();
        this.estateAgentFullName = house.getEstateAgentFullName();
        this.latitude = house.getLatitude();
        this.longitude = house.getLength();
        this.titleEnglish = house.getTitleEnglish();
        this.observacionesEnglish = house.getObservacionesEnglish();
        this.tagId = house.getTagId();
        this.isRent = house.getIsRent();
        this.foreigners = house.getForeigners();
        this.cubans = house.getCubans();
        // Both lists are stored as the references House returns; no copy is made here.
        this.pictures = house.getPictures();
        this.services = house.getServices();
        this.datePosted = house.getDatePosted();
        this.dateModified = house.getModifiedDate();
        this.cantPhotos = house.getCantPhotos();
        this.deletedOn = house.getDeletedOn();
    }

    /**
     * Accessors only read or write their field. Gson bypasses them, so logic added to a setter
     * would not run when JSON is parsed.
     */
    public int getBanos() {
        return banos;
    }

    public void setBanos(int banos) {
        this.banos = banos;
    }

    public String getBetween1() {
        return between1;
    }

    public void setBetween1(String between1) {
        this.between1 = between1;
    }

    public String getBetween2() {
        return between2;
    }

    public void setBetween2(String between2) {
        this.between2 = between2;
    }

    public int getCantPhotos() {
        return cantPhotos;
    }

    public void setCantPhotos(int cantPhotos) {
        this.cantPhotos = cantPhotos;
    }

    public long getCodeLocalType() {
        return codeLocalType;
    }

    public void setCodeLocalType(long codeLocalType) {
        this.codeLocalType = codeLocalType;
    }

    public long getCodeMun() {
        return codeMun;
    }

    public void setCodeMun(long codeMun) {
        this.codeMun = codeMun;
    }

    public long getCodeNeighborhood() {
        return codeNeighborhood;
    }

    public void setCodeNeighborhood(long codeNeighborhood) {
        this.codeNeighborhood = codeNeighborhood;
    }

    public long getCodeProv() {
        return codeProv;
    }

    public void setCodeProv(long codeProv) {
        this.codeProv = codeProv;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public int getCubans() {
        return cubans;
    }

    public void setCubans(int cubans) {
        this.cubans = cubans;
    }

    public String getDateModified() {
        return dateModified;
    }

    public void setDateModified(String dateModified) {
        this.dateModified = dateModified;
    }

    public String getDatePosted() {
        return datePosted;
    }

    public void setDatePosted(String datePosted) {
        this.datePosted = datePosted;
    }

    public String getDeletedOn() {
        return deletedOn;
    }

    public void setDeletedOn(String deletedOn) {
        this.deletedOn = deletedOn;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEstateAgentFullName() {
        return estateAgentFullName;
    }

    public void setEstateAgentFullName(String estateAgentFullName) {
        this.estateAgentFullName = estateAgentFullName;
    }

    public String getEstateAgentPhotoUrl() {
        return estateAgentPhotoUrl;
    }

    public void setEstateAgentPhotoUrl(String estateAgentPhotoUrl) {
        this.estateAgentPhotoUrl = estateAgentPhotoUrl;
    }

    public String getEstateAgentUserName() {
        return estateAgentUserName;
    }

    public void setEstateAgentUserName(String estateAgentUserName) {
        this.estateAgentUserName = estateAgentUserName;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public int getForeigners() {
        return foreigners;
    }

    public void setForeigners(int foreigners) {
        this.foreigners = foreigners;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsRent() {
        return isRent;
    }

    public void setIsRent(int isRent) {
        this.isRent = isRent;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getLugarCode() {
        return lugarCode;
    }

    public void setLugarCode(int lugarCode) {
        this.lugarCode = lugarCode;
    }

    public int getMeters() {
        return meters;
    }

    public void setMeters(int meters) {
        this.meters = meters;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getObservacionesEnglish() {
        return observacionesEnglish;
    }

    public void setObservacionesEnglish(String observacionesEnglish) {
        this.observacionesEnglish = observacionesEnglish;
    }

    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    public int getOutstanding() {
        return outstanding;
    }

    public void setOutstanding(int outstanding) {
        this.outstanding = outstanding;
    }

    /**
     * Returns the stored list itself, which is null when Fotos was absent or null in the parsed
     * JSON.
     */
    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public double getRooms() {
        return rooms;
    }

    public void setRooms(double rooms) {
        this.rooms = rooms;
    }

    public List<Integer> getServices() {
        return services;
    }

    public void setServices(List<Integer> services) {
        this.services = services;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getSuitable() {
        return suitable;
    }

    public void setSuitable(String suitable) {
        this.suitable = suitable;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Returns null when TagId was absent; assigning the result to an int unboxes it and throws
     * NullPointerException in that case.
     */
    public Integer getTagId() {
        return tagId;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public String getTelephoneContact() {
        return telephoneContact;
    }

    public void setTelephoneContact(String telephoneContact) {
        this.telephoneContact = telephoneContact;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleEnglish() {
        return titleEnglish;
    }

    public void setTitleEnglish(String titleEnglish) {
        this.titleEnglish = titleEnglish;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Returns 0 when Ano was missing from the JSON, since Gson leaves the field at its default.
     */
    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
