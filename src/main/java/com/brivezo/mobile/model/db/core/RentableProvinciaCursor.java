/*
 * Persists RentableProvincia objects. The factory builds a cursor for each transaction. put
 * collects slug and name with their property ids, calls collect313311 once and saves the assigned
 * id on the entity.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class RentableProvinciaCursor extends Cursor<RentableProvincia> {
  private static final RentableProvincia_.RentableProvinciaIdGetter ID_GETTER = RentableProvincia_.__ID_GETTER;

  private static final int __ID_slug = RentableProvincia_.slug.id;

  private static final int __ID_name = RentableProvincia_.name.id;

  static final class Factory implements CursorFactory<RentableProvincia> {
    @Override
    public Cursor<RentableProvincia> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new RentableProvinciaCursor(tx, cursor, boxStore);
    }
  }

  public RentableProvinciaCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, RentableProvincia_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(RentableProvincia entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(RentableProvincia entity) {
    String slug = entity.getSlug();
    // Slug has property id 2 and name has 3. A null value is sent with id 0, so the store gets no
    // value for it.
    int __id1 = slug != null ? __ID_slug : 0;
    String name = entity.getName();
    int __id2 = name != null ? __ID_name : 0;

    // Only two string slots carry data here; the other string pairs are passed as id 0 with null.
    long __assignedId = collect313311(cursor, entity.id, 3,
        __id1, slug, __id2, name, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    entity.id = __assignedId;

    return __assignedId;
  }
}
