/*
 * Holds the ObjectBox description of RentableComfort: entity id, names, class, the factory that
 * produces RentableComfortCursor, and the id, name, slug and image properties. Everything lives in
 * static fields built once when the class loads. The instance methods only return those fields, so
 * every caller shares the same objects.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.internal.CursorFactory;
import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class RentableComfort_ implements EntityInfo<RentableComfort> {
  public static final String __DB_NAME = "RentableComfort";

  public static final int __ENTITY_ID = 22;

  public static final String __ENTITY_NAME = "RentableComfort";

  public static final Class<RentableComfort> __ENTITY_CLASS = RentableComfort.class;

  public static final CursorFactory<RentableComfort> __CURSOR_FACTORY = new RentableComfortCursor.Factory();

  static final RentableComfortIdGetter __ID_GETTER = new RentableComfortIdGetter();

  /**
   * This must stay above the Property fields, which receive it as their owner while statics
   * initialise top to bottom.
   */
  public static final RentableComfort_ __INSTANCE = new RentableComfort_();

  public static final Property<RentableComfort> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<RentableComfort> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

  public static final Property<RentableComfort> slug = new Property<>(__INSTANCE, 2, 3, String.class, "slug");

  public static final Property<RentableComfort> image = new Property<>(__INSTANCE, 3, 4, String.class, "image");

  /**
   * The array follows ordinals 0 to 3, and each property id is one higher than its ordinal.
   */
  @SuppressWarnings("unchecked")
  public static final Property<RentableComfort>[] __ALL_PROPERTIES = new Property[]{
      id,
      name,
      slug,
      image
  };

  public static final Property<RentableComfort> __ID_PROPERTY = id;

  @Override
  public Property<RentableComfort>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<RentableComfort> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public io.objectbox.internal.IdGetter<RentableComfort> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<RentableComfort> getCursorFactory() {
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
  public Class<RentableComfort> getEntityClass() {
    return __ENTITY_CLASS;
  }

  static final class RentableComfortIdGetter implements io.objectbox.internal.IdGetter<RentableComfort> {
    /**
     * Reads the id field straight from the object; RentableComfortCursor calls this through its
     * ID_GETTER.
     */
    @Override
    public long getId(RentableComfort object) {
      return object.id;
    }
  }
}
