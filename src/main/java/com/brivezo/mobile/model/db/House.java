/*
 * Persistable house advertisement, built either empty or from an API Casa object, with both
 * constructors setting advertType to AdCategory.HOUSE. The Casa constructor copies each value it
 * reads, either into fields declared here or into fields House inherits from BaseDBObject, such as
 * apiId, url, title and pictures. The rest of the class is plain getters and setters over its own
 * fields.
 */
package com.brivezo.mobile.model.db;

import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.model.api.Casa;

import io.objectbox.annotation.Entity;

import java.util.List;

/**
 * ObjectBox entity annotation, so House instances are stored as their own entity type.
 */
@Entity
public class House extends BaseDBObject {

    private String video;
    private long codeProv;
    private long codeMun;
    private long codeNeighborhood;
    private long codeLocalType;
    private String contact;
    private String summary;
    private int meters;
    /**
     * A double, so any fractional value getRooms returns is kept, while bathrooms is an int.
     */
    private double rooms;
    private int bathrooms;
    private String street;
    private String number;
    private String between1;
    private String between2;
    private String suitable;
    private String floor;
    private String observations;
    private int outstanding;
    private String mobile;
    private int year;
    private int lugarCode;
    private String estateAgentPhotoUrl;
    private String estateAgentUserName;
    private String estateAgentFullName;
    private double latitude;
    /**
     * Together with latitude this holds the coordinates; the Casa constructor fills it from
     * getLongitude.
     */
    private double length;
    private String titleEnglish;
    private String observacionesEnglish;
    /**
     * Boxed Integer, so it can hold null when Casa supplies no tag.
     */
    private Integer tagId;
    /**
     * isRent, foreigners and cubans are ints copied as given; nothing here limits them to 0 or 1.
     */
    private int isRent;
    private int foreigners;
    private int cubans;
    /**
     * Holds whatever list reference Casa.getServices returns; getServices and setServices pass the
     * same reference out and in.
     */
    private List<Integer> services;

    /**
     * Both constructors set advertType, so every House starts as HOUSE whichever path created it.
     */
    public House() {
        this.advertType = AdCategory.HOUSE;
    }

    /**
     * Copies a Casa field by field. house must be non-null, because the first read, house.getId(),
     * would otherwise throw a NullPointerException.
     */
    public House(Casa house) {
        this.advertType = AdCategory.HOUSE;

        // The API record's id becomes apiId, so the House carries the same id as its source.
        this.apiId = house.getId();

        this.url = house.getUrl();
        this.guid = house.getGuid();

        this.video = house.getVideo();
        this.codeProv = house.getCodeProv();
        this.codeMun = house.getCodeMun();
        this.codeNeighborhood = house.getCodeNeighborhood();
        this.codeLocalType = house.getCodeLocalType();
        this.title = house.getTitle();
        this.contact = house.getContact();
        // Several targets differ from the getter names: phone comes from getTelephoneContact,
        // bathrooms from getBanos, length from getLongitude and modifiedDate from getDateModified.
        // Renaming either side means updating these pairs.
        this.phone = house.getTelephoneContact();
        this.email = house.getEmail();
        this.summary = house.getSummary();
        this.meters = house.getMeters();
        this.price = house.getPrice();
        this.rooms = house.getRooms();
        this.bathrooms = house.getBanos();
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
        this.length = house.getLongitude();
        this.titleEnglish = house.getTitleEnglish();
        this.observacionesEnglish = house.getObservacionesEnglish();
        this.tagId = house.getTagId();
        this.isRent = house.getIsRent();
        this.foreigners = house.getForeigners();
        this.cubans = house.getCubans();
        // pictures and services take the list references Casa returns, so later changes made
        // through those references show up in this House too.
        this.pictures = house.getPictures();
        this.services = house.getServices();
        // The date strings are copied without parsing, so their format is whatever Casa holds.
        this.datePosted = house.getDatePosted();
        this.modifiedDate = house.getDateModified();
        this.cantPhotos = house.getCantPhotos();
        this.deletedOn = house.getDeletedOn();
    }

    public int getBathrooms() {
        return bathrooms;
    }

    public String getBetween1() {
        return between1;
    }

    public String getBetween2() {
        return between2;
    }

    public long getCodeLocalType() {
        return codeLocalType;
    }

    public long getCodeMun() {
        return codeMun;
    }

    public long getCodeNeighborhood() {
        return codeNeighborhood;
    }

    public long getCodeProv() {
        return codeProv;
    }

    public String getContact() {
        return contact;
    }

    public int getCubans() {
        return cubans;
    }

    public String getEstateAgentFullName() {
        return estateAgentFullName;
    }

    public String getEstateAgentPhotoUrl() {
        return estateAgentPhotoUrl;
    }

    public String getEstateAgentUserName() {
        return estateAgentUserName;
    }

    public String getFloor() {
        return floor;
    }

    public int getForeigners() {
        return foreigners;
    }

    public int getIsRent() {
        return isRent;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Returns the value the Casa constructor read from getLongitude.
     */
    public double getLength() {
        return length;
    }

    public int getLugarCode() {
        return lugarCode;
    }

    public int getMeters() {
        return meters;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNumber() {
        return number;
    }

    public String getObservacionesEnglish() {
        return observacionesEnglish;
    }

    public String getObservations() {
        return observations;
    }

    public int getOutstanding() {
        return outstanding;
    }

    public double getRooms() {
        return rooms;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this House.
     */
    public List<Integer> getServices() {
        return services;
    }

    public String getStreet() {
        return street;
    }

    public String getSuitable() {
        return suitable;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * May return null, since the field is a boxed Integer.
     */
    public Integer getTagId() {
        return tagId;
    }

    public String getTitleEnglish() {
        return titleEnglish;
    }

    public String getVideo() {
        return video;
    }

    public int getYear() {
        return year;
    }

    public void setBathrooms(int bathrooms) {
        this.bathrooms = bathrooms;
    }

    public void setBetween1(String between1) {
        this.between1 = between1;
    }

    public void setBetween2(String between2) {
        this.between2 = between2;
    }

    public void setCodeLocalType(long codeLocalType) {
        this.codeLocalType = codeLocalType;
    }

    public void setCodeMun(long codeMun) {
        this.codeMun = codeMun;
    }

    public void setCodeNeighborhood(long codeNeighborhood) {
        this.codeNeighborhood = codeNeighborhood;
    }

    public void setCodeProv(long codeProv) {
        this.codeProv = codeProv;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCubans(int cubans) {
        this.cubans = cubans;
    }

    public void setEstateAgentFullName(String estateAgentFullName) {
        this.estateAgentFullName = estateAgentFullName;
    }

    public void setEstateAgentPhotoUrl(String estateAgentPhotoUrl) {
        this.estateAgentPhotoUrl = estateAgentPhotoUrl;
    }

    public void setEstateAgentUserName(String estateAgentUserName) {
        this.estateAgentUserName = estateAgentUserName;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setForeigners(int foreigners) {
        this.foreigners = foreigners;
    }

    public void setIsRent(int isRent) {
        this.isRent = isRent;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public void setLugarCode(int lugarCode) {
        this.lugarCode = lugarCode;
    }

    public void setMeters(int meters) {
        this.meters = meters;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setObservacionesEnglish(String observacionesEnglish) {
        this.observacionesEnglish = observacionesEnglish;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    public void setOutstanding(int outstanding) {
        this.outstanding = outstanding;
    }

    public void setRooms(double rooms) {
        this.rooms = rooms;
    }

    /**
     * Stores the caller's list by reference; null is accepted.
     */
    public void setServices(List<Integer> services) {
        this.services = services;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setSuitable(String suitable) {
        this.suitable = suitable;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Accepts null, which getTagId then returns.
     */
    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public void setTitleEnglish(String titleEnglish) {
        this.titleEnglish = titleEnglish;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
