/*
 * Holds the bookkeeping shared by adverts that are kept locally before they are published: a local
 * id, a guid, the advert category, sync and upload flags, a one-way pictures-changed flag, and
 * images held as byte arrays. Subclasses add the advert itself and set the guid and category in
 * their constructors. The cursors in this package read these values through the getters when they
 * store an object.
 */
package com.brivezo.mobile.model.db.unpublished_data;

import com.brivezo.mobile.enums.AdCategory;

import java.util.List;

public class UnpublishedBaseDBObject {

    /**
     * Protected so the id getter classes in this package can read it as object.id. It stays 0
     * until a put in the store assigns an id.
     */
    protected long id;

    private String guid;

    private AdCategory advertType;

    private Boolean synced;

    /**
     * These two boxed flags start at false rather than null, so a cursor writes them as false on
     * the first put instead of leaving them absent.
     */
    private Boolean uploadTriggered = false;

    private Boolean picturesHaveBeenChanged = false;

    private List<byte[]> temporaryImages;

    public UnpublishedBaseDBObject() {
    }

    public UnpublishedBaseDBObject(boolean synced, AdCategory advertCategory) {
        this.synced = synced;
        this.advertType = advertCategory;
    }

    public AdCategory getAdvertType() {
        return advertType;
    }

    public String getGuid() {
        return guid;
    }

    public long getId() {
        return id;
    }

    public Boolean getPicturesHaveBeenChanged() {
        return picturesHaveBeenChanged;
    }

    public Boolean getSynced() {
        return synced;
    }

    public List<byte[]> getTemporaryImages() {
        return temporaryImages;
    }

    public Boolean getUploadTriggered() {
        return uploadTriggered;
    }

    /**
     * A null synced, as left by the no-argument constructor, reads as false here.
     */
    public boolean isSynced() {
        return synced == null ? false : synced.booleanValue();
    }

    public void setAdvertType(AdCategory advertType) {
        this.advertType = advertType;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setId(long id) {
        this.id = id;
    }

    // Once set to true, the flag cannot be reset to false
    public void setPicturesHaveBeenChanged(boolean picturesHaveBeenChanged) {
        // Example: a call with true while the flag is false sets it to true. A later call with
        // false then finds true here and leaves the flag as it is.
        if(this.picturesHaveBeenChanged == false) {
            this.picturesHaveBeenChanged = picturesHaveBeenChanged;
        }
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public void setTemporaryImages(List<byte[]> temporaryImages) {
        this.temporaryImages = temporaryImages;
    }

    public void setUploadTriggered(Boolean uploadTriggered) {
        this.uploadTriggered = uploadTriggered;
    }
}
