/*
 * Describes the UnpublishedRentable entity to ObjectBox: its name, entity id 15, its eight
 * properties, and how to get a cursor and an object's id. The Property constants serve query
 * building and also UnpublishedRentableCursor, which reads their ids when writing. The three
 * converter-backed properties each record the stored type, the converter class and the Java type;
 * for example, temporaryImages is a List kept as a String through ByteArrayConverter. __INSTANCE
 * is declared before the Property constants because each one is built with it, and Java runs
 * static initializers in text order.
 */
package com.brivezo.mobile.model.db.unpublished_data;

import com.brivezo.mobile.converter.AdvertTypeConverter;
import com.brivezo.mobile.converter.ByteArrayConverter;
import com.brivezo.mobile.converter.RentableConverter;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.model.db.Rentable;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Properties for entity "UnpublishedRentable". Can be used for QueryBuilder and for referencing DB names.
 */
public final class UnpublishedRentable_ implements EntityInfo<UnpublishedRentable> {
    public static final String __DB_NAME = "UnpublishedRentable";

    /**
     * Returned by getEntityId; it identifies this entity in the store's model apart from its name.
     */
    public static final int __ENTITY_ID = 15;
    public static final String __ENTITY_NAME = "UnpublishedRentable";

    public static final Class<UnpublishedRentable> __ENTITY_CLASS = UnpublishedRentable.class;

    /**
     * A single shared factory that the store calls to create an UnpublishedRentableCursor for each
     * transaction.
     */
    public static final CursorFactory<UnpublishedRentable> __CURSOR_FACTORY = new UnpublishedRentableCursor.Factory();

    static final UnpublishedRentableIdGetter __ID_GETTER = new UnpublishedRentableIdGetter();

    public final static UnpublishedRentable_ __INSTANCE = new UnpublishedRentable_();

    /**
     * The arguments are the owning info, the ordinal, the model property id, the type and the
     * name, and true marks the id property. Ordinal and property id are separate numbers; for
     * example, synced has ordinal 2 and id 6.
     */
    public final static Property<UnpublishedRentable> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<UnpublishedRentable> guid = new Property<>(__INSTANCE, 1, 5, String.class, "guid");

    public final static Property<UnpublishedRentable> synced = new Property<>(__INSTANCE, 2, 6, Boolean.class, "synced");

    public final static Property<UnpublishedRentable> uploadTriggered = new Property<>(__INSTANCE, 3, 11, Boolean.class, "uploadTriggered");

    public final static Property<UnpublishedRentable> picturesHaveBeenChanged = new Property<>(__INSTANCE, 4, 12, Boolean.class, "picturesHaveBeenChanged");

    /**
     * The stored type is String while the Java field is a List; ByteArrayConverter maps between
     * the two, so query conditions on this property work on the converted value.
     */
    public final static Property<UnpublishedRentable> temporaryImages = new Property<>(__INSTANCE, 5, 8, String.class, "temporaryImages", false, "temporaryImages", ByteArrayConverter.class, List.class);

    /**
     * advertType is kept as an int converted from AdCategory by AdvertTypeConverter; the cursor
     * writes it into a long slot.
     */
    public final static Property<UnpublishedRentable> advertType = new Property<>(__INSTANCE, 6, 3, int.class, "advertType", false, "advertType", AdvertTypeConverter.class, AdCategory.class);

    /**
     * rentable holds a Rentable that RentableConverter turns into a String for storage.
     */
    public final static Property<UnpublishedRentable> rentable = new Property<>(__INSTANCE, 7, 4, String.class, "rentable", false, "rentable", RentableConverter.class, Rentable.class);

    /**
     * Listed in ordinal order, matching the second Property argument from 0 to 7.
     */
    @SuppressWarnings("unchecked")
    public final static Property<UnpublishedRentable>[] __ALL_PROPERTIES = new Property[]{
            id,
            guid,
            synced,
            uploadTriggered,
            picturesHaveBeenChanged,
            temporaryImages,
            advertType,
            rentable
    };

    public final static Property<UnpublishedRentable> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<UnpublishedRentable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<UnpublishedRentable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<UnpublishedRentable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<UnpublishedRentable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UnpublishedRentable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the public id field directly, without reflection; reached through getIdGetter and by
     * the cursor's getId.
     */
    static final class UnpublishedRentableIdGetter implements io.objectbox.internal.IdGetter<UnpublishedRentable> {
        @Override
        public long getId(UnpublishedRentable object) {
            return object.id;
        }
    }
}
