// Stand-in for ObjectBox's PropertyConverter (the native ObjectBox library is not served for
// Linux arm64): maps an entity field of type P to the value of type D that the store keeps.
package io.objectbox.converter;

public interface PropertyConverter<P, D> {
    P convertToEntityProperty(D databaseValue);

    D convertToDatabaseValue(P entityProperty);
}
