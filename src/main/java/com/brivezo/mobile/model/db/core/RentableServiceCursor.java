/*
 * Writes RentableService objects to ObjectBox. The factory gives one cursor per transaction, and
 * getId goes through RentableService_'s getter. put sends name, slug and image in a single
 * collect313311 call, then stores the returned id on the object.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class RentableServiceCursor extends Cursor<RentableService> {
  private static final RentableService_.RentableServiceIdGetter ID_GETTER = RentableService_.__ID_GETTER;

  private static final int __ID_name = RentableService_.name.id;

  private static final int __ID_slug = RentableService_.slug.id;

  private static final int __ID_image = RentableService_.image.id;

  static final class Factory implements CursorFactory<RentableService> {
    @Override
    public Cursor<RentableService> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new RentableServiceCursor(tx, cursor, boxStore);
    }
  }

  public RentableServiceCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, RentableService_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(RentableService entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(RentableService entity) {
    String name = entity.getName();
    // Each property id from RentableService_ is used only when its string is non-null; otherwise 0
    // leaves that slot empty.
    int __id1 = name != null ? __ID_name : 0;
    String slug = entity.getSlug();
    int __id2 = slug != null ? __ID_slug : 0;
    String image = entity.getImage();
    int __id3 = image != null ? __ID_image : 0;

    long __assignedId = collect313311(cursor, entity.id, 3,
        __id1, name, __id2, slug, __id3, image, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    // Keeping the id on the entity means putting it again updates the same record instead of
    // adding another.
    entity.id = __assignedId;

    return __assignedId;
  }
}
