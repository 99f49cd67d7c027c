// Stand-in for ObjectBox's Box (the native ObjectBox library is not served for Linux arm64): keeps
// one entity's records in memory, each a map of property id to the stored (converted) value. put
// goes through the entity's generated Cursor; reading builds the object from its EntityInfo: no-arg
// constructor, each property's converter, the Java field named like the property.
package io.objectbox;

import io.objectbox.converter.PropertyConverter;
import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Records are plain maps in a TreeMap keyed by id, and snapshot and read are public only so the
 * stub Query can scan and rebuild them; ObjectBox's Box has no such methods and keeps its objects
 * in a native database.
 */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> entityInfo;
    private final TreeMap<Long, Map<Integer, Object>> records = new TreeMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
    }

    public long put(T entity) {
        synchronized (store) {
            long handle = Cursor.open(this);
            try {
                return entityInfo.getCursorFactory().createCursor(store.beginTx(), handle, store).put(entity);
            } finally {
                Cursor.close(handle);
            }
        }
    }

    public void put(Collection<T> entities) {
        synchronized (store) {
            for (T entity : entities) {
                put(entity);
            }
        }
    }

    /** Called by the cursor's last collect call. */
    long store(long id, Map<Integer, Object> values) {
        synchronized (store) {
            if (id == 0) {
                id = lastId + 1;
            }
            lastId = Math.max(lastId, id);
            records.put(id, values);
            return id;
        }
    }

    public T get(long id) {
        synchronized (store) {
            Map<Integer, Object> record = records.get(id);
            return record == null ? null : read(id, record);
        }
    }

    public List<T> get(Iterable<Long> ids) {
        List<T> list = new ArrayList<>();
        for (Long id : ids) {
            T entity = get(id);
            if (entity != null) {
                list.add(entity);
            }
        }
        return list;
    }

    public List<T> getAll() {
        synchronized (store) {
            List<T> list = new ArrayList<>();
            for (Map.Entry<Long, Map<Integer, Object>> entry : records.entrySet()) {
                list.add(read(entry.getKey(), entry.getValue()));
            }
            return list;
        }
    }

    public long count() {
        synchronized (store) {
            return records.size();
        }
    }

    public boolean remove(long id) {
        synchronized (store) {
            return records.remove(id) != null;
        }
    }

    public void remove(T entity) {
        remove(entityInfo.getIdGetter().getId(entity));
    }

    public void remove(Collection<T> entities) {
        synchronized (store) {
            for (T entity : entities) {
                remove(entity);
            }
        }
    }

    public void removeByIds(Collection<Long> ids) {
        synchronized (store) {
            for (Long id : ids) {
                remove(id);
            }
        }
    }

    public void removeAll() {
        synchronized (store) {
            records.clear();
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** A copy of the records for a query: id to (property id to stored value). */
    public Map<Long, Map<Integer, Object>> snapshot() {
        synchronized (store) {
            return new TreeMap<>(records);
        }
    }

    /** Builds the object stored under id from its record. */
    @SuppressWarnings("unchecked")
    public T read(long id, Map<Integer, Object> record) {
        try {
            Constructor<T> constructor = entityInfo.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Property<T> property : entityInfo.getAllProperties()) {
                Object value = property.isId ? Long.valueOf(id) : record.get(property.id);
                if (value == null) {
                    continue;
                }
                value = toType(value, property.type);
                if (property.converterClass != null) {
                    PropertyConverter<Object, Object> converter = property.converterClass.getDeclaredConstructor().newInstance();
                    value = converter.convertToEntityProperty(value);
                }
                field(entity.getClass(), property.name).set(entity, value);
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + entityInfo.getEntityName() + " " + id, e);
        }
    }

    private static Object toType(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number number = (Number) value;
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        } else if (type == long.class || type == Long.class) {
            return number.longValue();
        } else if (type == boolean.class || type == Boolean.class) {
            return number.longValue() != 0;
        } else if (type == short.class || type == Short.class) {
            return number.shortValue();
        } else if (type == byte.class || type == Byte.class) {
            return number.byteValue();
        } else if (type == float.class || type == Float.class) {
            return number.floatValue();
        } else if (type == double.class || type == Double.class) {
            return number.doubleValue();
        }
        return value;
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(type.getName() + "." + name);
    }
}
