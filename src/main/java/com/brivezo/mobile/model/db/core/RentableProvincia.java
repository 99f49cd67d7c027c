package com.brivezo.mobile.model.db.core;

import com.brivezo.mobile.model.api.core.RentaProvincia;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

/**
 * Entity copied from the API province model, which is identified by its slug. The id stays 0
 * until a put writes the assigned value back.
 */
@Entity
public class RentableProvincia implements Serializable {
    @Id
    protected long id;
    private String slug;
    private String name;

    public RentableProvincia() {
    }

    public RentableProvincia(RentaProvincia provincia) {
        this.slug = provincia.getSlug();
        this.name = provincia.getName();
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

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
