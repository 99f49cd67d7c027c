/*
 * Describes the UnpublishedCar entity to the ObjectBox store through one shared instance: its
 * names, class, entity id, cursor factory, id reader and eight property descriptors.
 * UnpublishedCarCursor reads its property ids from here when it writes. Three properties name
 * converter classes that map the image list, the category and the car to storable values. The
 * fields inherited from UnpublishedBaseDBObject sit beside car, and id is the only one flagged as
 * the key.
 */
package com.brivezo.mobile.model.db.unpublished_data;

import com.brivezo.mobile.converter.AdvertTypeConverter;
import com.brivezo.mobile.converter.ByteArrayConverter;
import com.brivezo.mobile.converter.CarConverter;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.model.db.Car;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "UnpublishedCar". Can be used for QueryBuilder and for referencing DB names.
 */
public final class UnpublishedCar_ implements EntityInfo<UnpublishedCar> {
    public static final String __DB_NAME = "UnpublishedCar";

    public static final int __ENTITY_ID = 17;

    public static final String __ENTITY_NAME = "UnpublishedCar";

    public static final Class<UnpublishedCar> __ENTITY_CLASS = UnpublishedCar.class;

    /**
     * When the store writes this entity, it asks this factory for an UnpublishedCarCursor.
     */
    public static final CursorFactory<UnpublishedCar> __CURSOR_FACTORY = new UnpublishedCarCursor.Factory();

    static final UnpublishedCarIdGetter __ID_GETTER = new UnpublishedCarIdGetter();

    /**
     * This must precede the Property fields, which take it as their owner during static
     * initialization.
     */
    public final static UnpublishedCar_ __INSTANCE = new UnpublishedCar_();

    public final static Property<UnpublishedCar> id =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * guid is at position 1 but has property id 5. The cursor sends the id, not the position, so
     * the two numbers play different roles.
     */
    public final static Property<UnpublishedCar> guid =
        new Property<>(__INSTANCE, 1, 5, String.class, "guid");

    /**
     * This is the value a cursor pairs with a synced flag, stored as 1 or 0.
     */
    public final static Property<UnpublishedCar> synced =
        new Property<>(__INSTANCE, 2, 6, Boolean.class, "synced");

    public final static Property<UnpublishedCar> uploadTriggered =
        new Property<>(__INSTANCE, 3, 11, Boolean.class, "uploadTriggered");

    public final static Property<UnpublishedCar> picturesHaveBeenChanged =
        new Property<>(__INSTANCE, 4, 12, Boolean.class, "picturesHaveBeenChanged");

    /**
     * Stored as a String. ByteArrayConverter maps between that string and the entity's List of
     * byte arrays.
     */
    public final static Property<UnpublishedCar> temporaryImages =
        new Property<>(__INSTANCE, 5, 8, String.class, "temporaryImages", false, "temporaryImages", ByteArrayConverter.class, List.class);

    /**
     * AdvertTypeConverter maps AdCategory to an int value in storage.
     */
    public final static Property<UnpublishedCar> advertType =
        new Property<>(__INSTANCE, 6, 3, int.class, "advertType", false, "advertType", AdvertTypeConverter.class, AdCategory.class);

    /**
     * The whole Car is kept in one string property through CarConverter.
     */
    public final static Property<UnpublishedCar> car =
        new Property<>(__INSTANCE, 7, 4, String.class, "car", false, "car", CarConverter.class, Car.class);

    /**
     * Entries follow each property's position argument, 0 through 7.
     */
    @SuppressWarnings("unchecked")
    public final static Property<UnpublishedCar>[] __ALL_PROPERTIES = new Property[]{
        id,
        guid,
        synced,
        uploadTriggered,
        picturesHaveBeenChanged,
        temporaryImages,
        advertType,
        car
    };

    public final static Property<UnpublishedCar> __ID_PROPERTY = id;

    @Override
    public Property<UnpublishedCar>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<UnpublishedCar> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<UnpublishedCar> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<UnpublishedCar> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<UnpublishedCar> getEntityClass() {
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
     * Reads the protected id field declared in UnpublishedBaseDBObject, which is reachable because
     * both classes share this package.
     */
    static final class UnpublishedCarIdGetter implements IdGetter<UnpublishedCar> {
        @Override
        public long getId(UnpublishedCar object) {
            return object.id;
        }
    }

}
