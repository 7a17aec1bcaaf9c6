/*
 * Maps DbPlaceItem objects to the `DbPlaceItem` SQLite table for DBFlow. The static Property
 * fields name the sixteen columns for queries, the bind methods fill the placeholders of the SQL
 * returned by the query getters, and loadFromCursor copies a row back into an object. The key is
 * the text column `placeId`, which the object supplies itself rather than the database assigning
 * it. Inserts, updates, deletes and exists() all key on that value. Absent strings are written as
 * SQL NULL, while numeric fields are bound directly from their getters.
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

public final class DbPlaceItem_Table extends ModelAdapter<DbPlaceItem> {
  public static final Property<String> parent_id = new Property<String>(DbPlaceItem.class, "parent_id");

  /**
   * Primary key column: getPrimaryConditionClause, the delete statement and the WHERE of the
   * update all match on it.
   */
  public static final Property<String> placeId = new Property<String>(DbPlaceItem.class, "placeId");

  public static final Property<String> title = new Property<String>(DbPlaceItem.class, "title");

  public static final Property<String> address = new Property<String>(DbPlaceItem.class, "address");

  public static final Property<String> category = new Property<String>(DbPlaceItem.class, "category");

  public static final Property<Integer> type = new Property<Integer>(DbPlaceItem.class, "type");

  public static final Property<String> adcode = new Property<String>(DbPlaceItem.class, "adcode");

  public static final Property<String> province = new Property<String>(DbPlaceItem.class, "province");

  public static final Property<String> city = new Property<String>(DbPlaceItem.class, "city");

  public static final Property<String> district = new Property<String>(DbPlaceItem.class, "district");

  /**
   * Declared Float but stored in a REAL column; the bind methods pass it as a double, and
   * loadFromCursor reads it back with getFloatOrDefault.
   */
  public static final Property<Float> distance = new Property<Float>(DbPlaceItem.class, "distance");

  public static final Property<Integer> duration = new Property<Integer>(DbPlaceItem.class, "duration");

  public static final Property<Double> lat = new Property<Double>(DbPlaceItem.class, "lat");

  public static final Property<Double> lng = new Property<Double>(DbPlaceItem.class, "lng");

  public static final Property<Integer> source = new Property<Integer>(DbPlaceItem.class, "source");

  public static final Property<Long> modifyTime = new Property<Long>(DbPlaceItem.class, "modifyTime");

  /**
   * Same order as the columns in getCreationQuery and the placeholders of the insert and update
   * statements; getAllColumnProperties returns this array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{parent_id,placeId,title,address,category,type,adcode,province,city,district,distance,duration,lat,lng,source,modifyTime};

  public DbPlaceItem_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DbPlaceItem> getModelClass() {
    return DbPlaceItem.class;
  }

  @Override
  public final String getTableName() {
    return "`DbPlaceItem`";
  }

  /**
   * Binds all sixteen columns, key included, at start+1 to start+16. With start 0 these are
   * exactly the sixteen placeholders of getCompiledStatementQuery; for example, placeId lands at 2
   * and modifyTime at 16.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      DbPlaceItem dbPlaceItem, int start) {
    // bindStringOrNull writes SQL NULL for a null string instead of an empty one, so absent text
    // fields stay NULL in the table.
    databaseStatement.bindStringOrNull(start + 1, dbPlaceItem.getParent_id());
    databaseStatement.bindStringOrNull(start + 2, dbPlaceItem.getPlaceId());
    databaseStatement.bindStringOrNull(start + 3, dbPlaceItem.getTitle());
    databaseStatement.bindStringOrNull(start + 4, dbPlaceItem.getAddress());
    databaseStatement.bindStringOrNull(start + 5, dbPlaceItem.getCategory());
    // type and the other numeric fields go through bindLong or bindDouble with no NULL branch,
    // unlike the strings.
    databaseStatement.bindLong(start + 6, dbPlaceItem.getType());
    databaseStatement.bindStringOrNull(start + 7, dbPlaceItem.getAdcode());
    databaseStatement.bindStringOrNull(start + 8, dbPlaceItem.getProvince());
    databaseStatement.bindStringOrNull(start + 9, dbPlaceItem.getCity());
    databaseStatement.bindStringOrNull(start + 10, dbPlaceItem.getDistrict());
    databaseStatement.bindDouble(start + 11, dbPlaceItem.getDistance());
    databaseStatement.bindLong(start + 12, dbPlaceItem.getDuration());
    databaseStatement.bindDouble(start + 13, dbPlaceItem.getLat());
    databaseStatement.bindDouble(start + 14, dbPlaceItem.getLng());
    databaseStatement.bindLong(start + 15, dbPlaceItem.getSource());
    databaseStatement.bindLong(start + 16, dbPlaceItem.getModifyTime());

  }

  /**
   * Puts the same sixteen values keyed by quoted column name; a null string is put as a null
   * entry, so the column receives NULL.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues, DbPlaceItem dbPlaceItem) {
    contentValues.put("`parent_id`", dbPlaceItem.getParent_id());
    contentValues.put("`placeId`", dbPlaceItem.getPlaceId());
    contentValues.put("`title`", dbPlaceItem.getTitle());
    contentValues.put("`address`", dbPlaceItem.getAddress());
    contentValues.put("`category`", dbPlaceItem.getCategory());
    contentValues.put("`type`", dbPlaceItem.getType());
    contentValues.put("`adcode`", dbPlaceItem.getAdcode());
    contentValues.put("`province`", dbPlaceItem.getProvince());
    contentValues.put("`city`", dbPlaceItem.getCity());
    contentValues.put("`district`", dbPlaceItem.getDistrict());
    contentValues.put("`distance`", dbPlaceItem.getDistance());
    contentValues.put("`duration`", dbPlaceItem.getDuration());
    contentValues.put("`lat`", dbPlaceItem.getLat());
    contentValues.put("`lng`", dbPlaceItem.getLng());
    contentValues.put("`source`", dbPlaceItem.getSource());
    contentValues.put("`modifyTime`", dbPlaceItem.getModifyTime());
  }

  /**
   * Positions 1 to 16 mirror bindToInsertStatement at start 0, and 17 binds placeId again for the
   * WHERE clause of getUpdateStatementQuery.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      DbPlaceItem dbPlaceItem) {
    databaseStatement.bindStringOrNull(1, dbPlaceItem.getParent_id());
    databaseStatement.bindStringOrNull(2, dbPlaceItem.getPlaceId());
    databaseStatement.bindStringOrNull(3, dbPlaceItem.getTitle());
    databaseStatement.bindStringOrNull(4, dbPlaceItem.getAddress());
    databaseStatement.bindStringOrNull(5, dbPlaceItem.getCategory());
    databaseStatement.bindLong(6, dbPlaceItem.getType());
    databaseStatement.bindStringOrNull(7, dbPlaceItem.getAdcode());
    databaseStatement.bindStringOrNull(8, dbPlaceItem.getProvince());
    databaseStatement.bindStringOrNull(9, dbPlaceItem.getCity());
    databaseStatement.bindStringOrNull(10, dbPlaceItem.getDistrict());
    databaseStatement.bindDouble(11, dbPlaceItem.getDistance());
    databaseStatement.bindLong(12, dbPlaceItem.getDuration());
    databaseStatement.bindDouble(13, dbPlaceItem.getLat());
    databaseStatement.bindDouble(14, dbPlaceItem.getLng());
    databaseStatement.bindLong(15, dbPlaceItem.getSource());
    databaseStatement.bindLong(16, dbPlaceItem.getModifyTime());
    // SET and WHERE take placeId from the same object, so the update only reaches the row whose
    // key equals the object's current placeId. An object whose placeId was changed matches the new
    // key, not its old row.
    databaseStatement.bindStringOrNull(17, dbPlaceItem.getPlaceId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      DbPlaceItem dbPlaceItem) {
    // Only bound parameter of getDeleteStatementQuery; a single row at most is removed, since
    // placeId is the primary key.
    databaseStatement.bindStringOrNull(1, dbPlaceItem.getPlaceId());
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `DbPlaceItem`(`parent_id` TEXT, `placeId` TEXT, `title` TEXT, `address` TEXT, `category` TEXT, `type` INTEGER, `adcode` TEXT, `province` TEXT, `city` TEXT, `district` TEXT, `distance` REAL, `duration` INTEGER, `lat` REAL, `lng` REAL, `source` INTEGER, `modifyTime` INTEGER, PRIMARY KEY(`placeId`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The key is among the inserted columns because nothing in the table generates it. A second
    // insert with the same non-null placeId conflicts with the primary key.
    return "INSERT INTO `DbPlaceItem`(`parent_id`,`placeId`,`title`,`address`,`category`,`type`,`adcode`,`province`,`city`,`district`,`distance`,`duration`,`lat`,`lng`,`source`,`modifyTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DbPlaceItem` SET `parent_id`=?,`placeId`=?,`title`=?,`address`=?,`category`=?,`type`=?,`adcode`=?,`province`=?,`city`=?,`district`=?,`distance`=?,`duration`=?,`lat`=?,`lng`=?,`source`=?,`modifyTime`=? WHERE `placeId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DbPlaceItem` WHERE `placeId`=?";
  }

  /**
   * No guard runs before the query: the check always issues a COUNT where `placeId` equals the
   * object's placeId, and hasData reports whether any row matched.
   */
  @Override
  public final boolean exists(DbPlaceItem model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(DbPlaceItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DbPlaceItem model) {
    // getStringOrDefault without a fallback argument gives null for a NULL column, so the NULLs
    // written by bindStringOrNull reappear as null fields.
    model.setParent_id(cursor.getStringOrDefault("parent_id"));
    model.setPlaceId(cursor.getStringOrDefault("placeId"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setAddress(cursor.getStringOrDefault("address"));
    model.setCategory(cursor.getStringOrDefault("category"));
    // The numeric setters take the cursor values directly; a NULL or missing column yields the
    // cursor's zero default rather than null.
    model.setType(cursor.getIntOrDefault("type"));
    model.setAdcode(cursor.getStringOrDefault("adcode"));
    model.setProvince(cursor.getStringOrDefault("province"));
    model.setCity(cursor.getStringOrDefault("city"));
    model.setDistrict(cursor.getStringOrDefault("district"));
    model.setDistance(cursor.getFloatOrDefault("distance"));
    model.setDuration(cursor.getIntOrDefault("duration"));
    model.setLat(cursor.getDoubleOrDefault("lat"));
    model.setLng(cursor.getDoubleOrDefault("lng"));
    model.setSource(cursor.getIntOrDefault("source"));
    model.setModifyTime(cursor.getLongOrDefault("modifyTime"));
  }

  /**
   * Matches on placeId alone; exists() builds its COUNT query from this clause.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(DbPlaceItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(placeId.eq(model.getPlaceId()));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * quoteIfNeeded turns a bare name such as city into `city`, so quoted and unquoted forms both
   * match. Any other name, including another table's column, throws IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`parent_id`":  return parent_id;
      case "`placeId`":  return placeId;
      case "`title`":  return title;
      case "`address`":  return address;
      case "`category`":  return category;
      case "`type`":  return type;
      case "`adcode`":  return adcode;
      case "`province`":  return province;
      case "`city`":  return city;
      case "`district`":  return district;
      case "`distance`":  return distance;
      case "`duration`":  return duration;
      case "`lat`":  return lat;
      case "`lng`":  return lng;
      case "`source`":  return source;
      case "`modifyTime`":  return modifyTime;
      default: throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * Supplies the empty object that loadFromCursor fills when DBFlow turns query rows into
   * DbPlaceItem instances.
   */
  @Override
  public final DbPlaceItem newInstance() {
    return new DbPlaceItem();
  }
}
