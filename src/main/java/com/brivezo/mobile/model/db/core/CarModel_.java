/*
 * Describes the CarModel entity to the ObjectBox store with its entity id, names, class, its id,
 * idBrand and name properties, its id getter and its cursor factory. The methods return these
 * static fields. CarModelCursor copies the property ids from here, so any change to a property's
 * id must be made here.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CarModel_ implements EntityInfo<CarModel> {

    public static final String __DB_NAME = "CarModel";

    public static final int __ENTITY_ID = 10;

    public static final String __ENTITY_NAME = "CarModel";

    public static final Class<CarModel> __ENTITY_CLASS = CarModel.class;

    public static final CursorFactory<CarModel> __CURSOR_FACTORY = new CarModelCursor.Factory();

    static final CarModelIdGetter __ID_GETTER = new CarModelIdGetter();

    /**
     * Placed above the Property fields because they pass __INSTANCE to their constructors and
     * would otherwise get null.
     */
    public static final CarModel_ __INSTANCE = new CarModel_();

    /**
     * Ordinal 0, property id 1, long type, named id, and true marks it as the id property.
     */
    public static final Property<CarModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<CarModel> idBrand = new Property<>(__INSTANCE, 1, 2, long.class, "idBrand");

    public static final Property<CarModel> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    @SuppressWarnings("unchecked")
    public static final Property<CarModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            idBrand,
            name
    };
    /**
     * Both the id getter and the cursor read this long id field.
     */
    public static final Property<CarModel> __ID_PROPERTY = id;

    static final class CarModelIdGetter implements IdGetter<CarModel> {
        @Override
        public long getId(CarModel object) {
            return object.id;
        }
    }

    @Override
    public Property<CarModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<CarModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "CarModel";
    }

    @Override
    public Class<CarModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "CarModel";
    }

    @Override
    public IdGetter<CarModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CarModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Must match __ENTITY_ID (10).
        return 10;
    }
}
