package com.brivezo.mobile.model.db.core;

import com.brivezo.mobile.model.api.core.RentaServicio;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Local copy of a RentaServicio from the API. Two are equal when their ids are, so one read again from the
 * store is found in a list of selected ones.
 */
@Entity
public class RentableService {

    @Id
    protected long id;

    private String name;
    private String slug;
    private String image;

    public RentableService() {
    }

    public RentableService(RentaServicio servicio) {
        this.id = servicio.getId();
        this.name = servicio.getName();
        this.slug = servicio.getSlug();
        this.image = servicio.getImage();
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
        return o instanceof RentableService && ((RentableService) o).id == id;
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
