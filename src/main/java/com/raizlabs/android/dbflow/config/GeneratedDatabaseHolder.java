// DBFlow generates this class beside the database definitions (its annotation processor is not run
// here, so it is kept with the other generated DBFlow file, DbDriverDbDriver_Database): it creates
// the app's one database definition. FlowManager.init loads it by name.
package com.raizlabs.android.dbflow.config;

public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        new DbDriverDbDriver_Database(this);
    }
}
