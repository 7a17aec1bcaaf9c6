// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.SQLOperator): a WHERE condition
// that writes its SQL with "?" for each value and adds the values to the parameter list.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    void appendConditionToQuery(StringBuilder query, List<String> args);
}
