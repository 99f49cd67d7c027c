package com.brivezo.mobile.model.db.core;

import com.brivezo.mobile.model.api.core.CasaServicio;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Local copy of a CasaServicio from the API. Two services are equal when their ids are, so a
 * service read again from the store is found in a list of selected services.
 */
@Entity
public class HouseService {

    @Id
    protected long id;

    private String name;
    private String category;
    private Boolean important;

    public HouseService() {
    }

    public HouseService(CasaServicio servicio) {
        this.id = servicio.getId();
        this.name = servicio.getServicio();
        this.category = servicio.getCategoria();
        this.important = servicio.getImportante();
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public Boolean getImportant() {
        return important;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setImportant(Boolean important) {
        this.important = important;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HouseService && ((HouseService) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
