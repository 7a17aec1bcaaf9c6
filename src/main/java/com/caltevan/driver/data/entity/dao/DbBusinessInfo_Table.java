/*
 * DBFlow model adapter for DbBusinessInfo. Its table has an autoincrement integer id as the key,
 * plus businessNo, businessName, dbIsDefault and driverNo. There are two insert forms:
 * getInsertStatementQuery leaves out id so that SQLite assigns it, while getCompiledStatementQuery
 * includes id explicitly. bindToInsertStatement fills the four non-id columns from an offset so
 * that both forms can share it. The AutoIncrementModelSaver writes the generated id back through
 * updateAutoIncrement, and exists treats any id of zero or below as not yet saved.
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

public final class DbBusinessInfo_Table extends ModelAdapter<DbBusinessInfo> {
  /**
   * Primary Key.
   */
  public static final Property<Long> id = new Property<Long>(DbBusinessInfo.class, "id");

  public static final Property<String> businessNo = new Property<String>(DbBusinessInfo.class, "businessNo");

  public static final Property<String> businessName = new Property<String>(DbBusinessInfo.class, "businessName");

  /**
   * This column is stored as INTEGER; it is written with bindLong or put directly, and read back
   * with getIntOrDefault.
   */
  public static final Property<Integer> dbIsDefault = new Property<Integer>(DbBusinessInfo.class, "dbIsDefault");

  public static final Property<String> driverNo = new Property<String>(DbBusinessInfo.class, "driverNo");

  /**
   * The order matches getCompiledStatementQuery, with id first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,businessNo,businessName,dbIsDefault,driverNo};

  public DbBusinessInfo_Table(DatabaseDefinition database) {
    super(database);
  }

  @Override
  public final Class<DbBusinessInfo> getModelClass() {
    return DbBusinessInfo.class;
  }

  @Override
  public final String getTableName() {
    return "`DbBusinessInfo`";
  }

  @Override
  public final DbBusinessInfo newInstance() {
    return new DbBusinessInfo();
  }

  @Override
  public final Property getProperty(String name) {
    // The name is backtick-quoted when needed before it is matched; an unknown column throws.
    String columnDef = QueryBuilder.quoteIfNeeded(name);
    switch (columnDef) {
      case "`id`": {
        return id;
      }
      case "`businessNo`": {
        return businessNo;
      }
      case "`businessName`": {
        return businessName;
      }
      case "`dbIsDefault`": {
        return dbIsDefault;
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
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DbBusinessInfo model) {
    // Id is left out here, so these values suit an insert in which SQLite generates the key; null
    // strings are stored as "".
    values.put("`businessNo`", model.getBusinessNo() != null ? model.getBusinessNo() : "");
    values.put("`businessName`", model.getBusinessName() != null ? model.getBusinessName() : "");
    values.put("`dbIsDefault`", model.getDbIsDefault());
    values.put("`driverNo`", model.getDriverNo() != null ? model.getDriverNo() : "");
  }

  @Override
  public final void bindToContentValues(ContentValues values, DbBusinessInfo model) {
    // Adds id ahead of the other columns, for the paths that need the full row including its key.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DbBusinessInfo model,
      int start) {
    // With start 0, these fill placeholders 1 to 4 of getInsertStatementQuery; with start 1, from
    // bindToStatement, they fill placeholders 2 to 5, after id.
    if (model.getBusinessNo() != null) {
      statement.bindString(start + 1, model.getBusinessNo());
    } else {
      statement.bindString(start + 1, "");
    }
    if (model.getBusinessName() != null) {
      statement.bindString(start + 2, model.getBusinessName());
    } else {
      statement.bindString(start + 2, "");
    }
    statement.bindLong(start + 3, model.getDbIsDefault());
    if (model.getDriverNo() != null) {
      statement.bindString(start + 4, model.getDriverNo());
    } else {
      statement.bindString(start + 4, "");
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, DbBusinessInfo model) {
    // Id takes placeholder 1 of the compiled insert query, and passing start=1 shifts the
    // remaining columns to placeholders 2 to 5.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DbBusinessInfo model) {
    // Placeholders 1 to 5 are the SET list in column order, and 6 is the WHERE id, so both the SET
    // id and the WHERE id receive the model's current id.
    statement.bindLong(1, model.getId());
    if (model.getBusinessNo() != null) {
      statement.bindString(2, model.getBusinessNo());
    } else {
      statement.bindString(2, "");
    }
    if (model.getBusinessName() != null) {
      statement.bindString(3, model.getBusinessName());
    } else {
      statement.bindString(3, "");
    }
    statement.bindLong(4, model.getDbIsDefault());
    if (model.getDriverNo() != null) {
      statement.bindString(5, model.getDriverNo());
    } else {
      statement.bindString(5, "");
    }
    statement.bindLong(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DbBusinessInfo model) {
    // Only the id identifies the row to delete.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final boolean exists(DbBusinessInfo model, DatabaseWrapper wrapper) {
    // Short-circuits when id is zero or below; for example, id 0 returns false without running any
    // query.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(DbBusinessInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DbBusinessInfo model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `DbBusinessInfo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `businessNo` TEXT, `businessName` TEXT, `dbIsDefault` INTEGER, `driverNo` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DbBusinessInfo model) {
    // The numeric columns fall back to 0 when they are absent or NULL, and the string columns fall
    // back to "".
    model.setId(cursor.getLongOrDefault("id"));
    model.setBusinessNo(cursor.getStringOrDefault("businessNo", ""));
    model.setBusinessName(cursor.getStringOrDefault("businessName", ""));
    model.setDbIsDefault(cursor.getIntOrDefault("dbIsDefault"));
    model.setDriverNo(cursor.getStringOrDefault("driverNo", ""));
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DbBusinessInfo`(`id`,`businessNo`,`businessName`,`dbIsDefault`,`driverNo`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DbBusinessInfo` SET `id`=?,`businessNo`=?,`businessName`=?,`dbIsDefault`=?,`driverNo`=? WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // This query has four placeholders, for the non-id columns only, which bindToInsertStatement
    // fills with start 0.
    return "INSERT INTO `DbBusinessInfo`(`businessNo`,`businessName`,`dbIsDefault`,`driverNo`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DbBusinessInfo` WHERE `id`=?";
  }

  @Override
  public final void updateAutoIncrement(DbBusinessInfo model, Number id) {
    // Called after an autoincrement insert with the row id that SQLite generated, so the model
    // learns its key.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(DbBusinessInfo model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<DbBusinessInfo> createSingleModelSaver() {
    // This saver sends inserts through the autoincrement path, which is how a generated id reaches
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<DbBusinessInfo>();
  }
}
