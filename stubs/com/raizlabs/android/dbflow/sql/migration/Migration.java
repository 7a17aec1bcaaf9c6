// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.migration.Migration): a step that brings a
// database up to the version it is registered for.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public interface Migration {
    void onPreMigrate();

    void migrate(DatabaseWrapper database);

    void onPostMigrate();
}
