// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.config.DatabaseDefinition): one SQLite database
// (file <name>.db, name = the database class's simple name) with its table adapters and migrations.
// On first open it creates every table; on an upgrade it creates missing tables and runs the
// migrations registered for each version above the old one, in order.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class DatabaseDefinition {
    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();
    private final Map<Integer, List<Migration>> migrationMap = new HashMap<>();
    private DatabaseWrapper database;

    protected <T> void addModelAdapter(ModelAdapter<T> modelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(modelAdapter.getModelClass(), this);
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    protected void addMigration(int version, Migration migration) {
        List<Migration> list = migrationMap.get(version);
        if (list == null) {
            list = new ArrayList<>();
            migrationMap.put(version, list);
        }
        list.add(migration);
    }

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract boolean isForeignKeysSupported();

    /**
     * This stub never reads either setting, so no integrity check and no backup copy happen here,
     * though DBFlow acts on both when it opens the database.
     */
    public abstract boolean areConsistencyChecksEnabled();

    public abstract boolean backupEnabled();

    public abstract int getDatabaseVersion();

    public String getDatabaseName() {
        return getAssociatedDatabaseClassFile().getSimpleName();
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (database == null) {
            SQLiteOpenHelper helper = new SQLiteOpenHelper(FlowManager.getContext(), getDatabaseName() + ".db", null, getDatabaseVersion()) {
                @Override
                public void onConfigure(SQLiteDatabase db) {
                    db.setForeignKeyConstraintsEnabled(isForeignKeysSupported());
                }

                @Override
                public void onCreate(SQLiteDatabase db) {
                    createTables(new DatabaseWrapper(db));
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    DatabaseWrapper wrapper = new DatabaseWrapper(db);
                    createTables(wrapper);
                    // Only migrations registered in code run here; DBFlow also runs SQL files kept
                    // under assets/migrations/<database name>/<version>.sql.
                    for (int version = oldVersion + 1; version <= newVersion; version++) {
                        List<Migration> migrations = migrationMap.get(version);
                        if (migrations == null) continue;
                        for (Migration migration : migrations) {
                            migration.onPreMigrate();
                            migration.migrate(wrapper);
                            migration.onPostMigrate();
                            FlowLog.log(FlowLog.Level.I, "Migration to version " + version + " done: " + migration.getClass().getSimpleName());
                        }
                    }
                }
            };
            database = new DatabaseWrapper(helper.getWritableDatabase());
        }
        return database;
    }

    private void createTables(DatabaseWrapper wrapper) {
        for (ModelAdapter<?> adapter : modelAdapters.values()) {
            wrapper.execSQL(adapter.getCreationQuery());
        }
    }
}
