/*
 * Stores a CasaBarrio from the API as an ObjectBox entity holding its id, the ids of its province
 * and municipality, and a name. The second constructor copies all four values in one step. The
 * empty constructor and the setters fill the fields one at a time.
 */
package com.brivezo.mobile.model.db.core;

import com.brivezo.mobile.model.api.core.CasaBarrio;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

@Entity
public class HouseBarrio implements Serializable {
    @Id
    protected long id;
    private long idProvince;
    private long idMunicipio;
    private String name;

    public HouseBarrio() {
    }

    /**
     * The API's id is kept instead of 0, so HouseBarrioCursor.put passes it as the key of the
     * stored object.
     */
    public HouseBarrio(CasaBarrio barrio) {
        this.id = barrio.getId();
        this.idProvince = barrio.getIdProvincia();
        this.idMunicipio = barrio.getIdMunicipio();
        this.name = barrio.getBarrio();
    }

    public long getId() {
        return id;
    }

    public long getIdProvince() {
        return idProvince;
    }

    public long getIdMunicipio() {
        return idMunicipio;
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

    public void setIdMunicipio(long idMunicipio) {
        this.idMunicipio = idMunicipio;
    }

    /**
     * Returns only the name, which is null if it was never set.
     */
    @Override
    public String toString() {
        return this.name;
    }
}
