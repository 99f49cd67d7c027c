/*
 * Writes UnpublishedCar objects into the ObjectBox store. The store gets instances through the
 * nested Factory, which UnpublishedCar_ publishes as its cursor factory. put reads each field and
 * converts the image list, the car and the category with their converters. It then passes
 * everything to one native collect call, using property ids taken from UnpublishedCar_, and writes
 * the id the store returns back onto the entity.
 */
package com.brivezo.mobile.model.db.unpublished_data;

import com.brivezo.mobile.converter.AdvertTypeConverter;
import com.brivezo.mobile.converter.ByteArrayConverter;
import com.brivezo.mobile.converter.CarConverter;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.model.db.Car;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor for "UnpublishedCar".
 */
public final class UnpublishedCarCursor extends Cursor<UnpublishedCar> {
    private static final UnpublishedCar_.UnpublishedCarIdGetter ID_GETTER = UnpublishedCar_.__ID_GETTER;

    /**
     * The converters are instance fields, so each cursor holds its own. Matching the String types
     * declared in UnpublishedCar_, they turn the image list and the car into strings and the
     * category into a number.
     */
    private final ByteArrayConverter temporaryImagesConverter = new ByteArrayConverter();

    private final AdvertTypeConverter advertTypeConverter = new AdvertTypeConverter();

    private final CarConverter carConverter = new CarConverter();



    /**
     * These cache the property ids, not the list positions. For example, __ID_guid is 5,
     * __ID_advertType is 3 and __ID_car is 4, each read from its declaration in UnpublishedCar_.
     */
    private static final int __ID_guid = UnpublishedCar_.guid.id;
    private static final int __ID_synced = UnpublishedCar_.synced.id;
    private static final int __ID_uploadTriggered = UnpublishedCar_.uploadTriggered.id;
    private static final int __ID_picturesHaveBeenChanged = UnpublishedCar_.picturesHaveBeenChanged.id;
    private static final int __ID_temporaryImages = UnpublishedCar_.temporaryImages.id;
    private static final int __ID_advertType = UnpublishedCar_.advertType.id;
    private static final int __ID_car = UnpublishedCar_.car.id;

    /**
     * Lets the store build a cursor for a transaction without naming this class. UnpublishedCar_
     * hands it out as __CURSOR_FACTORY.
     */
    static final class Factory implements CursorFactory<UnpublishedCar> {
        @Override
        public Cursor<UnpublishedCar> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new UnpublishedCarCursor(tx, cursor, boxStoreForEntities);
        }
    }

    @Override
    public final long getId(UnpublishedCar entity) {
        return ID_GETTER.getId(entity);
    }

    public UnpublishedCarCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UnpublishedCar_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(UnpublishedCar entity) {
        String guid = entity.getGuid();
        // Each value is paired with its property id, or with 0 when the value is null. For
        // example, a null guid gives __id_guid 0, while a set guid gives 5.
        int __id_guid = guid != null ? __ID_guid : 0;
        List<byte[]> temporaryImages = entity.getTemporaryImages();
        int __id_temporaryImages = temporaryImages != null ? __ID_temporaryImages : 0;
        Car car = entity.getCar();
        int __id_car = car != null ? __ID_car : 0;
        AdCategory adAdvertType = entity.getAdvertType();
        int __id_advertType = adAdvertType != null ? __ID_advertType : 0;
        // isSynced turns a null flag into false. Boxing a primitive never yields null, so synced
        // is always written with an id of 6.
        Boolean adSynced = entity.isSynced();
        int __id_synced = adSynced != null ? __ID_synced : 0;
        Boolean adUploadTriggered = entity.getUploadTriggered();
        int __id_uploadTriggered = adUploadTriggered != null ? __ID_uploadTriggered : 0;
        Boolean adPicturesHaveBeenChanged = entity.getPicturesHaveBeenChanged();
        int __id_picturesHaveBeenChanged = adPicturesHaveBeenChanged != null ? __ID_picturesHaveBeenChanged : 0;

        // A property id of 0 marks the value as absent
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id_guid, guid, __id_temporaryImages,
                __id_temporaryImages != 0 ? temporaryImagesConverter.convertToDatabaseValue(temporaryImages) : null, __id_car,
                __id_car != 0 ? carConverter.convertToDatabaseValue(car) : null, 0, null, __id_advertType,
                __id_advertType != 0 ? advertTypeConverter.convertToDatabaseValue(adAdvertType) : 0L, __id_synced,
                __id_synced != 0 && adSynced ? 1L : 0L, __id_uploadTriggered,
                __id_uploadTriggered != 0 && adUploadTriggered ? 1L : 0L, __id_picturesHaveBeenChanged,
                __id_picturesHaveBeenChanged != 0 && adPicturesHaveBeenChanged ? 1 : 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // The collect call above takes the cursor handle, the entity id and flag 3. It then takes
        // three string slots (guid, images, car), one unused byte-array slot, three long slots
        // (category, synced, uploadTriggered), three int slots where only picturesHaveBeenChanged
        // is used, and one float and one double slot, both unused; each Boolean is sent as 1 or 0.
        // An entity id of 0 asks the store for a new id, and writing that id back makes a later
        // put of the same object update the record.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
