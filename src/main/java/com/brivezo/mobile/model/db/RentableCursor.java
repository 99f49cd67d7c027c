/*
 * Writes a Rentable into the object store by pushing its properties to the native cursor in a
 * fixed series of collect calls. Property ids are read once from Rentable_, and each enum or list
 * field is turned into a stored value by its own converter instance. put sends the string
 * properties first, then a mixed batch of numbers, and then the remaining enums and the sync flag.
 * Only the last call carries the key and finishes the record. The id it returns is written back to
 * apiId, which Rentable_ declares as the id property.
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

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class RentableCursor extends Cursor<Rentable> {
    /**
     * Reads the key from apiId; it is the same getter object Rentable_ exposes, so both classes
     * agree on which field is the id.
     */
    private final static Rentable_.RentableIdGetter ID_GETTER = Rentable_.__ID_GETTER;

    /**
     * Each constant caches the model property id declared in Rentable_. In a collect call, passing
     * 0 in place of one of these ids makes the store ignore that slot, which is how null values
     * are left out.
     */
    private final static int __ID_guid = Rentable_.guid.id;
    private final static int __ID_deletedOn = Rentable_.deletedOn.id;
    private final static int __ID_datePosted = Rentable_.datePosted.id;
    private final static int __ID_modifiedDate = Rentable_.modifiedDate.id;
    private final static int __ID_cantPhotos = Rentable_.cantPhotos.id;
    private final static int __ID_isSynced = Rentable_.isSynced.id;
    private final static int __ID_promoter = Rentable_.promoter.id;
    private final static int __ID_pictures = Rentable_.pictures.id;
    private final static int __ID_url = Rentable_.url.id;
    private final static int __ID_title = Rentable_.title.id;
    private final static int __ID_email = Rentable_.email.id;
    private final static int __ID_price = Rentable_.price.id;
    private final static int __ID_phone = Rentable_.phone.id;
    private final static int __ID_advertType = Rentable_.advertType.id;
    private final static int __ID_municipalitySlug = Rentable_.municipalitySlug.id;
    private final static int __ID_municipalityProvinceSlug = Rentable_.municipalityProvinceSlug.id;
    private final static int __ID_roomCount = Rentable_.roomCount.id;
    private final static int __ID_address = Rentable_.address.id;
    private final static int __ID_description = Rentable_.description.id;
    private final static int __ID_contactTo = Rentable_.contactTo.id;
    private final static int __ID_mobile = Rentable_.mobile.id;
    private final static int __ID_slogan = Rentable_.slogan.id;
    private final static int __ID_owner = Rentable_.owner.id;
    private final static int __ID_campaignMode = Rentable_.campaignMode.id;
    private final static int __ID_paymentPeriod = Rentable_.paymentPeriod.id;
    private final static int __ID_englishDescription = Rentable_.englishDescription.id;
    private final static int __ID_townLocation = Rentable_.townLocation.id;
    private final static int __ID_lodging = Rentable_.lodging.id;
    private final static int __ID_customer = Rentable_.customer.id;
    private final static int __ID_comforts = Rentable_.comforts.id;
    private final static int __ID_services = Rentable_.services.id;

    /**
     * Each converted property gets one converter per cursor instance; comforts and services use
     * separate LongListConverter objects even though the type is the same.
     */
    private final StringListConverter picturesConverter = new StringListConverter();
    private final AdvertTypeConverter advertTypeConverter = new AdvertTypeConverter();
    private final TownLocationConverter townLocationConverter = new TownLocationConverter();
    private final LodgingConverter lodgingConverter = new LodgingConverter();
    private final CustomerConverter customerConverter = new CustomerConverter();
    private final LongListConverter comfortsConverter = new LongListConverter();
    private final LongListConverter servicesConverter = new LongListConverter();

    public RentableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Rentable_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Rentable entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Registered as Rentable_.__CURSOR_FACTORY; the store calls it to get a Rentable cursor bound
     * to a transaction.
     */
    static final class Factory implements CursorFactory<Rentable> {
        @Override
        public Cursor<Rentable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RentableCursor(tx, cursor, boxStore);
        }
    }


    /**
     * Every collect call takes id/value pairs, and an id of 0 means the pair is not set. Only the
     * first call uses flag 1 and only the last uses flag 2 together with the key; the middle calls
     * use 0. The calls must therefore stay in this order, and the key-bearing call must remain
     * last.
     */
    @Override
    public final long put(Rentable entity) {
        // Each value is paired with its property id only when it is non-null; a null sends id 0,
        // so that property is not written.
        String guid = entity.guid;
        int __id1 = guid != null ? __ID_guid : 0;
        String deletedOn = entity.deletedOn;
        int __id2 = deletedOn != null ? __ID_deletedOn : 0;
        String datePosted = entity.datePosted;
        int __id3 = datePosted != null ? __ID_datePosted : 0;
        String modifiedDate = entity.modifiedDate;
        int __id4 = modifiedDate != null ? __ID_modifiedDate : 0;
        // First batch: four inherited strings. The key argument is 0 because the id is given only
        // in the final call.
        collect400000(cursor, 0, 1, __id1, guid, __id2, deletedOn, __id3, datePosted, __id4, modifiedDate);

        String promoter = entity.promoter;
        int __id6 = promoter != null ? __ID_promoter : 0;
        // pictures is a List<String> stored as one string; the converter runs only for a non-null
        // list, otherwise null goes out with id 0.
        List<String> pictures = entity.pictures;
        int __id8 = pictures != null ? __ID_pictures : 0;
        String url = entity.url;
        int __id9 = url != null ? __ID_url : 0;
        String title = entity.title;
        int __id10 = title != null ? __ID_title : 0;
        collect400000(cursor, 0, 0, __id6, promoter, __id8, __id8 != 0 ? picturesConverter.convertToDatabaseValue(pictures) : null, __id9, url, __id10, title);

        String email = entity.email;
        int __id12 = email != null ? __ID_email : 0;
        String phone = entity.phone;
        int __id13 = phone != null ? __ID_phone : 0;
        // Own fields are read through getters, while inherited fields are read by direct field
        // access.
        String municipalitySlug = entity.getMunicipalitySlug();
        int __id15 = municipalitySlug != null ? __ID_municipalitySlug : 0;
        String municipalityProvinceSlug = entity.getMunicipalityProvinceSlug();
        int __id16 = municipalityProvinceSlug != null ? __ID_municipalityProvinceSlug : 0;
        collect400000(cursor, 0, 0, __id12, email, __id13, phone, __id15, municipalitySlug, __id16, municipalityProvinceSlug);

        String address = entity.getAddress();
        int __id18 = address != null ? __ID_address : 0;
        String description = entity.getDescription();
        int __id19 = description != null ? __ID_description : 0;
        String contactTo = entity.getContactTo();
        int __id20 = contactTo != null ? __ID_contactTo : 0;
        String mobile = entity.getMobile();
        int __id21 = mobile != null ? __ID_mobile : 0;
        collect400000(cursor, 0, 0, __id18, address, __id19, description, __id20, contactTo, __id21, mobile);

        String slogan = entity.getSlogan();
        int __id22 = slogan != null ? __ID_slogan : 0;
        String owner = entity.getOwner();
        int __id23 = owner != null ? __ID_owner : 0;
        String englishDescription = entity.getEnglishDescription();
        int __id26 = englishDescription != null ? __ID_englishDescription : 0;
        List<Long> comforts = entity.getComforts();
        int __id29 = comforts != null ? __ID_comforts : 0;
        // comforts is converted the same way as pictures and fills the fourth string pair of this
        // call.
        collect400000(cursor, 0, 0, __id22, slogan, __id23, owner, __id26, englishDescription, __id29, __id29 != 0 ? comfortsConverter.convertToDatabaseValue(comforts) : null);

        List<Long> services = entity.getServices();
        int __id30 = services != null ? __ID_services : 0;
        AdCategory advertType = entity.advertType;
        int __id14 = advertType != null ? __ID_advertType : 0;
        LocationFilter townLocation = entity.getTownLocation();
        int __id28 = townLocation != null ? __ID_townLocation : 0;
        // Mixed batch. services takes the first pair, and the next three pairs are unused.
        // cantPhotos, price and the converted advertType form the next group, followed by
        // campaignMode, paymentPeriod and the converted townLocation. Then comes an unused pair,
        // and roomCount is last. The primitive fields always send their real ids, so a 0 value is
        // stored rather than skipped.
        collect313311(cursor, 0, 0,
                __id30, __id30 != 0 ? servicesConverter.convertToDatabaseValue(services) : null, 0, null, 0, null, 0, null,
                __ID_cantPhotos, entity.cantPhotos, __ID_price, entity.price,
                __id14, __id14 != 0 ? advertTypeConverter.convertToDatabaseValue(advertType) : 0,
                __ID_campaignMode, entity.getCampaignMode(), __ID_paymentPeriod, entity.getPaymentPeriod(), __id28,
                __id28 != 0 ? townLocationConverter.convertToDatabaseValue(townLocation) : 0,
                0, 0, __ID_roomCount, entity.getRoomCount());

        // lodging and customer are converted to numbers like the other enums; a null enum sends 0
        // with id 0.
        LodgingType lodging = entity.getLodging();
        int __id31 = lodging != null ? __ID_lodging : 0;
        CustomerType customer = entity.getCustomer();
        int __id27 = customer != null ? __ID_customer : 0;

        // The final call passes apiId as the key, assigns the id the store returns back to apiId,
        // and returns it. A zero apiId gets a fresh id from the store, while a non-zero one, as
        // the Renta constructor sets, is used as the key. isSynced goes in as 1 or 0, and the
        // trailing pair is unused.
        return entity.apiId = collect004000(cursor, entity.apiId, 2,
                __id31, __id31 != 0 ? lodgingConverter.convertToDatabaseValue(lodging) : 0,
                __id27, __id27 != 0 ? customerConverter.convertToDatabaseValue(customer) : 0,
                __ID_isSynced, entity.isSynced ? 1 : 0, 0, 0);
    }
}
