/*
 * Gson model pairing a long Id with a list of photo strings under the JSON keys Id and Photos; the
 * list is stored and returned by reference.
 */
package com.brivezo.mobile.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class DeletePhotos {
    @SerializedName("Id") private long id;
    @SerializedName("Photos") private List<String> photos;

    public long getId() {
        return id;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }
}
