// Stand-in for ObjectBox's Query (the native ObjectBox library is not served for Linux arm64):
// runs the conditions of its QueryBuilder over the records of the in-memory Box, then the filter,
// the property order and the comparator.
package io.objectbox.query;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The QueryFilter and comparator apply in every call here, including the paged find, count and
 * remove, while findIds ignores both. ObjectBox instead throws from count and remove once a filter
 * is set, and from the paged find once a filter or comparator is set.
 */
public class Query<T> {
    private final Box<T> box;
    private final QueryBuilder.Condition condition;
    private final List<QueryBuilder.Order> orders;
    private final QueryFilter<T> filter;
    private final Comparator<T> comparator;

    Query(Box<T> box, QueryBuilder.Condition condition, List<QueryBuilder.Order> orders, QueryFilter<T> filter,
          Comparator<T> comparator) {
        this.box = box;
        this.condition = condition;
        this.orders = orders;
        this.filter = filter;
        this.comparator = comparator;
    }

    public List<T> find() {
        List<T> result = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> entry : matching()) {
            T entity = box.read(entry.getKey(), entry.getValue());
            if (filter == null || filter.keep(entity)) {
                result.add(entity);
            }
        }
        if (comparator != null) {
            Collections.sort(result, comparator);
        }
        return result;
    }

    public List<T> find(long offset, long limit) {
        List<T> all = find();
        int from = (int) Math.min(offset, all.size());
        int to = limit <= 0 ? all.size() : (int) Math.min(offset + limit, all.size());
        return new ArrayList<>(all.subList(from, to));
    }

    public T findFirst() {
        List<T> result = find();
        return result.isEmpty() ? null : result.get(0);
    }

    public long[] findIds() {
        List<Map.Entry<Long, Map<Integer, Object>>> matching = matching();
        long[] ids = new long[matching.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = matching.get(i).getKey();
        }
        return ids;
    }

    public long count() {
        return filter == null ? matching().size() : find().size();
    }

    public long remove() {
        long removed = 0;
        for (Map.Entry<Long, Map<Integer, Object>> entry : matching()) {
            if (filter == null || filter.keep(box.read(entry.getKey(), entry.getValue()))) {
                box.remove(entry.getKey());
                removed++;
            }
        }
        return removed;
    }

    private List<Map.Entry<Long, Map<Integer, Object>>> matching() {
        List<Map.Entry<Long, Map<Integer, Object>>> result = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> entry : box.snapshot().entrySet()) {
            if (condition == null || condition.matches(entry.getKey(), entry.getValue())) {
                result.add(entry);
            }
        }
        if (!orders.isEmpty()) {
            Collections.sort(result, new Comparator<Map.Entry<Long, Map<Integer, Object>>>() {
                @Override
                public int compare(Map.Entry<Long, Map<Integer, Object>> a, Map.Entry<Long, Map<Integer, Object>> b) {
                    for (QueryBuilder.Order order : orders) {
                        int c = QueryBuilder.compare(order.property.isId ? a.getKey() : a.getValue().get(order.property.id),
                                order.property.isId ? b.getKey() : b.getValue().get(order.property.id));
                        if (c != 0) {
                            return order.descending ? -c : c;
                        }
                    }
                    return 0;
                }
            });
        }
        return result;
    }
}
