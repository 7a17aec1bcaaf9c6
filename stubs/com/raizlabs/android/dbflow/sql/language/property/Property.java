// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.property.Property): a typed column
// of a table, from which WHERE conditions are made.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.columnName = QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String getNameAsString() {
        return columnName;
    }

    public Operator<T> eq(T value) {
        return Operator.op(columnName, "=", value, true);
    }

    public Operator<T> isNotNull() {
        return Operator.op(columnName, " IS NOT NULL", null, false);
    }
}
