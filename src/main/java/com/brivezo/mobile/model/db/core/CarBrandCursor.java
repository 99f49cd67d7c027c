/*
 * Writes CarBrand objects to the store. put packs the fields into one native collect call and
 * writes the returned id back onto the object. Factory lets the store create this cursor for a
 * transaction.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class CarBrandCursor extends Cursor<CarBrand> {
    private final static CarBrand_.CarBrandIdGetter ID_GETTER = CarBrand_.__ID_GETTER;

    private final static int __ID_idType = CarBrand_.idType.id;

    private final static int __ID_name = CarBrand_.name.id;

    private final static int __ID_logo = CarBrand_.logo.id;


    public CarBrandCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CarBrand_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CarBrand entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(CarBrand entity) {
        String name = entity.getName();
        // A property id of 0 makes the collect call skip that slot, so a null name or logo is left
        // out of the stored object.
        int __id_name = name != null ? __ID_name : 0;
        String logo = entity.getLogo();
        int __id_logo = logo != null ? __ID_logo : 0;

        // Flag 3 marks this single call as both first and complete. Slots the entity does not use
        // get id 0, and idType fills the first long slot.
        long __assignedId = collect313311(cursor, entity.id, 3, __id_name, name, __id_logo, logo, 0, null, 0, null, __ID_idType, entity.getIdType(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Keeps the in-memory object in step with the id the store used, which matters when
        // entity.id was 0.
        entity.id = __assignedId;

        return __assignedId;
    }


    static final class Factory implements CursorFactory<CarBrand> {
        @Override
        public Cursor<CarBrand> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CarBrandCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

}
