/*
 * Writes HouseTipolocal objects through an ObjectBox cursor. The factory builds one cursor per
 * transaction, and getId reads the id through the shared getter from HouseTipolocal_. put sends
 * the name with its property id and stores the returned id on the object.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class HouseTipolocalCursor extends Cursor<HouseTipolocal> {
  private static final HouseTipolocal_.HouseTipolocalIdGetter ID_GETTER = HouseTipolocal_.__ID_GETTER;

  private static final int __ID_name = HouseTipolocal_.name.id;

  static final class Factory implements CursorFactory<HouseTipolocal> {
    @Override
    public Cursor<HouseTipolocal> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new HouseTipolocalCursor(tx, cursor, boxStore);
    }
  }

  public HouseTipolocalCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, HouseTipolocal_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(HouseTipolocal entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(HouseTipolocal entity) {
    String name = entity.getName();
    // A non-null name is sent with property id 2 from HouseTipolocal_. A null name is sent with id
    // 0, which leaves that slot empty.
    int __id1 = name != null ? __ID_name : 0;

    long __assignedId = collect313311(cursor, entity.id, 3,
        __id1, name, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    entity.id = __assignedId;

    return __assignedId;
  }
}
