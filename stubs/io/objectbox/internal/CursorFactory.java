// Stand-in for ObjectBox's CursorFactory (the native ObjectBox library is not served for Linux
// arm64): creates the entity's Cursor that the in-memory store puts objects through.
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public interface CursorFactory<T> {
    Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore);
}
