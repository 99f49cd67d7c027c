/*
 * Writes UnpublishedRentable objects into the ObjectBox store through the native cursor. The
 * BoxStore gets instances through Factory, one per transaction. put flattens each object into a
 * single collect313311 call. The property ids come from UnpublishedRentable_, and the list,
 * Rentable and AdCategory values pass through this cursor's converters. Null values are left out
 * by passing 0 as their property id, and the id the store assigns is written back into the object.
 */
package com.brivezo.mobile.model.db.unpublished_data;

import com.brivezo.mobile.converter.AdvertTypeConverter;
import com.brivezo.mobile.converter.ByteArrayConverter;
import com.brivezo.mobile.converter.RentableConverter;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.model.db.Rentable;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Low-level ObjectBox Cursor implementation for "UnpublishedRentable".
 */
public final class UnpublishedRentableCursor extends Cursor<UnpublishedRentable> {
    /**
     * Handed out as UnpublishedRentable_.__CURSOR_FACTORY; it wraps the given transaction's native
     * cursor handle in a new cursor.
     */
    static final class Factory implements CursorFactory<UnpublishedRentable> {
        @Override
        public Cursor<UnpublishedRentable> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new UnpublishedRentableCursor(tx, cursor, boxStoreForEntities);
        }
    }

    private static final UnpublishedRentable_.UnpublishedRentableIdGetter ID_GETTER = UnpublishedRentable_.__ID_GETTER;

    /**
     * The converters are instance fields, so each cursor has its own set; put calls them only for
     * non-null values.
     */
    private final ByteArrayConverter temporaryImagesConverter = new ByteArrayConverter();
    private final AdvertTypeConverter advertTypeConverter = new AdvertTypeConverter();
    private final RentableConverter rentableConverter = new RentableConverter();

    /**
     * These are model property ids, not ordinals: guid is 5 and rentable is 4, as declared in
     * UnpublishedRentable_. They must match the ids of the stored model.
     */
    private static final int __ID_guid = UnpublishedRentable_.guid.id;
    private static final int __ID_synced = UnpublishedRentable_.synced.id;
    private static final int __ID_uploadTriggered = UnpublishedRentable_.uploadTriggered.id;
    private static final int __ID_picturesHaveBeenChanged = UnpublishedRentable_.picturesHaveBeenChanged.id;
    private static final int __ID_temporaryImages = UnpublishedRentable_.temporaryImages.id;
    private static final int __ID_advertType = UnpublishedRentable_.advertType.id;
    private static final int __ID_rentable = UnpublishedRentable_.rentable.id;

    public UnpublishedRentableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UnpublishedRentable_.__INSTANCE, boxStore);
    }

    /**
     * Delegates to ID_GETTER, which returns the public id field; 0 means the object has not been
     * stored yet.
     */
    @Override
    public final long getId(UnpublishedRentable entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database table and also fills the ID property (if there is any).
     *
     * @return The ID of the entity (new or existing).
     */
    @Override
    public final long put(UnpublishedRentable entity) {
        String guid = entity.getGuid();
        // A nullable property gets its real id only when it has a value. A 0 id tells
        // collect313311 to skip that slot, so the property stays null in the stored object.
        int idguid = guid != null ? __ID_guid : 0;
        List temporaryImages = entity.getTemporaryImages();
        int idtemporaryImages = temporaryImages != null ? __ID_temporaryImages : 0;
        Rentable rentable = entity.getRentable();
        int idrentable = rentable != null ? __ID_rentable : 0;
        AdCategory advertType = entity.getAdvertType();
        int idadvertType = advertType != null ? __ID_advertType : 0;

        // The three flags are boxed Booleans, so null is stored as a separate state and is not
        // turned into false.
        Boolean synced = entity.isSynced();
        int idsynced = synced != null ? __ID_synced : 0;
        Boolean uploadTriggered = entity.getUploadTriggered();
        int iduploadTriggered = uploadTriggered != null ? __ID_uploadTriggered : 0;
        Boolean picturesHaveBeenChanged = entity.getPicturesHaveBeenChanged();
        int idpicturesHaveBeenChanged = picturesHaveBeenChanged != null ? __ID_picturesHaveBeenChanged : 0;

        // The 3 combines ObjectBox's first and complete put flags, so this single call writes the
        // whole object. The slots run as follows: three strings (guid, converted images, converted
        // rentable), an unused byte array, and three longs (advertType, synced, uploadTriggered).
        // Then come three ints, of which only picturesHaveBeenChanged is used, and unused float
        // and double slots. Each flag's id is tested before the flag is unboxed, so a null Boolean
        // is never unboxed. TRUE is stored as 1 and FALSE as 0; for example, a null
        // uploadTriggered gives id 0 and value 0.
        long id = collect313311(cursor, entity.id, 3,
                idguid, guid, idtemporaryImages,
                idtemporaryImages != 0 ? temporaryImagesConverter.convertToDatabaseValue(temporaryImages) : null, idrentable,
                idrentable != 0 ? rentableConverter.convertToDatabaseValue(rentable) : null, 0, null,
                idadvertType, idadvertType != 0 ? advertTypeConverter.convertToDatabaseValue(advertType) : 0, idsynced,
                idsynced != 0 && synced ? 1 : 0, iduploadTriggered, iduploadTriggered != 0 && uploadTriggered ? 1 : 0, idpicturesHaveBeenChanged,
                idpicturesHaveBeenChanged != 0 && picturesHaveBeenChanged ? 1 : 0, 0, 0,
                0, 0, 0, 0, 0, 0);

        // An entity with id 0 gets a new id from the store. Writing it back makes the next put
        // update the same object instead of adding another.
        entity.id = id;
        return id;
    }
}
