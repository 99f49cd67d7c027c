/*
 * Holds one province for house listings, filled by Gson from the IdProvincia and Provincia keys;
 * unlike in CarroProvincia, the id field here is simply named id.
 */
package com.brivezo.mobile.model.api.core;

import com.google.gson.annotations.SerializedName;

public class CasaProvincia {
    @SerializedName("IdProvincia")
    protected long id;

    @SerializedName("Provincia")
    private String provincia;

    public long getId() {
        return id;
    }

    public String getProvincia() {
        return provincia;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }
}
