package com.brivezo.mobile.model.db.core;

import com.brivezo.mobile.model.api.core.CasaTipolocal;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Local copy of a CasaTipolocal from the API. The no-argument constructor lets the store build instances
 * when reading rows.
 */
@Entity
public class HouseTipolocal {

    @Id
    protected long id;

    private String name;

    public HouseTipolocal() {
    }

    /**
     * The API id becomes the store key, so putting it again with the same id replaces its row.
     */
    public HouseTipolocal(CasaTipolocal tipo) {
        this.id = tipo.getId();
        this.name = tipo.getTipoLocalDescription();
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
