package com.brivezo.mobile.model.db.core;

import com.brivezo.mobile.model.api.core.RentaConfort;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Local copy of a RentaConfort from the API. Two are equal when their ids are, so one read again from the
 * store is found in a list of selected ones.
 */
@Entity
public class RentableComfort {

    @Id
    protected long id;

    private String name;
    private String slug;
    private String image;

    public RentableComfort() {
    }

    public RentableComfort(RentaConfort comfort) {
        this.id = comfort.getId();
        this.name = comfort.getName();
        this.slug = comfort.getSlug();
        this.image = comfort.getImage();
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getImage() {
        return image;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RentableComfort && ((RentableComfort) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
