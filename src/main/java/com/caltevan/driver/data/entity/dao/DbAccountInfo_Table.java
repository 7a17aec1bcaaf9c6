/*
 * DBFlow model adapter that maps DbAccountInfo to a table with two text columns: account, which is
 * the primary key, and password. It supplies the SQL for create, insert, update and delete. It
 * binds the model's fields into those statements' placeholders in the order the SQL lists the
 * columns. Null fields are written as empty strings, and missing values are read back as empty
 * strings, so a model with a null account is saved under the empty key.
 */
package com.caltevan.driver.data.entity.dao;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class DbAccountInfo_Table extends ModelAdapter<DbAccountInfo> {
  /**
   * Primary Key.
   */
  public static final Property<String> account = new Property<String>(DbAccountInfo.class, "account");

  public static final Property<String> password = new Property<String>(DbAccountInfo.class, "password");

  /**
   * The order here matches the column order of the insert query: account, then password.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{account,password};

  public DbAccountInfo_Table(DatabaseDefinition database) {
    super(database);
  }

  @Override
  public final Class<DbAccountInfo> getModelClass() {
    return DbAccountInfo.class;
  }

  @Override
  public final String getTableName() {
    return "`DbAccountInfo`";
  }

  @Override
  public final DbAccountInfo newInstance() {
    return new DbAccountInfo();
  }

  @Override
  public final Property getProperty(String name) {
    // The name is backtick-quoted when needed, so both "account" and "`account`" match; any other
    // name throws.
    String columnDef = QueryBuilder.quoteIfNeeded(name);
    switch (columnDef) {
      case "`account`": {
        return account;
      }
      case "`password`": {
        return password;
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
  public final void bindToInsertValues(ContentValues values, DbAccountInfo model) {
    // Nulls become "" rather than SQL NULL, the same as in the statement binders below.
    values.put("`account`", model.getAccount() != null ? model.getAccount() : "");
    values.put("`password`", model.getPassword() != null ? model.getPassword() : "");
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DbAccountInfo model,
      int start) {
    // Positions are offset by start; with start 0, account fills placeholder 1 and password fills
    // placeholder 2 of the insert query's (?,?).
    if (model.getAccount() != null) {
      statement.bindString(start + 1, model.getAccount());
    } else {
      statement.bindString(start + 1, "");
    }
    if (model.getPassword() != null) {
      statement.bindString(start + 2, model.getPassword());
    } else {
      statement.bindString(start + 2, "");
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DbAccountInfo model) {
    if (model.getAccount() != null) {
      // Placeholders 1 and 2 are the SET list of the update query, in column order.
      statement.bindString(1, model.getAccount());
    } else {
      statement.bindString(1, "");
    }
    if (model.getPassword() != null) {
      statement.bindString(2, model.getPassword());
    } else {
      statement.bindString(2, "");
    }
    // Placeholder 3 is the update query's WHERE account=?. It receives the model's current
    // account, so the row that gets updated is the one whose key equals that value.
    if (model.getAccount() != null) {
      statement.bindString(3, model.getAccount());
    } else {
      statement.bindString(3, "");
    }
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DbAccountInfo model) {
    if (model.getAccount() != null) {
      // The account alone identifies the row to delete.
      statement.bindString(1, model.getAccount());
    } else {
      statement.bindString(1, "");
    }
  }

  @Override
  public final boolean exists(DbAccountInfo model, DatabaseWrapper wrapper) {
    // Counts the rows that match the primary-key clause, so the result is true when a row with
    // this account is already stored.
    return SQLite.selectCountOf()
    .from(DbAccountInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DbAccountInfo model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Identity depends on the account only; the password plays no part in matching.
    clause.and(account.eq(model.getAccount()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // There is no separate id column, so two models with an equal account map to the same row.
    return "CREATE TABLE IF NOT EXISTS `DbAccountInfo`(`account` TEXT, `password` TEXT, PRIMARY KEY(`account`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DbAccountInfo model) {
    // Absent or NULL columns come back as "", matching how nulls are written.
    model.setAccount(cursor.getStringOrDefault("account", ""));
    model.setPassword(cursor.getStringOrDefault("password", ""));
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DbAccountInfo`(`account`,`password`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DbAccountInfo` SET `account`=?,`password`=? WHERE `account`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DbAccountInfo` WHERE `account`=?";
  }
}
