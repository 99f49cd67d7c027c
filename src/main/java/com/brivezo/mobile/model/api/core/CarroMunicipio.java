/*
 * Holds one municipality for car listings as Gson reads it from JSON, with each field bound to its
 * key by @SerializedName and reached through plain accessors.
 */
package com.brivezo.mobile.model.api.core;

import com.google.gson.annotations.SerializedName;

public class CarroMunicipio {
    @SerializedName("IdMunicipio")
    protected long id;

    /**
     * IdProvincia points to the province whose number CarroProvincia keeps in idProvincia.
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
