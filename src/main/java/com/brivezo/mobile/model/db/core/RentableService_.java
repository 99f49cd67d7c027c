/*
 * Describes the RentableService entity to the ObjectBox store through one shared instance. It
 * gives the entity's names, class, entity id, cursor factory, id reader and four property
 * descriptors. Queries and the store use the descriptors to refer to the stored fields. The id
 * property is the only one flagged as the primary key, and the id reader takes its value straight
 * from the entity's id field.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "RentableService". Can be used for QueryBuilder and for referencing DB names.
 */
public final class RentableService_ implements EntityInfo<RentableService> {
    public static final String __DB_NAME = "RentableService";

    public static final int __ENTITY_ID = 21;

    public static final String __ENTITY_NAME = "RentableService";

    public static final Class<RentableService> __ENTITY_CLASS = RentableService.class;

    public static final CursorFactory<RentableService> __CURSOR_FACTORY = new RentableServiceCursor.Factory();

    static final RentableServiceIdGetter __ID_GETTER = new RentableServiceIdGetter();

    /**
     * __INSTANCE must be created before the Property fields below, because each one takes it as
     * its owner. Static initializers run top to bottom, so moving it after them would hand every
     * property null.
     */
    public final static RentableService_ __INSTANCE = new RentableService_();

    /**
     * The arguments are the owning entity info, the position in the property list (0), the
     * property id (1), the Java type, the field name, the primary-key flag and the database name.
     */
    public final static Property<RentableService> id =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<RentableService> name =
        new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public final static Property<RentableService> slug =
        new Property<>(__INSTANCE, 2, 3, String.class, "slug");

    public final static Property<RentableService> image =
        new Property<>(__INSTANCE, 3, 4, String.class, "image");

    /**
     * Entries follow each property's position argument, 0 through 3, so a new field needs both its
     * position and its place here kept in step.
     */
    @SuppressWarnings("unchecked")
    public final static Property<RentableService>[] __ALL_PROPERTIES = new Property[]{
        id,
        name,
        slug,
        image
    };

    public final static Property<RentableService> __ID_PROPERTY = id;

    @Override
    public Property<RentableService>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<RentableService> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<RentableService> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<RentableService> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<RentableService> getEntityClass() {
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
     * Reads the id field directly rather than through a getter, so RentableService must keep that
     * field reachable from this package.
     */
    static final class RentableServiceIdGetter implements IdGetter<RentableService> {
        @Override
        public long getId(RentableService object) {
            return object.id;
        }
    }

}
