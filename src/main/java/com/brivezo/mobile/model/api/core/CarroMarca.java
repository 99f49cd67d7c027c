/*
 * Holds one car brand as Gson reads it from a JSON object, where @SerializedName binds each
 * capitalized key to a field and plain getters and setters expose the fields unchanged.
 */
package com.brivezo.mobile.model.api.core;

import com.google.gson.annotations.SerializedName;

public class CarroMarca {
    /**
     * Gson fills id from the IdMarca key, and a key missing from the JSON leaves its field at 0 or
     * null.
     */
    @SerializedName("IdMarca")
    protected long id;

    @SerializedName("NombreMarca")
    private String nombreMarca;

    @SerializedName("IdTipo")
    private long idTipo;

    @SerializedName("Logo")
    private String  logo;

    public long getId() {
        return id;
    }

    public long getIdTipo() {
        return idTipo;
    }

    public String getLogo() {
        return logo;
    }

    public String getNombreMarca() {
        return nombreMarca;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdTipo(long idTipo) {
        this.idTipo = idTipo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNombreMarca(String nombreMarca) {
        this.nombreMarca = nombreMarca;
    }
}
