/*
 * Stores a CasaMunicipio from the API as an ObjectBox entity holding its id, the id of its
 * province and a name. The second constructor copies all three values. The empty constructor and
 * the setters fill the fields one at a time.
 */
package com.brivezo.mobile.model.db.core;

import com.brivezo.mobile.model.api.core.CasaMunicipio;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

@Entity
public class HouseMunicipio implements Serializable {
    @Id
    protected long id;
    private long idProvince;
    private String name;

    public HouseMunicipio() {

    }

    /**
     * The API id is kept, so HouseMunicipioCursor.put uses it as the key instead of 0.
     */
    public HouseMunicipio(CasaMunicipio municipio) {
        this.id = municipio.getId();
        this.idProvince = municipio.getIdProvincia();
        this.name = municipio.getMunicipio();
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

    public void setName(String name) {
        this.name = name;
    }


    public void setId(long id) {
        this.id = id;
    }

    public void setIdProvince(long idProvince) {
        this.idProvince = idProvince;
    }

    /**
     * Returns the name alone, which is null when unset.
     */
    @Override
    public String toString() {
        return this.name;
    }
}
