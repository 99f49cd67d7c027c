/*
 * Wraps a House as a stored, not yet published advert of category HOUSE. The guid is copied from
 * the house once, in the constructor, so setHouse never changes it.
 */
package com.brivezo.mobile.model.db.unpublished_data;

import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.model.db.House;

import io.objectbox.annotation.Entity;

@Entity
public class UnpublishedHouse extends UnpublishedBaseDBObject {

    private House house;

    public UnpublishedHouse() {
    }

    /**
     * car.getGuid-style access means a null house here throws a NullPointerException before
     * anything is stored.
     */
    public UnpublishedHouse(House house) {
        super(false, AdCategory.HOUSE);
        this.house = house;
        this.setGuid(house.getGuid());
    }

    public House getHouse() {
        return house;
    }

    public void setHouse(House house) {
        this.house = house;
    }
}
