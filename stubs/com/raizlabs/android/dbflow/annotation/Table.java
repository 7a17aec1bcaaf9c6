// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.annotation.Table): marks a model class as a
// table of the given database. The table adapters (*_Table) are committed, so nothing reads it.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Table {
    Class<?> database();
}
