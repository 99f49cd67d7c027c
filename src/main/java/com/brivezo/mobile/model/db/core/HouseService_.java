/*
 * Describes the HouseService entity to the ObjectBox store through one shared instance that
 * reports its name, entity id, class, cursor factory, id getter and property table (id, name,
 * category, important). The store reads all of this through the EntityInfo getters, each of which
 * returns a static field. It uses the cursor factory to build the cursors that read and write
 * HouseService objects.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.internal.CursorFactory;
import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class HouseService_ implements EntityInfo<HouseService> {
  public static final String __DB_NAME = "HouseService";

  public static final int __ENTITY_ID = 4;

  public static final String __ENTITY_NAME = "HouseService";

  public static final Class<HouseService> __ENTITY_CLASS = HouseService.class;

  public static final CursorFactory<HouseService> __CURSOR_FACTORY = new HouseServiceCursor.Factory();

  static final HouseServiceIdGetter __ID_GETTER = new HouseServiceIdGetter();

  /**
   * The instance must be created before the Property fields below, because each Property takes it
   * as its owner while statics initialise in order. If it were declared after them, they would
   * receive null.
   */
  public static final HouseService_ __INSTANCE = new HouseService_();

  /**
   * The arguments are the owner, ordinal 0, property id 1, the type and the name; the trailing
   * true marks this as the id property.
   */
  public static final Property<HouseService> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<HouseService> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

  public static final Property<HouseService> category = new Property<>(__INSTANCE, 2, 3, String.class, "category");

  /**
   * This is a boxed Boolean, so the stored flag can be absent as well as true or false.
   */
  public static final Property<HouseService> important = new Property<>(__INSTANCE, 3, 4, Boolean.class, "important");

  @SuppressWarnings("unchecked")
  public static final Property<HouseService>[] __ALL_PROPERTIES = new Property[]{
      id,
      name,
      category,
      important
  };

  public static final Property<HouseService> __ID_PROPERTY = id;

  @Override
  public Property<HouseService>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<HouseService> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public io.objectbox.internal.IdGetter<HouseService> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<HouseService> getCursorFactory() {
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
  public Class<HouseService> getEntityClass() {
    return __ENTITY_CLASS;
  }

  static final class HouseServiceIdGetter implements io.objectbox.internal.IdGetter<HouseService> {
    @Override
    public long getId(HouseService object) {
      return object.id;
    }
  }
}
