/*
 * Describes the Rentable entity to the object store: its name, numeric entity id, each persisted
 * property, which property is the key, how to read the key, and which factory makes cursors. Each
 * Property records an ordinal, a model property id, the stored type and name. For enum and list
 * fields it also records the converter class and the Java type that converter maps back to.
 * RentableCursor takes its property ids from here and must send every listed property in put, so a
 * new field needs changes in both classes.
 */
package com.brivezo.mobile.model.db;

import com.brivezo.mobile.converter.AdvertTypeConverter;
import com.brivezo.mobile.converter.CustomerConverter;
import com.brivezo.mobile.converter.LodgingConverter;
import com.brivezo.mobile.converter.LongListConverter;
import com.brivezo.mobile.converter.StringListConverter;
import com.brivezo.mobile.converter.TownLocationConverter;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.CustomerType;
import com.brivezo.mobile.enums.LocationFilter;
import com.brivezo.mobile.enums.LodgingType;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class Rentable_ implements EntityInfo<Rentable> {
    public static final Class<Rentable> __ENTITY_CLASS = Rentable.class;
    public static final String __DB_NAME = "Rentable";

    /**
     * Supplies RentableCursor instances; the store asks it for one per transaction that touches
     * Rentable.
     */
    public static final CursorFactory<Rentable> __CURSOR_FACTORY = new RentableCursor.Factory();


    /**
     * Shared with RentableCursor through that class's ID_GETTER constant.
     */
    static final RentableIdGetter __ID_GETTER = new RentableIdGetter();

    /**
     * Must stay declared before the properties below. Static fields initialise in textual order,
     * and each Property takes __INSTANCE, which would still be null if this line came later.
     */
    public final static Rentable_ __INSTANCE = new Rentable_();

    /**
     * The key property: the true flag marks it as the id, stored under the name apiId. Its values
     * are the keys RentableCursor passes in its final collect call.
     */
    public final static Property<Rentable> apiId = new Property<>(__INSTANCE, 0, 1, long.class, "apiId", true, "apiId");

    /**
     * The first number is this property's index in __ALL_PROPERTIES. The second is the model id
     * that RentableCursor copies into its __ID_ constants and sends with each value.
     */
    public final static Property<Rentable> guid = new Property<>(__INSTANCE, 1, 2, String.class, "guid");

    public final static Property<Rentable> deletedOn = new Property<>(__INSTANCE, 2, 3, String.class, "deletedOn");

    public final static Property<Rentable> datePosted = new Property<>(__INSTANCE, 3, 5, String.class, "datePosted");

    public final static Property<Rentable> modifiedDate = new Property<>(__INSTANCE, 4, 6, String.class, "modifiedDate");

    public final static Property<Rentable> cantPhotos = new Property<>(__INSTANCE, 5, 7, int.class, "cantPhotos");

    /**
     * Model ids need not follow ordinal order: isSynced and promoter sit next to cantPhotos by
     * ordinal but have much higher ids, and the cursor only ever sends the model id.
     */
    public final static Property<Rentable> isSynced = new Property<>(__INSTANCE, 6, 46, boolean.class, "isSynced");

    public final static Property<Rentable> promoter = new Property<>(__INSTANCE, 7, 47, String.class, "promoter");

    /**
     * Stored as String while the field is a List; StringListConverter maps between the two, and
     * the last argument names the Java type it restores.
     */
    public final static Property<Rentable> pictures = new Property<>(__INSTANCE, 8, 10, String.class, "pictures", false, "pictures", StringListConverter.class, List.class);

    public final static Property<Rentable> url = new Property<>(__INSTANCE, 9, 11, String.class, "url");

    public final static Property<Rentable> title = new Property<>(__INSTANCE, 10, 12, String.class, "title");

    public final static Property<Rentable> email = new Property<>(__INSTANCE, 11, 13, String.class, "email");

    public final static Property<Rentable> price = new Property<>(__INSTANCE, 12, 14, int.class, "price");

    public final static Property<Rentable> phone = new Property<>(__INSTANCE, 13, 15, String.class, "phone");

    /**
     * An enum stored as int through AdvertTypeConverter; townLocation, lodging and customer follow
     * the same pattern with their own converters.
     */
    public final static Property<Rentable> advertType = new Property<>(__INSTANCE, 14, 16, int.class, "advertType", false, "advertType", AdvertTypeConverter.class, AdCategory.class);

    public final static Property<Rentable> municipalitySlug = new Property<>(__INSTANCE, 15, 17, String.class, "municipalitySlug");

    public final static Property<Rentable> municipalityProvinceSlug = new Property<>(__INSTANCE, 16, 18, String.class, "municipalityProvinceSlug");

    public final static Property<Rentable> roomCount = new Property<>(__INSTANCE, 17, 19, double.class, "roomCount");

    public final static Property<Rentable> address = new Property<>(__INSTANCE, 18, 20, String.class, "address");

    public final static Property<Rentable> description = new Property<>(__INSTANCE, 19, 21, String.class, "description");

    public final static Property<Rentable> contactTo = new Property<>(__INSTANCE, 20, 22, String.class, "contactTo");

    public final static Property<Rentable> mobile = new Property<>(__INSTANCE, 21, 23, String.class, "mobile");

    public final static Property<Rentable> slogan = new Property<>(__INSTANCE, 22, 27, String.class, "slogan");

    public final static Property<Rentable> owner = new Property<>(__INSTANCE, 23, 28, String.class, "owner");

    public final static Property<Rentable> campaignMode = new Property<>(__INSTANCE, 24, 29, int.class, "campaignMode");

    public final static Property<Rentable> paymentPeriod = new Property<>(__INSTANCE, 25, 34, int.class, "paymentPeriod");

    public final static Property<Rentable> englishDescription = new Property<>(__INSTANCE, 26, 37, String.class, "englishDescription");

    public final static Property<Rentable> townLocation = new Property<>(__INSTANCE, 27, 45, int.class, "townLocation", false, "townLocation", TownLocationConverter.class, LocationFilter.class);

    public final static Property<Rentable> lodging = new Property<>(__INSTANCE, 28, 43, int.class, "lodging", false, "lodging", LodgingConverter.class, LodgingType.class);

    public final static Property<Rentable> customer = new Property<>(__INSTANCE, 29, 44, int.class, "customer", false, "customer", CustomerConverter.class, CustomerType.class);

    /**
     * comforts and services both store a List<Long> as a String through LongListConverter.
     */
    public final static Property<Rentable> comforts = new Property<>(__INSTANCE, 30, 50, String.class, "comforts", false, "comforts", LongListConverter.class, List.class);

    public final static Property<Rentable> services = new Property<>(__INSTANCE, 31, 40, String.class, "services", false, "services", LongListConverter.class, List.class);

    /**
     * Listed in ordinal order, with each entry at the index equal to its first constructor
     * argument; keep that match when adding a property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Rentable>[] __ALL_PROPERTIES = new Property[]{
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
            municipalitySlug,
            municipalityProvinceSlug,
            roomCount,
            address,
            description,
            contactTo,
            mobile,
            slogan,
            owner,
            campaignMode,
            paymentPeriod,
            englishDescription,
            townLocation,
            lodging,
            customer,
            comforts,
            services
    };

    /**
     * The same object as apiId, so getIdProperty and RentableIdGetter both refer to the one key
     * field.
     */
    public final static Property<Rentable> __ID_PROPERTY = apiId;

    @Override
    public Property<Rentable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<Rentable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public IdGetter<Rentable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Rentable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<Rentable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }


    /**
     * Reads apiId directly; RentableCursor.getId delegates here.
     */
    static final class RentableIdGetter implements IdGetter<Rentable> {

        @Override
        public long getId(Rentable object) {
            return object.apiId;
        }
    }

    /**
     * These are compile-time constants, so declaring them after the other statics does not leave
     * getEntityId or getEntityName reading 0 or null.
     */
    public static final int __ENTITY_ID = 14;
    public static final String __ENTITY_NAME = "Rentable";
}
