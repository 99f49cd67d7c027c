/*
 * Writes HouseBarrio objects into ObjectBox with one native call that carries the name as a string
 * and both parent ids as longs. It then copies the returned id back into the entity. Property ids
 * are read once from HouseBarrio_, and the nested Factory builds one cursor per transaction.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class HouseBarrioCursor extends Cursor<HouseBarrio> {
    private final static HouseBarrio_.HouseBarrioIdGetter ID_GETTER = HouseBarrio_.__ID_GETTER;
    private final static int __ID_idProvince = HouseBarrio_.idProvince.id;
    private final static int __ID_idMunicipio = HouseBarrio_.idMunicipio.id;
    private final static int __ID_name = HouseBarrio_.name.id;

    @Override
    public final long getId(HouseBarrio entity) {
        return ID_GETTER.getId(entity);
    }

    public HouseBarrioCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HouseBarrio_.__INSTANCE, boxStore);
    }

    /**
     * Writes the entity in a single put and stores the assigned id.
     */
    @Override
    public final long put(HouseBarrio entity) {
        String name = entity.getName();
        // A null name is sent with property id 0, so no value is stored for it.
        int __id1 = name != null ? __ID_name : 0;

        // Flag 3 makes this one call both the first and the completing part. The slots run three
        // strings and one byte array, then three longs, three ints, a float and a double, with
        // unused ones set to 0 or null. idProvince and idMunicipio are primitives, so they are
        // always sent, even when 0.
        long __assignedId = collect313311(this.cursor, entity.id, 3,
                __id1, name, 0, null, 0, null, 0, null,
                __ID_idProvince, entity.getIdProvince(),
                __ID_idMunicipio, entity.getIdMunicipio(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back means the next put of this object updates it instead of inserting a
        // copy.
        long id = entity.id = __assignedId;
        return id;
    }

    static final class Factory implements CursorFactory<HouseBarrio> {
        @Override
        public Cursor<HouseBarrio> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HouseBarrioCursor(tx, cursor, boxStore);
        }
    }
}
