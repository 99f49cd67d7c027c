/*
 * Holds an int id, a creation-date string, a url and an int version. No field has a
 * serialized-name annotation, so a reflective mapper such as Gson keys them by these exact field
 * names.
 */
package com.brivezo.mobile.model.api;

@SuppressWarnings("unused")
public class ToolUpdate {

    private int id;
    private String dateCreated;
    private String url;
    private int integerVersion;

    public String getDateCreated() {
        return dateCreated;
    }

    public int getId() {
        return id;
    }

    public int getIntegerVersion() {
        return integerVersion;
    }

    public String getUrl() {
        return url;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntegerVersion(int integerVersion) {
        this.integerVersion = integerVersion;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
