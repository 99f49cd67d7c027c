/*
 * Describes the TrackingEvent entity to the ObjectBox store: its entity id, its names, its class,
 * its four properties, and the id getter and cursor factory the store uses to read and write
 * objects. The static fields hold one shared description, and the interface methods hand those
 * same fields back. As a result, the store and any typed query, for example one on trackedAt or
 * action, all work with the same Property objects.
 */
package com.brivezo.mobile.model.db;

import com.brivezo.mobile.converter.TrackingCategoryConverter;
import com.brivezo.mobile.enums.AdCategory2;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TrackingEvent_ implements EntityInfo<TrackingEvent> {

    public static final String __DB_NAME = "TrackingEvent";

    public static final int __ENTITY_ID = 23;

    public static final String __ENTITY_NAME = "TrackingEvent";

    public static final Class<TrackingEvent> __ENTITY_CLASS = TrackingEvent.class;

    public static final CursorFactory<TrackingEvent> __CURSOR_FACTORY = new TrackingEventCursor.Factory();

    static final TrackingEventIdGetter __ID_GETTER = new TrackingEventIdGetter();

    /**
     * Declared before the Property fields because each Property constructor receives __INSTANCE;
     * placed below them, those properties would be built with a null entity.
     */
    public static final TrackingEvent_ __INSTANCE = new TrackingEvent_();

    /**
     * After __INSTANCE come the ordinal in __ALL_PROPERTIES, the property id in the model, the
     * Java type and the name; true marks this as the id property.
     */
    public static final Property<TrackingEvent> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<TrackingEvent> trackedAt = new Property<>(__INSTANCE, 1, 2, long.class, "trackedAt");

    /**
     * The entity field holds an AdCategory2, which TrackingCategoryConverter maps to and from the
     * String kept in the database.
     */
    public static final Property<TrackingEvent> category = new Property<>(__INSTANCE, 2, 3, String.class, "category", false, "category", TrackingCategoryConverter.class, AdCategory2.class);

    public static final Property<TrackingEvent> action = new Property<>(__INSTANCE, 3, 4, String.class, "action");

    @SuppressWarnings("unchecked")
    public static final Property<TrackingEvent>[] __ALL_PROPERTIES = new Property[]{
            id,
            trackedAt,
            category,
            action
    };
    public static final Property<TrackingEvent> __ID_PROPERTY = id;

    static final class TrackingEventIdGetter implements IdGetter<TrackingEvent> {
        @Override
        public long getId(TrackingEvent object) {
            return object.id;
        }
    }

    @Override
    public Property<TrackingEvent>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<TrackingEvent> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "TrackingEvent";
    }

    @Override
    public Class<TrackingEvent> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "TrackingEvent";
    }

    @Override
    public IdGetter<TrackingEvent> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TrackingEvent> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Must stay equal to __ENTITY_ID, so both change together.
        return 23;
    }
}
