/*
 * ObjectBox entity for a CarMunicipio row, made empty for the store or copied from a
 * CarroMunicipio, with idProvince from getIdProvincia and name from getMunicipio.
 */
package com.brivezo.mobile.model.db.core;

import com.brivezo.mobile.model.api.core.CarroMunicipio;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

@Entity
public class CarMunicipio implements Serializable {

    /**
     * assignable keeps the id copied from CarroMunicipio, so putting the same record again
     * replaces its row rather than adding another.
     */
    @Id(assignable = true)
    protected long id;

    private long idProvince;
    private String name;

    public CarMunicipio() {
    }

    public CarMunicipio(CarroMunicipio carroMunicipio) {
        this.id = carroMunicipio.getId();
        this.idProvince = carroMunicipio.getIdProvincia();
        this.name = carroMunicipio.getMunicipio();
    }

    public long getId() {
        return id;
    }

    public long getIdProvince() {
        return idProvince;
    }

    public String getName() {
        return name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdProvince(long idProvince) {
        this.idProvince = idProvince;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Returns the name only, which is null when unset.
        return this.name;
    }
}
