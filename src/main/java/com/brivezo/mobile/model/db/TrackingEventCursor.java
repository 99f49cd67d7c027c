/*
 * Writes a TrackingEvent to the object store in a single collect call that both opens and
 * completes the record, then stores the returned key in the event's id.
 */
package com.brivezo.mobile.model.db;

import com.brivezo.mobile.converter.TrackingCategoryConverter;
import com.brivezo.mobile.enums.AdCategory2;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class TrackingEventCursor extends Cursor<TrackingEvent> {
    private final static TrackingEvent_.TrackingEventIdGetter ID_GETTER = TrackingEvent_.__ID_GETTER;

    private final static int __ID_trackedAt = TrackingEvent_.trackedAt.id;
    private final static int __ID_category = TrackingEvent_.category.id;
    private final static int __ID_action = TrackingEvent_.action.id;

    private final TrackingCategoryConverter categoryConverter = new TrackingCategoryConverter();

    public TrackingEventCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TrackingEvent_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TrackingEvent entity) {
        return ID_GETTER.getId(entity);
    }

    static final class Factory implements CursorFactory<TrackingEvent> {
        @Override
        public Cursor<TrackingEvent> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TrackingEventCursor(tx, cursor, boxStore);
        }
    }

    @Override
    public final long put(TrackingEvent entity) {
        // category is converted only when non-null, and a null category or action goes out with id
        // 0, so the store skips it.
        AdCategory2 category = entity.getCategory();
        int __id2 = category != null ? __ID_category : 0;
        String action = entity.getAction();
        int __id3 = action != null ? __ID_action : 0;
        // category and action fill the first two string pairs and trackedAt the first numeric
        // pair; all other pairs are 0. Because this is the only call, it carries the key, and a
        // zero id gets a fresh key from the store that is written back to id.
        return entity.id = collect313311(cursor, entity.id, 3,
                __id2, __id2 != 0 ? categoryConverter.convertToDatabaseValue(category) : null, __id3, action, 0, null, 0, null,
                __ID_trackedAt, entity.getTrackedAt(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }
}
