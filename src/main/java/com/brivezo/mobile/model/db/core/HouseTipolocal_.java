/*
 * Supplies ObjectBox with the metadata for HouseTipolocal, which has only an id and a name. One
 * static instance owns both Property objects. The EntityInfo getters return static fields, so the
 * store and HouseTipolocalCursor agree on names, property ids and the id getter.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.internal.CursorFactory;
import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class HouseTipolocal_ implements EntityInfo<HouseTipolocal> {
  public static final String __DB_NAME = "HouseTipolocal";

  public static final int __ENTITY_ID = 1;

  public static final String __ENTITY_NAME = "HouseTipolocal";

  public static final Class<HouseTipolocal> __ENTITY_CLASS = HouseTipolocal.class;

  public static final CursorFactory<HouseTipolocal> __CURSOR_FACTORY = new HouseTipolocalCursor.Factory();

  static final HouseTipolocalIdGetter __ID_GETTER = new HouseTipolocalIdGetter();

  /**
   * This is created ahead of the Property fields because they take it as their owner, and Java
   * initialises static fields in text order.
   */
  public static final HouseTipolocal_ __INSTANCE = new HouseTipolocal_();

  /**
   * This is ordinal 0 with property id 1; the trailing true and "id" flag it as the id property,
   * which __ID_PROPERTY also points to.
   */
  public static final Property<HouseTipolocal> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * Property id 2 is the value HouseTipolocalCursor passes when the name is non-null.
   */
  public static final Property<HouseTipolocal> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

  @SuppressWarnings("unchecked")
  public static final Property<HouseTipolocal>[] __ALL_PROPERTIES = new Property[]{
      id,
      name
  };

  public static final Property<HouseTipolocal> __ID_PROPERTY = id;

  @Override
  public Property<HouseTipolocal>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<HouseTipolocal> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public io.objectbox.internal.IdGetter<HouseTipolocal> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<HouseTipolocal> getCursorFactory() {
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
  public Class<HouseTipolocal> getEntityClass() {
    return __ENTITY_CLASS;
  }

  static final class HouseTipolocalIdGetter implements io.objectbox.internal.IdGetter<HouseTipolocal> {
    @Override
    public long getId(HouseTipolocal object) {
      return object.id;
    }
  }
}
