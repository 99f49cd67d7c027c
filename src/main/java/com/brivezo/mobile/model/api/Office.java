/*
 * Gson model of an office record, holding a long id and eight text values under the keys set by
 * @SerializedName. The text values include two phone numbers and free-text province and
 * municipality names, where Casa uses numeric codes. Instances come either from Gson, which uses
 * the no-argument constructor and writes fields directly, or from the all-values constructor. The
 * accessors just read and write fields.
 */
package com.brivezo.mobile.model.api;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Office {

    @SerializedName("Id")
    private long id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Email")
    private String email;
    @SerializedName("PhoneNumber1")
    private String firstPhoneNumber;
    @SerializedName("PhoneNumber2")
    private String secondPhoneNumber;
    @SerializedName("Address")
    private String address;
    @SerializedName("Province")
    private String province;
    @SerializedName("Municipality")
    private String municipality;
    @SerializedName("OpeningHours")
    private String openingHours;

    /**
     * Needed because the nine-argument constructor removes Java's implicit no-argument
     * constructor, which Gson uses to create instances before filling their fields.
     */
    public Office() {
    }

    /**
     * Arguments are assigned by position with no checks. Eight of them are Strings, so swapping
     * two, such as the two phone numbers or province and municipality, still compiles and stores
     * the values in the wrong fields.
     */
    public Office(long id, String name, String email, String firstPhoneNumber, String secondPhoneNumber, String address,
                  String province, String municipality, String openingHours) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.firstPhoneNumber = firstPhoneNumber;
        this.secondPhoneNumber = secondPhoneNumber;
        this.address = address;
        this.province = province;
        this.municipality = municipality;
        this.openingHours = openingHours;
    }

    /**
     * Each getter returns null for a text key that was absent from the parsed JSON, and getId
     * returns 0.
     */
    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstPhoneNumber() {
        return firstPhoneNumber;
    }

    public long getId() {
        return id;
    }

    public String getMunicipality() {
        return municipality;
    }

    public String getName() {
        return name;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public String getProvince() {
        return province;
    }

    public String getSecondPhoneNumber() {
        return secondPhoneNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstPhoneNumber(String firstPhoneNumber) {
        this.firstPhoneNumber = firstPhoneNumber;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMunicipality(String municipality) {
        this.municipality = municipality;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSecondPhoneNumber(String secondPhoneNumber) {
        this.secondPhoneNumber = secondPhoneNumber;
    }
}
