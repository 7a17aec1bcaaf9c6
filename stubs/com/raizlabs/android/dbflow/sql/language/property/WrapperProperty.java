// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.property.WrapperProperty): a column
// whose stored type T differs from the model's type V.
package com.raizlabs.android.dbflow.sql.language.property;

public class WrapperProperty<T, V> extends Property<V> {
    public WrapperProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
