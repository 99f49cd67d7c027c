/*
 * Holds a municipality as an ObjectBox entity with an id plus province slug, slug and name. It can
 * be filled from an API RentaMunicipio.
 */
package com.brivezo.mobile.model.db.core;

import com.brivezo.mobile.model.api.core.RentaMunicipio;

import io.objectbox.annotation.Entity;

import java.io.Serializable;

@Entity
public class RentableMunicipio implements Serializable {
    protected long id;
    private String provinceSlug;
    private String slug;
    private String name;

    public RentableMunicipio() {    }
    /**
     * Copies the three strings but not the id, which is left at its default of 0.
     */
    public RentableMunicipio(RentaMunicipio municipio) {
        this.provinceSlug = municipio.getProvinciaSlug();
        this.slug = municipio.getSlug();
        this.name = municipio.getName();
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProvinceSlug() {
        return provinceSlug;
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

    public void setProvinceSlug(String provinceSlug) {
        this.provinceSlug = provinceSlug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * Returns only the name, which is null if it was never set.
     */
    @Override
    public String toString() {
        return this.name;
    }
}
