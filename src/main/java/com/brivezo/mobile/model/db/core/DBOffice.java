/*
 * ObjectBox entity for an office with name, email, two phone numbers, address, province,
 * municipality and opening hours, all kept as Strings. It can be made empty for the store to fill,
 * from every field at once, or by copying an Office field by field. After that, getters and
 * setters give plain access.
 */
package com.brivezo.mobile.model.db.core;

import com.brivezo.mobile.model.api.Office;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

@Entity
public class DBOffice implements Serializable {

    @Id
    protected long id;

    private String name;
    private String email;
    private String firstPhoneNumber;
    private String secondPhoneNumber;
    private String address;
    private String province;
    private String municipality;
    private String openingHours;

    public DBOffice() {
    }

    /**
     * Parameters follow the field order: id, then name, email, the two phone numbers, address,
     * province, municipality and opening hours.
     */
    public DBOffice(long id, String name, String email, String firstPhoneNumber, String secondPhoneNumber, String address, String province, String municipality, String openingHours) {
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
     * Copies each Office value one to one with no checks, so nulls carry over. A new field must be
     * added here, to the full constructor and to its getter and setter.
     */
    public DBOffice(Office office) {
        this.id = office.getId();
        this.name = office.getName();
        this.email = office.getEmail();
        this.firstPhoneNumber = office.getFirstPhoneNumber();
        this.secondPhoneNumber = office.getSecondPhoneNumber();
        this.address = office.getAddress();
        this.province = office.getProvince();
        this.municipality = office.getMunicipality();
        this.openingHours = office.getOpeningHours();
    }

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
