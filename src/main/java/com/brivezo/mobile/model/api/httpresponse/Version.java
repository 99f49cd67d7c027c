/*
 * Holds the six integer parts of a version number, each read by Gson from its own key and reached
 * through plain accessors. HttpRequestMessage and HttpResponseMessage both nest this object under
 * their Version key.
 */
package com.brivezo.mobile.model.api.httpresponse;

import com.google.gson.annotations.SerializedName;

public class Version {
    @SerializedName("Major")
    private int major;

    @SerializedName("Minor")
    private int minor;

    @SerializedName("Build")
    private int build;

    /**
     * MajorRevision, MinorRevision and Revision are stored as sent, nothing here derives Revision
     * from the other two, and any missing key leaves its field at 0.
     */
    @SerializedName("MajorRevision")
    private int majorRevision;

    @SerializedName("MinorRevision")
    private int minorRevision;

    @SerializedName("Revision")
    private int revision;

    public int getBuild() {
        return build;
    }

    public int getMajor() {
        return major;
    }

    public int getMajorRevision() {
        return majorRevision;
    }

    public int getMinor() {
        return minor;
    }

    public int getMinorRevision() {
        return minorRevision;
    }

    public int getRevision() {
        return revision;
    }

    public void setBuild(int build) {
        this.build = build;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public void setMajorRevision(int majorRevision) {
        this.majorRevision = majorRevision;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public void setMinorRevision(int minorRevision) {
        this.minorRevision = minorRevision;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }
}
