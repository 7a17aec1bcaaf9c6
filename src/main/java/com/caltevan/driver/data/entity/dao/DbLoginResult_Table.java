/*
 * Maps the DbLoginResult entity to and from one SQLite table through the DBFlow ModelAdapter
 * contract: it supplies the column properties, the SQL text for create, insert, update and delete,
 * and the code that binds model fields to statement parameters or reads them back from a cursor.
 * DBFlow pairs each query string here with its matching bind method, so column order and parameter
 * positions must stay the same in both. On writes, most text fields turn null into an empty
 * string; the key, gender and a few others keep null. On reads, the same fields come back as ""
 * for a missing or null column. A row is identified only by driverNo.
 */
package com.caltevan.driver.data.entity.dao;

import android.content.ContentValues;

import com.caltevan.driver.data.enmus.SexType;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class DbLoginResult_Table extends ModelAdapter<DbLoginResult> {

  /**
   * Primary Key
   */
  public static final Property<String> driverNo = new Property<String>(DbLoginResult.class, "driverNo");

  public static final Property<String> licenseNo = new Property<String>(DbLoginResult.class, "licenseNo");

  /**
   * Holds the SexType enum, but the column stores the constant's name() as TEXT, and
   * loadFromCursor turns it back with SexType.valueOf.
   */
  public static final WrapperProperty<String, SexType> gender = new WrapperProperty<String, SexType>(DbLoginResult.class, "gender");

  public static final Property<String> driverName = new Property<String>(DbLoginResult.class, "driverName");

  public static final Property<String> telephone = new Property<String>(DbLoginResult.class, "telephone");

  public static final Property<String> appId = new Property<String>(DbLoginResult.class, "appId");

  public static final Property<String> newNotice = new Property<String>(DbLoginResult.class, "newNotice");

  public static final Property<String> env = new Property<String>(DbLoginResult.class, "env");

  public static final Property<String> vehiclePic = new Property<String>(DbLoginResult.class, "vehiclePic");

  public static final Property<String> vehicleSeatNum = new Property<String>(DbLoginResult.class, "vehicleSeatNum");

  public static final Property<String> vehicleNo = new Property<String>(DbLoginResult.class, "vehicleNo");

  public static final Property<String> vehicleNum = new Property<String>(DbLoginResult.class, "vehicleNum");

  public static final Property<String> vehicleType = new Property<String>(DbLoginResult.class, "vehicleType");

  public static final Property<String> workVehicleNo = new Property<String>(DbLoginResult.class, "workVehicleNo");

  public static final Property<String> colour = new Property<String>(DbLoginResult.class, "colour");

  public static final Property<String> workVehicleTernimalId = new Property<String>(DbLoginResult.class, "workVehicleTernimalId");

  public static final Property<String> providerNo = new Property<String>(DbLoginResult.class, "providerNo");

  public static final Property<String> providerName = new Property<String>(DbLoginResult.class, "providerName");

  public static final Property<String> providerPhone = new Property<String>(DbLoginResult.class, "providerPhone");

  public static final Property<String> providerAddress = new Property<String>(DbLoginResult.class, "providerAddress");

  public static final Property<String> providerServicePhone = new Property<String>(DbLoginResult.class, "providerServicePhone");

  public static final Property<String> supplierNo = new Property<String>(DbLoginResult.class, "supplierNo");

  public static final Property<String> supplierName = new Property<String>(DbLoginResult.class, "supplierName");

  public static final Property<String> supplierPhone = new Property<String>(DbLoginResult.class, "supplierPhone");

  public static final Property<String> supplierAddress = new Property<String>(DbLoginResult.class, "supplierAddress");

  public static final Property<String> supplierServicePhone = new Property<String>(DbLoginResult.class, "supplierServicePhone");

  public static final Property<String> driverWorkState = new Property<String>(DbLoginResult.class, "driverWorkState");

  public static final Property<String> driverWorkBizNo = new Property<String>(DbLoginResult.class, "driverWorkBizNo");

  public static final Property<String> workState = new Property<String>(DbLoginResult.class, "workState");

  public static final Property<String> sid = new Property<String>(DbLoginResult.class, "sid");

  public static final Property<String> mapVehicleNo = new Property<String>(DbLoginResult.class, "mapVehicleNo");

  public static final Property<String> designateDriverMapNo = new Property<String>(DbLoginResult.class, "designateDriverMapNo");

  /**
   * This is the only property with an INTEGER column in getCreationQuery; every other column is
   * TEXT and bound as a string.
   */
  public static final Property<Integer> assessmentScore = new Property<Integer>(DbLoginResult.class, "assessmentScore");

  public static final Property<String> dbSettlementApplied = new Property<String>(DbLoginResult.class, "dbSettlementApplied");

  public static final Property<String> dbSettlementEntranceDisplayed = new Property<String>(DbLoginResult.class, "dbSettlementEntranceDisplayed");

  public static final Property<String> driverOrderRankDisplayed = new Property<String>(DbLoginResult.class, "driverOrderRankDisplayed");

  public static final Property<String> driverHead = new Property<String>(DbLoginResult.class, "driverHead");

  /**
   * The order here matches the column lists in getCompiledStatementQuery, getUpdateStatementQuery
   * and getCreationQuery, and the 1-based positions in the bind methods; adding a column means
   * adding it in the same place in all of them.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{driverNo,licenseNo,gender,driverName,telephone,appId,newNotice,env, vehiclePic,vehicleSeatNum,vehicleNo,vehicleNum,vehicleType,workVehicleNo,colour,workVehicleTernimalId,providerNo,providerName,providerPhone,providerAddress,providerServicePhone,supplierNo,supplierName,supplierPhone,supplierAddress,supplierServicePhone,driverWorkState,driverWorkBizNo,workState,sid,mapVehicleNo,designateDriverMapNo,assessmentScore,dbSettlementApplied,dbSettlementEntranceDisplayed,driverOrderRankDisplayed,driverHead};

  /**
   * Returns the shared static array itself, so callers that change its entries change it for every
   * caller.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Class<DbLoginResult> getModelClass() {
    return DbLoginResult.class;
  }

  /**
   * Lets query code find a property by column name; the name is case-sensitive and may be given
   * with or without backticks.
   */
  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks when the name lacks them, so "driverNo" and "`driverNo`" both
    // become "`driverNo`" and match the quoted case labels below.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`driverNo`": {
        return driverNo;
      }
      case "`licenseNo`": {
        return licenseNo;
      }
      case "`gender`": {
        return gender;
      }
      case "`driverName`": {
        return driverName;
      }
      case "`telephone`": {
        return telephone;
      }
      case "`appId`": {
        return appId;
      }
      case "`newNotice`": {
        return newNotice;
      }
      case "`env`": {
        return env;
      }
      case "`vehiclePic`": {
        return vehiclePic;
      }
      case "`vehicleSeatNum`": {
        return vehicleSeatNum;
      }
      case "`vehicleNo`": {
        return vehicleNo;
      }
      case "`vehicleNum`": {
        return vehicleNum;
      }
      case "`vehicleType`": {
        return vehicleType;
      }
      case "`workVehicleNo`": {
        return workVehicleNo;
      }
      case "`colour`": {
        return colour;
      }
      case "`workVehicleTernimalId`": {
        return workVehicleTernimalId;
      }
      case "`providerNo`": {
        return providerNo;
      }
      case "`providerName`": {
        return providerName;
      }
      case "`providerPhone`": {
        return providerPhone;
      }
      case "`providerAddress`": {
        return providerAddress;
      }
      case "`providerServicePhone`": {
        return providerServicePhone;
      }
      case "`supplierNo`": {
        return supplierNo;
      }
      case "`supplierName`": {
        return supplierName;
      }
      case "`supplierPhone`": {
        return supplierPhone;
      }
      case "`supplierAddress`": {
        return supplierAddress;
      }
      case "`supplierServicePhone`": {
        return supplierServicePhone;
      }
      case "`driverWorkState`": {
        return driverWorkState;
      }
      case "`driverWorkBizNo`": {
        return driverWorkBizNo;
      }
      case "`workState`": {
        return workState;
      }
      case "`sid`": {
        return sid;
      }
      case "`mapVehicleNo`": {
        return mapVehicleNo;
      }
      case "`designateDriverMapNo`": {
        return designateDriverMapNo;
      }
      case "`assessmentScore`": {
        return assessmentScore;
      }
      case "`dbSettlementApplied`": {
        return dbSettlementApplied;
      }
      case "`dbSettlementEntranceDisplayed`": {
        return dbSettlementEntranceDisplayed;
      }
      case "`driverOrderRankDisplayed`": {
        return driverOrderRankDisplayed;
      }
      case "`driverHead`": {
        return driverHead;
      }
      // A name that is not one of this table's columns, such as a column from another table, fails
      // here and does not return null.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  public DbLoginResult_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted so the name can be placed straight into SQL text.
    return "`DbLoginResult`";
  }

  @Override
  public final DbLoginResult newInstance() {
    // DBFlow calls this to get an empty model before loadFromCursor fills it, so DbLoginResult
    // needs a public no-argument constructor.
    return new DbLoginResult();
  }

  /**
   * Fills a ContentValues map keyed by the quoted column names; the values follow the same null
   * rules as bindToInsertStatement.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, DbLoginResult model) {
    // A null field is stored as ""; for example a model with a null driverNo is saved under the
    // key "" rather than with a NULL key.
    values.put("`driverNo`", model.getDriverNo() != null ? model.getDriverNo(): "");
    values.put("`licenseNo`", model.getLicenseNo() != null ? model.getLicenseNo(): "");
    // The enum is saved by its constant name, and a null gender stays NULL in the column.
    values.put("`gender`", model.getGender() != null ? model.getGender().name() : null);
    values.put("`driverName`", model.getDriverName() != null ? model.getDriverName(): "");
    values.put("`telephone`", model.getTelephone() != null ? model.getTelephone(): "");
    // appId has no "" fallback, so a null appId is stored as NULL.
    values.put("`appId`", model.getAppId());
    values.put("`newNotice`", model.getNewNotice() != null ? model.getNewNotice(): "");
    values.put("`env`",model.getEnv() != null? model.getEnv(): "");
    values.put("`vehiclePic`", model.getVehiclePic() != null ? model.getVehiclePic(): "");
    values.put("`vehicleSeatNum`", model.getVehicleSeatNum() != null ? model.getVehicleSeatNum(): "");
    values.put("`vehicleNo`", model.getVehicleNo() != null ? model.getVehicleNo(): "");
    values.put("`vehicleNum`", model.getVehicleNum() != null ? model.getVehicleNum(): "");
    values.put("`vehicleType`", model.getVehicleType() != null ? model.getVehicleType(): "");
    values.put("`workVehicleNo`", model.getWorkVehicleNo() != null ? model.getWorkVehicleNo(): "");
    values.put("`colour`", model.getColour() != null ? model.getColour(): "");
    values.put("`workVehicleTernimalId`", model.getWorkVehicleTernimalId() != null ? model.getWorkVehicleTernimalId(): "");
    values.put("`providerNo`", model.getProviderNo() != null ? model.getProviderNo(): "");
    values.put("`providerName`", model.getProviderName() != null ? model.getProviderName(): "");
    values.put("`providerPhone`", model.getProviderPhone() != null ? model.getProviderPhone(): "");
    values.put("`providerAddress`", model.getProviderAddress() != null ? model.getProviderAddress(): "");
    values.put("`providerServicePhone`", model.getProviderServicePhone() != null ? model.getProviderServicePhone(): "");
    values.put("`supplierNo`", model.getSupplierNo() != null ? model.getSupplierNo(): "");
    values.put("`supplierName`", model.getSupplierName() != null ? model.getSupplierName(): "");
    values.put("`supplierPhone`", model.getSupplierPhone() != null ? model.getSupplierPhone(): "");
    values.put("`supplierAddress`", model.getSupplierAddress() != null ? model.getSupplierAddress(): "");
    values.put("`supplierServicePhone`", model.getSupplierServicePhone() != null ? model.getSupplierServicePhone(): "");
    values.put("`driverWorkState`", model.getDriverWorkState() != null ? model.getDriverWorkState(): "");
    values.put("`driverWorkBizNo`", model.getDriverWorkBizNo() != null ? model.getDriverWorkBizNo():"");
    values.put("`workState`", model.getWorkState() != null ? model.getWorkState(): "");
    values.put("`sid`",model.getSid() !=null? model.getSid() : "");
    values.put("`mapVehicleNo`",model.getMapVehicleNo() !=null? model.getMapVehicleNo() : "");
    // From here to the end of the method, values are put as they are, so a null becomes NULL in
    // the column.
    values.put("`designateDriverMapNo`",model.getDesignateDriverMapNo());

    values.put("`assessmentScore`",model.getAssessmentScore());

    values.put("`dbSettlementApplied`",model.getDbSettlementApplied());

    values.put("`dbSettlementEntranceDisplayed`",model.getDbSettlementEntranceDisplayed());

    values.put("`driverOrderRankDisplayed`",model.getDriverOrderRankDisplayed());

    values.put("`driverHead`",model.getDriverHead());
  }

  /**
   * index is an offset added to each 1-based position: with index 0, driverNo binds to parameter 1
   * and driverHead to 37, in the same order as the column list of getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DbLoginResult model, int index) {
    // bindString is given "" when the field is null, matching the fallback in bindToInsertValues
    // so both insert paths store the same value.
    statement.bindString(1+index,model.getDriverNo()!=null?model.getDriverNo():"");
    statement.bindString(2+index,model.getLicenseNo()!=null?model.getLicenseNo():"");
    // bindStringOrNull binds SQL NULL for a null argument, so a missing gender is stored as NULL,
    // not as "".
    statement.bindStringOrNull(3+index,model.getGender()!=null?model.getGender().name():null);
    statement.bindString(4+index,model.getDriverName()!=null?model.getDriverName():"");
    statement.bindString(5+index,model.getTelephone()!=null?model.getTelephone():"");
    // Unlike its neighbours, appId is passed through with bindStringOrNull, so null stays NULL.
    statement.bindStringOrNull(6+index,model.getAppId());
    statement.bindString(7+index, model.getNewNotice()!=null?model.getNewNotice():"");
    statement.bindString(8+index,model.getEnv()!=null?model.getEnv():"");
    statement.bindString(9+index, model.getVehiclePic()!=null?model.getVehiclePic():"");
    statement.bindString(10+index, model.getVehicleSeatNum()!=null?model.getVehicleSeatNum():"");
    statement.bindString(11+index, model.getVehicleNo()!=null?model.getVehicleNo():"");
    statement.bindString(12+index, model.getVehicleNum()!=null?model.getVehicleNum():"");
    statement.bindString(13+index, model.getVehicleType()!=null?model.getVehicleType():"");
    statement.bindString(14+index, model.getWorkVehicleNo()!=null?model.getWorkVehicleNo():"");
    statement.bindString(15+index, model.getColour()!=null?model.getColour():"");
    statement.bindString(16+index, model.getWorkVehicleTernimalId()!=null?model.getWorkVehicleTernimalId():"");
    statement.bindString(17+index, model.getProviderNo()!=null?model.getProviderNo():"");
    statement.bindString(18+index, model.getProviderName()!=null?model.getProviderName():"");
    statement.bindString(19+index, model.getProviderPhone()!=null?model.getProviderPhone():"");
    statement.bindString(20+index, model.getProviderAddress()!=null?model.getProviderAddress():"");
    statement.bindString(21+index, model.getProviderServicePhone()!=null?model.getProviderServicePhone():"");
    statement.bindString(22+index, model.getSupplierNo()!=null?model.getSupplierNo():"");
    statement.bindString(23+index, model.getSupplierName()!=null?model.getSupplierName():"");
    statement.bindString(24+index, model.getSupplierPhone()!=null?model.getSupplierPhone():"");
    statement.bindString(25+index, model.getSupplierAddress()!=null?model.getSupplierAddress():"");
    statement.bindString(26+index, model.getSupplierServicePhone()!=null?model.getSupplierServicePhone():"");
    statement.bindString(27+index, model.getDriverWorkState()!=null?model.getDriverWorkState():"");
    statement.bindString(28+index, model.getDriverWorkBizNo()!=null?model.getDriverWorkBizNo():"");
    statement.bindString(29+index, model.getWorkState()!=null?model.getWorkState():"");
    statement.bindString(30+index, model.getSid()!=null?model.getSid():"");
    statement.bindString(31+index, model.getMapVehicleNo()!=null?model.getMapVehicleNo():"");
    statement.bindStringOrNull(32+index,model.getDesignateDriverMapNo());
    // Binds assessmentScore as a long into the INTEGER column.
    statement.bindLong(33+index,model.getAssessmentScore());
    // The last four text columns, like designateDriverMapNo above, keep null as NULL instead of
    // "".
    statement.bindStringOrNull(34+index,model.getDbSettlementApplied());
    statement.bindStringOrNull(35+index,model.getDbSettlementEntranceDisplayed());
    statement.bindStringOrNull(36+index,model.getDriverOrderRankDisplayed());
    statement.bindStringOrNull(37+index,model.getDriverHead());

  }

  /**
   * Parameters 1 to 37 fill the SET list of getUpdateStatementQuery in column order, and parameter
   * 38 fills its WHERE clause; the values use the same null rules as the insert binders.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DbLoginResult model) {
    statement.bindString(1,model.getDriverNo()!=null?model.getDriverNo():"");
    statement.bindString(2,model.getLicenseNo()!=null?model.getLicenseNo():"");
    statement.bindStringOrNull(3, model.getGender()!=null?model.getGender().name():null);
    statement.bindString(4,model.getDriverName()!=null?model.getDriverName():"");
    statement.bindString(5,model.getTelephone()!=null?model.getTelephone():"");
    statement.bindStringOrNull(6, model.getAppId());
    statement.bindString(7,model.getNewNotice()!=null?model.getNewNotice():"");
    statement.bindString(8,model.getEnv()!=null?model.getEnv():"");
    statement.bindString(9,model.getVehiclePic()!=null?model.getVehiclePic():"");
    statement.bindString(10,model.getVehicleSeatNum()!=null?model.getVehicleSeatNum():"");
    statement.bindString(11,model.getVehicleNo()!=null?model.getVehicleNo():"");
    statement.bindString(12,model.getVehicleNum()!=null?model.getVehicleNum():"");
    statement.bindString(13,model.getVehicleType()!=null?model.getVehicleType():"");
    statement.bindString(14,model.getWorkVehicleNo()!=null?model.getWorkVehicleNo():"");
    statement.bindString(15,model.getColour()!=null?model.getColour():"");
    statement.bindString(16,model.getWorkVehicleTernimalId()!=null?model.getWorkVehicleTernimalId():"");
    statement.bindString(17,model.getProviderNo()!=null?model.getProviderNo():"");
    statement.bindString(18,model.getProviderName()!=null?model.getProviderName():"");
    statement.bindString(19,model.getProviderPhone()!=null?model.getProviderPhone():"");
    statement.bindString(20,model.getProviderAddress()!=null?model.getProviderAddress():"");
    statement.bindString(21,model.getProviderServicePhone()!=null?model.getProviderServicePhone():"");
    statement.bindString(22,model.getSupplierNo()!=null?model.getSupplierNo():"");
    statement.bindString(23,model.getSupplierName()!=null?model.getSupplierName():"");
    statement.bindString(24,model.getSupplierPhone()!=null?model.getSupplierPhone():"");
    statement.bindString(25,model.getSupplierAddress()!=null?model.getSupplierAddress():"");
    statement.bindString(26,model.getSupplierServicePhone()!=null?model.getSupplierServicePhone():"");
    statement.bindString(27,model.getDriverWorkState()!=null?model.getDriverWorkState():"");
    statement.bindString(28, model.getDriverWorkBizNo()!=null?model.getDriverWorkBizNo():"");
    statement.bindString(29,model.getWorkState()!=null?model.getWorkState():"");
    statement.bindString(30,model.getSid()!=null?model.getSid():"");
    statement.bindString(31,model.getMapVehicleNo()!=null?model.getMapVehicleNo():"");
    statement.bindStringOrNull(32,model.getDesignateDriverMapNo());
    statement.bindLong(33,model.getAssessmentScore());
    statement.bindStringOrNull(34,model.getDbSettlementApplied());
    statement.bindStringOrNull(35,model.getDbSettlementEntranceDisplayed());
    statement.bindStringOrNull(36,model.getDriverOrderRankDisplayed());
    statement.bindStringOrNull(37,model.getDriverHead());
    // Parameter 38 is the WHERE `driverNo`=? key, bound from the same model value as the SET
    // driverNo at position 1, so the update rewrites the key with its own value and changes the
    // row only if that key already exists.
    statement.bindString(38,model.getDriverNo()!=null?model.getDriverNo():"");
  }

  /**
   * Binds the single parameter of getDeleteStatementQuery; a null driverNo becomes "", so the
   * delete targets the row stored under the empty key.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DbLoginResult model) {
    statement.bindString(1,model.getDriverNo()!=null?model.getDriverNo():"");
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The column list must stay in the order of ALL_COLUMN_PROPERTIES, since bindToInsertStatement
    // binds each placeholder by position in that same order.
    return "INSERT INTO `DbLoginResult`(`driverNo`,`licenseNo`,`gender`,`driverName`,`telephone`,`appId`," +
            "`newNotice`,`env`,`vehiclePic`,`vehicleSeatNum`,`vehicleNo`,`vehicleNum`,`vehicleType`," +
            "`workVehicleNo`,`colour`,`workVehicleTernimalId`,`providerNo`,`providerName`,`providerPhone`," +
            "`providerAddress`,`providerServicePhone`,`supplierNo`,`supplierName`,`supplierPhone`," +
            "`supplierAddress`,`supplierServicePhone`,`driverWorkState`,`driverWorkBizNo`,`workState`,`sid`," +
            "`mapVehicleNo`,`designateDriverMapNo`,`assessmentScore`,`dbSettlementApplied`," +
            "`dbSettlementEntranceDisplayed`,`driverOrderRankDisplayed`,`driverHead`) " +
            "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Deletes by primary key alone, so at most one row matches, given the PRIMARY KEY on driverNo.
    return "DELETE FROM `DbLoginResult` WHERE `driverNo`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Each SET column is bound by position in bindToUpdateStatement, and the trailing WHERE
    // parameter is number 38.
    return "UPDATE `DbLoginResult` SET `driverNo`=?,`licenseNo`=?,`gender`=?,`driverName`=?,`telephone`=?," +
            "`appId`=?,`newNotice`=?,`env`=?,`vehiclePic`=?,`vehicleSeatNum`=?,`vehicleNo`=?,`vehicleNum`=?," +
            "`vehicleType`=?,`workVehicleNo`=?,`colour`=?,`workVehicleTernimalId`=?,`providerNo`=?," +
            "`providerName`=?,`providerPhone`=?,`providerAddress`=?,`providerServicePhone`=?,`supplierNo`=?," +
            "`supplierName`=?,`supplierPhone`=?,`supplierAddress`=?,`supplierServicePhone`=?," +
            "`driverWorkState`=?,`driverWorkBizNo`=?,`workState`=?,`sid`=?,`mapVehicleNo`=?," +
            "`designateDriverMapNo`=?,`assessmentScore`=?,`dbSettlementApplied`=?," +
            "`dbSettlementEntranceDisplayed`=?,`driverOrderRankDisplayed`=?,`driverHead`=? WHERE `driverNo`=?";
  }

  /**
   * Reports whether a row with this model's driverNo is already stored, by counting rows that
   * match getPrimaryConditionClause.
   */
  @Override
  public final boolean exists(DbLoginResult model, DatabaseWrapper wrapper) {
    // hasData is true when the count query finds at least one row.
    return SQLite.selectCountOf()
    .from(DbLoginResult.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DbLoginResult model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Builds the key condition from getDriverNo() as returned, without the "" fallback the bind
    // methods apply to a null key.
    clause.and(driverNo.eq(model.getDriverNo()));
    return clause;
  }
  /**
   * Reads every column by name, so column order in the cursor does not matter; a column absent
   * from the cursor is treated the same way as a NULL value.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, DbLoginResult model) {
    // getStringOrDefault with a second argument returns that default when the column is missing or
    // NULL, so these fields come back as "", never null; for example a licenseNo saved from null
    // as "" loads back as "".
    model.setDriverNo(cursor.getStringOrDefault("driverNo",""));
    model.setLicenseNo(cursor.getStringOrDefault("licenseNo",""));
    // getColumnIndex gives -1 when the cursor has no gender column, and that case is handled with
    // a NULL value below.
    int indexGender = cursor.getColumnIndex("gender");
    if(indexGender != -1 && !cursor.isNull(indexGender)) {
      try {
        // Matches the stored name() text against SexType's constants; for example a stored name
        // that no longer matches any constant throws IllegalArgumentException.
        model.setGender(SexType.valueOf(cursor.getString(indexGender)));
      } catch (IllegalArgumentException e) {
        // An unknown stored name leaves gender null rather than stopping the load of the whole
        // row.
        model.setGender(null);
      }
    } else  {
      model.setGender(null);
    }
    model.setDriverName(cursor.getStringOrDefault("driverName",""));
    model.setTelephone(cursor.getStringOrDefault("telephone",""));
    // The one-argument form returns null for a missing or NULL column, so appId can round-trip as
    // null.
    model.setAppId(cursor.getStringOrDefault("appId"));
    model.setNewNotice(cursor.getStringOrDefault("newNotice",""));
    model.setEnv(cursor.getStringOrDefault("env",""));
    model.setVehiclePic(cursor.getStringOrDefault("vehiclePic",""));
    model.setVehicleSeatNum(cursor.getStringOrDefault("vehicleSeatNum",""));
    model.setVehicleNo(cursor.getStringOrDefault("vehicleNo",""));
    model.setVehicleNum(cursor.getStringOrDefault("vehicleNum",""));
    model.setVehicleType(cursor.getStringOrDefault("vehicleType",""));
    model.setWorkVehicleNo(cursor.getStringOrDefault("workVehicleNo",""));
    model.setColour(cursor.getStringOrDefault("colour",""));
    model.setWorkVehicleTernimalId(cursor.getStringOrDefault("workVehicleTernimalId",""));
    model.setProviderNo(cursor.getStringOrDefault("providerNo",""));
    model.setProviderName(cursor.getStringOrDefault("providerName",""));
    model.setProviderPhone(cursor.getStringOrDefault("providerPhone",""));
    model.setProviderAddress(cursor.getStringOrDefault("providerAddress",""));
    model.setProviderServicePhone(cursor.getStringOrDefault("providerServicePhone",""));
    model.setSupplierNo(cursor.getStringOrDefault("supplierNo",""));
    model.setSupplierName(cursor.getStringOrDefault("supplierName",""));
    model.setSupplierPhone(cursor.getStringOrDefault("supplierPhone",""));
    model.setSupplierAddress(cursor.getStringOrDefault("supplierAddress",""));
    model.setSupplierServicePhone(cursor.getStringOrDefault("supplierServicePhone",""));
    model.setDriverWorkState(cursor.getStringOrDefault("driverWorkState",""));
    model.setDriverWorkBizNo(cursor.getStringOrDefault("driverWorkBizNo",""));
    model.setWorkState(cursor.getStringOrDefault("workState", ""));
    model.setSid(cursor.getStringOrDefault("sid",""));
    model.setMapVehicleNo(cursor.getStringOrDefault("mapVehicleNo",""));
    // Like appId, designateDriverMapNo and the four text fields after the score read back as null
    // when NULL, mirroring how they are written.
    model.setDesignateDriverMapNo(cursor.getStringOrDefault("designateDriverMapNo"));
    // getIntOrDefault yields 0 when the column is missing or NULL, so a stored NULL score loads as
    // 0.
    model.setAssessmentScore(cursor.getIntOrDefault("assessmentScore"));
    model.setDbSettlementApplied(cursor.getStringOrDefault("dbSettlementApplied"));
    model.setDbSettlementEntranceDisplayed(cursor.getStringOrDefault("dbSettlementEntranceDisplayed"));
    model.setDriverOrderRankDisplayed(cursor.getStringOrDefault("driverOrderRankDisplayed"));
    model.setDriverHead(cursor.getStringOrDefault("driverHead"));

  }

  /**
   * Declares all columns as TEXT except assessmentScore as INTEGER, with driverNo as the primary
   * key.
   */
  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves a table that already exists untouched, so a new column added to this
    // text does not reach databases created earlier through this statement alone.
    return "CREATE TABLE IF NOT EXISTS `DbLoginResult`(`driverNo` TEXT, `licenseNo` TEXT, `gender` TEXT, " +
            "`driverName` TEXT, `telephone` TEXT, `appId` TEXT, `newNotice` TEXT, `env` TEXT, " +
            "`vehiclePic` TEXT, `vehicleSeatNum` TEXT, `vehicleNo` TEXT, `vehicleNum` TEXT, `vehicleType` TEXT, " +
            "`workVehicleNo` TEXT, `colour` TEXT, `workVehicleTernimalId` TEXT, `providerNo` TEXT, `providerName` TEXT, " +
            "`providerPhone` TEXT, `providerAddress` TEXT, `providerServicePhone` TEXT, `supplierNo` TEXT, " +
            "`supplierName` TEXT, `supplierPhone` TEXT, `supplierAddress` TEXT, `supplierServicePhone` TEXT, " +
            "`driverWorkState` TEXT, `driverWorkBizNo` TEXT, `workState` TEXT, `sid` TEXT, `mapVehicleNo` TEXT, " +
            "`designateDriverMapNo` TEXT, `assessmentScore` INTEGER, `dbSettlementApplied` TEXT, " +
            "`dbSettlementEntranceDisplayed` TEXT, `driverOrderRankDisplayed` TEXT, `driverHead` TEXT" +
            ", PRIMARY KEY(`driverNo`))";
  }
}
