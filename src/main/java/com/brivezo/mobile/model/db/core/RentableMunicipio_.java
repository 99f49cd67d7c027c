/*
 * Describes RentableMunicipio to ObjectBox. Static fields fix the entity id, names and class, and
 * define the id, provinceSlug, slug and name properties along with the cursor factory and id
 * getter. The EntityInfo methods return these fields unchanged. RentableMunicipioCursor reads its
 * property ids from here, so changing a property id changes what the cursor writes.
 */
package com.brivezo.mobile.model.db.core;

import io.objectbox.internal.CursorFactory;
import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class RentableMunicipio_ implements EntityInfo<RentableMunicipio> {
  public static final String __DB_NAME = "RentableMunicipio";

  public static final int __ENTITY_ID = 5;

  public static final String __ENTITY_NAME = "RentableMunicipio";

  public static final Class<RentableMunicipio> __ENTITY_CLASS = RentableMunicipio.class;

  public static final CursorFactory<RentableMunicipio> __CURSOR_FACTORY = new RentableMunicipioCursor.Factory();

  static final RentableMunicipioIdGetter __ID_GETTER = new RentableMunicipioIdGetter();

  /**
   * This is created before the properties, which are built with it as their owner; Java runs
   * static initialisers top to bottom.
   */
  public static final RentableMunicipio_ __INSTANCE = new RentableMunicipio_();

  public static final Property<RentableMunicipio> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * This is ordinal 1 with property id 2, the id the cursor sends when the province slug is
   * non-null.
   */
  public static final Property<RentableMunicipio> provinceSlug = new Property<>(__INSTANCE, 1, 2, String.class, "provinceSlug");

  public static final Property<RentableMunicipio> slug = new Property<>(__INSTANCE, 2, 3, String.class, "slug");

  public static final Property<RentableMunicipio> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");

  @SuppressWarnings("unchecked")
  public static final Property<RentableMunicipio>[] __ALL_PROPERTIES = new Property[]{
      id,
      provinceSlug,
      slug,
      name
  };

  public static final Property<RentableMunicipio> __ID_PROPERTY = id;

  @Override
  public Property<RentableMunicipio>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<RentableMunicipio> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public io.objectbox.internal.IdGetter<RentableMunicipio> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<RentableMunicipio> getCursorFactory() {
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
  public Class<RentableMunicipio> getEntityClass() {
    return __ENTITY_CLASS;
  }

  static final class RentableMunicipioIdGetter implements io.objectbox.internal.IdGetter<RentableMunicipio> {
    @Override
    public long getId(RentableMunicipio object) {
      // Reads the protected id field directly, which works because this class is in the entity's
      // package.
      return object.id;
    }
  }
}
