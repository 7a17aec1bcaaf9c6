// Stand-in for LitePal (org.litepal.annotation.Column): column options of a model field.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /** The column holds no value twice. */
    boolean unique() default false;

    /** LitePal's default for the column; every field is written on save here, so it is not used. */
    String defaultValue() default "";
}
