/*
 * Rental service entry filled by Gson from the API. RentableService copies all four fields and
 * keeps Id as its store id, which is also what its equals compares.
 */
package com.brivezo.mobile.model.api.core;

import com.google.gson.annotations.SerializedName;

public class RentaServicio {
    @SerializedName("Id")
    protected long id;

    @SerializedName("Name")
    private String name;

    @SerializedName("Slug")
    private String slug;

    @SerializedName("Image")
    private String image;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getImage() {
        return image;
    }
}
