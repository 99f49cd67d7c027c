/*
 * ObjectBox entity for a car brand row, made empty for the store to fill or copied field by field
 * from a CarroMarca, with plain getters and setters.
 */
package com.brivezo.mobile.model.db.core;

import com.brivezo.mobile.model.api.core.CarroMarca;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class CarBrand {

    /**
     * assignable lets the store keep the id copied from CarroMarca instead of giving a new one, so
     * putting the same brand again overwrites its row.
     */
    @Id(assignable = true)
    protected long id;

    private long idType;
    private String name, logo;

    public CarBrand() {
    }

    public CarBrand(CarroMarca carroMarca) {
        this.id = carroMarca.getId();
        this.idType = carroMarca.getIdTipo();
        this.name = carroMarca.getNombreMarca();
        this.logo = carroMarca.getLogo();
    }

    public long getId() {
        return id;
    }

    public long getIdType() {
        return idType;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdType(long idType) {
        this.idType = idType;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the name only, which is null when none was set.
     */
    @Override
    public String toString() {
        return this.name;
    }
}
