/*
 * Holds one neighbourhood for house listings as Gson reads it from JSON, with plain accessors over
 * fields bound by @SerializedName.
 */
package com.brivezo.mobile.model.api.core;

import com.google.gson.annotations.SerializedName;

public class CasaBarrio {
    @SerializedName("CodBarrio")
    protected long id;

    @SerializedName("Barrio")
    private String barrio;

    /**
     * These two keys are lowercase, and Gson matches the names exactly, so JSON that sent
     * IdMunicipio or IdProvincia would leave both fields at 0.
     */
    @SerializedName("idmunicipio")
    private long idMunicipio;

    @SerializedName("idprovincia")
    private long idProvincia;

    public String getBarrio() {
        return barrio;
    }

    public long getId() {
        return id;
    }

    public long getIdMunicipio() {
        return idMunicipio;
    }

    public long getIdProvincia() {
        return idProvincia;
    }

    public void setBarrio(String barrio) {
        this.barrio = barrio;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdMunicipio(long idMunicipio) {
        this.idMunicipio = idMunicipio;
    }

    public void setIdProvincia(long idProvincia) {
        this.idProvincia = idProvincia;
    }
}
