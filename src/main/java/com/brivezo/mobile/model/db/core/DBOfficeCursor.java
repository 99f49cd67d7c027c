/*
 * Stores DBOffice objects in ObjectBox through a native cursor handle, turning each of the eight
 * text fields into a pair of property id and value. The property ids are read once from DBOffice_
 * into static fields. The nested Factory lets the store build one cursor per transaction. put
 * sends the fields in two native calls of four strings each, then copies the id returned by the
 * second call back into the entity.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DBOfficeCursor extends Cursor<DBOffice> {
    private final static DBOffice_.DBOfficeIdGetter ID_GETTER = DBOffice_.__ID_GETTER;
    private final static int __ID_name = DBOffice_.name.id;
    private final static int __ID_email = DBOffice_.email.id;
    private final static int __ID_firstPhoneNumber = DBOffice_.firstPhoneNumber.id;
    private final static int __ID_secondPhoneNumber = DBOffice_.secondPhoneNumber.id;
    private final static int __ID_address = DBOffice_.address.id;
    private final static int __ID_province = DBOffice_.province.id;
    private final static int __ID_municipality = DBOffice_.municipality.id;
    private final static int __ID_openingHours = DBOffice_.openingHours.id;

    @Override
    public final long getId(DBOffice entity) {
        return ID_GETTER.getId(entity);
    }

    public DBOfficeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBOffice_.__INSTANCE, boxStore);
    }

    /**
     * Writes the entity in two steps (first and completing put) and stores the assigned id.
     */
    @Override
    public final long put(DBOffice entity) {
        String name = entity.getName();
        // A null string is paired with property id 0, so that slot carries no value. The same rule
        // applies to every field below.
        int __id1 = name != null ? __ID_name : 0;
        String email = entity.getEmail();
        int __id2 = email != null ? __ID_email : 0;
        String firstPhoneNumber = entity.getFirstPhoneNumber();
        int __id3 = firstPhoneNumber != null ? __ID_firstPhoneNumber : 0;
        String secondPhoneNumber = entity.getSecondPhoneNumber();
        int __id4 = secondPhoneNumber != null ? __ID_secondPhoneNumber : 0;

        // This is the first half of the put. It uses key 0 and flag 1, and its return value is
        // ignored because only the completing call yields the final id.
        collect400000(this.cursor, 0L, 1,
                __id1, name,
                __id2, email,
                __id3, firstPhoneNumber,
                __id4, secondPhoneNumber);

        String address = entity.getAddress();
        int __id5 = address != null ? __ID_address : 0;
        String province = entity.getProvince();
        int __id6 = province != null ? __ID_province : 0;
        String municipality = entity.getMunicipality();
        int __id7 = municipality != null ? __ID_municipality : 0;
        String openingHours = entity.getOpeningHours();
        int __id8 = openingHours != null ? __ID_openingHours : 0;

        // This is the completing half, with flag 2. It uses entity.id as the key: 0 asks the store
        // for a new id, while a nonzero id writes over the object stored under it.
        long __assignedId2 = collect400000(this.cursor, entity.id, 2,
                __id5, address, __id6, province, __id7, municipality, __id8, openingHours);
        // Writing the id back means a later put of the same object updates it instead of inserting
        // a copy.
        long id = entity.id = __assignedId2;
        return id;
    }

    /**
     * The store receives this through DBOffice_.__CURSOR_FACTORY and calls it once per transaction
     * and native cursor handle.
     */
    static final class Factory implements CursorFactory<DBOffice> {
        @Override
        public Cursor<DBOffice> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DBOfficeCursor(tx, cursor, boxStore);
        }
    }
}
