/*
 * Writes CarModel objects to the store through one native collect call per object and writes the
 * id the store returns back onto the object. Factory gives the store a new cursor for each
 * transaction handle.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class CarModelCursor extends Cursor<CarModel> {
    private final static CarModel_.CarModelIdGetter ID_GETTER = CarModel_.__ID_GETTER;

    private final static int __ID_idBrand = CarModel_.idBrand.id;

    private final static int __ID_name = CarModel_.name.id;


    public CarModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CarModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CarModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(CarModel entity) {
        String name = entity.getName();
        // Passing 0 as the property id skips the slot, so a null name is not stored.
        int __id_name = name != null ? __ID_name : 0;

        // Flag 3 marks the call as both first and complete. name uses the first string slot and
        // idBrand the first long slot; the rest carry id 0.
        long __assignedId = collect313311(cursor, entity.id, 3, __id_name, name, 0, null, 0, null, 0, null, __ID_idBrand, entity.getIdBrand(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // An entity.id of 0 comes back as the newly assigned id.
        entity.id = __assignedId;

        return __assignedId;
    }


    static final class Factory implements CursorFactory<CarModel> {
        @Override
        public Cursor<CarModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CarModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

}
