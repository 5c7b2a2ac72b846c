package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.ProfileSummary;
import com.sybase.asa.ProfileSummarySet;
import com.sybase.asa.SAException;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.util.SQLAnyException;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;

//-----------------------------------ProfileSummarySetBO-------------------------------------------------

/**
* <b>Internal use only.</b><br>
* Business Object that wraps an instance of type com.sybase.asa.ProfileSummarySet.
*/
class ProfileSummarySetBO extends SQLAnyBaseDetailsContainer {

  //-----------------------------------------------------------------------
  //----------------------------------PUBLIC CONSTS------------------------
  //-----------------------------------------------------------------------

  /**
  * Type enumeration for all profile summaries on the database.
  */
  public static final byte ALL = 0;

  /**
  * Type enumeration for all <b>normal</b> trigger profile summaries on the database.
  */
  public static final byte TRIGGERS = 1;

  /**
  * Type enumeration for all system (referential integrity) trigger profile summaries on the database.
  */
  public static final byte SYSTEM_TRIGGERS = 2;

  /**
  * Type enumeration for all procedure profile summaries on the database.
  */
  public static final byte PROCEDURES = 3;

  /**
  * Type enumeration for all event profile summaries on the database.
  */
  public static final byte EVENTS = 4;

  //---------------------------------Table Model Column Indices-------------------------------

  static final int COL_NAME = 1;
  static final int COL_OWNER = 2;
  static final int COL_TABLE = 3;
  static final int COL_PRIMARY_OWNER = 4;
  static final int COL_PRIMARY_TABLE = 5;
  static final int COL_EVENT = 6;
  static final int COL_TYPE = 7;
  static final int COL_EXECUTIONS = 8;
  static final int COL_EXECUTIONS_CHANGE = 9;
  static final int COL_MILLISECS = 10;
  static final int COL_MILLISECS_CHANGE = 11;

  //---------------------------------Private Consts------------------------------------------------

  private static final String STR_DOT_ALL = ".All";
  private static final String STR_DOT_TRIGGERS = ".Triggers";
  private static final String STR_DOT_SYSTEM_TRIGGERS = ".SystemTriggers";
  private static final String STR_DOT_PROCEDURES = ".Procedures";
  private static final String STR_DOT_EVENTS = ".Events";
  private static final String STR_DOT_NORMAL = ".Normal";
  private static final String STR_DOT_BASELINE = ".Baseline";

  //-----------------------------------------------------------------------
  //-----------------------------INSTANCE VARIABLES------------------------
  //-----------------------------------------------------------------------

  private DatabaseBO _databaseBO;
  private TriggerSetBO _triggerSetBO;
  private SystemTriggerSetBO _systemTriggerSetBO;
  private ProcedureSetBO _procedureSetBO;
  private EventSetBO _eventSetBO;
  private SQLAnyMenu _contextMenu;
  private byte _type;
  private Database _database;
  private ProfileSummarySet _profileSummaries;

  //-----------------------------------------------------------------------
  //----------------------------------PACKAGE CONSTRUCTORS-----------------
  //-----------------------------------------------------------------------

  /**
  * Construct an instance of this class holding all profile summaries for the
  * specified <CODE>DatabaseBO</CODE> instance.
  *
  * @param databaseBO The <CODE>DatabaseBO</CODE> instance for which to populate
  * the profile summary set.
  */
  ProfileSummarySetBO(DatabaseBO databaseBO) {
    super(Support.getString("TABP_PROFILING_RESULTS"), databaseBO); //$NON-NLS-1$
    _databaseBO = databaseBO;
    _type = ALL;
    _database = databaseBO.getDatabase();
    // Only the database-wide constructor fetches the summary set. The child constructors leave
    // _profileSummaries null because populate() reads it only for type ALL.
    _profileSummaries = _database.getProfileSummaries();
    // Baseline profiling adds the two change columns. The key prefix also differs by mode, so each
    // type and mode keeps its own stored settings, for example
    // "com.sybase.asa.plugin.ProfileSummarySetBO.All.Baseline".
    if (!_database.isProfilingWithBaseline()) {
      setProfileKeyPrefix(this.getClass().getName() + STR_DOT_ALL + STR_DOT_NORMAL);
      setHeadingInfo(new SQLAnyHeader[] {
        new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), COL_NAME, 100), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_OWNER"), Support.getString("TBLH_OWNER_TTIP"), COL_OWNER, 75), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_TABLE"), Support.getString("TBLH_TABLE_TTIP"), COL_TABLE, 75), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_EVENT"), Support.getString("TBLH_EVENT_TTIP"), COL_EVENT, 50), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_TYPE"), Support.getString("TBLH_TYPE_TTIP"), COL_TYPE, 100), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_EXECUTIONS"), Support.getString("TBLH_EXECUTIONS_TTIP"), COL_EXECUTIONS, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_MILLISECONDS"), Support.getString("TBLH_MILLISECONDS_TTIP"), COL_MILLISECS, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
      }, new int[]{COL_NAME, COL_OWNER, COL_TABLE, COL_EVENT, COL_TYPE, COL_EXECUTIONS, COL_MILLISECS}, COL_MILLISECS, false);
    } else {
      setProfileKeyPrefix(this.getClass().getName() + STR_DOT_ALL + STR_DOT_BASELINE);
      setHeadingInfo(new SQLAnyHeader[] {
        new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), COL_NAME, 100), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_OWNER"), Support.getString("TBLH_OWNER_TTIP"), COL_OWNER, 75), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_TABLE"), Support.getString("TBLH_TABLE_TTIP"), COL_TABLE, 75), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_EVENT"), Support.getString("TBLH_EVENT_TTIP"), COL_EVENT, 50), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_TYPE"), Support.getString("TBLH_TYPE_TTIP"), COL_TYPE, 100), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_EXECUTIONS"), Support.getString("TBLH_EXECUTIONS_TTIP"), COL_EXECUTIONS, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_EXECUTIONS_CHANGE"), Support.getString("TBLH_EXECUTIONS_CHANGE_TTIP"), COL_EXECUTIONS_CHANGE, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_MILLISECONDS"), Support.getString("TBLH_MILLISECONDS_TTIP"), COL_MILLISECS, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_MILLISECONDS_CHANGE"), Support.getString("TBLH_MILLISECONDS_CHANGE_TTIP"), COL_MILLISECS_CHANGE, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
      }, new int[]{COL_NAME, COL_OWNER, COL_TABLE, COL_EVENT, COL_TYPE, COL_EXECUTIONS, COL_EXECUTIONS_CHANGE, COL_MILLISECS, COL_MILLISECS_CHANGE}, COL_MILLISECS, false);
    }
  }

  /**
  * Construct an instance of this class holding all profile summaries for the
  * specified <CODE>TriggerSetBO</CODE> instance.
  *
  * @param triggerSetBO The <CODE>TriggerSetBO</CODE> instance for which to populate
  * the profile summary set.
  */
  ProfileSummarySetBO(TriggerSetBO triggerSetBO) {
    super(Support.getString("TABP_PROFILING_RESULTS"), triggerSetBO); //$NON-NLS-1$
    _triggerSetBO = triggerSetBO;
    // Each child keeps its database BO so it can reach the database-wide container, which it reads
    // items from and compares timestamps against.
    _databaseBO = triggerSetBO.getDatabaseBO();
    _type = TRIGGERS;
    _database = _databaseBO.getDatabase();
    if (!_database.isProfilingWithBaseline()) {
      setProfileKeyPrefix(this.getClass().getName() + STR_DOT_TRIGGERS + STR_DOT_NORMAL);
      setHeadingInfo(new SQLAnyHeader[] {
        new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), COL_NAME, 150), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_TABLE_NAME"), Support.getString("TBLH_TABLE_NAME_TTIP"), COL_TABLE, 125), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_TABLE_OWNER"), Support.getString("TBLH_TABLE_OWNER_TTIP"), COL_OWNER, 125), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_EXECUTIONS"), Support.getString("TBLH_EXECUTIONS_TTIP"), COL_EXECUTIONS, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_MILLISECONDS"), Support.getString("TBLH_MILLISECONDS_TTIP"), COL_MILLISECS, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
      }, new int[]{COL_NAME, COL_TABLE, COL_OWNER, COL_EXECUTIONS, COL_MILLISECS}, COL_MILLISECS, false);
    } else {
      setProfileKeyPrefix(this.getClass().getName() + STR_DOT_TRIGGERS + STR_DOT_BASELINE);
      setHeadingInfo(new SQLAnyHeader[] {
        new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), COL_NAME, 150), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_TABLE_NAME"), Support.getString("TBLH_TABLE_NAME_TTIP"), COL_TABLE, 125), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_TABLE_OWNER"), Support.getString("TBLH_TABLE_OWNER_TTIP"), COL_OWNER, 125), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_EXECUTIONS"), Support.getString("TBLH_EXECUTIONS_TTIP"), COL_EXECUTIONS, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_EXECUTIONS_CHANGE"), Support.getString("TBLH_EXECUTIONS_CHANGE_TTIP"), COL_EXECUTIONS_CHANGE, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_MILLISECONDS"), Support.getString("TBLH_MILLISECONDS_TTIP"), COL_MILLISECS, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_MILLISECONDS_CHANGE"), Support.getString("TBLH_MILLISECONDS_CHANGE_TTIP"), COL_MILLISECS_CHANGE, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
      }, new int[]{COL_NAME, COL_TABLE, COL_OWNER, COL_EXECUTIONS, COL_EXECUTIONS_CHANGE, COL_MILLISECS, COL_MILLISECS_CHANGE}, COL_MILLISECS, false);
    }
  }

  /**
  * Construct an instance of this class holding all profile summaries for the
  * specified <CODE>SystemTriggerSetBO</CODE> instance.
  *
  * @param systemTriggerSetBO The <CODE>SystemTriggerSetBO</CODE> instance for
  * which to populate the profile summary set.
  */
  ProfileSummarySetBO(SystemTriggerSetBO systemTriggerSetBO) {
    super(Support.getString("TABP_PROFILING_RESULTS"), systemTriggerSetBO); //$NON-NLS-1$
    _systemTriggerSetBO = systemTriggerSetBO;
    _databaseBO = systemTriggerSetBO.getDatabaseBO();
    _type = SYSTEM_TRIGGERS;
    _database = _databaseBO.getDatabase();
    if (!_database.isProfilingWithBaseline()) {
      // System trigger summaries use the foreign key's name in the name column and its foreign
      // table in the table and owner columns.
      setProfileKeyPrefix(this.getClass().getName() + STR_DOT_SYSTEM_TRIGGERS + STR_DOT_NORMAL);
      setHeadingInfo(new SQLAnyHeader[] {
        new SQLAnyHeader(Support.getString("TBLH_FOREIGN_KEY_NAME"), Support.getString("TBLH_FOREIGN_KEY_NAME_TTIP"), COL_NAME, 100), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_FOREIGN_TABLE_NAME"), Support.getString("TBLH_FOREIGN_TABLE_NAME_TTIP"), COL_TABLE, 125), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_FOREIGN_TABLE_OWNER"), Support.getString("TBLH_FOREIGN_TABLE_OWNER_TTIP"), COL_OWNER, 125), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_EVENT"), Support.getString("TBLH_EVENT_TTIP"), COL_EVENT, 50), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_PRIMARY_TABLE_OWNER"), Support.getString("TBLH_PRIMARY_TABLE_OWNER_TTIP"), COL_PRIMARY_TABLE, 125), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_PRIMARY_TABLE_NAME"), Support.getString("TBLH_PRIMARY_TABLE_NAME_TTIP"), COL_PRIMARY_OWNER, 125), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_EXECUTIONS"), Support.getString("TBLH_EXECUTIONS_TTIP"), COL_EXECUTIONS, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_MILLISECONDS"), Support.getString("TBLH_MILLISECONDS_TTIP"), COL_MILLISECS, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
      }, new int[]{COL_NAME, COL_TABLE, COL_OWNER, COL_EVENT, COL_EXECUTIONS, COL_MILLISECS}, COL_MILLISECS, false);
    } else {
      setProfileKeyPrefix(this.getClass().getName() + STR_DOT_SYSTEM_TRIGGERS + STR_DOT_BASELINE);
      setHeadingInfo(new SQLAnyHeader[] {
        new SQLAnyHeader(Support.getString("TBLH_FOREIGN_KEY_NAME"), Support.getString("TBLH_FOREIGN_KEY_NAME_TTIP"), COL_NAME, 100), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_FOREIGN_TABLE_NAME"), Support.getString("TBLH_FOREIGN_TABLE_NAME_TTIP"), COL_TABLE, 125), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_FOREIGN_TABLE_OWNER"), Support.getString("TBLH_FOREIGN_TABLE_OWNER_TTIP"), COL_OWNER, 125), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_EVENT"), Support.getString("TBLH_EVENT_TTIP"), COL_EVENT, 50), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_PRIMARY_TABLE_OWNER"), Support.getString("TBLH_PRIMARY_TABLE_OWNER_TTIP"), COL_PRIMARY_TABLE, 125), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_PRIMARY_TABLE_NAME"), Support.getString("TBLH_PRIMARY_TABLE_NAME_TTIP"), COL_PRIMARY_OWNER, 125), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_EXECUTIONS"), Support.getString("TBLH_EXECUTIONS_TTIP"), COL_EXECUTIONS, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_EXECUTIONS_CHANGE"), Support.getString("TBLH_EXECUTIONS_CHANGE_TTIP"), COL_EXECUTIONS_CHANGE, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_MILLISECONDS"), Support.getString("TBLH_MILLISECONDS_TTIP"), COL_MILLISECS, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_MILLISECONDS_CHANGE"), Support.getString("TBLH_MILLISECONDS_CHANGE_TTIP"), COL_MILLISECS_CHANGE, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
      }, new int[]{COL_NAME, COL_TABLE, COL_OWNER, COL_EVENT, COL_EXECUTIONS, COL_EXECUTIONS_CHANGE, COL_MILLISECS, COL_MILLISECS_CHANGE}, COL_MILLISECS, false);
    }
  }

  /**
  * Construct an instance of this class holding all profile summaries for the
  * specified <CODE>ProcedureSetBO</CODE> instance.
  *
  * @param procedureSetBO The <CODE>ProcedureSetBO</CODE> instance for which to populate
  * the profile summary set.
  */
  ProfileSummarySetBO(ProcedureSetBO procedureSetBO) {
    super(Support.getString("TABP_PROFILING_RESULTS"), procedureSetBO); //$NON-NLS-1$
    _procedureSetBO = procedureSetBO;
    _databaseBO = procedureSetBO.getDatabaseBO();
    _type = PROCEDURES;
    _database = _databaseBO.getDatabase();
    if (!_database.isProfilingWithBaseline()) {
      setProfileKeyPrefix(this.getClass().getName() + STR_DOT_PROCEDURES + STR_DOT_NORMAL);
      setHeadingInfo(new SQLAnyHeader[] {
        new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), COL_NAME, 150), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_OWNER"), Support.getString("TBLH_OWNER_TTIP"), COL_OWNER, 150), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_TYPE"), Support.getString("TBLH_TYPE_TTIP"), COL_TYPE, 100), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_EXECUTIONS"), Support.getString("TBLH_EXECUTIONS_TTIP"), COL_EXECUTIONS, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_MILLISECONDS"), Support.getString("TBLH_MILLISECONDS_TTIP"), COL_MILLISECS, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
      }, new int[]{COL_NAME, COL_OWNER, COL_TYPE, COL_EXECUTIONS, COL_MILLISECS}, COL_MILLISECS, false);
    } else {
      setProfileKeyPrefix(this.getClass().getName() + STR_DOT_PROCEDURES + STR_DOT_BASELINE);
      setHeadingInfo(new SQLAnyHeader[] {
        new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), COL_NAME, 150), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_OWNER"), Support.getString("TBLH_OWNER_TTIP"), COL_OWNER, 150), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_TYPE"), Support.getString("TBLH_TYPE_TTIP"), COL_TYPE, 100), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_EXECUTIONS"), Support.getString("TBLH_EXECUTIONS_TTIP"), COL_EXECUTIONS, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_EXECUTIONS_CHANGE"), Support.getString("TBLH_EXECUTIONS_CHANGE_TTIP"), COL_EXECUTIONS_CHANGE, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_MILLISECONDS"), Support.getString("TBLH_MILLISECONDS_TTIP"), COL_MILLISECS, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_MILLISECONDS_CHANGE"), Support.getString("TBLH_MILLISECONDS_CHANGE_TTIP"), COL_MILLISECS_CHANGE, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
      }, new int[]{COL_NAME, COL_OWNER, COL_TYPE, COL_EXECUTIONS, COL_EXECUTIONS_CHANGE, COL_MILLISECS, COL_MILLISECS_CHANGE}, COL_MILLISECS, false);
    }
  }

  /**
  * Construct an instance of this class holding all profile summaries for the
  * specified <CODE>EventSetBO</CODE> instance.
  *
  * @param eventSetBO The <CODE>EventSetBO</CODE> instance for which to populate
  * the profile summary set.
  */
  ProfileSummarySetBO(EventSetBO eventSetBO) {
    super(Support.getString("TABP_PROFILING_RESULTS"), eventSetBO); //$NON-NLS-1$
    _eventSetBO = eventSetBO;
    _databaseBO = eventSetBO.getDatabaseBO();
    _type = EVENTS;
    _database = _databaseBO.getDatabase();
    if (!_database.isProfilingWithBaseline()) {
      setProfileKeyPrefix(this.getClass().getName() + STR_DOT_EVENTS + STR_DOT_NORMAL);
      setHeadingInfo(new SQLAnyHeader[] {
        new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), COL_NAME, 200), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_CREATOR"), Support.getString("TBLH_CREATOR_TTIP"), COL_OWNER, 200), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_EXECUTIONS"), Support.getString("TBLH_EXECUTIONS_TTIP"), COL_EXECUTIONS, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_MILLISECONDS"), Support.getString("TBLH_MILLISECONDS_TTIP"), COL_MILLISECS, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
      }, new int[]{COL_NAME, COL_OWNER, COL_EXECUTIONS, COL_MILLISECS}, COL_MILLISECS, false);
    } else {
      setProfileKeyPrefix(this.getClass().getName() + STR_DOT_EVENTS + STR_DOT_BASELINE);
      setHeadingInfo(new SQLAnyHeader[] {
        new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), COL_NAME, 200), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_CREATOR"), Support.getString("TBLH_CREATOR_TTIP"), COL_OWNER, 200), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_EXECUTIONS"), Support.getString("TBLH_EXECUTIONS_TTIP"), COL_EXECUTIONS, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_EXECUTIONS_CHANGE"), Support.getString("TBLH_EXECUTIONS_CHANGE_TTIP"), COL_EXECUTIONS_CHANGE, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_MILLISECONDS"), Support.getString("TBLH_MILLISECONDS_TTIP"), COL_MILLISECS, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
        new SQLAnyHeader(Support.getString("TBLH_MILLISECONDS_CHANGE"), Support.getString("TBLH_MILLISECONDS_CHANGE_TTIP"), COL_MILLISECS_CHANGE, 75, true), //$NON-NLS-1$ //$NON-NLS-2$
      }, new int[]{COL_NAME, COL_OWNER, COL_EXECUTIONS, COL_EXECUTIONS_CHANGE, COL_MILLISECS, COL_MILLISECS_CHANGE}, COL_MILLISECS, false);
    }
  }

  //-----------------------------------------------------------------------
  //---------------------------------PACKAGE METHODS------------------------------------
  //-----------------------------------------------------------------------

  DatabaseBO getDatabaseBO() {
    return _databaseBO;
  }

  TriggerSetBO getTriggerSetBO() {
    // Null unless this container was built from a TriggerSetBO. The same holds for the other
    // owning-set getters below.
    return _triggerSetBO;
  }

  SystemTriggerSetBO getSystemTriggerSetBO() {
    return _systemTriggerSetBO;
  }

  ProcedureSetBO getProcedureSetBO() {
    return _procedureSetBO;
  }

  EventSetBO getEventSetBO() {
    return _eventSetBO;
  }

  byte getType() {
    return _type;
  }

  ProfileSummarySet getProfileSummaries() {
    // Null for every container except the database-wide one.
    return _profileSummaries;
  }

  //-----------------------------------------------------------------------
  //--------------------------------------------PUBLIC METHODS-------------------------------------
  //-----------------------------------------------------------------------

  public boolean shouldOpenSystemTriggersProfileContainer() {
    // Is system trigger profiling available for this database?
    if (_database.isSystemTriggerProfilingAvailable()) {
      // yes;
      return true;
    }
    // Is our server too old to support system trigger profiling?
    if (!_database.getServer().isSystemTriggerProfilingSupported()) {
      // yes; show message and bail out;
      Support.showError(Support.getString("PROFILESUMMARY_ERRM_SRV_VER_TOO_OLD")); //$NON-NLS-1$
      // An older server cannot be upgraded, so the question is never asked and the container is
      // not opened.
      return false;
    }
    // User wants to upgrade system trigger profiling support on this database?
    if (Support.showQuestionYesNo(Support.getString("QUES_UPGRADE_PROFILING_PROCS")) == 0) { //$NON-NLS-1$
      //yes; upgrade ;
      try {
        // Reached only when profiling is not yet available, the server supports it, and the user
        // answered yes (0). Returning true lets the system triggers container open.
        _database.upgradeProfilingProcedures();
        // Upgrading makes system trigger summaries available, but the database-wide container
        // skipped them on its last load. Resetting its timestamp makes it reload on its next open,
        // and each child container then repopulates from the new items.
        _databaseBO.getProfileSummarySetBO().resetTimestamp();
        return true;
      } catch (SAException dbe) {
        // A failed upgrade is reported here and the container stays closed. The exception is not
        // passed to the caller.
        Support.handleSAException(dbe, Support.getString("PROFILESUMMARY_ERRM_UPGRADE_PROFILING_PROCS_FAILED")); //$NON-NLS-1$
        // upgrade failed; bail out;
        return false;
      }
    }
    // bail out;
    return false;
  }

  //-----------------------------------------------------------------------
  //--------------------------------SCCOLLECTIONITEM METHODS------------------------------
  //-----------------------------------------------------------------------

  /**
  * Pass command data to the context menu provider to obtain a context menu
  * for this item.
  *
  * @param isMultiSelect True if this object is part of a multi-selection, false
  * otherwise.
  * @param selectedItems Enumeration over all current selected items.
  *
  * @return  A menu to be used as a context menu for this icon.
  */
  public SCMenu getContextMenu(boolean isMultiSelect, Enumeration selectedItems) {
    // Menus come from the BO this container was built for. Only the field matching _type is set,
    // so each branch uses the one non-null owner. An unknown type gets no menu.
    if (_type == ALL) {
      return _databaseBO.getContextMenu(isMultiSelect, selectedItems);
    } else if (_type == TRIGGERS) {
      return _triggerSetBO.getContextMenu(isMultiSelect, selectedItems);
    } else if (_type == SYSTEM_TRIGGERS) {
      return _systemTriggerSetBO.getContextMenu(isMultiSelect, selectedItems);
    } else if (_type == PROCEDURES) {
      return _procedureSetBO.getContextMenu(isMultiSelect, selectedItems);
    } else if (_type == EVENTS) {
      return _eventSetBO.getContextMenu(isMultiSelect, selectedItems);
    }
    return null;
  }

  /**
  * Pass command data on to the context menu provider for processing.
  *
  * @param window The parent window of this command.
  * @param id The id of this command.
  * @param selectedItems An Enumeration object that represents the data on which
  * to apply this command.
  * @param index Passed on unchanged to the context menu provider.
  */
  public void onCommand(JFrame window, int id, Enumeration selectedItems, int index) {
    // Every command id goes to the default branch, so all commands are forwarded unchanged to the
    // owning BO chosen by _type.
    switch (id) {
      default:
        if (_type == ALL) {
          _databaseBO.onCommand(window, id, selectedItems, index);
        } else if (_type == TRIGGERS) {
          _triggerSetBO.onCommand(window, id, selectedItems, index);
        } else if (_type == SYSTEM_TRIGGERS) {
          _systemTriggerSetBO.onCommand(window, id, selectedItems, index);
        } else if (_type == PROCEDURES) {
          _procedureSetBO.onCommand(window, id, selectedItems, index);
        } else if (_type == EVENTS) {
          _eventSetBO.onCommand(window, id, selectedItems, index);
        }
      break;
    }
  }

  //-----------------------------------------------------------------------
  //-----------------------------------SCCONTAINER METHODS------------------------------------
  //-----------------------------------------------------------------------

  /**
  * Initializes this container by creating all contained instances of class
  * ProfileSummaryBO.
  */
  public boolean open() {
    // we need to update ourselves if this is a system triggers container and
    // system trigger profiling is not currently set up on the associated database
    // and the user approves being corrected...
    if (_type == SYSTEM_TRIGGERS && !shouldOpenSystemTriggersProfileContainer()) {
      return false;
    }
    // are we already opened?;
    if (_type == ALL) {
      // if no then do it;
      if (!isOpened() || getTimestamp() <= 0) {
        try {
          // Uses the same freshness rule as populate(): the database-wide container reloads when
          // it is unopened or its timestamp is zero or less. Errors are reported to the user and
          // turn into a false return.
          populate();
          return true;
        } catch (SQLAnyException sae) {
          Support.handleSQLAnyException(sae);
          return false;
        }
      } else {
        // Already loaded and still current, so nothing is read again.
        return true;
      }
    } else {
      // if no then do it;
      if (!isOpened() || getTimestamp() < _databaseBO.getProfileSummarySetBO().getTimestamp()) {
        // A child reloads when it is unopened or older than the database-wide container, so a
        // database-wide refresh spreads to each child on its next open.
        try {
          populate();
          return true;
        } catch (SQLAnyException sae) {
          Support.handleSQLAnyException(sae);
          return false;
        }
      } else {
        return true;
      }
    }
  }

  /**
  * Populates this container with its profile summary items. The database-wide
  * container reads the summaries from the database; the other containers pick
  * their items out of the database-wide container.
  *
  * @throws SQLAnyException If any error occurs during the population of this container.
  */
  public void populate() throws SQLAnyException {
    // we need to update ourselves if this is a system triggers container and
    // system trigger profiling is not currently set up on the associated database
    // and the user approves being corrected...
    if (_type == SYSTEM_TRIGGERS && !shouldOpenSystemTriggersProfileContainer()) {
      // This check repeats the one in open() because populate is public and can be called
      // directly. A declined or failed upgrade leaves the container empty instead of throwing.
      return;
    }
    // are we already opened?;
    if (_type == ALL) {
      // if no then do it;
      if (isOpened() && getTimestamp() > 0) {
        // A database-wide container counts as loaded only when it is open and its timestamp is
        // above zero. A reset timestamp of zero or less forces a reload even while it is open.
        return;
      }
    } else if (isOpened() && getTimestamp() >= _databaseBO.getProfileSummarySetBO().getTimestamp()) {
      // A child is up to date when its timestamp is not older than the database-wide container's
      // timestamp. A database-wide reload after the child's last fill makes the child repopulate.
      return;
    }
    // Items from any earlier load are removed first, so a reload does not add duplicates.
    clearItems();
    if (_type == ALL) {
      boolean hasSystemTriggerSupport = _database.isSystemTriggerProfilingAvailable();
      boolean objectsAreFiltered = _profileSummaries.isFilteredByOwner();
      ArrayList excludedOwners = null;
      // Owner filtering is done here only when the summary set is not already filtered by owner.
      // excludedOwners stays null otherwise, and the else-if below then never reads it.
      if (!objectsAreFiltered) {
        try {
          excludedOwners = _database.getExcludedOwners();
        } catch (SAException dbe) {
          throw new SQLAnyException(Support.getString("DATABASE_ERRM_LOAD_FILTER_FAILED"), dbe); //$NON-NLS-1$
        }
      }
      try {
        _profileSummaries.open();
        while (_profileSummaries.hasNext()) {
          ProfileSummary summary = _profileSummaries.next();
          // type 2 is a system trigger summary
          if (!hasSystemTriggerSupport && summary.getType() == 2) {
            // When the database lacks system trigger profiling, summaries of type 2 are dropped
            // before the owner check. This way they never reach the database-wide list or any
            // child container.
            continue; //skip insertion;
          } else if (!objectsAreFiltered) {
            String owner = summary.getObjectOwner();
            // A summary whose owner is in the excluded list is left out of the list, so every
            // child container leaves it out too.
            if (excludedOwners.contains(owner)) {
              continue;
            }
          }
          addItem(new ProfileSummaryBO(this, summary));
        }
        _profileSummaries.close();
      } catch (SAException saex) {
        throw new SQLAnyException(Support.getString("PROFILESUMMARY_ERRM_LOAD_SET_FAILED"), saex); //$NON-NLS-1$
      }
    } else {
      // Child containers never query the database. They take whatever items the database-wide
      // container holds at this moment and do not populate it first.
      Iterator summaryBOs = _databaseBO.getProfileSummarySetBO().getItems(COL_MILLISECS, false);
      while (summaryBOs.hasNext()) {
        ProfileSummaryBO profileSummaryBO = (ProfileSummaryBO)summaryBOs.next();
        ProfileSummary profileSummary = profileSummaryBO.getProfileSummary();
        // keep only the summary types that belong to this container
        switch(profileSummary.getType()) {
          // These are the summary's own type codes, not this class's byte constants. Procedures
          // use summary codes 3 and 4, and events use code 5, while this class defines EVENTS as
          // 4. Inside this switch, "continue" moves on to the next loop item, and "break" falls
          // through to addItem.
          case 1:
            if (_type != TRIGGERS) {
              continue;
            }
            break;
          case 2:
            if (_type != SYSTEM_TRIGGERS) {
              continue;
            }
            break;
          case 3:
          case 4:
            if (_type != PROCEDURES) {
              continue;
            }
            break;
          case 5:
            if (_type != EVENTS) {
              continue;
            }
            break;
          default:
            // Any summary type code other than 1 to 5 never appears in a child container.
            continue;
        }
        // The summary taken from the database-wide item is wrapped in a new item whose parent is
        // this container.
        addItem(new ProfileSummaryBO(this, profileSummary));
      }
    }
    // The opened flag and timestamp are set only after every item was added. If an exception is
    // thrown, the container stays unopened, so the next open or populate tries again.
    setOpened(true);
    setTimestamp();
  }

  /**
  * Obtain the instance of SCProfile for this container.
  *
  * @return The profile object for this container.
  */
  public SCProfile getSCProfile() {
    // All containers return the profile supplied by Support rather than one of their own.
    return Support.getProfile();
  }

  /**
  * Closes this container. For all but the database-wide container this
  * method also resets the timestamp of the database-wide profile summary set.
  */
  @Override
  public void close() {
    if (_type != ALL) {
      // Closing any child resets the database-wide timestamp. The database-wide container then
      // reloads from the database on its next open, and every child refills after that.
      _databaseBO.getProfileSummarySetBO().resetTimestamp();
    }
    super.close();
  }

  /**
  * Closes this container and releases any resources held.
  */
  @Override
  public void releaseResources() {
    // Drops the references to the owning BOs and the database before the superclass releases its
    // own. Menu and command forwarding dereference these fields, so the object cannot be used
    // afterwards.
    _databaseBO = null;
    _triggerSetBO = null;
    _systemTriggerSetBO = null;
    _procedureSetBO = null;
    _eventSetBO = null;
    _database = null;
    _profileSummaries = null;
    _contextMenu = null;
    super.releaseResources();
  }
}
