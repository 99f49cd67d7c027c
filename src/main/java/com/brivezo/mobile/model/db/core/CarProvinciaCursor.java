/*
 * Writes CarProvincia objects to the store through one native collect call per put, then writes
 * the id the store returns back onto the object. Factory builds this cursor for a transaction.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class CarProvinciaCursor extends Cursor<CarProvincia> {
    private final static CarProvincia_.CarProvinciaIdGetter ID_GETTER = CarProvincia_.__ID_GETTER;

    private final static int __ID_name = CarProvincia_.name.id;


    public CarProvinciaCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CarProvincia_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CarProvincia entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(CarProvincia entity) {
        String name = entity.getName();
        // A property id of 0 makes the call skip the slot, so a null name is not stored.
        int __id_name = name != null ? __ID_name : 0;

        // Flag 3 marks the call as both first and complete, and name fills the first string slot.
        // All other slots are 0 because name is the only value besides the id.
        long __assignedId = collect313311(cursor, entity.id, 3, __id_name, name, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // For an object whose id was 0, this sets the id the store gave it.
        entity.id = __assignedId;

        return __assignedId;
    }


    static final class Factory implements CursorFactory<CarProvincia> {
        @Override
        public Cursor<CarProvincia> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CarProvinciaCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

}
