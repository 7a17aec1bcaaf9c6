// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.Operator): one comparison of a
// column with a value (the value goes in as a parameter), or a NULL test.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {
    private final String columnName;
    private final String operation;
    private final Object value;
    private final boolean hasValue;

    public static <T> Operator<T> op(String columnName, String operation, Object value, boolean hasValue) {
        return new Operator<>(columnName, operation, value, hasValue);
    }

    private Operator(String columnName, String operation, Object value, boolean hasValue) {
        this.columnName = columnName;
        this.operation = operation;
        this.value = value;
        this.hasValue = hasValue;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append(columnName);
        if (!hasValue) {
            query.append(operation);
        } else if (value == null) {
            query.append(" IS NULL");
        } else {
            // The value is bound as a parameter here, whereas DBFlow writes it into the SQL text
            // as an escaped literal.
            query.append(operation).append('?');
            args.add(toArg(value));
        }
    }

    static String toArg(Object value) {
        if (value instanceof Boolean) return ((Boolean) value) ? "1" : "0";
        if (value instanceof Enum) return ((Enum<?>) value).name();
        return String.valueOf(value);
    }
}
