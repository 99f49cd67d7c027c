// Stand-in for ObjectBox's QueryBuilder (the native ObjectBox library is not served for Linux
// arm64): collects conditions on the stored (converted) values of an in-memory Box. Conditions are
// joined by AND; or()/and() join the previous condition with the next one. Strings compare
// case-insensitively, as ObjectBox 2.x does by default.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * build leaves this builder open, so it can take more conditions or build again. ObjectBox closes
 * the builder in build, and any later call on it throws.
 */
public class QueryBuilder<T> {
    private final Box<T> box;
    private final List<Condition> conditions = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private Boolean nextJoinIsOr;
    private QueryFilter<T> filter;
    private Comparator<T> comparator;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public Query<T> build() {
        Condition all = null;
        for (Condition condition : conditions) {
            all = all == null ? condition : and(all, condition);
        }
        return new Query<>(box, all, new ArrayList<>(orders), filter, comparator);
    }

    public QueryBuilder<T> order(Property<T> property) {
        orders.add(new Order(property, false));
        return this;
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        orders.add(new Order(property, true));
        return this;
    }

    public QueryBuilder<T> sort(Comparator<T> comparator) {
        this.comparator = comparator;
        return this;
    }

    public QueryBuilder<T> filter(QueryFilter<T> filter) {
        // A second call replaces the earlier filter here, whereas ObjectBox throws
        // IllegalStateException when a filter is already set.
        this.filter = filter;
        return this;
    }

    public QueryBuilder<T> or() {
        return join(true);
    }

    public QueryBuilder<T> and() {
        return join(false);
    }

    private QueryBuilder<T> join(boolean or) {
        if (conditions.isEmpty() || nextJoinIsOr != null) {
            throw new IllegalStateException("or()/and() must follow a condition");
        }
        nextJoinIsOr = or;
        return this;
    }

    public QueryBuilder<T> isNull(Property<T> property) {
        return add(property, value -> value == null);
    }

    public QueryBuilder<T> notNull(Property<T> property) {
        return add(property, value -> value != null);
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return add(property, stored -> stored instanceof Number && ((Number) stored).longValue() == value);
    }

    public QueryBuilder<T> less(Property<T> property, long value) {
        return add(property, stored -> stored instanceof Number && ((Number) stored).longValue() < value);
    }

    public QueryBuilder<T> greater(Property<T> property, long value) {
        return add(property, stored -> stored instanceof Number && ((Number) stored).longValue() > value);
    }

    public QueryBuilder<T> between(Property<T> property, long value1, long value2) {
        return add(property, stored -> stored instanceof Number
                && ((Number) stored).longValue() >= value1 && ((Number) stored).longValue() <= value2);
    }

    public QueryBuilder<T> between(Property<T> property, double value1, double value2) {
        return add(property, stored -> stored instanceof Number
                && ((Number) stored).doubleValue() >= value1 && ((Number) stored).doubleValue() <= value2);
    }

    public QueryBuilder<T> in(Property<T> property, long[] values) {
        return add(property, stored -> {
            if (stored instanceof Number) {
                for (long value : values) {
                    if (((Number) stored).longValue() == value) {
                        return true;
                    }
                }
            }
            return false;
        });
    }

    public QueryBuilder<T> in(Property<T> property, int[] values) {
        long[] longs = new long[values.length];
        for (int i = 0; i < values.length; i++) {
            longs[i] = values[i];
        }
        return in(property, longs);
    }

    public QueryBuilder<T> in(Property<T> property, String[] values) {
        return add(property, stored -> {
            if (stored instanceof String) {
                for (String value : values) {
                    if (((String) stored).equalsIgnoreCase(value)) {
                        return true;
                    }
                }
            }
            return false;
        });
    }

    public QueryBuilder<T> equal(Property<T> property, String value) {
        return add(property, stored -> stored instanceof String && ((String) stored).equalsIgnoreCase(value));
    }

    public QueryBuilder<T> contains(Property<T> property, String value) {
        return add(property, stored -> stored instanceof String
                && lower((String) stored).contains(lower(value)));
    }

    public QueryBuilder<T> less(Property<T> property, String value) {
        return add(property, stored -> stored instanceof String && compare(stored, value) < 0);
    }

    public QueryBuilder<T> greater(Property<T> property, String value) {
        return add(property, stored -> stored instanceof String && compare(stored, value) > 0);
    }

    private QueryBuilder<T> add(Property<T> property, ValueTest test) {
        Condition condition = (id, record) -> test.matches(property.isId ? Long.valueOf(id) : record.get(property.id));
        if (nextJoinIsOr == null) {
            conditions.add(condition);
        } else {
            Condition previous = conditions.remove(conditions.size() - 1);
            conditions.add(nextJoinIsOr ? or(previous, condition) : and(previous, condition));
            nextJoinIsOr = null;
        }
        return this;
    }

    private static Condition and(Condition a, Condition b) {
        return (id, record) -> a.matches(id, record) && b.matches(id, record);
    }

    private static Condition or(Condition a, Condition b) {
        return (id, record) -> a.matches(id, record) || b.matches(id, record);
    }

    private static String lower(String s) {
        return s.toLowerCase(Locale.ROOT);
    }

    /** Orders stored values: missing first, strings case-insensitively, numbers by value. */
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof String && b instanceof String) {
            return ((String) a).compareToIgnoreCase((String) b);
        }
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || b instanceof Double) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return 0;
    }

    interface ValueTest {
        boolean matches(Object storedValue);
    }

    interface Condition {
        boolean matches(long id, Map<Integer, Object> record);
    }

    static final class Order {
        final Property<?> property;
        final boolean descending;

        Order(Property<?> property, boolean descending) {
            this.property = property;
            this.descending = descending;
        }
    }
}
