/*
 * Describes the DBOffice entity to ObjectBox: its names, entity id 2, nine properties, the id
 * getter and the factory that builds DBOfficeCursor. The store reads this through the EntityInfo
 * methods, each of which returns one of the static fields. DBOfficeCursor reads the property ids
 * and the id getter directly from the statics.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.internal.CursorFactory;
import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class DBOffice_ implements EntityInfo<DBOffice> {
    public static final String __DB_NAME = "DBOffice";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "DBOffice";

    public static final Class<DBOffice> __ENTITY_CLASS = DBOffice.class;

    public static final CursorFactory<DBOffice> __CURSOR_FACTORY = new DBOfficeCursor.Factory();

    static final DBOfficeIdGetter __ID_GETTER = new DBOfficeIdGetter();

    /**
     * This must stay above the Property fields. Java runs static initializers in text order, and
     * each Property receives __INSTANCE, which would still be null if it were declared later.
     */
    public final static DBOffice_ __INSTANCE = new DBOffice_();

    /**
     * The arguments are the entity info, ordinal 0, property id 1, the type, the name, true to
     * mark it as the id, and the database name. DBOfficeCursor uses each property's id (2 for
     * name, 3 for email, up to 9 for openingHours) as the key for its value.
     */
    public final static Property<DBOffice> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DBOffice> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public final static Property<DBOffice> email = new Property<>(__INSTANCE, 2, 3, String.class, "email");

    public final static Property<DBOffice> firstPhoneNumber = new Property<>(__INSTANCE, 3, 4, String.class, "firstPhoneNumber");

    public final static Property<DBOffice> secondPhoneNumber = new Property<>(__INSTANCE, 4, 5, String.class, "secondPhoneNumber");

    public final static Property<DBOffice> address = new Property<>(__INSTANCE, 5, 6, String.class, "address");

    public final static Property<DBOffice> province = new Property<>(__INSTANCE, 6, 7, String.class, "province");

    public final static Property<DBOffice> municipality = new Property<>(__INSTANCE, 7, 8, String.class, "municipality");

    public final static Property<DBOffice> openingHours = new Property<>(__INSTANCE, 8, 9, String.class, "openingHours");

    /**
     * The properties are listed in ordinal order, so index i holds the property with ordinal i.
     * getAllProperties returns this same array, not a copy.
     */
    public final static Property<DBOffice>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            email,
            firstPhoneNumber,
            secondPhoneNumber,
            address,
            province,
            municipality,
            openingHours
    };

    public final static Property<DBOffice> __ID_PROPERTY = id;

    @Override
    public Property<DBOffice>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<DBOffice> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<DBOffice> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DBOffice> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DBOffice> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id field directly rather than through a getter. DBOfficeCursor.getId and the store
     * both rely on it.
     */
    static final class DBOfficeIdGetter implements io.objectbox.internal.IdGetter<DBOffice> {
        @Override
        public final long getId(DBOffice object) {
            return object.id;
        }
    }
}
