/*
 * Metadata for RentableProvincia: one shared static instance owns the id, slug and name
 * properties. The EntityInfo getters return its static entity id, names, class, cursor factory and
 * id getter. RentableProvinciaCursor takes its property ids from the slug and name fields here, so
 * the two classes must stay in step.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.internal.CursorFactory;
import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class RentableProvincia_ implements EntityInfo<RentableProvincia> {
  public static final String __DB_NAME = "RentableProvincia";

  public static final int __ENTITY_ID = 3;

  public static final String __ENTITY_NAME = "RentableProvincia";

  public static final Class<RentableProvincia> __ENTITY_CLASS = RentableProvincia.class;

  public static final CursorFactory<RentableProvincia> __CURSOR_FACTORY = new RentableProvinciaCursor.Factory();

  static final RentableProvinciaIdGetter __ID_GETTER = new RentableProvinciaIdGetter();

  /**
   * This must precede the Property fields, which take it as their owner; if it were moved below
   * them, it would still be null when they are built.
   */
  public static final RentableProvincia_ __INSTANCE = new RentableProvincia_();

  public static final Property<RentableProvincia> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<RentableProvincia> slug = new Property<>(__INSTANCE, 1, 2, String.class, "slug");

  public static final Property<RentableProvincia> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

  /**
   * Listed in ordinal order 0, 1, 2, matching property ids 1, 2, 3.
   */
  @SuppressWarnings("unchecked")
  public static final Property<RentableProvincia>[] __ALL_PROPERTIES = new Property[]{
      id,
      slug,
      name
  };

  public static final Property<RentableProvincia> __ID_PROPERTY = id;

  @Override
  public Property<RentableProvincia>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<RentableProvincia> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public io.objectbox.internal.IdGetter<RentableProvincia> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<RentableProvincia> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<RentableProvincia> getEntityClass() {
    return __ENTITY_CLASS;
  }

  static final class RentableProvinciaIdGetter implements io.objectbox.internal.IdGetter<RentableProvincia> {
    @Override
    public long getId(RentableProvincia object) {
      // Reads the entity's id field directly, without going through an accessor.
      return object.id;
    }
  }
}
