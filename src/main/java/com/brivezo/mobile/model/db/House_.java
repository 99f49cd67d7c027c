/*
 * Describes the House entity to ObjectBox: its names, entity id 18, a Property object for each
 * stored field, which property is the key, and how to build cursors and read ids. Each Property
 * pairs a position in __ALL_PROPERTIES with a property id in the stored model. HouseCursor copies
 * those ids into its put batches, and HouseIdGetter reads apiId for both classes. All of this sits
 * in static final fields built once, in declaration order, when the class loads.
 */
package com.brivezo.mobile.model.db;

import com.brivezo.mobile.converter.AdvertTypeConverter;
import com.brivezo.mobile.converter.IntegerListConverter;
import com.brivezo.mobile.converter.StringListConverter;
import com.brivezo.mobile.enums.AdCategory;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class House_ implements EntityInfo<House> {
    /**
     * Stored and in-code entity names; getDbName and getEntityName return the same literal, so the
     * two must be kept equal to these constants.
     */
    public static final String __DB_NAME = "House";

    /**
     * Entity id in the stored model; getEntityId returns the same 18 as a literal, so changing one
     * needs a matching change to the other.
     */
    public static final int __ENTITY_ID = 18;

    public static final String __ENTITY_NAME = "House";

    public static final Class<House> __ENTITY_CLASS = House.class;

    /**
     * A single factory and id getter shared by every caller; both are created before __INSTANCE,
     * which works because neither refers to it.
     */
    public static final CursorFactory<House> __CURSOR_FACTORY = new HouseCursor.Factory();
    static final HouseIdGetter __ID_GETTER = new HouseIdGetter();

    /**
     * Must be declared above the Property fields: static fields initialise top to bottom, so a
     * Property declared before this line would receive null as its entity.
     */
    public static final House_ __INSTANCE = new House_();

    /**
     * Key property with ordinal 0 and id 1; the true flag marks it as the id, and its value is
     * read from and written back to House.apiId.
     */
    public static final Property<House> apiId = new Property<>(__INSTANCE, 0, 1, long.class, "apiId", true, "apiId");

    /**
     * The arguments after the entity are the ordinal, which is the position in __ALL_PROPERTIES,
     * and the property id; ordinals run from 0 to 47 without gaps while ids skip values such as 4,
     * 8 and 9, so neither can be worked out from the other.
     */
    public static final Property<House> guid = new Property<>(__INSTANCE, 1, 2, String.class, "guid");

    public static final Property<House> deletedOn = new Property<>(__INSTANCE, 2, 3, String.class, "deletedOn");

    public static final Property<House> datePosted = new Property<>(__INSTANCE, 3, 5, String.class, "datePosted");

    public static final Property<House> modifiedDate = new Property<>(__INSTANCE, 4, 6, String.class, "modifiedDate");

    public static final Property<House> cantPhotos = new Property<>(__INSTANCE, 5, 7, int.class, "cantPhotos");

    /**
     * isSynced and promoter come early in ordinal order but carry the highest ids, 56 and 57.
     */
    public static final Property<House> isSynced = new Property<>(__INSTANCE, 6, 56, boolean.class, "isSynced");

    public static final Property<House> promoter = new Property<>(__INSTANCE, 7, 57, String.class, "promoter");

    /**
     * Stored as a String while the entity field is a List; the trailing arguments name the
     * converter and the entity-side type, matching the converter HouseCursor applies in put.
     */
    public static final Property<House> pictures = new Property<>(__INSTANCE, 8, 10, String.class, "pictures",
            false, "pictures", StringListConverter.class, List.class);

    public static final Property<House> url = new Property<>(__INSTANCE, 9, 11, String.class, "url");

    public static final Property<House> title = new Property<>(__INSTANCE, 10, 12, String.class, "title");

    public static final Property<House> email = new Property<>(__INSTANCE, 11, 13, String.class, "email");

    public static final Property<House> price = new Property<>(__INSTANCE, 12, 14, int.class, "price");

    public static final Property<House> phone = new Property<>(__INSTANCE, 13, 15, String.class, "phone");

    /**
     * Stored as an int converted from the AdCategory enum; HouseCursor writes id 0 with value 0
     * when the enum is null.
     */
    public static final Property<House> advertType = new Property<>(__INSTANCE, 14, 16, int.class, "advertType",
            false, "advertType", AdvertTypeConverter.class, AdCategory.class);

    public static final Property<House> video = new Property<>(__INSTANCE, 15, 17, String.class, "video");

    /**
     * codeProv, codeMun, codeNeighborhood and codeLocalType are declared long, while lugarCode
     * below is an int.
     */
    public static final Property<House> codeProv = new Property<>(__INSTANCE, 16, 18, long.class, "codeProv");

    public static final Property<House> codeMun = new Property<>(__INSTANCE, 17, 19, long.class, "codeMun");

    public static final Property<House> codeNeighborhood = new Property<>(__INSTANCE, 18, 20, long.class, "codeNeighborhood");

    public static final Property<House> codeLocalType = new Property<>(__INSTANCE, 19, 21, long.class, "codeLocalType");

    public static final Property<House> contact = new Property<>(__INSTANCE, 20, 22, String.class, "contact");

    public static final Property<House> summary = new Property<>(__INSTANCE, 21, 23, String.class, "summary");

    public static final Property<House> meters = new Property<>(__INSTANCE, 22, 24, int.class, "meters");

    /**
     * rooms is a double, like latitude and length, so it travels in the double slot of its put
     * batch.
     */
    public static final Property<House> rooms = new Property<>(__INSTANCE, 23, 25, double.class, "rooms");

    public static final Property<House> bathrooms = new Property<>(__INSTANCE, 24, 26, int.class, "bathrooms");

    public static final Property<House> street = new Property<>(__INSTANCE, 25, 27, String.class, "street");

    public static final Property<House> number = new Property<>(__INSTANCE, 26, 28, String.class, "number");

    public static final Property<House> between1 = new Property<>(__INSTANCE, 27, 29, String.class, "between1");

    public static final Property<House> between2 = new Property<>(__INSTANCE, 28, 30, String.class, "between2");

    public static final Property<House> suitable = new Property<>(__INSTANCE, 29, 31, String.class, "suitable");

    public static final Property<House> floor = new Property<>(__INSTANCE, 30, 32, String.class, "floor");

    public static final Property<House> observations = new Property<>(__INSTANCE, 31, 33, String.class, "observations");

    public static final Property<House> mobile = new Property<>(__INSTANCE, 32, 55, String.class, "mobile");

    public static final Property<House> year = new Property<>(__INSTANCE, 33, 39, int.class, "year");

    public static final Property<House> lugarCode = new Property<>(__INSTANCE, 34, 40, int.class, "lugarCode");

    public static final Property<House> estateAgentPhotoUrl = new Property<>(__INSTANCE, 35, 41, String.class, "estateAgentPhotoUrl");

    public static final Property<House> estateAgentUserName = new Property<>(__INSTANCE, 36, 42, String.class, "estateAgentUserName");

    public static final Property<House> estateAgentFullName = new Property<>(__INSTANCE, 37, 43, String.class, "estateAgentFullName");

    public static final Property<House> latitude = new Property<>(__INSTANCE, 38, 44, double.class, "latitude");

    public static final Property<House> length = new Property<>(__INSTANCE, 39, 45, double.class, "length");

    public static final Property<House> titleEnglish = new Property<>(__INSTANCE, 40, 47, String.class, "titleEnglish");

    public static final Property<House> observacionesEnglish = new Property<>(__INSTANCE, 41, 48, String.class, "observacionesEnglish");

    /**
     * The only boxed numeric property, so it can be absent; HouseCursor skips it when the entity's
     * tagId is null.
     */
    public static final Property<House> tagId = new Property<>(__INSTANCE, 42, 49, Integer.class, "tagId");

    public static final Property<House> isRent = new Property<>(__INSTANCE, 43, 50, int.class, "isRent");

    public static final Property<House> foreigners = new Property<>(__INSTANCE, 44, 51, int.class, "foreigners");

    public static final Property<House> cubans = new Property<>(__INSTANCE, 45, 52, int.class, "cubans");

    /**
     * An integer list stored as a String through IntegerListConverter, the same converter
     * HouseCursor applies to services.
     */
    public static final Property<House> services = new Property<>(__INSTANCE, 46, 53, String.class, "services",
            false, "services", IntegerListConverter.class, List.class);

    public static final Property<House> outstanding = new Property<>(__INSTANCE, 47, 54, int.class, "outstanding");

    /**
     * Holds all 48 properties in ordinal order; each property's index here must equal its ordinal
     * argument.
     */
    @SuppressWarnings("unchecked")
    public static final Property<House>[] __ALL_PROPERTIES = new Property[]{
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
            video,
            codeProv,
            codeMun,
            codeNeighborhood,
            codeLocalType,
            contact,
            summary,
            meters,
            rooms,
            bathrooms,
            street,
            number,
            between1,
            between2,
            suitable,
            floor,
            observations,
            mobile,
            year,
            lugarCode,
            estateAgentPhotoUrl,
            estateAgentUserName,
            estateAgentFullName,
            latitude,
            length,
            titleEnglish,
            observacionesEnglish,
            tagId,
            isRent,
            foreigners,
            cubans,
            services,
            outstanding
    };

    /**
     * The same field HouseIdGetter reads, so the key property and the id getter agree.
     */
    public static final Property<House> __ID_PROPERTY = apiId;

    @Override
    public Property<House>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<House> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<House> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<House> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return "House";
    }

    @Override
    public String getEntityName() {
        return "House";
    }

    @Override
    public Class<House> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return 18;
    }

    /**
     * Reads the key straight from House.apiId with no conversion; HouseCursor reuses this same
     * instance through __ID_GETTER.
     */
    static final class HouseIdGetter implements IdGetter<House> {
        @Override
        public long getId(House object) {
            return object.apiId;
        }
    }
}
