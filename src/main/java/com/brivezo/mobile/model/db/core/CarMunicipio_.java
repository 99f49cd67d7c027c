/*
 * Describes the CarMunicipio entity to the ObjectBox store: its entity id, names, class, its id,
 * idProvince and name properties, and its id getter and cursor factory. Each method returns a
 * static field. CarMunicipioCursor takes its property ids and id getter from here, so stored
 * layout and queries both depend on these fields.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CarMunicipio_ implements EntityInfo<CarMunicipio> {

    public static final String __DB_NAME = "CarMunicipio";

    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "CarMunicipio";

    public static final Class<CarMunicipio> __ENTITY_CLASS = CarMunicipio.class;

    public static final CursorFactory<CarMunicipio> __CURSOR_FACTORY = new CarMunicipioCursor.Factory();

    static final CarMunicipioIdGetter __ID_GETTER = new CarMunicipioIdGetter();

    /**
     * Must precede the Property fields, which receive __INSTANCE in their constructors and would
     * otherwise hold null.
     */
    public static final CarMunicipio_ __INSTANCE = new CarMunicipio_();

    /**
     * Ordinal 0 and property id 1, typed long and named id; true marks it as the id property.
     */
    public static final Property<CarMunicipio> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<CarMunicipio> idProvince = new Property<>(__INSTANCE, 1, 2, long.class, "idProvince");

    public static final Property<CarMunicipio> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    @SuppressWarnings("unchecked")
    public static final Property<CarMunicipio>[] __ALL_PROPERTIES = new Property[]{
            id,
            idProvince,
            name
    };
    /**
     * The id getter reads this same long field.
     */
    public static final Property<CarMunicipio> __ID_PROPERTY = id;

    static final class CarMunicipioIdGetter implements IdGetter<CarMunicipio> {
        @Override
        public long getId(CarMunicipio object) {
            return object.id;
        }
    }

    @Override
    public Property<CarMunicipio>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<CarMunicipio> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "CarMunicipio";
    }

    @Override
    public Class<CarMunicipio> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "CarMunicipio";
    }

    @Override
    public IdGetter<CarMunicipio> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CarMunicipio> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Must equal __ENTITY_ID (8); keep the two in step.
        return 8;
    }
}
