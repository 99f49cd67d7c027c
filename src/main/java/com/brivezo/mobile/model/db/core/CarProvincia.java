package com.brivezo.mobile.model.db.core;

import com.brivezo.mobile.model.api.core.CarroProvincia;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

/**
 * Local copy of a CarroProvincia from the API. The no-argument constructor lets the store build instances
 * when reading rows.
 */
@Entity
public class CarProvincia implements Serializable {

    @Id
    protected long id;

    private String name;

    public CarProvincia() {
    }

    /**
     * The API id becomes the store key, so putting it again with the same id replaces its row.
     */
    public CarProvincia(CarroProvincia provincia) {
        this.id = provincia.getIdProvincia();
        this.name = provincia.getProvincia();
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
