/*
 * Holds one municipality for rental listings as Gson reads it from JSON; unlike the car and house
 * types it has no numeric id and holds only text fields.
 */
package com.brivezo.mobile.model.api.core;

import com.google.gson.annotations.SerializedName;

public class RentaMunicipio {
    @SerializedName("Name")
    private String name;

    /**
     * ProvinciaSlug points to a province by its slug string rather than by a number.
     */
    @SerializedName("ProvinciaSlug")
    private String provinciaSlug;

    @SerializedName("Slug")
    private String slug;

    public String getName() {
        return name;
    }

    public String getProvinciaSlug() {
        return provinciaSlug;
    }

    public String getSlug() {
        return slug;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvinciaSlug(String provinciaSlug) {
        this.provinciaSlug = provinciaSlug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
