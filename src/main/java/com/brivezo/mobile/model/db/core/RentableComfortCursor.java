/*
 * Stores RentableComfort objects. The factory makes a cursor bound to a transaction and to
 * RentableComfort_. put pairs each of name, slug and image with its property id and hands all
 * three to collect313311 in one call.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class RentableComfortCursor extends Cursor<RentableComfort> {
  private static final RentableComfort_.RentableComfortIdGetter ID_GETTER = RentableComfort_.__ID_GETTER;

  private static final int __ID_name = RentableComfort_.name.id;

  private static final int __ID_slug = RentableComfort_.slug.id;

  private static final int __ID_image = RentableComfort_.image.id;

  static final class Factory implements CursorFactory<RentableComfort> {
    @Override
    public Cursor<RentableComfort> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new RentableComfortCursor(tx, cursor, boxStore);
    }
  }

  public RentableComfortCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, RentableComfort_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(RentableComfort entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(RentableComfort entity) {
    String name = entity.getName();
    // Each null string gets id 0, so its slot is skipped. For example, with name "a", slug null
    // and image "b", the ids passed are 2, 0 and 4.
    int __id1 = name != null ? __ID_name : 0;
    String slug = entity.getSlug();
    int __id2 = slug != null ? __ID_slug : 0;
    String image = entity.getImage();
    int __id3 = image != null ? __ID_image : 0;

    long __assignedId = collect313311(cursor, entity.id, 3,
        __id1, name, __id2, slug, __id3, image, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    // The id from the store is written back, so a later put of the same object updates its record
    // rather than adding a new one.
    entity.id = __assignedId;

    return __assignedId;
  }
}
