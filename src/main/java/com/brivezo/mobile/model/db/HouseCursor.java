/*
 * Writes House entities into the ObjectBox store by passing every field to native collect calls on
 * the cursor handle, and reads each entity's key through the id getter from House_. A put sends
 * the fields in fixed-size batches. Each value travels with its property id from House_, and an id
 * of 0 tells the native side to skip that slot, which is how null strings, lists, the enum and the
 * nullable tagId are left out. Only the first batch carries flag 1 and only the last carries the
 * entity key and flag 2, so the batches must stay in this order within one put. List and enum
 * fields go through the converters each cursor holds before they are written.
 */
package com.brivezo.mobile.model.db;

import com.brivezo.mobile.converter.AdvertTypeConverter;
import com.brivezo.mobile.converter.IntegerListConverter;
import com.brivezo.mobile.converter.StringListConverter;
import com.brivezo.mobile.enums.AdCategory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor for reading and writing {@link com.brivezo.mobile.model.db.House} items,
 * created through {@link House_#getCursorFactory()}.
 */
@SuppressWarnings("unchecked")
public final class HouseCursor extends Cursor<House> {
    /**
     * Shared accessor that returns House.apiId; getId delegates to it so that this cursor and
     * House_ agree on which field is the key.
     */
    private static final House_.HouseIdGetter ID_GETTER = House_.__ID_GETTER;

    /**
     * Turns the pictures list into the String value stored for that property, since House_
     * declares pictures as String.class with this converter; put calls it only when the list is
     * non-null.
     */
    private final StringListConverter picturesConverter = new StringListConverter();

    /**
     * These convert the AdCategory enum to the int stored for advertType and the services integer
     * list to its stored String; each cursor owns its own converter instances, and put calls them
     * only for non-null values.
     */
    private final AdvertTypeConverter advertTypeConverter = new AdvertTypeConverter();
    private final IntegerListConverter servicesConverter = new IntegerListConverter();



    /**
     * Property ids copied once from House_ so that put can pass them directly; each equals the
     * third constructor argument of the matching Property, for example __ID_guid is 2 and
     * __ID_isSynced is 56, and they must match the stored model or values land in the wrong
     * property.
     */
    private static final int __ID_guid = House_.guid.id;
    private static final int __ID_deletedOn = House_.deletedOn.id;
    private static final int __ID_datePosted = House_.datePosted.id;
    private static final int __ID_modifiedDate = House_.modifiedDate.id;
    private static final int __ID_cantPhotos = House_.cantPhotos.id;
    private static final int __ID_isSynced = House_.isSynced.id;
    private static final int __ID_promoter = House_.promoter.id;
    private static final int __ID_pictures = House_.pictures.id;
    private static final int __ID_url = House_.url.id;
    private static final int __ID_title = House_.title.id;
    private static final int __ID_email = House_.email.id;
    private static final int __ID_price = House_.price.id;
    private static final int __ID_phone = House_.phone.id;
    private static final int __ID_advertType = House_.advertType.id;
    private static final int __ID_video = House_.video.id;
    private static final int __ID_codeProv = House_.codeProv.id;
    private static final int __ID_codeMun = House_.codeMun.id;
    private static final int __ID_codeNeighborhood = House_.codeNeighborhood.id;
    private static final int __ID_codeLocalType = House_.codeLocalType.id;
    private static final int __ID_contact = House_.contact.id;
    private static final int __ID_summary = House_.summary.id;
    private static final int __ID_meters = House_.meters.id;
    private static final int __ID_rooms = House_.rooms.id;
    private static final int __ID_bathrooms = House_.bathrooms.id;
    private static final int __ID_street = House_.street.id;
    private static final int __ID_number = House_.number.id;
    private static final int __ID_between1 = House_.between1.id;
    private static final int __ID_between2 = House_.between2.id;
    private static final int __ID_suitable = House_.suitable.id;
    private static final int __ID_floor = House_.floor.id;
    private static final int __ID_observations = House_.observations.id;
    private static final int __ID_mobile = House_.mobile.id;
    private static final int __ID_year = House_.year.id;
    private static final int __ID_lugarCode = House_.lugarCode.id;
    private static final int __ID_estateAgentPhotoUrl = House_.estateAgentPhotoUrl.id;
    private static final int __ID_estateAgentUserName = House_.estateAgentUserName.id;
    private static final int __ID_estateAgentFullName = House_.estateAgentFullName.id;
    private static final int __ID_latitude = House_.latitude.id;
    private static final int __ID_length = House_.length.id;
    private static final int __ID_titleEnglish = House_.titleEnglish.id;
    private static final int __ID_observacionesEnglish = House_.observacionesEnglish.id;
    private static final int __ID_tagId = House_.tagId.id;
    private static final int __ID_isRent = House_.isRent.id;
    private static final int __ID_foreigners = House_.foreigners.id;
    private static final int __ID_cubans = House_.cubans.id;
    private static final int __ID_services = House_.services.id;
    private static final int __ID_outstanding = House_.outstanding.id;

    /**
     * Binds the given transaction's native cursor handle to the House_ metadata; instances come
     * from Factory, one per cursor handle.
     */
    public HouseCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
        super(tx, cursorHandle, House_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(House entity) {
        // Returns the entity's apiId, which put overwrites with the id the store hands back.
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(House entity) {
        // flag 1 opens the put, flag 2 completes it and yields the stored id
        String guid = entity.guid;
        // A null value maps to id 0 so the slot is skipped: for guid "abc" the pair becomes (2,
        // "abc"), for null it becomes (0, null) and no guid is written.
        int __id_guid = guid != null ? __ID_guid : 0;
        String deletedOn = entity.deletedOn;
        int __id_deletedOn = deletedOn != null ? __ID_deletedOn : 0;
        String datePosted = entity.datePosted;
        int __id_datePosted = datePosted != null ? __ID_datePosted : 0;
        String modifiedDate = entity.modifiedDate;
        int __id_modifiedDate = modifiedDate != null ? __ID_modifiedDate : 0;
        // First batch of four strings, and the only call with flag 1, so it must run before every
        // other collect call of this put.
        collect400000(cursor, 0, 1,
                __id_guid, guid, __id_deletedOn, deletedOn, __id_datePosted, datePosted, __id_modifiedDate, modifiedDate);

        String promoter = entity.promoter;
        int __id_promoter = promoter != null ? __ID_promoter : 0;
        List<String> picturesList = entity.pictures;
        int __id_pictures = picturesList != null ? __ID_pictures : 0;
        String url = entity.url;
        int __id_url = url != null ? __ID_url : 0;
        String title = entity.title;
        int __id_title = title != null ? __ID_title : 0;
        // Pictures is converted only when its id is non-zero, so a null list never reaches the
        // converter and is stored as absent, not as an empty value.
        collect400000(cursor, 0, 0,
                __id_promoter, promoter, __id_pictures, __id_pictures != 0 ? picturesConverter.convertToDatabaseValue(picturesList) : null, __id_url, url, __id_title, title);

        String email = entity.email;
        int __id_email = email != null ? __ID_email : 0;
        String phone = entity.phone;
        int __id_phone = phone != null ? __ID_phone : 0;
        // From here on most fields are read through getters rather than direct field access, so
        // what gets stored is whatever those getters return.
        String video = entity.getVideo();
        int __id_video = video != null ? __ID_video : 0;
        String contact = entity.getContact();
        int __id_contact = contact != null ? __ID_contact : 0;
        collect400000(cursor, 0, 0,
                __id_email, email, __id_phone, phone, __id_video, video, __id_contact, contact);

        String summary = entity.getSummary();
        int __id_summary = summary != null ? __ID_summary : 0;
        String street = entity.getStreet();
        int __id_street = street != null ? __ID_street : 0;
        String number = entity.getNumber();
        int __id_number = number != null ? __ID_number : 0;
        String between1 = entity.getBetween1();
        int __id_between1 = between1 != null ? __ID_between1 : 0;
        collect400000(cursor, 0, 0,
                __id_summary, summary, __id_street, street, __id_number, number, __id_between1, between1);

        String between2 = entity.getBetween2();
        int __id_between2 = between2 != null ? __ID_between2 : 0;
        String suitable = entity.getSuitable();
        int __id_suitable = suitable != null ? __ID_suitable : 0;
        String floor = entity.getFloor();
        int __id_floor = floor != null ? __ID_floor : 0;
        String observations = entity.getObservations();
        int __id_observations = observations != null ? __ID_observations : 0;
        collect400000(cursor, 0, 0,
                __id_between2, between2, __id_suitable, suitable, __id_floor, floor, __id_observations, observations);

        String mobile = entity.getMobile();
        int __id_mobile = mobile != null ? __ID_mobile : 0;
        String estateAgentPhotoUrl = entity.getEstateAgentPhotoUrl();
        int __id_estateAgentPhotoUrl = estateAgentPhotoUrl != null ? __ID_estateAgentPhotoUrl : 0;
        String estateAgentUserName = entity.getEstateAgentUserName();
        int __id_estateAgentUserName = estateAgentUserName != null ? __ID_estateAgentUserName : 0;
        String estateAgentFullName = entity.getEstateAgentFullName();
        int __id_estateAgentFullName = estateAgentFullName != null ? __ID_estateAgentFullName : 0;
        collect400000(cursor, 0, 0,
                __id_mobile, mobile, __id_estateAgentPhotoUrl, estateAgentPhotoUrl, __id_estateAgentUserName, estateAgentUserName, __id_estateAgentFullName, estateAgentFullName);

        String titleEnglish = entity.getTitleEnglish();
        int __id_titleEnglish = titleEnglish != null ? __ID_titleEnglish : 0;
        String observacionesEnglish = entity.getObservacionesEnglish();
        int __id_observacionesEnglish = observacionesEnglish != null ? __ID_observacionesEnglish : 0;
        List<Integer> services = entity.getServices();
        int __id_services = services != null ? __ID_services : 0;
        AdCategory advertType = entity.advertType;
        int __id_advertType = advertType != null ? __ID_advertType : 0;
        // Mixed batch: the string slots take both English texts and the converted services list,
        // the fourth object slot is left empty with id 0, then come codeProv, codeMun,
        // codeNeighborhood, cantPhotos, price and advertType, the float slot is unused and rooms
        // fills the double slot; primitive fields always keep their real id, so a zero is written,
        // not skipped.
        collect313311(cursor, 0, 0,
                __id_titleEnglish, titleEnglish, __id_observacionesEnglish, observacionesEnglish,
                __id_services, __id_services != 0 ? servicesConverter.convertToDatabaseValue(services) : null, 0, null, __ID_codeProv, entity.getCodeProv(),
                __ID_codeMun, entity.getCodeMun(), __ID_codeNeighborhood, entity.getCodeNeighborhood(), __ID_cantPhotos, entity.cantPhotos,
                __ID_price, entity.price, __id_advertType, __id_advertType != 0 ? advertTypeConverter.convertToDatabaseValue(advertType) : 0,
                0, 0.0F, __ID_rooms, entity.getRooms());

        // tagId is the only boxed number here: null gives id 0 with a placeholder 0, so the
        // property stays empty instead of holding 0, while a non-null value is unboxed into its
        // slot.
        Integer tagId = entity.getTagId();
        int __id_tagId = tagId != null ? __ID_tagId : 0;
        // Numbers-only batch: all object slots are empty, codeLocalType, meters, bathrooms, year,
        // lugarCode and tagId fill the numeric slots, and latitude goes in the double slot.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_codeLocalType, entity.getCodeLocalType(), __ID_meters, entity.getMeters(), __ID_bathrooms, entity.getBathrooms(),
                __ID_year, entity.getYear(), __ID_lugarCode, entity.getLugarCode(), __id_tagId, __id_tagId != 0 ? tagId : 0,
                0, 0.0F, __ID_latitude, entity.getLatitude());

        // The last batch passes the current apiId as the key together with flag 2, which finishes
        // the put and returns the id the entity was stored under; isSynced is sent as 1 or 0
        // because the slot takes a number.
        long __insertedId = collect313311(cursor, entity.apiId, 2,
                0, null, 0, null, 0, null, 0, null,
                __ID_isRent, entity.getIsRent(), __ID_foreigners, entity.getForeigners(), __ID_cubans, entity.getCubans(),
                __ID_outstanding, entity.getOutstanding(), __ID_isSynced, entity.isSynced ? 1 : 0, 0, 0,
                0, 0.0F, __ID_length, entity.getLength());
        // Writing the returned id back means the entity, and getId on it, report the id the store
        // used.
        entity.apiId = __insertedId;
        return __insertedId;
    }

    /**
     * Builds one HouseCursor per native cursor handle; House_ holds the single instance and hands
     * it out through getCursorFactory.
     */
    static final class Factory implements CursorFactory<House> {
        @Override
        public Cursor<House> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new HouseCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
