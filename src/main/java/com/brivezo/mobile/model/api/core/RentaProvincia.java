package com.brivezo.mobile.model.api.core;

import com.google.gson.annotations.SerializedName;

/**
 * Like RentaMunicipio, a province is identified by its slug.
 */
public class RentaProvincia {
    @SerializedName("Name")
    private String name;

    @SerializedName("Slug")
    private String slug;

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }
}
