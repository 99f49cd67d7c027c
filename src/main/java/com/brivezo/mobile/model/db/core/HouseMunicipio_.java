/*
 * Describes HouseMunicipio to ObjectBox: entity id 13, three properties (id, idProvince, name),
 * the id getter and the cursor factory. Each EntityInfo method hands back one static field.
 * HouseMunicipioCursor reads the property ids and the id getter directly from these statics.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.internal.CursorFactory;
import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class HouseMunicipio_ implements EntityInfo<HouseMunicipio> {
    public static final String __DB_NAME = "HouseMunicipio";

    public static final int __ENTITY_ID = 13;

    public static final String __ENTITY_NAME = "HouseMunicipio";

    public static final Class<HouseMunicipio> __ENTITY_CLASS = HouseMunicipio.class;

    public static final CursorFactory<HouseMunicipio> __CURSOR_FACTORY = new HouseMunicipioCursor.Factory();

    static final HouseMunicipioIdGetter __ID_GETTER = new HouseMunicipioIdGetter();

    /**
     * This must precede the Property fields. Static initializers run top to bottom, and each
     * Property is built with __INSTANCE.
     */
    public final static HouseMunicipio_ __INSTANCE = new HouseMunicipio_();

    /**
     * This is ordinal 0 with property id 1, marked as the id. idProvince has id 2 and name has id
     * 3, and those ids key the long and string slots in the cursor's put.
     */
    public final static Property<HouseMunicipio> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<HouseMunicipio> idProvince = new Property<>(__INSTANCE, 1, 2, long.class, "idProvince");

    public final static Property<HouseMunicipio> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    /**
     * The properties are in ordinal order, and getAllProperties returns this array itself.
     */
    public final static Property<HouseMunicipio>[] __ALL_PROPERTIES = new Property[]{
            id,
            idProvince,
            name
    };

    public final static Property<HouseMunicipio> __ID_PROPERTY = id;

    @Override
    public Property<HouseMunicipio>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<HouseMunicipio> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<HouseMunicipio> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HouseMunicipio> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<HouseMunicipio> getEntityClass() {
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
     * Returns the protected id field directly, which is reachable because both classes are in the
     * same package.
     */
    static final class HouseMunicipioIdGetter implements io.objectbox.internal.IdGetter<HouseMunicipio> {
        @Override
        public final long getId(HouseMunicipio object) {
            return object.id;
        }
    }
}
