/*
 * Holds one car listing in the JSON shape the API uses, with SerializedName giving the key for
 * each field. The no-arg constructor lets Gson create an empty instance and fill it from JSON. The
 * Car constructor copies a stored Car entity field by field into this shape. The getters and
 * setters are plain, with no validation or conversion: dates stay as strings, and the picture list
 * reference is passed through rather than copied.
 */
package com.brivezo.mobile.model.api;

import com.brivezo.mobile.model.db.Car;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Carro {

    /**
     * The Car constructor fills id from getApiId.
     */
    @SerializedName  ("Id")
    private long id;
    /**
     * url and guid carry no SerializedName, so Gson derives their JSON keys from the field names
     * through its naming policy, which by default keeps them as url and guid.
     */
    private String url;
    private String guid;
    @SerializedName  ("IdMarca")
    private long brandID;
    @SerializedName  ("IdModelo")
    private long modelID;
    @SerializedName  ("Titulo")
    private String title;
    @SerializedName  ("Combustible")
    private String fuel;
    /**
     * The key contains a non-ASCII character, so the JSON must be read and written with an
     * encoding that keeps it, such as UTF-8. Otherwise Gson won't match the key and year stays 0.
     */
    @SerializedName  ("Año")
    private int year;
    @SerializedName  ("Caja")
    private String transmission;
    @SerializedName  ("Direccion")
    private String steering;
    @SerializedName ("Aire")
    private String airConditioner;
    @SerializedName ("Alarma")
    private String alert;
    /**
     * Field names here do not always match their keys or the Car getters they are copied from, so
     * the Car constructor is the reference for which value lands in which field.
     */
    @SerializedName ("Gomas")
    private String gas;
    @SerializedName  ("FrenosDelanteros")
    private String frontBreaks;
    @SerializedName ("FrenosTraseros")
    private String brakesTrasers;
    @SerializedName ("Kms")
    private String kms;
    @SerializedName("Nombre")
    private String name;
    @SerializedName("Email")
    private String email;
    @SerializedName("Telefono")
    private String telephoneNumber;
    @SerializedName("Celular")
    private String mobileNumber;
    @SerializedName("IdProvincia")
    private long provinceID;
    @SerializedName("Detalles")
    private String details;
    /**
     * price, outstanding, year, cantPhotos and the IDs are primitives, so a key missing from the
     * JSON leaves them at 0 rather than null. A missing value then cannot be told apart from a
     * real 0.
     */
    @SerializedName("Precio")
    private int price;
    @SerializedName("Destacado")
    private int outstanding;
    /**
     * Gson maps the key IsChecked to this field, while the accessors are named isChecked and
     * setChecked.
     */
    @SerializedName("IsChecked")
    private boolean isChecked;
    @SerializedName("foto")
    private String picture;
    @SerializedName("Reproductora")
    private String reproductive;
    @SerializedName("IdMunicipio")
    private long townID;
    /**
     * pictures holds several photo strings next to the single "foto" value. cantPhotos is a
     * separate count and is not derived from this list here.
     */
    @SerializedName("Fotos")
    private List<String> pictures;
    /**
     * Dates stay as the strings received or copied from Car, and nothing here parses or checks
     * them.
     */
    @SerializedName("FechaPublicado")
    private String datePosted;
    @SerializedName("FechaModificado")
    private String modifiedDate;
    @SerializedName("CantPhotos")
    private int cantPhotos;
    @SerializedName("DeletedOn")
    private String deletedOn;


    /**
     * Gives Gson a constructor to instantiate the class before filling it from JSON, so all fields
     * start as null, 0 or false.
     */
    public Carro () {};

    /**
     * Copies a Car entity into API form, mostly name for name. The exceptions are frontBreaks from
     * getFrontBrakes, brakesTrasers from getRearBrakes, telephoneNumber from getPhone,
     * reproductive from getAudio and id from getApiId. A null car throws a NullPointerException at
     * the first access.
     */
    public Carro (Car car) {

        this.id = car.getApiId();
        this.url = car.getUrl();
        this.guid = car.getGuid();
        this.brandID = car.getBrandID();
        this.modelID = car.getModelID();
        this.title = car.getTitle();
        this.fuel = car.getFuel();
        this.year = car.getYear();
        this.transmission = car.getTransmission();
        this.steering = car.getSteering();
        this.airConditioner = car.getAirConditioner();
        this.alert = car.getAlert();
        this.gas = car.getGas();
        this.frontBreaks = car.getFrontBrakes();
        this.brakesTrasers = car.getRearBrakes();
        this.kms = car.getKms();
        this.name = car.getName();
        this.email = car.getEmail();
        this.telephoneNumber = car.getPhone();
        this.mobileNumber = car.getMobileNumber();
        this.provinceID = car.getProvinceID();
        this.details = car.getDetails();
        this.price = car.getPrice();
        this.outstanding = car.getOutstanding();
        this.isChecked = car.isChecked();
        this.picture = car.getPicture();
        this.reproductive = car.getAudio();
        this.townID = car.getTownID();
        // The list reference from getPictures is stored directly, so changes to that list show
        // through here as well.
        this.pictures = car.getPictures();
        this.datePosted = car.getDatePosted();
        this.modifiedDate = car.getModifiedDate();
        this.cantPhotos = car.getCantPhotos();
        this.deletedOn = car.getDeletedOn();
    }

    public String getAirConditioner() {
        return airConditioner;
    }

    public String getAlert() {
        return alert;
    }

    public String getBrakesTrasers() {
        return brakesTrasers;
    }

    public long getBrandID() {
        return brandID;
    }

    public int getCantPhotos() {
        return cantPhotos;
    }

    public String getDatePosted() {
        return datePosted;
    }

    public String getDeletedOn() {
        return deletedOn;
    }

    public String getDetails() {
        return details;
    }

    public String getEmail() {
        return email;
    }

    public String getFrontBreaks() {
        return frontBreaks;
    }

    public String getFuel() {
        return fuel;
    }

    public String getGas() {
        return gas;
    }

    public String getGuid() {
        return guid;
    }

    public long getId() {
        return id;
    }

    public String getKms() {
        return kms;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public long getModelID() {
        return modelID;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getName() {
        return name;
    }

    public int getOutstanding() {
        return outstanding;
    }

    public String getPicture() {
        return picture;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public int getPrice() {
        return price;
    }

    public long getProvinceID() {
        return provinceID;
    }

    public String getReproductive() {
        return reproductive;
    }

    public String getSteering() {
        return steering;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public String getTitle() {
        return title;
    }

    public long getTownID() {
        return townID;
    }

    public String getTransmission() {
        return transmission;
    }

    public String getUrl() {
        return url;
    }

    public int getYear() {
        return year;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAirConditioner(String airConditioner) {
        this.airConditioner = airConditioner;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setBrakesTrasers(String brakesTrasers) {
        this.brakesTrasers = brakesTrasers;
    }

    public void setBrandID(long brandID) {
        this.brandID = brandID;
    }

    public void setCantPhotos(int cantPhotos) {
        this.cantPhotos = cantPhotos;
    }

    /**
     * Sets the field serialized under IsChecked. The parameter is named checked, which matches the
     * setChecked accessor rather than the field name.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDatePosted(String datePosted) {
        this.datePosted = datePosted;
    }

    public void setDeletedOn(String deletedOn) {
        this.deletedOn = deletedOn;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFrontBreaks(String frontBreaks) {
        this.frontBreaks = frontBreaks;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public void setGas(String gas) {
        this.gas = gas;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKms(String kms) {
        this.kms = kms;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setModelID(long modelID) {
        this.modelID = modelID;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutstanding(int outstanding) {
        this.outstanding = outstanding;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProvinceID(long provinceID) {
        this.provinceID = provinceID;
    }

    public void setReproductive(String reproductive) {
        this.reproductive = reproductive;
    }

    public void setSteering(String steering) {
        this.steering = steering;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTownID(long townID) {
        this.townID = townID;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
