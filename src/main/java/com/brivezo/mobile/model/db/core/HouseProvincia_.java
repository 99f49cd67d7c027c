/*
 * Describes HouseProvincia to ObjectBox: entity id 9, two properties (id, name), the id getter and
 * the cursor factory. Each EntityInfo method returns one static field. HouseProvinciaCursor reads
 * the name's property id and the id getter directly from these statics.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.internal.CursorFactory;
import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class HouseProvincia_ implements EntityInfo<HouseProvincia> {
    public static final String __DB_NAME = "HouseProvincia";

    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "HouseProvincia";

    public static final Class<HouseProvincia> __ENTITY_CLASS = HouseProvincia.class;

    public static final CursorFactory<HouseProvincia> __CURSOR_FACTORY = new HouseProvinciaCursor.Factory();

    static final HouseProvinciaIdGetter __ID_GETTER = new HouseProvinciaIdGetter();

    /**
     * This stays above the Property fields because static initializers run in text order, and each
     * Property receives __INSTANCE.
     */
    public final static HouseProvincia_ __INSTANCE = new HouseProvincia_();

    /**
     * This is ordinal 0 with property id 1, flagged as the id. The name property's id 2 keys the
     * single string slot in HouseProvinciaCursor.put.
     */
    public final static Property<HouseProvincia> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<HouseProvincia> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * The properties are in ordinal order, and getAllProperties returns this array itself.
     */
    public final static Property<HouseProvincia>[] __ALL_PROPERTIES = new Property[]{
            id,
            name
    };

    public final static Property<HouseProvincia> __ID_PROPERTY = id;

    @Override
    public Property<HouseProvincia>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<HouseProvincia> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<HouseProvincia> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HouseProvincia> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<HouseProvincia> getEntityClass() {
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
     * Reads the id field directly, which is used by HouseProvinciaCursor.getId and the store.
     */
    static final class HouseProvinciaIdGetter implements io.objectbox.internal.IdGetter<HouseProvincia> {
        @Override
        public final long getId(HouseProvincia object) {
            return object.id;
        }
    }
}
