/*
 * Writes HouseMunicipio objects into ObjectBox in one native call, sending the name as a string
 * and idProvince as a long. The returned id is then copied back into the entity. Property ids are
 * read once from HouseMunicipio_, and the Factory builds a cursor per transaction.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class HouseMunicipioCursor extends Cursor<HouseMunicipio> {
    private final static HouseMunicipio_.HouseMunicipioIdGetter ID_GETTER = HouseMunicipio_.__ID_GETTER;
    private final static int __ID_idProvince = HouseMunicipio_.idProvince.id;
    private final static int __ID_name = HouseMunicipio_.name.id;

    @Override
    public final long getId(HouseMunicipio entity) {
        return ID_GETTER.getId(entity);
    }

    public HouseMunicipioCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HouseMunicipio_.__INSTANCE, boxStore);
    }

    /**
     * Writes the entity in a single put and stores the assigned id.
     */
    @Override
    public final long put(HouseMunicipio entity) {
        String name = entity.getName();
        // A null name is sent with property id 0, which leaves it without a value.
        int __id1 = name != null ? __ID_name : 0;

        // Flag 3 makes this single call both the first and the completing part. idProvince fills
        // the first long slot and is always sent, and the remaining long, int, float and double
        // slots are zeroed. A key of 0 asks for a new id, while a nonzero key updates that object.
        long __assignedId = collect313311(this.cursor, entity.id, 3,
                __id1, name, 0, null, 0, null, 0, null,
                __ID_idProvince, entity.getIdProvince(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The id is written back so a later put of the same object targets the same stored object.
        long id = entity.id = __assignedId;
        return id;
    }

    static final class Factory implements CursorFactory<HouseMunicipio> {
        @Override
        public Cursor<HouseMunicipio> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HouseMunicipioCursor(tx, cursor, boxStore);
        }
    }
}
