/*
 * Writes RentableMunicipio objects for ObjectBox. The factory creates a cursor tied to a
 * transaction and to RentableMunicipio_, and getId reads the entity's id field through the shared
 * getter. put sends province slug, slug and name with their property ids and keeps the id the
 * store returns.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class RentableMunicipioCursor extends Cursor<RentableMunicipio> {
  private static final RentableMunicipio_.RentableMunicipioIdGetter ID_GETTER = RentableMunicipio_.__ID_GETTER;

  private static final int __ID_provinceSlug = RentableMunicipio_.provinceSlug.id;

  private static final int __ID_slug = RentableMunicipio_.slug.id;

  private static final int __ID_name = RentableMunicipio_.name.id;

  static final class Factory implements CursorFactory<RentableMunicipio> {
    @Override
    public Cursor<RentableMunicipio> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new RentableMunicipioCursor(tx, cursor, boxStore);
    }
  }

  public RentableMunicipioCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, RentableMunicipio_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(RentableMunicipio entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(RentableMunicipio entity) {
    String provinceSlug = entity.getProvinceSlug();
    // The property ids here are 2, 3 and 4, and a null value is sent with id 0 instead. For
    // example, a municipio with no province slug passes 0, 3 and 4.
    int __id1 = provinceSlug != null ? __ID_provinceSlug : 0;
    String slug = entity.getSlug();
    int __id2 = slug != null ? __ID_slug : 0;
    String name = entity.getName();
    int __id3 = name != null ? __ID_name : 0;

    long __assignedId = collect313311(cursor, entity.id, 3,
        __id1, provinceSlug, __id2, slug, __id3, name, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    // Saving the assigned id on the object lets the next put update the same record.
    entity.id = __assignedId;

    return __assignedId;
  }
}
