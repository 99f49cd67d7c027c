/*
 * Holds one municipality for house listings as Gson reads it from JSON, with the same keys and
 * layout as CarroMunicipio.
 */
package com.brivezo.mobile.model.api.core;

import com.google.gson.annotations.SerializedName;

public class CasaMunicipio {
    @SerializedName("IdMunicipio")
    protected long id;

    /**
     * IdProvincia links to the id of a CasaProvincia, and a missing key leaves it at 0.
     */
    @SerializedName("IdProvincia")
    private long idProvincia;

    @SerializedName("Municipio")
    private String municipio;

    public long getId() {
        return id;
    }

    public long getIdProvincia() {
        return idProvincia;
    }

    public String getMunicipio() {
        return municipio;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdProvincia(long idProvincia) {
        this.idProvincia = idProvincia;
    }

    public void setMunicipio(String municipio) {
        this.municipio = municipio;
    }
}
