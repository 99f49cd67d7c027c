/*
 * Describes the UnpublishedHouse entity to the ObjectBox store through one shared instance: its
 * names, class, entity id, cursor factory, id reader and eight property descriptors.
 * UnpublishedHouseCursor takes the property ids from here when it writes. Converter classes named
 * on three properties map the image list, the category and the house to storable values. The
 * fields inherited from UnpublishedBaseDBObject sit beside house, and id is the only one marked as
 * the key.
 */
package com.brivezo.mobile.model.db.unpublished_data;

import com.brivezo.mobile.converter.AdvertTypeConverter;
import com.brivezo.mobile.converter.ByteArrayConverter;
import com.brivezo.mobile.converter.HouseConverter;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.model.db.House;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "UnpublishedHouse". Can be used for QueryBuilder and for referencing DB names.
 */
public final class UnpublishedHouse_ implements EntityInfo<UnpublishedHouse> {
    public static final String __DB_NAME = "UnpublishedHouse";

    public static final int __ENTITY_ID = 16;

    public static final String __ENTITY_NAME = "UnpublishedHouse";

    public static final Class<UnpublishedHouse> __ENTITY_CLASS = UnpublishedHouse.class;

    /**
     * When the store writes this entity, it asks this factory for an UnpublishedHouseCursor.
     */
    public static final CursorFactory<UnpublishedHouse> __CURSOR_FACTORY = new UnpublishedHouseCursor.Factory();

    static final UnpublishedHouseIdGetter __ID_GETTER = new UnpublishedHouseIdGetter();

    /**
     * This has to come before the Property fields, since each takes it as its owner while the
     * class initializes.
     */
    public final static UnpublishedHouse_ __INSTANCE = new UnpublishedHouse_();

    public final static Property<UnpublishedHouse> id =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * guid is at position 1 with property id 5. The cursor sends the id, so the two numbers must
     * not be confused.
     */
    public final static Property<UnpublishedHouse> guid =
        new Property<>(__INSTANCE, 1, 5, String.class, "guid");

    public final static Property<UnpublishedHouse> synced =
        new Property<>(__INSTANCE, 2, 6, Boolean.class, "synced");

    /**
     * uploadTriggered is at position 3 but has property id 11, which is the id the cursor pairs
     * with the flag.
     */
    public final static Property<UnpublishedHouse> uploadTriggered =
        new Property<>(__INSTANCE, 3, 11, Boolean.class, "uploadTriggered");

    public final static Property<UnpublishedHouse> picturesHaveBeenChanged =
        new Property<>(__INSTANCE, 4, 12, Boolean.class, "picturesHaveBeenChanged");

    /**
     * Stored as a String. ByteArrayConverter maps between it and the List of byte arrays.
     */
    public final static Property<UnpublishedHouse> temporaryImages =
        new Property<>(__INSTANCE, 5, 8, String.class, "temporaryImages", false, "temporaryImages", ByteArrayConverter.class, List.class);

    /**
     * AdvertTypeConverter maps AdCategory to an int value in storage.
     */
    public final static Property<UnpublishedHouse> advertType =
        new Property<>(__INSTANCE, 6, 3, int.class, "advertType", false, "advertType", AdvertTypeConverter.class, AdCategory.class);

    /**
     * The whole House is kept in a single string property through HouseConverter.
     */
    public final static Property<UnpublishedHouse> house =
        new Property<>(__INSTANCE, 7, 4, String.class, "house", false, "house", HouseConverter.class, House.class);

    /**
     * Entries follow each property's position argument, 0 through 7.
     */
    @SuppressWarnings("unchecked")
    public final static Property<UnpublishedHouse>[] __ALL_PROPERTIES = new Property[]{
        id,
        guid,
        synced,
        uploadTriggered,
        picturesHaveBeenChanged,
        temporaryImages,
        advertType,
        house
    };

    public final static Property<UnpublishedHouse> __ID_PROPERTY = id;

    @Override
    public Property<UnpublishedHouse>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<UnpublishedHouse> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<UnpublishedHouse> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<UnpublishedHouse> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<UnpublishedHouse> getEntityClass() {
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
     * Reads the protected id from UnpublishedBaseDBObject, which it can reach through the shared
     * package.
     */
    static final class UnpublishedHouseIdGetter implements IdGetter<UnpublishedHouse> {
        @Override
        public long getId(UnpublishedHouse object) {
            return object.id;
        }
    }

}
