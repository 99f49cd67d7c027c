// Stand-in for ObjectBox's QueryFilter (the native ObjectBox library is not served for Linux
// arm64): keeps only the query results for which keep returns true.
package io.objectbox.query;

public interface QueryFilter<T> {
    boolean keep(T entity);
}
