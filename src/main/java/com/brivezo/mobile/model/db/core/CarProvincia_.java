/*
 * Describes the CarProvincia entity to the ObjectBox store: its entity id, names, class, its two
 * properties id and name, and its id getter and cursor factory. The methods return these static
 * fields. CarProvinciaCursor takes the name property id and the id getter from here.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CarProvincia_ implements EntityInfo<CarProvincia> {

    public static final String __DB_NAME = "CarProvincia";

    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "CarProvincia";

    public static final Class<CarProvincia> __ENTITY_CLASS = CarProvincia.class;

    public static final CursorFactory<CarProvincia> __CURSOR_FACTORY = new CarProvinciaCursor.Factory();

    static final CarProvinciaIdGetter __ID_GETTER = new CarProvinciaIdGetter();

    /**
     * Placed before the Property fields because they pass __INSTANCE to their constructors; after
     * them, they would receive null.
     */
    public static final CarProvincia_ __INSTANCE = new CarProvincia_();

    /**
     * Ordinal 0, property id 1, long, named id; true marks it as the id property.
     */
    public static final Property<CarProvincia> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1 and property id 2; the cursor caches this id as __ID_name.
     */
    public static final Property<CarProvincia> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    @SuppressWarnings("unchecked")
    public static final Property<CarProvincia>[] __ALL_PROPERTIES = new Property[]{
            id,
            name
    };
    public static final Property<CarProvincia> __ID_PROPERTY = id;

    static final class CarProvinciaIdGetter implements IdGetter<CarProvincia> {
        @Override
        public long getId(CarProvincia object) {
            return object.id;
        }
    }

    @Override
    public Property<CarProvincia>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<CarProvincia> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "CarProvincia";
    }

    @Override
    public Class<CarProvincia> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "CarProvincia";
    }

    @Override
    public IdGetter<CarProvincia> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CarProvincia> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Must match __ENTITY_ID (12).
        return 12;
    }
}
