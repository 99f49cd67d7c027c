/*
 * Writes HouseService objects into ObjectBox in one native call, sending name and category as
 * strings and the nullable important flag as a long of 0 or 1. The returned id is then copied into
 * the entity. Property ids are read once from HouseService_, and the Factory builds one cursor per
 * transaction.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class HouseServiceCursor extends Cursor<HouseService> {
    private final static HouseService_.HouseServiceIdGetter ID_GETTER = HouseService_.__ID_GETTER;

    private final static int __ID_name = HouseService_.name.id;
    private final static int __ID_category = HouseService_.category.id;
    private final static int __ID_important = HouseService_.important.id;

    @Override
    public final long getId(HouseService entity) {
        return ID_GETTER.getId(entity);
    }

    public HouseServiceCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HouseService_.__INSTANCE, boxStore);
    }

    /**
     * Writes the entity in a single put and stores the assigned id.
     */
    @Override
    public final long put(HouseService entity) {
        String name = entity.getName();
        int __id1 = name != null ? __ID_name : 0;
        String category = entity.getCategory();
        int __id2 = category != null ? __ID_category : 0;
        Boolean important = entity.getImportant();
        // A null important gets property id 0, so no value is stored for it rather than false.
        int __id3 =  important != null ? __ID_important : 0;

        // Flag 3 makes this call both the first and the completing part. name and category take
        // the first two string slots, and important goes in the first long slot. The && tests
        // __id3 first, so important is unboxed only when it is non-null. For example, null gives
        // id 0 and value 0 without a NullPointerException, true gives 1, and false gives 0 with a
        // real property id.
        long __assignedId = collect313311(
                this.cursor,
                entity.id,
                3,
                __id1, name, __id2, category, 0, null,
                0, null,
                __id3, __id3 != 0 && important ? 1 : 0,
                0, 0,
                0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        // The id is written back so the next put of this object updates it instead of inserting a
        // copy.
        long id = entity.id = __assignedId;
        return id;
    }

    static final class Factory implements CursorFactory<HouseService> {
        @Override
        public Cursor<HouseService> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HouseServiceCursor(tx, cursor, boxStore);
        }
    }
}
