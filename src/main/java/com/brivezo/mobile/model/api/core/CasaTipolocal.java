/*
 * Holds one kind of premises for house listings, read by Gson from a JSON object and exposed
 * through plain accessors.
 */
package com.brivezo.mobile.model.api.core;

import com.google.gson.annotations.SerializedName;

public class CasaTipolocal {
    @SerializedName("CodTipoLocal")
    protected long id;

    /**
     * The key stays TipoLocalDescripcion whatever the field is called, so renaming the field does
     * not change what Gson reads.
     */
    @SerializedName("TipoLocalDescripcion")
    private String tipoLocalDescription;

    public long getId() {
        return id;
    }

    public String getTipoLocalDescription() {
        return tipoLocalDescription;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTipoLocalDescription(String tipoLocalDescription) {
        this.tipoLocalDescription = tipoLocalDescription;
    }
}
