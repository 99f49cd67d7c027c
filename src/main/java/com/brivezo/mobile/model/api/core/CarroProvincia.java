/*
 * Holds one province for car listings, filled by Gson from the IdProvincia and Provincia keys and
 * read or changed through plain accessors that do no checks.
 */
package com.brivezo.mobile.model.api.core;

import com.google.gson.annotations.SerializedName;

public class CarroProvincia {
    @SerializedName("IdProvincia")
    protected long idProvincia;

    @SerializedName("Provincia")
    private String provincia;

    public long getIdProvincia() {
        return idProvincia;
    }

    public String getProvincia() {
        return provincia;
    }

    public void setIdProvincia(long idProvincia) {
        this.idProvincia = idProvincia;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }
}
