/*
 * ObjectBox entity for a car model row, made empty for the store to fill or copied from a
 * CarroModelo, with idBrand taken from getIdMarca.
 */
package com.brivezo.mobile.model.db.core;

import com.brivezo.mobile.model.api.core.CarroModelo;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

@Entity
public class CarModel implements Serializable {

    /**
     * assignable keeps the id copied from CarroModelo, so a repeated put of the same model
     * overwrites its row instead of adding one.
     */
    @Id(assignable = true)
    protected long id;

    private long idBrand;
    private String name;

    public CarModel() {
    }

    public CarModel(CarroModelo carroModelo) {
        this.id = carroModelo.getId();
        this.idBrand = carroModelo.getIdMarca();
        this.name = carroModelo.getNombreModelo();
    }

    public long getId() {
        return id;
    }

    public long getIdBrand() {
        return idBrand;
    }

    public String getName() {
        return name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdBrand(long idBrand) {
        this.idBrand = idBrand;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Returns the name only, which is null when none was set.
        return this.name;
    }
}
