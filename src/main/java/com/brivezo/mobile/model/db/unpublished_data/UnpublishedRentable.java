/*
 * Wraps a Rentable as a stored, not yet published advert of category RENTABLE. The constructor
 * copies the guid from the rentable, so a null rentable fails there, and a later setRentable
 * leaves the guid as it was.
 */
package com.brivezo.mobile.model.db.unpublished_data;

import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.model.db.Rentable;

import io.objectbox.annotation.Entity;

@Entity
public class UnpublishedRentable extends UnpublishedBaseDBObject {

    private Rentable rentable;

    public UnpublishedRentable() {
    }

    public UnpublishedRentable(Rentable rentable) {
        super(false, AdCategory.RENTABLE);
        this.rentable = rentable;
        this.setGuid(rentable.getGuid());
    }

    public Rentable getRentable() {
        return rentable;
    }

    public void setRentable(Rentable rentable) {
        this.rentable = rentable;
    }
}
