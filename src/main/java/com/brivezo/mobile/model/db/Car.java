/*
 * Stores one car advert on the device as an ObjectBox entity and adds car-specific fields to the
 * shared advert data in BaseDBObject. The Carro constructor copies an API object into both the
 * inherited fields and the car fields in one pass. Both constructors mark the object as a car,
 * which lets getPictures fall back to the single picture. Air conditioning, alert and audio are
 * kept as the strings sí or no: the boolean setters write those strings and the has methods read
 * them back.
 */
package com.brivezo.mobile.model.db;

import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.model.api.Carro;

import io.objectbox.annotation.Entity;

/**
 * ObjectBox generates its storage code from this annotation, so adding, removing or renaming
 * fields changes the stored schema.
 */
@Entity
public class Car extends BaseDBObject {

    /**
     * These ids are plain numbers matched against the catalogue types' ids, and nothing here
     * checks that a matching entry exists.
     */
    private long    brandID; // carro marca
    private long    modelID; // carro modelo
    private String  fuel;
    private int     year;
    private String  transmission;
    private String  steering;
    private String  airConditioner;
    private String  alert;
    private String  gas;
    private String  frontBrakes;
    private String  rearBrakes;
    /**
     * kms is text, so any numeric sorting or comparison has to parse it first.
     */
    private String  kms;
    private String  name;
    private String  mobileNumber;
    private long    provinceID; // carro provincia
    private String  details;
    private int     outstanding;
    /**
     * A nullable Boolean lets a missing value be stored; isChecked() reads null as false, while
     * getIsChecked returns the raw value.
     */
    private Boolean isChecked;
    private String  picture;
    private String  audio;
    private long    townID;         // carro municipio

    /**
     * Sets the type even on empty instances, so objects filled later through setters still get the
     * car fallback in getPictures.
     */
    public Car() {
        this.advertType = AdCategory.CAR;
    }

    /**
     * Copies every field from the API object, mostly from getters of the same name; a few come
     * from getters with other names, such as rearBrakes from getBrakesTrasers, audio from
     * getReproductive and phone from getTelephoneNumber. isSynced keeps its default of true, and a
     * null carro throws NullPointerException on the first read.
     */
    public Car(Carro carro) {
        this.advertType    = AdCategory.CAR;
        this.apiId         = carro.getId();
        this.url           = carro.getUrl();
        this.guid          = carro.getGuid();
        this.brandID      = carro.getBrandID();
        this.modelID       = carro.getModelID();
        this.title         = carro.getTitle();
        this.fuel          = carro.getFuel();
        this.year          = carro.getYear();
        this.transmission  = carro.getTransmission();
        this.steering      = carro.getSteering();
        this.airConditioner = carro.getAirConditioner();
        this.alert          = carro.getAlert();
        this.gas            = carro.getGas();
        this.frontBrakes   = carro.getFrontBreaks();
        this.rearBrakes    = carro.getBrakesTrasers();
        this.kms            = carro.getKms();
        this.name          = carro.getName();
        this.email         = carro.getEmail();
        this.phone         = carro.getTelephoneNumber();
        this.mobileNumber    = carro.getMobileNumber();
        this.provinceID    = carro.getProvinceID();
        this.details       = carro.getDetails();
        this.price         = carro.getPrice();
        this.outstanding   = carro.getOutstanding();
        this.isChecked     = carro.isChecked();
        this.picture       = carro.getPicture();
        this.audio         = carro.getReproductive();
        this.townID        = carro.getTownID();
        this.pictures      = carro.getPictures();
        this.datePosted    = carro.getDatePosted();
        this.modifiedDate  = carro.getModifiedDate();
        this.cantPhotos    = carro.getCantPhotos();
        this.deletedOn     = carro.getDeletedOn();
    }

    // --------------------------------------------------------------------------------------------
    // Getters and setters
    // --------------------------------------------------------------------------------------------

    public String getAirConditioner() {
        return airConditioner;
    }

    public String getAlert() {
        return alert;
    }

    public String getAudio() {
        return audio;
    }

    public long getBrandID() {
        return brandID;
    }

    public String getDetails() {
        return details;
    }

    public String getFrontBrakes() {
        return frontBrakes;
    }

    public String getFuel() {
        return fuel;
    }

    public String getGas() {
        return gas;
    }

    public Boolean getIsChecked() {
        return isChecked;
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

    public String getName() {
        return name;
    }

    public int getOutstanding() {
        return outstanding;
    }

    public String getPicture() {
        return picture;
    }

    public long getProvinceID() {
        return provinceID;
    }

    public String getRearBrakes() {
        return rearBrakes;
    }

    public String getSteering() {
        return steering;
    }

    public long getTownID() {
        return townID;
    }

    public String getTransmission() {
        return transmission;
    }

    public int getYear() {
        return year;
    }

    public boolean hasAirCondition() {
        // Only sí in any letter case counts as yes; si without the accent, yes, no and null all
        // give false.
        return airConditioner != null && airConditioner.equalsIgnoreCase("sí");
    }

    public boolean hasAlert() {
        return alert != null && alert.equalsIgnoreCase("sí");
    }

    public boolean hasAudio() {
        return audio != null && audio.equalsIgnoreCase("sí");
    }

    public boolean isChecked() {
        // Turns null into false so that callers of this method always get a plain boolean.
        return isChecked == null ? false : isChecked;
    }

    public void setAirCondition(boolean airCondition) {
        // Writes sí or no, the same strings hasAirCondition tests, so setAirCondition(true)
        // followed by hasAirCondition() gives true.
        this.airConditioner = airCondition ? "sí" : "no";
    }

    /**
     * Stores any text as given; a value such as Si would then read back as false from
     * hasAirCondition because of the missing accent.
     */
    public void setAirConditioner(String airConditioner) {
        this.airConditioner = airConditioner;
    }

    /**
     * setAlert(false) stores no, which hasAlert reads as false.
     */
    public void setAlert(boolean alert) {
        this.alert = alert ? "sí" : "no";
    }

    /**
     * Uses the same sí and no strings, so hasAudio returns true right after setAudio(true).
     */
    public void setAudio(boolean audio) {
        this.audio = audio ? "sí" : "no";
    }

    public void setBrandID(long brandID) {
        this.brandID = brandID;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setFrontBrakes(String frontBrakes) {
        this.frontBrakes = frontBrakes;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public void setGas(String gas) {
        this.gas = gas;
    }

    /**
     * Accepts null, which getIsChecked returns unchanged and isChecked() treats as false.
     */
    public void setIsChecked(Boolean checked) {
        isChecked = checked;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setOutstanding(int outstanding) {
        this.outstanding = outstanding;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setProvinceID(long provinceID) {
        this.provinceID = provinceID;
    }

    public void setRearBrakes(String rearBrakes) {
        this.rearBrakes = rearBrakes;
    }

    public void setSteering(String steering) {
        this.steering = steering;
    }

    public void setTownID(long townID) {
        this.townID = townID;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public void setYear(int year) {
        this.year = year;
    }

}
