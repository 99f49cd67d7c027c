/*
 * Generic Gson wrapper for an Items list and an int Total. Because O is erased, parsing needs a
 * TypeToken that names O, or the items arrive as maps.
 */
package com.brivezo.mobile.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class SearchResponse<O> {
    @SerializedName("Items")
    private List<O> items;
    @SerializedName("Total")
    private int total;

    public List<O> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }

    public void setItems(List<O> items) {
        this.items = items;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
