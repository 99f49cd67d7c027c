// Stand-in for ObjectBox's @Id annotation (the native ObjectBox library is not served for Linux
// arm64); the in-memory stand-in store takes the id property from EntityInfo instead.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Id {
    boolean assignable() default false;
}
