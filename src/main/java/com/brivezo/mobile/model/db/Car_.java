/*
 * Describes the Car entity to ObjectBox: one Property per persisted field with its position,
 * property id, Java type and name. It also holds the ordered list of all of them, apiId as the id
 * property, a getter that reads that id, and a factory that builds CarCursor. CarCursor takes its
 * property ids and id getter from these static fields, so a property's id here is the id that put
 * writes its value under. The interface methods only return static values defined in this class.
 */
package com.brivezo.mobile.model.db;

import com.brivezo.mobile.converter.AdvertTypeConverter;
import com.brivezo.mobile.converter.StringListConverter;
import com.brivezo.mobile.enums.AdCategory;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "Car".
 */
public final class Car_ implements EntityInfo<Car> {
    /**
     * Must stay the first static field. Static fields initialize in textual order, so every
     * Property below receives this instance; declared after them, they would all be built with
     * null.
     */
    public static final Car_ __INSTANCE = new Car_();

    /**
     * Arguments are owner, position, property id, Java type and name. The extra true marks apiId
     * as the id property, matching __ID_PROPERTY and CarIdGetter.
     */
    public static final Property<Car> apiId = new Property<>(__INSTANCE, 0, 1, long.class, "apiId", true, "apiId");

    /**
     * The second number is the id CarCursor sends with the value, so guid is written under id 2.
     * The first number is the position, which runs from 0 to 35 in list order.
     */
    public static final Property<Car> guid = new Property<>(__INSTANCE, 1, 2, String.class, "guid");

    public static final Property<Car> deletedOn = new Property<>(__INSTANCE, 2, 3, String.class, "deletedOn");

    public static final Property<Car> datePosted = new Property<>(__INSTANCE, 3, 5, String.class, "datePosted");

    public static final Property<Car> modifiedDate = new Property<>(__INSTANCE, 4, 6, String.class, "modifiedDate");

    public static final Property<Car> cantPhotos = new Property<>(__INSTANCE, 5, 7, int.class, "cantPhotos");

    /**
     * Ids do not follow positions: isSynced sits at position 6 but has id 54, so look an id up
     * here rather than deriving it from the order.
     */
    public static final Property<Car> isSynced = new Property<>(__INSTANCE, 6, 54, boolean.class, "isSynced");

    public static final Property<Car> promoter = new Property<>(__INSTANCE, 7, 55, String.class, "promoter");

    /**
     * Stored as a String while the entity holds a List, with StringListConverter between them;
     * CarCursor's picturesConverter does that conversion on put.
     */
    public static final Property<Car> pictures = new Property<>(__INSTANCE, 8, 10, String.class, "pictures", false, "pictures", StringListConverter.class, List.class);

    public static final Property<Car> url = new Property<>(__INSTANCE, 9, 11, String.class, "url");

    public static final Property<Car> title = new Property<>(__INSTANCE, 10, 12, String.class, "title");

    public static final Property<Car> email = new Property<>(__INSTANCE, 11, 13, String.class, "email");

    public static final Property<Car> price = new Property<>(__INSTANCE, 12, 14, int.class, "price");

    public static final Property<Car> phone = new Property<>(__INSTANCE, 13, 15, String.class, "phone");

    /**
     * Stored as an int while the entity holds an AdCategory, with AdvertTypeConverter between
     * them, which is why CarCursor sends it in an int slot.
     */
    public static final Property<Car> advertType = new Property<>(__INSTANCE, 14, 16, int.class, "advertType", false, "advertType", AdvertTypeConverter.class, AdCategory.class);

    public static final Property<Car> brandID = new Property<>(__INSTANCE, 15, 19, long.class, "brandID");

    public static final Property<Car> modelID = new Property<>(__INSTANCE, 16, 20, long.class, "modelID");

    public static final Property<Car> fuel = new Property<>(__INSTANCE, 17, 25, String.class, "fuel");

    public static final Property<Car> year = new Property<>(__INSTANCE, 18, 26, int.class, "year");

    public static final Property<Car> transmission = new Property<>(__INSTANCE, 19, 28, String.class, "transmission");

    public static final Property<Car> steering = new Property<>(__INSTANCE, 20, 56, String.class, "steering");

    public static final Property<Car> airConditioner = new Property<>(__INSTANCE, 21, 31, String.class, "airConditioner");

    public static final Property<Car> alert = new Property<>(__INSTANCE, 22, 32, String.class, "alert");

    public static final Property<Car> gas = new Property<>(__INSTANCE, 23, 33, String.class, "gas");

    public static final Property<Car> frontBrakes = new Property<>(__INSTANCE, 24, 51, String.class, "frontBrakes");

    public static final Property<Car> rearBrakes = new Property<>(__INSTANCE, 25, 52, String.class, "rearBrakes");

    public static final Property<Car> kms = new Property<>(__INSTANCE, 26, 37, String.class, "kms");

    public static final Property<Car> name = new Property<>(__INSTANCE, 27, 40, String.class, "name");

    public static final Property<Car> mobileNumber = new Property<>(__INSTANCE, 28, 41, String.class, "mobileNumber");

    public static final Property<Car> provinceID = new Property<>(__INSTANCE, 29, 42, long.class, "provinceID");

    public static final Property<Car> details = new Property<>(__INSTANCE, 30, 43, String.class, "details");

    /**
     * Boxed Boolean type, so the value can be absent; CarCursor writes it only when non-null.
     */
    public static final Property<Car> isChecked = new Property<>(__INSTANCE, 31, 45, Boolean.class, "isChecked");

    public static final Property<Car> picture = new Property<>(__INSTANCE, 32, 46, String.class, "picture");

    public static final Property<Car> audio = new Property<>(__INSTANCE, 33, 53, String.class, "audio");

    public static final Property<Car> townID = new Property<>(__INSTANCE, 34, 48, long.class, "townID");

    public static final Property<Car> outstanding = new Property<>(__INSTANCE, 35, 49, int.class, "outstanding");

    /**
     * Entries appear in the same order as their position numbers, 0 for apiId through 35 for
     * outstanding, so index i holds the property whose position is i.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Car>[] __ALL_PROPERTIES = new Property[]{
            apiId,
            guid,
            deletedOn,
            datePosted,
            modifiedDate,
            cantPhotos,
            isSynced,
            promoter,
            pictures,
            url,
            title,
            email,
            price,
            phone,
            advertType,
            brandID,
            modelID,
            fuel,
            year,
            transmission,
            steering,
            airConditioner,
            alert,
            gas,
            frontBrakes,
            rearBrakes,
            kms,
            name,
            mobileNumber,
            provinceID,
            details,
            isChecked,
            picture,
            audio,
            townID,
            outstanding
    };

    public static final Property<Car> __ID_PROPERTY = apiId;


    /**
     * Returns the literal "Car", the same text as __DB_NAME and __ENTITY_NAME.
     */
    @Override
    public String getDbName() {
        return "Car";
    }

    @Override
    public Property<Car>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<Car> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * The getter and factory objects are read when these methods are called, after class
     * initialization, so their declarations below do not affect the result.
     */
    @Override
    public IdGetter<Car> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Class<Car> getEntityClass() {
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

    @Override
    public CursorFactory<Car> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final String __DB_NAME = "Car";

    public static final Class<Car> __ENTITY_CLASS = Car.class;

    public static final String __ENTITY_NAME = "Car";

    public static final int __ENTITY_ID = 19;

    public static final CursorFactory<Car> __CURSOR_FACTORY = new CarCursor.Factory();

    /**
     * Also read by CarCursor.ID_GETTER, so both CarCursor.getId and getIdGetter use this one
     * instance.
     */
    static final CarIdGetter __ID_GETTER = new CarIdGetter();

    /**
     * Reads apiId straight from the field: the same value CarCursor.put sends, and then overwrites
     * with the assigned id.
     */
    static final class CarIdGetter implements IdGetter<Car> {
        @Override
        public long getId(Car entity) {
            return entity.apiId;
        }
    }
}
