// Stand-in for ObjectBox's BoxStore (the native ObjectBox library is not served for Linux arm64):
// an in-memory store holding one Box per entity registered through BoxStoreBuilder. Nothing is
// written to disk; the data lives as long as the store.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

public class BoxStore {
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(BoxStoreBuilder builder) {
        for (EntityInfo<?> info : builder.entityInfos) {
            addBox(info);
        }
    }

    private <T> void addBox(EntityInfo<T> info) {
        boxes.put(info.getEntityClass(), new Box<>(this, info));
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        return box;
    }

    Transaction beginTx() {
        return new Transaction();
    }
}
