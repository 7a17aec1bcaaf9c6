/*
 * Maps DbVehicleInfo objects to and from rows of the `DbVehicleInfo` SQLite table for DBFlow's
 * ModelAdapter machinery. The static Property fields name each column for query building. The SQL
 * strings and the bind methods must list columns in the same order, because parameters are bound
 * by position. Inserts leave `id` out so SQLite assigns it, and the auto-increment saver returns
 * the new id to the model through updateAutoIncrement. On every path that writes driverNo, a null
 * value is stored as an empty string, and reads turn a missing driverNo into an empty string too.
 */
package com.caltevan.driver.data.entity.dao;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class DbVehicleInfo_Table extends ModelAdapter<DbVehicleInfo> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<>(DbVehicleInfo.class, "id");

  /**
   * `colour`
   */
  public static final Property<String> colour = new Property<>(DbVehicleInfo.class, "colour");

  /**
   * `vehicleNum`
   */
  public static final Property<String> vehicleNum = new Property<>(DbVehicleInfo.class, "vehicleNum");

  /**
   * `vehicleNo`
   */
  public static final Property<String> vehicleNo = new Property<>(DbVehicleInfo.class, "vehicleNo");

  /**
   * `vehiclePic`
   */
  public static final Property<String> vehiclePic = new Property<>(DbVehicleInfo.class, "vehiclePic");

  /**
   * 车辆类型
   */
  public static final Property<String> vehicleType = new Property<>(DbVehicleInfo.class, "vehicleType");

  /**
   * `vehicleSeatNum`
   */
  public static final Property<String> vehicleSeatNum = new Property<>(DbVehicleInfo.class, "vehicleSeatNum");

  /**
   * `terminalId`
   */
  public static final Property<String> terminalId = new Property<>(DbVehicleInfo.class, "terminalId");

  /**
   * `serviceId`
   */
  public static final Property<String> serviceId = new Property<>(DbVehicleInfo.class, "serviceId");

  /**
   * `mapVehicleNo`
   */
  public static final Property<String> mapVehicleNo = new Property<>(DbVehicleInfo.class, "mapVehicleNo");

  /**
   * `driverNo`
   */
  public static final Property<String> driverNo = new Property<>(DbVehicleInfo.class, "driverNo");

  /**
   * Ordered like the columns in getCreationQuery; getAllColumnProperties returns this same array
   * rather than a copy, so callers must not modify it.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, colour, vehicleNum, vehicleNo, vehiclePic, vehicleType, vehicleSeatNum, terminalId, serviceId, mapVehicleNo, driverNo};

  @Override
  public final Class<DbVehicleInfo> getModelClass() {
    return DbVehicleInfo.class;
  }

  @Override
  public final String getTableName() {
    return "`DbVehicleInfo`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Written without backticks; it must name the column that getCreationQuery declares INTEGER
    // PRIMARY KEY AUTOINCREMENT.
    return "id";
  }

  public DbVehicleInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final String getCreationQuery() {
    // Every column except id is TEXT without NOT NULL, so the nulls that bindStringOrNull writes
    // are accepted; IF NOT EXISTS lets this run again on an existing database without error.
    return "CREATE TABLE IF NOT EXISTS `DbVehicleInfo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `colour` TEXT, `vehicleNum` TEXT, `vehicleNo` TEXT, `vehiclePic` TEXT, `vehicleType` TEXT, `vehicleSeatNum` TEXT, `terminalId` TEXT, `serviceId` TEXT, `mapVehicleNo` TEXT, `driverNo` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DbVehicleInfo` WHERE `id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The twelfth placeholder is the WHERE id; bindToUpdateStatement binds the id into both slot 1
    // and slot 12, so the row is matched and its id is rewritten to the same value.
    return "UPDATE `DbVehicleInfo` SET `id`=?,`colour`=?,`vehicleNum`=?,`vehicleNo`=?,`vehiclePic`=?,`vehicleType`=?,`vehicleSeatNum`=?,`terminalId`=?,`serviceId`=?,`mapVehicleNo`=?,`driverNo`=? WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves id out so SQLite picks the next auto-increment value; bindToInsertStatement with
    // start 0 fills the ten placeholders.
    return "INSERT INTO `DbVehicleInfo`(`colour`,`vehicleNum`,`vehicleNo`,`vehiclePic`,`vehicleType`,`vehicleSeatNum`,`terminalId`,`serviceId`,`mapVehicleNo`,`driverNo`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Names id explicitly; bindToStatement fills id in slot 1 and the ten other columns in slots 2
    // to 11.
    return "INSERT INTO `DbVehicleInfo`(`id`,`colour`,`vehicleNum`,`vehicleNo`,`vehiclePic`,`vehicleType`,`vehicleSeatNum`,`terminalId`,`serviceId`,`mapVehicleNo`,`driverNo`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DbVehicleInfo model,
      int start) {
    // Positions are offset by start: with start 0 (insert query) colour goes to slot 1 and
    // driverNo to slot 10; with start 1 (compiled query, after id) they go to slots 2 and 11.
    statement.bindStringOrNull(1 + start, model.getColour());
    statement.bindStringOrNull(2 + start, model.getVehicleNum());
    statement.bindStringOrNull(3 + start, model.getVehicleNo());
    statement.bindStringOrNull(4 + start, model.getVehiclePic());
    statement.bindStringOrNull(5 + start, model.getVehicleType());
    statement.bindStringOrNull(6 + start, model.getVehicleSeatNum());
    statement.bindStringOrNull(7 + start, model.getTerminalId());
    statement.bindStringOrNull(8 + start, model.getServiceId());
    statement.bindStringOrNull(9 + start, model.getMapVehicleNo());
    // driverNo is never bound as SQL NULL; a null value is written as an empty string, which
    // matches the empty-string default in loadFromCursor.
    if (model.getDriverNo() != null) {
      statement.bindString(10 + start, model.getDriverNo());
    } else {
      statement.bindString(10 + start, "");
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DbVehicleInfo model) {
    // Slot order follows getUpdateStatementQuery: id first, then the ten data columns in slots 2
    // to 11.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getColour());
    statement.bindStringOrNull(3, model.getVehicleNum());
    statement.bindStringOrNull(4, model.getVehicleNo());
    statement.bindStringOrNull(5, model.getVehiclePic());
    statement.bindStringOrNull(6, model.getVehicleType());
    statement.bindStringOrNull(7, model.getVehicleSeatNum());
    statement.bindStringOrNull(8, model.getTerminalId());
    statement.bindStringOrNull(9, model.getServiceId());
    statement.bindStringOrNull(10, model.getMapVehicleNo());
    if (model.getDriverNo() != null) {
      statement.bindString(11, model.getDriverNo());
    } else {
      statement.bindString(11, "");
    }
    // Binds the WHERE id; SQLite treats an unbound parameter as NULL, and id=NULL would match no
    // row.
    statement.bindLong(12, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DbVehicleInfo model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void updateAutoIncrement(DbVehicleInfo model, Number id) {
    // Receives the row id produced by an insert; longValue converts whatever Number type arrives
    // into the long the model stores.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(DbVehicleInfo model) {
    return model.getId();
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, DbVehicleInfo model) {
    // Puts id first and then reuses bindToInsertValues for the other ten columns, so the two
    // methods cannot drift apart.
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, DbVehicleInfo model) {
    contentValues.put("`colour`", model.getColour());
    contentValues.put("`vehicleNum`", model.getVehicleNum());
    contentValues.put("`vehicleNo`", model.getVehicleNo());
    contentValues.put("`vehiclePic`", model.getVehiclePic());
    contentValues.put("`vehicleType`", model.getVehicleType());
    contentValues.put("`vehicleSeatNum`", model.getVehicleSeatNum());
    contentValues.put("`terminalId`", model.getTerminalId());
    contentValues.put("`serviceId`", model.getServiceId());
    contentValues.put("`mapVehicleNo`", model.getMapVehicleNo());
    if (model.getDriverNo() != null) {
      contentValues.put("`driverNo`", model.getDriverNo());
    } else {
      // Applies the same null-to-empty rule as the statement binders, so writes through
      // ContentValues store driverNo the same way.
      contentValues.put("`driverNo`", "");
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, DbVehicleInfo model) {
    statement.bindLong(1, model.getId());
    // Start offset 1 shifts every insert binding one slot to the right, leaving slot 1 for id as
    // getCompiledStatementQuery expects.
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final boolean exists(DbVehicleInfo model, DatabaseWrapper wrapper) {
    // The id test short-circuits: a model with id 0 (for example, never inserted) is reported
    // absent with no query; otherwise a COUNT over the primary-key clause decides.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(DbVehicleInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DbVehicleInfo model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "colour" and "`colour`" reach the same
    // case; any other name throws IllegalArgumentException.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`id`": {
        return id;
      }
      case "`colour`": {
        return colour;
      }
      case "`vehicleNum`": {
        return vehicleNum;
      }
      case "`vehicleNo`": {
        return vehicleNo;
      }
      case "`vehiclePic`": {
        return vehiclePic;
      }
      case "`vehicleType`": {
        return vehicleType;
      }
      case "`vehicleSeatNum`": {
        return vehicleSeatNum;
      }
      case "`terminalId`": {
        return terminalId;
      }
      case "`serviceId`": {
        return serviceId;
      }
      case "`mapVehicleNo`": {
        return mapVehicleNo;
      }
      case "`driverNo`": {
        return driverNo;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DbVehicleInfo model) {
    // Columns are read by name, not position, so the cursor may hold them in any order; values
    // that are null or absent fall back to the cursor defaults, and driverNo falls back to an
    // empty string.
    model.setId(cursor.getLongOrDefault("id"));
    model.setColour(cursor.getStringOrDefault("colour"));
    model.setVehicleNum(cursor.getStringOrDefault("vehicleNum"));
    model.setVehicleNo(cursor.getStringOrDefault("vehicleNo"));
    model.setVehiclePic(cursor.getStringOrDefault("vehiclePic"));
    model.setVehicleType(cursor.getStringOrDefault("vehicleType"));
    model.setVehicleSeatNum(cursor.getStringOrDefault("vehicleSeatNum"));
    model.setTerminalId(cursor.getStringOrDefault("terminalId"));
    model.setServiceId(cursor.getStringOrDefault("serviceId"));
    model.setMapVehicleNo(cursor.getStringOrDefault("mapVehicleNo"));
    model.setDriverNo(cursor.getStringOrDefault("driverNo", ""));
  }

  @Override
  public final ModelSaver<DbVehicleInfo> createSingleModelSaver() {
    // Saving goes through the auto-increment path, which pairs the insert query without id with
    // updateAutoIncrement and getAutoIncrementingId.
    return new AutoIncrementModelSaver<DbVehicleInfo>();
  }

  @Override
  public final DbVehicleInfo newInstance() {
    // Requires DbVehicleInfo to keep an accessible no-argument constructor.
    return new DbVehicleInfo();
  }
}
