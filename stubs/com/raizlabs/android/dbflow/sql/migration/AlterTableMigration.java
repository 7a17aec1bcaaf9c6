// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.migration.AlterTableMigration): adds the
// columns queued with addColumn (in onPreMigrate) to the model's table, skipping any it already has.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * DBFlow's version can also rename the table through renameFrom; this one only adds columns.
 */
public class AlterTableMigration<T> implements Migration {
    private final Class<T> table;
    private final List<String[]> columns = new ArrayList<>();

    public AlterTableMigration(Class<T> table) {
        this.table = table;
    }

    @Override
    public void onPreMigrate() {
    }

    public AlterTableMigration<T> addColumn(SQLiteType sqLiteType, String columnName) {
        columns.add(new String[]{QueryBuilder.quoteIfNeeded(columnName), sqLiteType.name()});
        return this;
    }

    @Override
    public void migrate(DatabaseWrapper database) {
        String tableName = FlowManager.getModelAdapter(table).getTableName();
        FlowCursor cursor = database.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
        List<String> existing = new ArrayList<>();
        try {
            for (String name : cursor.getColumnNames()) existing.add(QueryBuilder.quoteIfNeeded(name));
        } finally {
            cursor.close();
        }
        for (String[] column : columns) {
            if (!existing.contains(column[0])) {
                database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + column[0] + " " + column[1]);
            }
        }
    }

    @Override
    public void onPostMigrate() {
        columns.clear();
    }
}
