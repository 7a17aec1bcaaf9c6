/*
 * Describes one database to the persistence framework. It registers a model adapter for each of
 * six tables and one migration with the given holder, and reports fixed settings. The schema
 * version comes from DbDriver.DB_VERSION.
 */
package com.raizlabs.android.dbflow.config;

import com.caltevan.driver.data.entity.dao.DbAccountInfo_Table;
import com.caltevan.driver.data.entity.dao.DbBusinessInfo_Table;
import com.caltevan.driver.data.entity.dao.DbDriver;
import com.caltevan.driver.data.entity.dao.DbDrivingUploadBean_Table;
import com.caltevan.driver.data.entity.dao.DbLoginResult_Table;
import com.caltevan.driver.data.entity.dao.DbPlaceItem_Table;
import com.caltevan.driver.data.entity.dao.DbVehicleInfo_Table;
import com.caltevan.driver.data.entity.dao.Migration3;

public final class DbDriverDbDriver_Database extends DatabaseDefinition {
  public DbDriverDbDriver_Database(DatabaseHolder holder) {
    addModelAdapter(new DbAccountInfo_Table(this), holder);
    addModelAdapter(new DbBusinessInfo_Table(this), holder);
    addModelAdapter(new DbDrivingUploadBean_Table(this), holder);
    addModelAdapter(new DbLoginResult_Table(this), holder);
    addModelAdapter(new DbPlaceItem_Table(this), holder);
    addModelAdapter(new DbVehicleInfo_Table(this), holder);
    // Migration3 is registered under version number 3.
    addMigration(3, new Migration3());
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    // DbDriver is the class this generated definition is tied to, and it also supplies the version
    // constant below.
    return DbDriver.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    // Foreign-key support, consistency checks and backup are all switched off for this database.
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final int getDatabaseVersion() {
    return DbDriver.DB_VERSION;
  }
}
