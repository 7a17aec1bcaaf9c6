// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.annotation.ForeignKey): marks a reference to
// another table's model.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface ForeignKey {
    boolean saveForeignKeyModel() default true;
}
