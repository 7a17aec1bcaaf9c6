/*
 * Maps DbDrivingUploadBean objects to rows of the `DbDrivingUploadBean` SQLite table through
 * DBFlow's ModelAdapter contract. The static Property fields let queries name columns, the bind
 * methods fill the placeholders of the SQL texts returned by the query getters, and loadFromCursor
 * copies a row back into a bean. Rows are keyed by an auto-increment `id`: the plain insert path
 * leaves `id` out so SQLite assigns it, and updateAutoIncrement then writes the new value back
 * into the bean. String columns are written as "" when the bean holds null and read back as ""
 * when the column is NULL, so beans passing through here carry empty strings instead of null.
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

public final class DbDrivingUploadBean_Table extends ModelAdapter<DbDrivingUploadBean> {
  public static final Property<String> driverNo = new Property<String>(DbDrivingUploadBean.class, "driverNo");

  public static final Property<String> orderNo = new Property<String>(DbDrivingUploadBean.class, "orderNo");

  /**
   * Primary key column; it is the only column bound as a long, and every WHERE clause in this
   * adapter matches on it.
   */
  public static final Property<Long> id = new Property<Long>(DbDrivingUploadBean.class, "id");

  public static final Property<String> filePath = new Property<String>(DbDrivingUploadBean.class, "filePath");

  public static final Property<String> reMarks = new Property<String>(DbDrivingUploadBean.class, "reMarks");

  public static final Property<String> takeTime = new Property<String>(DbDrivingUploadBean.class, "takeTime");

  /**
   * Order matches the column order in getCreationQuery and the SET list of
   * getUpdateStatementQuery; getAllColumnProperties hands out this same array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{driverNo,orderNo,id,filePath,reMarks,takeTime};

  public DbDrivingUploadBean_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * AutoIncrementModelSaver suits the AUTOINCREMENT `id`: the row id SQLite assigns on insert
   * reaches the bean through updateAutoIncrement.
   */
  @Override
  public final ModelSaver<DbDrivingUploadBean> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final Class<DbDrivingUploadBean> getModelClass() {
    return DbDrivingUploadBean.class;
  }

  @Override
  public final String getTableName() {
    return "`DbDrivingUploadBean`";
  }

  /**
   * Binds the five non-key columns at positions start+1 to start+5. With start 0 this fills the
   * five placeholders of getInsertStatementQuery; bindToStatement passes start 1 so the same
   * values land at 2 to 6, after the id.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      DbDrivingUploadBean dbDrivingUploadBean, int start) {
    if (dbDrivingUploadBean.getDriverNo() != null) {
      databaseStatement.bindString(start + 1, dbDrivingUploadBean.getDriverNo());
    } else {
      databaseStatement.bindString(start + 1, "");
    }
    if (dbDrivingUploadBean.getOrderNo() != null) {
      databaseStatement.bindString(start + 2, dbDrivingUploadBean.getOrderNo());
    } else {
      databaseStatement.bindString(start + 2, "");
    }
    if (dbDrivingUploadBean.getFilePath() != null) {
      databaseStatement.bindString(start + 3, dbDrivingUploadBean.getFilePath());
    } else {
      databaseStatement.bindString(start + 3, "");
    }
    if (dbDrivingUploadBean.getReMarks() != null) {
      databaseStatement.bindString(start + 4, dbDrivingUploadBean.getReMarks());
    } else {
      databaseStatement.bindString(start + 4, "");
    }
    if (dbDrivingUploadBean.getTakeTime() != null) {
      databaseStatement.bindString(start + 5, dbDrivingUploadBean.getTakeTime());
    } else {
      databaseStatement.bindString(start + 5, "");
    }

  }

  /**
   * Full column set for ContentValues-based writes: puts `id` first, then reuses
   * bindToInsertValues for the other five so the null-to-empty rule lives in one place.
   */
  @Override
  public final void bindToContentValues(ContentValues contentValues,
      DbDrivingUploadBean dbDrivingUploadBean) {
    contentValues.put("`id`", dbDrivingUploadBean.getId());

    bindToInsertValues(contentValues,dbDrivingUploadBean);
  }

  /**
   * Same five columns and null-to-empty rule as bindToInsertStatement, but keyed by quoted column
   * name, so the put order carries no meaning.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      DbDrivingUploadBean dbDrivingUploadBean) {
    if (dbDrivingUploadBean.getDriverNo() != null) {
      contentValues.put("`driverNo`", dbDrivingUploadBean.getDriverNo());
    } else {
      contentValues.put("`driverNo`", "");
    }
    if (dbDrivingUploadBean.getOrderNo() != null) {
      contentValues.put("`orderNo`", dbDrivingUploadBean.getOrderNo());
    } else {
      contentValues.put("`orderNo`", "");
    }
    if (dbDrivingUploadBean.getFilePath() != null) {
      contentValues.put("`filePath`", dbDrivingUploadBean.getFilePath());
    } else {
      contentValues.put("`filePath`", "");
    }
    if (dbDrivingUploadBean.getReMarks() != null) {
      contentValues.put("`reMarks`", dbDrivingUploadBean.getReMarks());
    } else {
      contentValues.put("`reMarks`", "");
    }
    if (dbDrivingUploadBean.getTakeTime() != null) {
      contentValues.put("`takeTime`", dbDrivingUploadBean.getTakeTime());
    } else {
      contentValues.put("`takeTime`", "");
    }

  }

  /**
   * Fills the six placeholders of getCompiledStatementQuery: id at 1, then the other columns at 2
   * to 6 through an offset of 1. For example, a bean with id 7 and a null driverNo binds 7 at 1
   * and "" at 2.
   */
  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement,
      DbDrivingUploadBean dbDrivingUploadBean) {
    databaseStatement.bindLong(1, dbDrivingUploadBean.getId());
    bindToInsertStatement(databaseStatement,dbDrivingUploadBean,1);
  }

  /**
   * Positions follow getUpdateStatementQuery exactly: 1 to 6 are the SET list in table column
   * order, with id at 3, and 7 is the WHERE id.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      DbDrivingUploadBean dbDrivingUploadBean) {
    if (dbDrivingUploadBean.getDriverNo() != null) {
      databaseStatement.bindString(1, dbDrivingUploadBean.getDriverNo());
    } else {
      databaseStatement.bindString(1, "");
    }
    if (dbDrivingUploadBean.getOrderNo() != null) {
      databaseStatement.bindString(2, dbDrivingUploadBean.getOrderNo());
    } else {
      databaseStatement.bindString(2, "");
    }
    databaseStatement.bindLong(3, dbDrivingUploadBean.getId());
    if (dbDrivingUploadBean.getFilePath() != null) {
      databaseStatement.bindString(4, dbDrivingUploadBean.getFilePath());
    } else {
      databaseStatement.bindString(4, "");
    }
    if (dbDrivingUploadBean.getReMarks() != null) {
      databaseStatement.bindString(5, dbDrivingUploadBean.getReMarks());
    } else {
      databaseStatement.bindString(5, "");
    }
    if (dbDrivingUploadBean.getTakeTime() != null) {
      databaseStatement.bindString(6, dbDrivingUploadBean.getTakeTime());
    } else {
      databaseStatement.bindString(6, "");
    }
    // The WHERE takes the same id as the SET. If a bean's id is changed before an update, the
    // statement matches the row with the new id and leaves the old row untouched.
    databaseStatement.bindLong(7, dbDrivingUploadBean.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      DbDrivingUploadBean dbDrivingUploadBean) {
    databaseStatement.bindLong(1, dbDrivingUploadBean.getId());
  }

  /**
   * Called with the row id after an insert; longValue() narrows whatever Number subtype arrives to
   * the bean's long id.
   */
  @Override
  public final void updateAutoIncrement(DbDrivingUploadBean dbDrivingUploadBean, Number id) {
    dbDrivingUploadBean.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(DbDrivingUploadBean dbDrivingUploadBean) {
    return dbDrivingUploadBean.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `DbDrivingUploadBean`(`driverNo` TEXT, `orderNo` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `filePath` TEXT, `reMarks` TEXT, `takeTime` TEXT)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves `id` out so AUTOINCREMENT chooses it; paired with bindToInsertStatement called with
    // start 0.
    return "INSERT INTO `DbDrivingUploadBean`(`driverNo`,`orderNo`,`filePath`,`reMarks`,`takeTime`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DbDrivingUploadBean`(`id`,`driverNo`,`orderNo`,`filePath`,`reMarks`,`takeTime`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DbDrivingUploadBean` SET `driverNo`=?,`orderNo`=?,`id`=?,`filePath`=?,`reMarks`=?,`takeTime`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DbDrivingUploadBean` WHERE `id`=?";
  }

  /**
   * The id > 0 test short-circuits before any query. A bean with id 0 or a negative id is reported
   * absent without touching the database; otherwise a COUNT on `id` equal to the bean's id
   * decides.
   */
  @Override
  public final boolean exists(DbDrivingUploadBean model, DatabaseWrapper wrapper) {
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(DbDrivingUploadBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DbDrivingUploadBean model) {
    // NULL columns come back as "", mirroring the write side, so a bean loaded here holds empty
    // strings rather than null.
    model.setDriverNo(cursor.getStringOrDefault("driverNo",""));
    model.setOrderNo(cursor.getStringOrDefault("orderNo",""));
    model.setId(cursor.getLongOrDefault("id"));
    model.setFilePath(cursor.getStringOrDefault("filePath",""));
    model.setReMarks(cursor.getStringOrDefault("reMarks",""));
    model.setTakeTime(cursor.getStringOrDefault("takeTime",""));
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DbDrivingUploadBean model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Quoting first lets callers pass either orderNo or `orderNo`: both become `orderNo` and hit the
   * matching case. A name from another table falls to the default and throws.
   */
  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`driverNo`":  return driverNo;
      case "`orderNo`":  return orderNo;
      case "`id`":  return id;
      case "`filePath`":  return filePath;
      case "`reMarks`":  return reMarks;
      case "`takeTime`":  return takeTime;
      default: throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * Supplies the empty bean that loadFromCursor fills when DBFlow turns query rows into objects.
   */
  @Override
  public final DbDrivingUploadBean newInstance() {
    return new DbDrivingUploadBean();
  }
}
