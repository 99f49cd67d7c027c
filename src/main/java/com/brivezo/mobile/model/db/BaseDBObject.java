/*
 * Shared base for adverts stored on the device: it keeps the fields that all kinds of advert have
 * and bases identity on the server id alone. Subclasses such as Car set advertType and fill these
 * protected fields from their API objects. getPictures links the two, using a downcast to fall
 * back to Car's single picture when a car has no picture list.
 */
package com.brivezo.mobile.model.db;

import com.brivezo.mobile.enums.AdCategory;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class BaseDBObject implements Serializable {

    protected AdCategory advertType;
    /**
     * apiId is the advert's server id, and it is the only value that equals and hashCode look at.
     */
    protected long      apiId;
    protected String    title;
    protected int        price;
    protected String    promoter;
    protected boolean   promotionItem;
    protected String    email;
    protected String    phone;
    protected String    url;
    protected String    guid;
    protected String    datePosted;
    protected String    modifiedDate;
    protected int        cantPhotos;
    protected String    deletedOn;
    protected List<String> pictures;

    /**
     * Starts true, so a new object counts as synced until setSynced(false) marks it otherwise.
     */
    protected boolean   isSynced    = true;

    public BaseDBObject() {

    }

    // --------------------------------------------------------------------------------------------
    // Public methods
    // --------------------------------------------------------------------------------------------

    @Override
    public boolean equals(Object o) {
        // Two adverts are equal whenever their apiId values match, even if their other fields or
        // subclasses differ; null and any object that is not a BaseDBObject are unequal.
        return (o instanceof BaseDBObject) && ((BaseDBObject) o).getApiId() == apiId;
    }

    /**
     * Folds the 64-bit apiId into 32 bits by XOR of its high and low halves: apiId 5 gives 5,
     * while apiId 4294967297 gives 4294967296 before the cast and 0 after it, so distinct ids can
     * share a hash.
     */
    @Override
    public int hashCode() {
        // Must agree with equals, so only apiId is used.
        return (int) (apiId ^ (apiId >>> 32));
    }

    // --------------------------------------------------------------------------------------------
    // Getters and setters
    // --------------------------------------------------------------------------------------------

    public AdCategory getAdvertType() {
        return advertType;
    }

    public long getApiId() {
        return apiId;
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

    public String getEmail() {
        return email;
    }

    public String getGuid() {
        return guid;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getPhone() {
        return phone;
    }

    public List<String> getPictures() {
        // A non-empty stored list comes back as the same object, not a copy; otherwise the result
        // is an immutable list from Collections that holds at most the car's picture.
        if (pictures == null || pictures.isEmpty()) {
            // Cars without a picture list fall back to their single picture
            if (advertType.equals(AdCategory.CAR)) {
                // This path runs only when the list is null or empty: advertType must then be
                // non-null, and CAR must mean the object is a Car, which both Car constructors
                // ensure. A picture of a.jpg gives a one-element list holding a.jpg, while a null
                // or empty picture gives an empty list.
                Car car = (Car) this;
                return car.getPicture() != null && !car.getPicture().isEmpty() ?
                        Collections.singletonList(car.getPicture()) : Collections.emptyList();
            } else return Collections.emptyList();
        } else return pictures;
    }

    public int getPrice() {
        return price;
    }

    public String getPromoter() {
        return promoter;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPromotionItem() {
        return promotionItem;
    }

    public boolean isSynced() {
        return isSynced;
    }

    public void setAdvertType(AdCategory advertType) {
        this.advertType = advertType;
    }

    public void setApiId(long apiId) {
        this.apiId = apiId;
    }

    public void setCantPhotos(int cantPhotos) {
        this.cantPhotos = cantPhotos;
    }

    public void setDatePosted(String datePosted) {
        this.datePosted = datePosted;
    }

    public void setDeletedOn(String deletedOn) {
        this.deletedOn = deletedOn;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPromoter(String promoter) {
        this.promoter = promoter;
    }

    public void setPromotionItem(boolean promotionItem) {
        this.promotionItem = promotionItem;
    }

    public void setSynced(boolean synced) {
        isSynced = synced;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
