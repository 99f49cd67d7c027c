/*
 * Writes HouseProvincia objects into ObjectBox with one native call that carries only the name,
 * then stores the returned id in the entity. The name's property id is read once from
 * HouseProvincia_, and the Factory creates one cursor per transaction.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class HouseProvinciaCursor extends Cursor<HouseProvincia> {
    private final static HouseProvincia_.HouseProvinciaIdGetter ID_GETTER = HouseProvincia_.__ID_GETTER;
    private final static int __ID_name = HouseProvincia_.name.id;

    @Override
    public final long getId(HouseProvincia entity) {
        return ID_GETTER.getId(entity);
    }

    public HouseProvinciaCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HouseProvincia_.__INSTANCE, boxStore);
    }

    /**
     * Writes the entity in a single put and stores the assigned id.
     */
    @Override
    public final long put(HouseProvincia entity) {
        String name = entity.getName();
        // A null name gets property id 0, so nothing is stored for it.
        int __id1 = name != null ? __ID_name : 0;

        // Flag 3 makes one call both the first and the completing part. Only the first string slot
        // is used, and every numeric slot is 0. An entity.id of 0 gets a new id, while a nonzero
        // one updates that object.
        long __assignedId = collect313311(this.cursor, entity.id, 3,
                __id1, name, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The id is kept so that a later put of this object targets the same stored object.
        long id = entity.id = __assignedId;
        return id;
    }

    static final class Factory implements CursorFactory<HouseProvincia> {
        @Override
        public Cursor<HouseProvincia> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HouseProvinciaCursor(tx, cursor, boxStore);
        }
    }
}
