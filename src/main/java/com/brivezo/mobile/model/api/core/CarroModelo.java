/*
 * Holds one car model as Gson reads it from JSON, where @SerializedName ties each capitalized key
 * to a field and plain accessors read or replace it.
 */
package com.brivezo.mobile.model.api.core;

import com.google.gson.annotations.SerializedName;

public class CarroModelo {
    @SerializedName("IdModelo")
    protected long id;

    @SerializedName("NombreModelo")
    private String nombreModelo;

    /**
     * IdMarca links the model to a brand by the same number that CarroMarca keeps in its id field.
     */
    @SerializedName("IdMarca")
    private long idMarca;

    public long getId() {
        return id;
    }

    public long getIdMarca() {
        return idMarca;
    }

    public String getNombreModelo() {
        return nombreModelo;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdMarca(long idMarca) {
        this.idMarca = idMarca;
    }

    public void setNombreModelo(String nombreModelo) {
        this.nombreModelo = nombreModelo;
    }
}
