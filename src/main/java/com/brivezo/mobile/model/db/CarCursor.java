/*
 * Writes a Car into an ObjectBox store. put reads each persisted value from the entity and passes
 * it to the base Cursor in eight collect calls. The first six carry four string values each, and
 * the last two carry numeric values, with the final call also carrying the entity's id. Property
 * ids come from Car_, and a null value is sent with id 0 so its slot is skipped. The list and enum
 * properties pass through the two converters, and the id returned by the last call is stored back
 * into apiId.
 */
package com.brivezo.mobile.model.db;

import com.brivezo.mobile.converter.AdvertTypeConverter;
import com.brivezo.mobile.converter.StringListConverter;
import com.brivezo.mobile.enums.AdCategory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor for "Car" that writes the entity's properties field by field.
 */
public final class CarCursor extends Cursor<Car>{
    /**
     * Shared with Car_, so getId here and Car_.getIdGetter read the id the same way, straight from
     * apiId.
     */
    private static final Car_.CarIdGetter ID_GETTER = Car_.__ID_GETTER;

    /**
     * Turns the pictures list into the String value Car_ declares for that property; put calls it
     * only for a non-null list.
     */
    private final StringListConverter picturesConverter = new StringListConverter();

    /**
     * Turns advertType into the int Car_ declares for it; put skips the call when advertType is
     * null.
     */
    private final AdvertTypeConverter advertTypeConverter = new AdvertTypeConverter();


    // Property ids passed along with each value when collecting.
    private static final int __ID_guid = Car_.guid.id;
    /**
     * Each id is copied once at class load from the Car_ property of the same name, e.g. deletedOn
     * resolves to 3 and isSynced to 54.
     */
    private static final int __ID_deletedOn = Car_.deletedOn.id;
    private static final int __ID_datePosted = Car_.datePosted.id;
    private static final int __ID_modifiedDate = Car_.modifiedDate.id;
    private static final int __ID_cantPhotos = Car_.cantPhotos.id;
    private static final int __ID_isSynced = Car_.isSynced.id;
    private static final int __ID_promoter = Car_.promoter.id;
    private static final int __ID_pictures = Car_.pictures.id;
    private static final int __ID_url = Car_.url.id;
    private static final int __ID_title = Car_.title.id;
    private static final int __ID_email = Car_.email.id;
    private static final int __ID_price = Car_.price.id;
    private static final int __ID_phone = Car_.phone.id;
    private static final int __ID_advertType = Car_.advertType.id;
    private static final int __ID_brandID = Car_.brandID.id;
    private static final int __ID_modelID = Car_.modelID.id;
    private static final int __ID_fuel = Car_.fuel.id;
    private static final int __ID_year = Car_.year.id;
    private static final int __ID_transmission = Car_.transmission.id;
    private static final int __ID_steering = Car_.steering.id;
    private static final int __ID_airConditioner = Car_.airConditioner.id;
    private static final int __ID_alert = Car_.alert.id;
    private static final int __ID_gas = Car_.gas.id;
    private static final int __ID_frontBrakes = Car_.frontBrakes.id;
    private static final int __ID_rearBrakes = Car_.rearBrakes.id;
    private static final int __ID_kms = Car_.kms.id;
    private static final int __ID_name = Car_.name.id;
    private static final int __ID_mobileNumber = Car_.mobileNumber.id;
    private static final int __ID_provinceID = Car_.provinceID.id;
    private static final int __ID_details = Car_.details.id;
    private static final int __ID_isChecked = Car_.isChecked.id;
    private static final int __ID_picture = Car_.picture.id;
    private static final int __ID_audio = Car_.audio.id;
    private static final int __ID_townID = Car_.townID.id;
    private static final int __ID_outstanding = Car_.outstanding.id;

    public CarCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Car_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Car entity) {
        return ID_GETTER.getId(entity);
    }

    /** Puts an object into its box. */
    @Override
    public long put(Car entity) {
        // Each value is read once into a local and paired with its property id, or with 0 when it
        // is null. A Car with no guid but with a title sends guid as id 0 with null, and sends
        // title under id 12.
        String guid = entity.guid;
        int __id1 = guid != null ? __ID_guid : 0;
        String deletedOn = entity.deletedOn;
        int __id2 = deletedOn != null ? __ID_deletedOn : 0;
        String datePosted = entity.datePosted;
        int __id3 = datePosted != null ? __ID_datePosted : 0;
        String modifiedDate = entity.modifiedDate;
        int __id4 = modifiedDate != null ? __ID_modifiedDate : 0;
        // The first call passes flag 1, the middle calls pass 0, and the last passes 2 together
        // with the entity's id. Only the last call's return value is used, as the assigned id, so
        // the calls must keep this order.
        collect400000(cursor, 0, 1, __id1, guid, __id2, deletedOn, __id3, datePosted, __id4, modifiedDate);
        String promoter = entity.promoter;
        int __id5 = promoter != null ? __ID_promoter : 0;
        List<String> pictures = entity.pictures;
        int pic = pictures != null ? __ID_pictures : 0;
        String url = entity.url;
        int __id6 = url != null ? __ID_url : 0;
        String title = entity.title;
        int __id7 = title != null ? __ID_title : 0;
        // pic is both the slot id and the test for the converter, so a null list is neither
        // converted nor written.
        collect400000(cursor, 0, 0, __id5, promoter, pic, pic != 0 ? picturesConverter.convertToDatabaseValue(pictures) : null, __id6, url, __id7, title);
        String email = entity.email;
        int __id8 = email != null ? __ID_email : 0;
        String phone = entity.phone;
        int __id9 = phone != null ? __ID_phone : 0;
        String fuel = entity.getFuel();
        int __id10 = fuel != null ? __ID_fuel : 0;
        String transmission = entity.getTransmission();
        int __id11 = transmission != null ? __ID_transmission : 0;
        collect400000(cursor, 0, 0, __id8, email, __id9, phone, __id10, fuel, __id11, transmission);
        String steering = entity.getSteering();
        int __id12 = steering != null ? __ID_steering : 0;
        String airConditioner = entity.getAirConditioner();
        int __id13 = airConditioner != null ? __ID_airConditioner : 0;
        String alert = entity.getAlert();
        int __id14 = alert != null ? __ID_alert : 0;
        String gas = entity.getGas();
        int __id15 = gas != null ? __ID_gas : 0;
        collect400000(cursor, 0, 0, __id12, steering, __id13, airConditioner, __id14, alert, __id15, gas);
        String frontBrakes = entity.getFrontBrakes();
        int __id16 = frontBrakes != null ? __ID_frontBrakes : 0;
        String rearBrakes = entity.getRearBrakes();
        int __id17 = rearBrakes != null ? __ID_rearBrakes : 0;
        String kms = entity.getKms();
        int __id18 = kms != null ? __ID_kms : 0;
        String name = entity.getName();
        int __id19 = name != null ? __ID_name : 0;
        collect400000(cursor, 0, 0, __id16, frontBrakes, __id17, rearBrakes, __id18, kms, __id19, name);
        String mobileNumber = entity.getMobileNumber();
        int __id20 = mobileNumber != null ? __ID_mobileNumber : 0;
        String details = entity.getDetails();
        int __id21 = details != null ? __ID_details : 0;
        String picture = entity.getPicture();
        int __id22 = picture != null ? __ID_picture : 0;
        String audio = entity.getAudio();
        int __id23 = audio != null ? __ID_audio : 0;
        collect400000(cursor, 0, 0, __id20, mobileNumber, __id21, details, __id22, picture, __id23, audio);
        AdCategory advertType = entity.advertType;
        int __id24 = advertType != null ? __ID_advertType : 0;
        // The four string slots are unused (id 0, null). brandID, modelID and provinceID fill the
        // three long slots, and cantPhotos, price and the converted advertType fill the three int
        // slots. The float and double slots stay unused, and primitive values are always sent with
        // their ids since they cannot be null.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_brandID, entity.getBrandID(), __ID_modelID, entity.getModelID(), __ID_provinceID, entity.getProvinceID(), __ID_cantPhotos, entity.cantPhotos, __ID_price, entity.price, __id24, __id24 != 0 ? advertTypeConverter.convertToDatabaseValue(advertType) : 0, 0, 0.0F, 0, 0.0);
        // isChecked is a boxed Boolean, and the __id25 != 0 test runs before it is unboxed. So
        // null gives id 0 and value 0 instead of a NullPointerException, TRUE sends 1 under its id
        // and FALSE sends 0.
        Boolean isChecked = entity.isChecked();
        int __id25 = isChecked != null ? __ID_isChecked : 0;
        // townID, year and outstanding travel in the long slots, and isSynced travels as 1 or 0 in
        // an int slot; this call also carries entity.apiId.
        long __assignedId = collect313311(cursor, entity.apiId, 2, 0, null, 0, null, 0, null, 0, null, __ID_townID, entity.getTownID(), __ID_year, entity.getYear(), __ID_outstanding, entity.getOutstanding(), __ID_isSynced, entity.isSynced ? 1 : 0, __id25, __id25 != 0 && isChecked ? 1 : 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the assigned id back means a later put of the same object passes that id rather
        // than the old one.
        entity.apiId = __assignedId;
        return __assignedId;
    }

    /**
     * Created once as Car_.__CURSOR_FACTORY; builds a CarCursor whenever the store asks for one on
     * a transaction and cursor handle.
     */
    static final class Factory implements CursorFactory<Car> {
        @Override
        public Cursor<Car> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CarCursor(tx, cursor, boxStore);
        }
    }
}
