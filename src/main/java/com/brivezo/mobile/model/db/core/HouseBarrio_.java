/*
 * Describes HouseBarrio to ObjectBox: entity id 6, four properties (id, idProvince, idMunicipio,
 * name), the id getter and the cursor factory. Each EntityInfo method returns one static field.
 * HouseBarrioCursor reads the property ids and the id getter directly from the statics.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.internal.CursorFactory;
import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class HouseBarrio_ implements EntityInfo<HouseBarrio> {
    public static final String __DB_NAME = "HouseBarrio";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "HouseBarrio";

    public static final Class<HouseBarrio> __ENTITY_CLASS = HouseBarrio.class;

    public static final CursorFactory<HouseBarrio> __CURSOR_FACTORY = new HouseBarrioCursor.Factory();

    static final HouseBarrioIdGetter __ID_GETTER = new HouseBarrioIdGetter();

    /**
     * This is declared before the Property fields because static initializers run in text order,
     * and each Property receives __INSTANCE.
     */
    public final static HouseBarrio_ __INSTANCE = new HouseBarrio_();

    /**
     * This is ordinal 0 with property id 1, flagged as the id. The cursor uses idProvince's id 2
     * and idMunicipio's id 3 to key the long slots, and name's id 4 to key the string slot.
     */
    public final static Property<HouseBarrio> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<HouseBarrio> idProvince = new Property<>(__INSTANCE, 1, 2, long.class, "idProvince");

    public final static Property<HouseBarrio> idMunicipio = new Property<>(__INSTANCE, 2, 3, long.class, "idMunicipio");

    public final static Property<HouseBarrio> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");

    /**
     * The properties are ordered by ordinal, and getAllProperties returns this same array.
     */
    public final static Property<HouseBarrio>[] __ALL_PROPERTIES = new Property[]{
            id,
            idProvince,
            idMunicipio,
            name
    };

    public final static Property<HouseBarrio> __ID_PROPERTY = id;

    @Override
    public Property<HouseBarrio>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<HouseBarrio> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<HouseBarrio> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HouseBarrio> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<HouseBarrio> getEntityClass() {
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
     * Reads the protected id field directly, which compiles because this class shares
     * HouseBarrio's package.
     */
    static final class HouseBarrioIdGetter implements io.objectbox.internal.IdGetter<HouseBarrio> {
        @Override
        public final long getId(HouseBarrio object) {
            return object.id;
        }
    }
}
