// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.structure.database.DatabaseWrapper): the open
// Android SQLite database the statements and queries run on.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowLog;

public class DatabaseWrapper {
    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String query) {
        FlowLog.log(FlowLog.Level.V, query);
        database.execSQL(query);
    }

    public DatabaseStatement compileStatement(String query) {
        FlowLog.log(FlowLog.Level.V, query);
        return new DatabaseStatement(database.compileStatement(query));
    }

    /** Runs a query with its values bound as parameters. */
    public FlowCursor rawQuery(String query, String[] selectionArgs) {
        FlowLog.log(FlowLog.Level.V, query);
        return new FlowCursor(database.rawQuery(query, selectionArgs));
    }
}
