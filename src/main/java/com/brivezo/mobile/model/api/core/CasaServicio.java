/*
 * House service entry filled by Gson from the API and read only through its getters. HouseService
 * copies every field and turns CodServicio into its store id. Importante is a Boolean, so a
 * missing key gives null rather than false.
 */
package com.brivezo.mobile.model.api.core;

import com.google.gson.annotations.SerializedName;

public class CasaServicio {
    @SerializedName("CodServicio")
    protected long id;

    @SerializedName("Servicio")
    private String servicio;

    @SerializedName("Categoria")
    private String categoria;

    @SerializedName("Importante")
    private Boolean importante;

    public long getId() {
        return id;
    }

    public String getServicio() {
        return servicio;
    }

    public String getCategoria() {
        return categoria;
    }

    public Boolean getImportante() {
        return importante;
    }
}
