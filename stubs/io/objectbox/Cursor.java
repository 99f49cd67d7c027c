// Stand-in for ObjectBox's Cursor (the native ObjectBox library is not served for Linux arm64).
// The generated cursors hand an object's values to the collect* calls in batches (flags: 1 first,
// 0 middle, 2 last, 3 the only batch); a slot whose property id is 0 is left out. The last batch
// stores the gathered values in the in-memory Box behind the cursor handle and returns the id the
// object is stored under (a key of 0 asks for a new id).
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

/**
 * The transaction passed in is only kept. Values reach the Box as soon as the last batch arrives,
 * with no commit or rollback. In ObjectBox, other readers see a put only once its transaction
 * commits.
 */
public abstract class Cursor<T> {
    private static final int FLAG_FIRST = 1;
    private static final int FLAG_LAST = 2;

    private static final Map<Long, Box<?>> OPEN = new HashMap<>();
    private static final Map<Long, Map<Integer, Object>> COLLECTED = new HashMap<>();
    private static long lastHandle;

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStore;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStore = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    static synchronized long open(Box<?> box) {
        OPEN.put(++lastHandle, box);
        return lastHandle;
    }

    static synchronized void close(long handle) {
        OPEN.remove(handle);
        COLLECTED.remove(handle);
    }

    protected static long collect400000(long cursor, long keyId, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        Map<Integer, Object> values = batch(cursor, flags);
        add(values, idStr1, valueStr1);
        add(values, idStr2, valueStr2);
        add(values, idStr3, valueStr3);
        add(values, idStr4, valueStr4);
        return finish(cursor, keyId, flags);
    }

    protected static long collect313311(long cursor, long keyId, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBytes, byte[] valueBytes,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat, float valueFloat, int idDouble, double valueDouble) {
        Map<Integer, Object> values = batch(cursor, flags);
        add(values, idStr1, valueStr1);
        add(values, idStr2, valueStr2);
        add(values, idStr3, valueStr3);
        add(values, idBytes, valueBytes);
        add(values, idLong1, valueLong1);
        add(values, idLong2, valueLong2);
        add(values, idLong3, valueLong3);
        add(values, idInt1, (long) valueInt1);
        add(values, idInt2, (long) valueInt2);
        add(values, idInt3, (long) valueInt3);
        add(values, idFloat, (double) valueFloat);
        add(values, idDouble, valueDouble);
        return finish(cursor, keyId, flags);
    }

    protected static long collect004000(long cursor, long keyId, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        Map<Integer, Object> values = batch(cursor, flags);
        add(values, idLong1, valueLong1);
        add(values, idLong2, valueLong2);
        add(values, idLong3, valueLong3);
        add(values, idLong4, valueLong4);
        return finish(cursor, keyId, flags);
    }

    private static synchronized Map<Integer, Object> batch(long handle, int flags) {
        if (!OPEN.containsKey(handle)) {
            throw new IllegalStateException("Cursor " + handle + " is closed");
        }
        if ((flags & FLAG_FIRST) != 0 || !COLLECTED.containsKey(handle)) {
            COLLECTED.put(handle, new HashMap<Integer, Object>());
        }
        return COLLECTED.get(handle);
    }

    private static void add(Map<Integer, Object> values, int propertyId, Object value) {
        if (propertyId != 0) {
            values.put(propertyId, value);
        }
    }

    private static long finish(long handle, long keyId, int flags) {
        if ((flags & FLAG_LAST) == 0) {
            return 0;
        }
        Box<?> box;
        Map<Integer, Object> values;
        synchronized (Cursor.class) {
            box = OPEN.get(handle);
            values = COLLECTED.remove(handle);
        }
        return box.store(keyId, values);
    }
}
