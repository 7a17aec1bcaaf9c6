// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.config.FlowManager): starts the database layer
// and finds the database and table adapter of a model class.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class FlowManager {
    private static FlowConfig config;
    private static DatabaseHolder holder;

    private FlowManager() {
    }

    public static synchronized void init(FlowConfig flowConfig) {
        config = flowConfig;
        try {
            holder = (DatabaseHolder) Class.forName("com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // DBFlow only logs a warning when the generated holder class is missing; this stub
            // throws instead.
            throw new IllegalStateException("No GeneratedDatabaseHolder found", e);
        }
    }

    public static Context getContext() {
        if (config == null) throw new IllegalStateException("FlowManager.init was not called");
        return config.getContext();
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        if (holder == null) throw new IllegalStateException("FlowManager.init was not called");
        DatabaseDefinition definition = holder.getDatabaseForTable(table);
        if (definition == null) throw new IllegalArgumentException("Model class " + table + " is not a table of any database");
        return definition;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }
}
