// Stand-in for ObjectBox's IdGetter (the native ObjectBox library is not served for Linux arm64):
// reads an entity's id.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
