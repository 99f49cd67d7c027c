// Stand-in for ObjectBox's @Entity annotation (the native ObjectBox library is not served for
// Linux arm64); the in-memory stand-in store in io.objectbox reads no annotation.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Entity {
}
