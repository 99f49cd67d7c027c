/*
 * Describes the CarBrand entity to the ObjectBox store: its entity id, its names, its class, its
 * id, idType, name and logo properties, and the id getter and cursor factory. Every method returns
 * one of the static fields. CarBrandCursor reads its property ids and id getter from here, so
 * these fields are the single source for how CarBrand is stored and queried.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CarBrand_ implements EntityInfo<CarBrand> {

    public static final String __DB_NAME = "CarBrand";

    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "CarBrand";

    public static final Class<CarBrand> __ENTITY_CLASS = CarBrand.class;

    public static final CursorFactory<CarBrand> __CURSOR_FACTORY = new CarBrandCursor.Factory();

    static final CarBrandIdGetter __ID_GETTER = new CarBrandIdGetter();

    /**
     * Must come before the Property fields, which pass __INSTANCE to their constructors; otherwise
     * they would hold null.
     */
    public static final CarBrand_ __INSTANCE = new CarBrand_();

    /**
     * Arguments are ordinal 0, property id 1, type, name, an id flag of true, and the database
     * name.
     */
    public static final Property<CarBrand> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<CarBrand> idType = new Property<>(__INSTANCE, 1, 2, long.class, "idType");

    public static final Property<CarBrand> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public static final Property<CarBrand> logo = new Property<>(__INSTANCE, 3, 4, String.class, "logo");

    @SuppressWarnings("unchecked")
    public static final Property<CarBrand>[] __ALL_PROPERTIES = new Property[]{
            id,
            idType,
            name,
            logo
    };
    /**
     * The id getter and the cursor both rely on this being the long id field.
     */
    public static final Property<CarBrand> __ID_PROPERTY = id;

    static final class CarBrandIdGetter implements IdGetter<CarBrand> {
        @Override
        public long getId(CarBrand object) {
            return object.id;
        }
    }

    @Override
    public Property<CarBrand>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<CarBrand> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "CarBrand";
    }

    @Override
    public Class<CarBrand> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "CarBrand";
    }

    @Override
    public IdGetter<CarBrand> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CarBrand> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Kept equal to __ENTITY_ID (11); change both together.
        return 11;
    }
}
