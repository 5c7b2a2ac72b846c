package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * Represents a maintenance plan.
 */

public class MaintenancePlan extends DatabaseObject
{
  //================================================================
  // Constants
  //================================================================

  /** Default value for the SMTP e-mail server port. */
  public static final int DEFAULT_SMTP_PORT = 25;

  // SQL generation constants
  private static final String  SQL_INSERT_MAINTPLAN
      = "INSERT INTO dbo.maint_plan( "
      +   "plan_name, "
      +   "event_name, "
      +   "disable_new_connections, "
      +   "disconnect_all_users, "
      +   "do_validate, "
      +   "validate_database_check, "
      +   "validate_checksum_check, "
      +   "validate_express_check, "
      +   "validate_normal_check, "
      +   "do_backup, "
      +   "disk_backup, "
      +   "full_backup, "
      +   "archive_backup, "
      +   "backup_path, "
      +   "tape_backup_prompt, "
      +   "tape_backup_comment, "
      +   "save_report_count, "
      +   "report_to_console, "
      +   "email_success, "
      +   "email_failure, "
      +   "email_recipients, "
      +   "email_smtp_server_name, "
      +   "email_smtp_port, "
      +   "email_smtp_sender_name, "
      +   "email_smtp_sender_address, "
      +   "email_smtp_auth_user_name, "
      +   "email_smtp_auth_password, "
      +   "email_user_id, "
      +   "email_user_password"
      + " ) VALUES ( "
      +   "'{0}', "   // plan_name
      +   "{1}, "     // event_name
      +   "{2}, "     // disable_new_connections
      +   "{3}, "     // disconnect_all_users
      +   "{4}, "     // do_validate
      +   "{5}, "     // validate_database_check
      +   "{6}, "     // validate_checksum_check
      +   "{7}, "     // validate_express_check
      +   "{8}, "     // validate_normal_check
      +   "{9}, "     // do_backup
      +   "{10}, "    // disk_backup
      +   "{11}, "    // full_backup
      +   "{12}, "    // archive_backup
      +   "{13}, "    // backup_path
      +   "{14}, "    // tape_backup_prompt
      +   "{15}, "    // tape_backup_comment
      +   "{16}, "    // save_report_count
      +   "{17}, "    // report_to_console
      +   "{18}, "    // email_success
      +   "{19}, "    // email_failure
      +   "{20}, "    // email_recipients
      +   "{21}, "    // email_smtp_server_name
      +   "{22}, "    // email_smtp_port
      +   "{23}, "    // email_smtp_sender_name
      +   "{24}, "    // email_smtp_sender_address
      +   "{25}, "    // email_smtp_auth_user_name
      +   "{26}, "    // email_smtp_auth_password
      +   "{27}, "    // email_user_id
      +   "{28}"      // email_user_password
      + " )";

  /**
   * {0} is already inside quotes, so callers pass a value prepared with prepareString.
   */
  private static final String  SQL_DELETE_MAINTPLAN
      = "DELETE FROM dbo.maint_plan WHERE plan_name = '{0}'";

  /**
   * SQL_NULL stands in for null or empty strings. SQL_ZERO and SQL_ONE stand in for false and true
   * flags.
   */
  private static final String  SQL_NULL = "NULL";
  private static final String  SQL_ZERO = "0";
  private static final String  SQL_ONE = "1";

  private long            _planId;
  private String          _planName;
  private String          _eventName;
  private boolean         _isDisableNewConnections;
  private boolean         _isDisconnectAllUsers;
  private boolean         _doValidate;
  private boolean         _isValidateDatabaseCheck;
  private boolean         _isValidateChecksumCheck;
  private boolean         _isValidateExpressCheck;
  private boolean         _isValidateNormalCheck;
  private boolean         _doBackup;
  private boolean         _isDiskBackup;
  private boolean         _isFullBackup;
  private boolean         _isArchiveBackup;
  private String          _backupPath;
  private boolean         _isTapeBackupPrompt;
  private String          _tapeBackupComment;
  private int             _saveReportCount;
  private boolean         _isReportToConsole;
  private boolean         _isEmailSuccess;
  private boolean         _isEmailFailure;
  private String          _emailRecipients;
  private String          _emailSmtpServerName;
  private int             _emailSmtpPort;
  private String          _emailSmtpSenderName;
  private String          _emailSmtpSenderAddress;
  private String          _emailSmtpAuthUserName;
  private String          _emailSmtpAuthPassword;
  private String          _emailUserId;
  private String          _emailUserPassword;
  /**
   * The schedule and last-run values are read-only. Only load sets them, and neither the INSERT
   * nor the UPDATE writes them.
   */
  private Timestamp       _nextScheduledTime;
  private Timestamp       _lastStartTime;
  private Timestamp       _lastFinishTime;
  private long            _lastRunDuration;
  private boolean         _wasLastRunSuccessful;
  private Event           _event;
  private ArrayList<MaintenancePlanReport>  _reports;

  /**
   * These flags mark the lazily loaded event and report list as current. load clears both.
   */
  private boolean         _isEventLoaded;
  private boolean         _areReportsLoaded;

  // Previous values used in cancel edit
  private String          _planNameCache;
  private String          _eventNameCache;
  private boolean         _isDisableNewConnectionsCache;
  private boolean         _isDisconnectAllUsersCache;
  private boolean         _doValidateCache;
  private boolean         _isValidateDatabaseCheckCache;
  private boolean         _isValidateChecksumCheckCache;
  private boolean         _isValidateExpressCheckCache;
  private boolean         _isValidateNormalCheckCache;
  private boolean         _doBackupCache;
  private boolean         _isDiskBackupCache;
  private boolean         _isFullBackupCache;
  private boolean         _isArchiveBackupCache;
  private String          _backupPathCache;
  private boolean         _isTapeBackupPromptCache;
  private String          _tapeBackupCommentCache;
  private int             _saveReportCountCache;
  private boolean         _isReportToConsoleCache;
  private boolean         _isEmailSuccessCache;
  private boolean         _isEmailFailureCache;
  private String          _emailRecipientsCache;
  private String          _emailSmtpServerNameCache;
  private int             _emailSmtpPortCache;
  private String          _emailSmtpSenderNameCache;
  private String          _emailSmtpSenderAddressCache;
  private String          _emailSmtpAuthUserNameCache;
  private String          _emailSmtpAuthPasswordCache;
  private String          _emailUserIdCache;
  private String          _emailUserPasswordCache;


  //================================================================
  // Constructor
  //================================================================

  /**
   * Constructor.
   *
   * @param database
   *          The database that the object lives in.
   */

  public MaintenancePlan( Database database )
  {
    super( database );
  }


  //================================================================
  // Accessors
  //================================================================

  /**
   * Gets the ID of the maintenance plan.
   *
   * @return The ID of the maintenance plan, or 0 if it has not been loaded.
   */

  public long getPlanId()
  {
    // _planId is assigned only by load. A duplicate, or a plan before create, therefore reports 0.
    if( !_isLoaded )
    {
      return 0;
    }

    return( _planId );
  }


  /**
   * Gets the name of the maintenance plan.
   *
   * @return The name of the maintenance plan.
   */

  public String getPlanName()
  {
    return( _planName );
  }


  /**
   * Sets the name of the maintenance plan.
   *
   * @param planName
   *          The name of the maintenance plan.
   */

  public void setPlanName( String planName )
  {
    _planName = planName;
  }


  /**
   * Gets the name of the event that runs the maintenance plan.
   *
   * @return The name of the event that runs the maintenance plan.
   */

  public String getEventName()
  {
    return( _eventName );
  }


  /**
   * Sets the name of the event that runs the maintenance plan.
   *
   * @param eventName
   *          The name of the event that runs the maintenance plan. If this is
   *          null, there will be no event name.
   */

  public void setEventName( String eventName )
  {
    _eventName = eventName;
  }


  /**
   * Gets whether new connections are disabled during maintenance.
   *
   * @return Whether new connections should be disabled during maintenance.
   */

  public boolean isDisableNewConnections()
  {
    return( _isDisableNewConnections );
  }


  /**
   * Sets whether new connections should be disabled during maintenance.
   *
   * @param isDisableNewConnections
   *          Whether new connections should be disabled during maintenance.
   */

  public void setDisableNewConnections( boolean isDisableNewConnections )
  {
    _isDisableNewConnections = isDisableNewConnections;
  }


  /**
   * Gets whether all users should be disconnected at maintenance time.
   *
   * @return Whether all users should be disconnected at maintenance time.
   */

  public boolean isDisconnectAllUsers()
  {
    return( _isDisconnectAllUsers );
  }


  /**
   * Sets whether all users should be disconnected at maintenance time.
   *
   * @param isDisconnectAllUsers
   *          Whether all users should be disconnected at maintenance time.
   */

  public void setDisconnectAllUsers( boolean isDisconnectAllUsers )
  {
    _isDisconnectAllUsers = isDisconnectAllUsers;
  }


  /**
   * Gets whether the database should be validated during maintenance.
   *
   * @return Whether to validate during maintenance.
   */

  public boolean doValidate()
  {
    return( _doValidate );
  }


  /**
   * Sets whether the database should be validated during maintenance.
   *
   * @param doValidate
   *          Whether to validate during maintenance.
   */

  public void setValidate( boolean doValidate )
  {
    _doValidate = doValidate;
  }


  /**
   * Gets whether to validate database pages during maintenance.
   *
   * @return Whether to validate database pages during maintenance.
   */

  public boolean isValidateDatabaseCheck()
  {
    return( _isValidateDatabaseCheck );
  }


  /**
   * Sets whether to validate database pages during maintenance.
   *
   * @param isValidateDatabaseCheck
   *          Whether to validate database pages during maintenance.
   */

  public void setValidateDatabaseCheck( boolean isValidateDatabaseCheck )
  {
    _isValidateDatabaseCheck = isValidateDatabaseCheck;
  }


  /**
   * Gets whether to validate the checksums of all databases pages during
   * maintenance.
   *
   * @return Whether to validate checksums during maintenance.
   */

  public boolean isValidateChecksumCheck()
  {
    return( _isValidateChecksumCheck );
  }


  /**
   * Sets whether to validate the checksums of all databases pages during
   * maintenance.
   *
   * @param isValidateChecksumCheck
   *          Whether to validate checksums during maintenance.
   */

  public void setValidateChecksumCheck( boolean isValidateChecksumCheck )
  {
    _isValidateChecksumCheck = isValidateChecksumCheck;
  }


  /**
   * Gets whether to validate with an express check.
   *
   * @return Whether to validate with an express check.
   */

  public boolean isValidateExpressCheck()
  {
    return( _isValidateExpressCheck );
  }


  /**
   * Sets whether to validate with an express check.
   *
   * @param isValidateExpressCheck
   *          Whether to validate with an express check.
   */

  public void setValidateExpressCheck( boolean isValidateExpressCheck )
  {
    _isValidateExpressCheck = isValidateExpressCheck;
  }


  /**
   * Gets whether to validate with a normal check.
   *
   * @return Whether to validate with a normal check.
   */

  public boolean isValidateNormalCheck()
  {
    return( _isValidateNormalCheck );
  }


  /**
   * Sets whether to validate with a normal check.
   *
   * @param isValidateNormalCheck
   *          Whether to validate with a normal check.
   */

  public void setValidateNormalCheck( boolean isValidateNormalCheck )
  {
    _isValidateNormalCheck = isValidateNormalCheck;
  }


  /**
   * Gets whether to do a backup during maintenance.
   *
   * @return Whether to do a backup during maintenance.
   */

  public boolean doBackup()
  {
    return( _doBackup );
  }


  /**
   * Sets whether to do a backup during maintenance.
   *
   * @param doBackup
   *          Whether to do a backup during maintenance.
   */

  public void setBackup( boolean doBackup )
  {
    _doBackup = doBackup;
  }


  /**
   * Gets whether the backup should be to disk.
   *
   * @return Whether the backup should be to disk.
   */

  public boolean isDiskBackup()
  {
    return( _isDiskBackup );
  }


  /**
   * Sets whether the backup should be to disk.
   *
   * @param isDiskBackup
   *          Whether the backup should be to disk.
   */

  public void setDiskBackup( boolean isDiskBackup )
  {
    _isDiskBackup = isDiskBackup;
  }


  /**
   * Gets whether to do a full backup or an incremental backup during
   * maintenance.
   *
   * @return Whether to do a full backup during maintenance. false means that an
   *         incremental backup should be done.
   */

  public boolean isFullBackup()
  {
    return( _isFullBackup );
  }


  /**
   * Sets whether to do a full backup during maintenance and incremental
   * otherwise.
   *
   * @param isFullBackup
   *          true if a full backup should be done during maintenance. false
   *          would mean to do an incremental backup.
   */

  public void setFullBackup( boolean isFullBackup )
  {
    _isFullBackup = isFullBackup;
  }


  /**
   * Gets whether to do an archive backup.
   *
   * @return Whether to do an archive backup.
   */

  public boolean isArchiveBackup()
  {
    return( _isArchiveBackup );
  }


  /**
   * Sets whether to do an archive backup.
   *
   * @param isArchiveBackup
   *          Whether to do an archive backup.
   */

  public void setArchiveBackup( boolean isArchiveBackup )
  {
    _isArchiveBackup = isArchiveBackup;
  }


  /**
   * Gets the backup path.
   *
   * @return The backup path.
   */

  public String getBackupPath()
  {
    return( _backupPath );
  }


  /**
   * Sets the backup path.
   *
   * @param backupPath
   *          The backup path. If this is null, there will be no backup path.
   */

  public void setBackupPath( String backupPath )
  {
    _backupPath = backupPath;
  }


  /**
   * Gets whether to prompt for the next tape backup.
   *
   * @return Whether to prompt for the next tape backup.
   */

  public boolean isTapeBackupPrompt()
  {
    return( _isTapeBackupPrompt );
  }


  /**
   * Sets whether to prompt for the next tape backup.
   *
   * @param isTapeBackupPrompt
   *          Whether to prompt for the next tape backup.
   */

  public void setTapeBackupPrompt( boolean isTapeBackupPrompt )
  {
    _isTapeBackupPrompt = isTapeBackupPrompt;
  }


  /**
   * Gets the tape backup comment.
   *
   * @return The tape backup comment.
   */

  public String getTapeBackupComment()
  {
    return( _tapeBackupComment );
  }


  /**
   * Sets the tape backup comment.
   *
   * @param tapeBackupComment
   *          The tape backup comment.
   */

  public void setTapeBackupComment( String tapeBackupComment )
  {
    _tapeBackupComment = tapeBackupComment;
  }


  /**
   * Gets the number of reports to keep.
   *
   * @return The number of reports to keep. If 0, old reports are not deleted.
   */

  public int getSaveReportCount()
  {
    return( _saveReportCount );
  }


  /**
   * Sets the number of reports to keep.
   *
   * @param saveReportCount
   *          The number of reports to keep.
   */

  public void setSaveReportCount( int saveReportCount )
  {
    _saveReportCount = saveReportCount;
  }


  /**
   * Gets whether the report will be written to the database console.
   *
   * @return Whether the report will be written to the database console.
   */

  public boolean isReportToConsole()
  {
    return( _isReportToConsole );
  }


  /**
   * Sets whether the report will be written to the database console.
   *
   * @param isReportToConsole
   *          Whether the report should be written to the database console.
   */

  public void setReportToConsole( boolean isReportToConsole )
  {
    _isReportToConsole = isReportToConsole;
  }


  /**
   * Gets whether to e-mail the report on completion on success.
   *
   * @return Whether to e-mail the report on successful completion.
   */

  public boolean isEmailSuccess()
  {
    return( _isEmailSuccess );
  }


  /**
   * Sets whether to e-mail the report on completion on success.
   *
   * @param isEmailSuccess
   *          Whether to e-mail the report on completion on success.
   */

  public void setEmailSuccess( boolean isEmailSuccess )
  {
    _isEmailSuccess = isEmailSuccess;
  }


  /**
   * Gets whether to e-mail the report on completion on failure.
   *
   * @return Whether to e-mail the report on completion on failure.
   */

  public boolean isEmailFailure()
  {
    return( _isEmailFailure );
  }


  /**
   * Sets whether to e-mail the report on completion on failure.
   *
   * @param isEmailFailure
   *          Whether to e-mail the report on completion on failure.
   */

  public void setEmailFailure( boolean isEmailFailure )
  {
    _isEmailFailure = isEmailFailure;
  }


  /**
   * Gets the e-mail recipients.
   *
   * @return The e-mail recipients.
   */

  public String getEmailRecipients()
  {
    return( _emailRecipients );
  }


  /**
   * Sets the e-mail recipients.
   *
   * @param emailRecipients
   *          The e-mail recipients.
   */

  public void setEmailRecipients( String emailRecipients )
  {
    _emailRecipients = emailRecipients;
  }


  /**
   * Gets the SMTP e-mail server name.
   *
   * @return The SMTP e-mail server name.
   */

  public String getEmailSmtpServerName()
  {
    return( _emailSmtpServerName );
  }


  /**
   * Sets the SMTP e-mail server name.
   *
   * @param emailSmtpServerName
   *          The SMTP e-mail server name.
   */

  public void setEmailSmtpServerName( String emailSmtpServerName )
  {
    _emailSmtpServerName = emailSmtpServerName;
  }


  /**
   * Gets the SMTP e-mail server port.
   *
   * @return The SMTP e-mail server port.
   */

  public int getEmailSmtpPort()
  {
    return( _emailSmtpPort );
  }


  /**
   * Sets the SMTP e-mail server port.
   *
   * @param emailSmtpPort
   *          The SMTP e-mail server port.
   */

  public void setEmailSmtpPort( int emailSmtpPort )
  {
    _emailSmtpPort = emailSmtpPort;
  }


  /**
   * Gets the SMTP e-mail sender name.
   *
   * @return The SMTP e-mail sender name.
   */

  public String getEmailSmtpSenderName()
  {
    return( _emailSmtpSenderName );
  }


  /**
   * Sets the SMTP e-mail sender name.
   *
   * @param emailSmtpSenderName
   *          The SMTP e-mail sender name.
   */

  public void setEmailSmtpSenderName( String emailSmtpSenderName )
  {
    _emailSmtpSenderName = emailSmtpSenderName;
  }


  /**
   * Gets the SMTP e-mail sender address.
   *
   * @return The SMTP e-mail sender address.
   */

  public String getEmailSmtpSenderAddress()
  {
    return( _emailSmtpSenderAddress );
  }


  /**
   * Sets the SMTP e-mail sender address.
   *
   * @param emailSmtpSenderAddress
   *          The SMTP e-mail sender address.
   */

  public void setEmailSmtpSenderAddress( String emailSmtpSenderAddress )
  {
    _emailSmtpSenderAddress = emailSmtpSenderAddress;
  }


  /**
   * Gets the SMTP e-mail authentication user name.
   *
   * @return The SMTP e-mail authentication user name.
   */

  public String getEmailSmtpAuthUserName()
  {
    return( _emailSmtpAuthUserName );
  }


  /**
   * Sets the SMTP e-mail authentication user name.
   *
   * @param emailSmtpAuthUserName
   *          The SMTP e-mail authentication user name.
   */

  public void setEmailSmtpAuthUserName( String emailSmtpAuthUserName )
  {
    _emailSmtpAuthUserName = emailSmtpAuthUserName;
  }


  /**
   * Gets the SMTP e-mail authentication password.
   *
   * @return The SMTP e-mail authentication password.
   */

  public String getEmailSmtpAuthPassword()
  {
    return( _emailSmtpAuthPassword );
  }


  /**
   * Sets the SMTP e-mail authentication password.
   *
   * @param emailSmtpAuthPassword
   *          The SMTP e-mail authentication password.
   */

  public void setEmailSmtpAuthPassword( String emailSmtpAuthPassword )
  {
    _emailSmtpAuthPassword = emailSmtpAuthPassword;
  }


  /**
   * Gets the e-mail user ID.
   *
   * @return The e-mail user ID.
   */

  public String getEmailUserId()
  {
    return( _emailUserId );
  }


  /**
   * Sets the e-mail user ID.
   *
   * @param emailUserId
   *          The e-mail user ID.
   */

  public void setEmailUserId( String emailUserId )
  {
    _emailUserId = emailUserId;
  }


  /**
   * Gets the e-mail user password.
   *
   * @return The e-mail user password.
   */

  public String getEmailUserPassword()
  {
    return( _emailUserPassword );
  }


  /**
   * Sets the e-mail user password.
   *
   * @param emailUserPassword
   *          The e-mail user password.
   */

  public void setEmailUserPassword( String emailUserPassword )
  {
    _emailUserPassword = emailUserPassword;
  }


  /**
   * Gets the time the maintenance plan will next begin.
   *
   * @return The next scheduled time.
   */

  public Timestamp getNextScheduledTime()
  {
    return( _nextScheduledTime );
  }


  /**
   * Gets the time the last maintenance plan run began.
   *
   * @return The time the last maintenance plan run began.
   */

  public Timestamp getLastStartTime()
  {
    return( _lastStartTime );
  }


  /**
   * Gets the time the last maintenance plan run finished.
   *
   * @return The time the last maintenance plan run finished.
   */

  public Timestamp getLastFinishTime()
  {
    return( _lastFinishTime );
  }


  /**
   * Gets the last run duration.
   *
   * @return The duration of the last maintenance plan run in milliseconds. 0 if
   *         either getLastStartTime() or getLastFinishTime() is null.
   */

  public long getLastRunDuration()
  {
    return( _lastRunDuration );
  }


  /**
   * Gets whether the last run was successful.
   *
   * @return Whether the last run was successful.
   */

  public boolean wasLastRunSuccessful()
  {
    return( _wasLastRunSuccessful );
  }


  /**
   * Gets the event that controls the maintenance plan timing.
   *
   * @param forceLoad
   *          Whether to force a reload of the event object.
   * @return The event that controls the maintenance plan timing, or null if
   *         there is no event name.
   * @exception SAException
   *              If loading the event fails.
   */

  public Event getEvent( boolean forceLoad )
      throws SAException
  {
    // A null event name returns null even if an Event object is held.
    if( _eventName == null )
    {
      return( null );
    }

    // Before load, the event is whatever setEvent stored and is never fetched. After load, it is
    // fetched once and reused until forceLoad is true or load runs again.
    if( _isLoaded && ( !_isEventLoaded || forceLoad ) )
    {
      _loadEvent();
    }

    return( _event );
  }


  /**
   * Sets the event that controls the maintenance plan timing. Ignored once the
   * object has been loaded.
   *
   * @param event
   *          The event that controls the maintenance plan timing. If this is
   *          null, there will be no event.
   */

  public void setEvent( Event event )
  {
    // After load, the event follows the stored event name, so this call has no effect. It only
    // matters for a new or duplicated plan. It also keeps _eventName equal to the event's name.
    if( _isLoaded )
    {
      return;
    }

    _event = event;
    _eventName = ( _event != null ? _event.getName() : null );
  }


  /**
   * Gets an ArrayList containing maintenance plan run reports.
   *
   * @param forceLoad
   *          Whether to force a reload of the contents of the ArrayList.
   * @return An ArrayList containing maintenance plan reports.
   * @exception SAException
   *              If loading the reports fails.
   */

  public ArrayList<MaintenancePlanReport> getReports( boolean forceLoad )
      throws SAException
  {
    // Before load, no query is made and the result is whatever _reports holds. That is null unless
    // reports were loaded earlier.
    if( _isLoaded && ( !_areReportsLoaded || forceLoad ) )
    {
      _loadReports();
    }

    return( _reports );
  }


  /**
   * Gets the maintenance plan source associated with this maintenance plan.
   *
   * @return The maintenance plan source.
   */

  public String getPlanSource()
  {
    return( _generatePlanSource() );
  }


  //================================================================
  // DatabaseObject implementation
  //================================================================

  /**
   * Loads the object.
   */

  @Override
  public void load()
      throws SAException
  {
    SQLQuery   query;

    query = createQuery();

    try
    {
      // The row is located by the current plan name, so the name must be set before calling. The
      // query is closed in the finally block even if load(query) throws.
      query.open( MaintenancePlanSet.getQueryStatement(
          _database, _planName ) );
      query.next();

      load( query );
    }
    finally
    {
      query.close();
    }
  }


  /**
   * Loads information from a query row.
   *
   * @param query
   *          A query object that is on a single row.
   */

  @Override
  public void load( SQLQuery query )
      throws SAException
  {
    // Column positions 1 to 34 follow the statement from MaintenancePlanSet.getQueryStatement.
    // Adding or reordering a column there means renumbering here. A flag is true only when its
    // byte is exactly 1, and any other value reads as false.
    _planId = query.getLong( 1 );
    _planName = query.getString( 2 );
    _eventName = query.getString( 3 );
    _isDisableNewConnections = ( query.getByte( 4 ) == 1 );
    _isDisconnectAllUsers = ( query.getByte( 5 ) == 1 );
    _doValidate = ( query.getByte( 6 ) == 1 );
    _isValidateDatabaseCheck = ( query.getByte( 7 ) == 1 );
    _isValidateChecksumCheck = ( query.getByte( 8 ) == 1 );
    _isValidateExpressCheck = ( query.getByte( 9 ) == 1 );
    _isValidateNormalCheck = ( query.getByte( 10 ) == 1 );
    _doBackup = ( query.getByte( 11 ) == 1 );
    _isDiskBackup = ( query.getByte( 12 ) == 1 );
    _isFullBackup = ( query.getByte( 13 ) == 1 );
    _isArchiveBackup = ( query.getByte( 14 ) == 1 );
    _backupPath = query.getString( 15 );
    _isTapeBackupPrompt = ( query.getByte( 16 ) == 1 );
    _tapeBackupComment = query.getString( 17 );
    _saveReportCount = query.getInt( 18 );
    _isReportToConsole = ( query.getByte( 19 ) == 1 );
    _isEmailSuccess = ( query.getByte( 20 ) == 1 );
    _isEmailFailure = ( query.getByte( 21 ) == 1 );
    _emailRecipients = query.getString( 22 );
    _emailSmtpServerName = query.getString( 23 );
    _emailSmtpPort = query.getInt( 24 );
    _emailSmtpSenderName = query.getString( 25 );
    _emailSmtpSenderAddress = query.getString( 26 );
    _emailSmtpAuthUserName = query.getString( 27 );
    _emailSmtpAuthPassword = query.getString( 28 );
    _emailUserId = query.getString( 29 );
    _emailUserPassword = query.getString( 30 );
    _nextScheduledTime = query.getTimestamp( 31 );
    _lastStartTime = query.getTimestamp( 32 );
    _lastFinishTime = query.getTimestamp( 33 );
    _wasLastRunSuccessful = ( query.getByte( 34 ) == 1 );

    // The duration is in milliseconds. For example, a start of 02:00:00.000 and a finish of
    // 02:03:15.500 give 195500. If either time is null, the duration is 0.
    if( _lastStartTime != null && _lastFinishTime != null )
    {
      _lastRunDuration
          = _lastFinishTime.getTime() - _lastStartTime.getTime();
    }
    else
    {
      _lastRunDuration = 0;
    }

    _isLoaded = true;

    // On every load, any cached event or report list is marked stale, so the next getEvent or
    // getReports reads it again.
    _isEventLoaded = false;
    _areReportsLoaded = false;
  }


  /**
   * Creates the object in the database.
   */

  @Override
  public void create()
      throws SAException
  {
    _executeInsertMaintenancePlan();
    // Reloading after the insert fills the plan ID and the schedule and last-run columns from the
    // stored row. The row is found by _planName, so the name must not change between the insert
    // and this call.
    load();
  }


  /**
   * Puts a load()ed object into edit mode.
   */

  @Override
  public void beginModify()
  {
    // Only the editable fields are saved. The plan ID, the schedule and last-run values, the event
    // object and the report list are not saved, and cancelModify does not restore them.
    _planNameCache = _planName;
    _eventNameCache = _eventName;
    _isDisableNewConnectionsCache = _isDisableNewConnections;
    _isDisconnectAllUsersCache = _isDisconnectAllUsers;
    _doValidateCache = _doValidate;
    _isValidateDatabaseCheckCache = _isValidateDatabaseCheck;
    _isValidateChecksumCheckCache = _isValidateChecksumCheck;
    _isValidateExpressCheckCache = _isValidateExpressCheck;
    _isValidateNormalCheckCache = _isValidateNormalCheck;
    _doBackupCache = _doBackup;
    _isDiskBackupCache = _isDiskBackup;
    _isFullBackupCache = _isFullBackup;
    _isArchiveBackupCache = _isArchiveBackup;
    _backupPathCache = _backupPath;
    _isTapeBackupPromptCache = _isTapeBackupPrompt;
    _tapeBackupCommentCache = _tapeBackupComment;
    _saveReportCountCache = _saveReportCount;
    _isReportToConsoleCache = _isReportToConsole;
    _isEmailSuccessCache = _isEmailSuccess;
    _isEmailFailureCache = _isEmailFailure;
    _emailRecipientsCache = _emailRecipients;
    _emailSmtpServerNameCache = _emailSmtpServerName;
    _emailSmtpPortCache = _emailSmtpPort;
    _emailSmtpSenderNameCache = _emailSmtpSenderName;
    _emailSmtpSenderAddressCache = _emailSmtpSenderAddress;
    _emailSmtpAuthUserNameCache = _emailSmtpAuthUserName;
    _emailSmtpAuthPasswordCache = _emailSmtpAuthPassword;
    _emailUserIdCache = _emailUserId;
    _emailUserPasswordCache = _emailUserPassword;
  }


  /**
   * Commits changes to the database.
   *
   * @return Whether anything was updated.
   */

  @Override
  public boolean doModify()
      throws SAException
  {
    // When nothing changed, no SQL is sent and the object is not reloaded. The read-only values
    // keep what the last load read.
    if( !_executeUpdateMaintenancePlan() )
    {
      return( false );
    }

    // Something was updated, so load the stored values back in.

    load();

    return( true );
  }


  /**
   * Aborts changes in the object.
   */

  @Override
  public void cancelModify()
  {
    // This restores only from the snapshot taken by beginModify. Without that call, the fields are
    // set to the snapshot defaults of null, false and 0.
    _planName = _planNameCache;
    _eventName = _eventNameCache;
    _isDisableNewConnections = _isDisableNewConnectionsCache;
    _isDisconnectAllUsers = _isDisconnectAllUsersCache;
    _doValidate = _doValidateCache;
    _isValidateDatabaseCheck = _isValidateDatabaseCheckCache;
    _isValidateChecksumCheck = _isValidateChecksumCheckCache;
    _isValidateExpressCheck = _isValidateExpressCheckCache;
    _isValidateNormalCheck = _isValidateNormalCheckCache;
    _doBackup = _doBackupCache;
    _isDiskBackup = _isDiskBackupCache;
    _isFullBackup = _isFullBackupCache;
    _isArchiveBackup = _isArchiveBackupCache;
    _backupPath = _backupPathCache;
    _isTapeBackupPrompt = _isTapeBackupPromptCache;
    _tapeBackupComment = _tapeBackupCommentCache;
    _saveReportCount = _saveReportCountCache;
    _isReportToConsole = _isReportToConsoleCache;
    _isEmailSuccess = _isEmailSuccessCache;
    _isEmailFailure = _isEmailFailureCache;
    _emailRecipients = _emailRecipientsCache;
    _emailSmtpServerName = _emailSmtpServerNameCache;
    _emailSmtpPort = _emailSmtpPortCache;
    _emailSmtpSenderName = _emailSmtpSenderNameCache;
    _emailSmtpSenderAddress = _emailSmtpSenderAddressCache;
    _emailSmtpAuthUserName = _emailSmtpAuthUserNameCache;
    _emailSmtpAuthPassword = _emailSmtpAuthPasswordCache;
    _emailUserId = _emailUserIdCache;
    _emailUserPassword = _emailUserPasswordCache;
  }


  /**
   * Deletes the object.
   */

  @Override
  public void delete()
      throws SAException
  {
    _executeDeleteMaintenancePlan();
  }


  /**
   * Creates a duplicate object but does not actually create it in the
   * database. Also copies the object for a maintenance plan event.<br>
   * <br>
   * No check is made that the duplicate is different from the original.
   *
   * @return The duplicate object.
   */

  @Override
  public MaintenancePlan duplicate()
      throws SAException
  {
    MaintenancePlan  plan;
    Event            event;

    // The copy is not loaded, so setEvent below takes effect. The event name reaches the copy only
    // through that call. The plan ID, the last-run values and the reports are not copied.
    plan = new MaintenancePlan( _database );
    plan.setPlanName( _planName );
    plan.setDisableNewConnections( _isDisableNewConnections );
    plan.setDisconnectAllUsers( _isDisconnectAllUsers );
    plan.setValidate( _doValidate );
    plan.setValidateDatabaseCheck( _isValidateDatabaseCheck );
    plan.setValidateChecksumCheck( _isValidateChecksumCheck );
    plan.setValidateExpressCheck( _isValidateExpressCheck );
    plan.setValidateNormalCheck( _isValidateNormalCheck );
    plan.setBackup( _doBackup );
    plan.setDiskBackup( _isDiskBackup );
    plan.setFullBackup( _isFullBackup );
    plan.setArchiveBackup( _isArchiveBackup );
    plan.setBackupPath( _backupPath );
    plan.setTapeBackupPrompt( _isTapeBackupPrompt );
    plan.setTapeBackupComment( _tapeBackupComment );
    plan.setSaveReportCount( _saveReportCount );
    plan.setReportToConsole( _isReportToConsole );
    plan.setEmailSuccess( _isEmailSuccess );
    plan.setEmailFailure( _isEmailFailure );
    plan.setEmailRecipients( _emailRecipients );
    plan.setEmailSmtpServerName( _emailSmtpServerName );
    plan.setEmailSmtpPort( _emailSmtpPort );
    plan.setEmailSmtpSenderName( _emailSmtpSenderName );
    plan.setEmailSmtpSenderAddress( _emailSmtpSenderAddress );
    plan.setEmailSmtpAuthUserName( _emailSmtpAuthUserName );
    plan.setEmailSmtpAuthPassword( _emailSmtpAuthPassword );
    plan.setEmailUserId( _emailUserId );
    plan.setEmailUserPassword( _emailUserPassword );

    // If loading the event fails, the copy is returned with no event and no event name.
    try
    {
      event = getEvent( false );

      if( event != null )
      {
        plan.setEvent( event.duplicate() );
      }
    }
    catch( SAException e )
    {
    }

    return( plan );
  }


  /**
   * Gets the creation script for the object.
   *
   * @return The creation script.
   */

  @Override
  public String getScript()
      throws SAException
  {
    Event    event;

    event = null;

    try
    {
      // If loading the event fails, event stays null and the script holds only the INSERT.
      event = getEvent( false );
    }
    catch( SAException e )
    {
    }

    // The event's script comes before the INSERT that names the event.
    return( SQLAnyUtils.buildScript( new String[]
        {
            event != null ? event.getScript() : null,
            _getInsertMaintenancePlanStatement()
        } ) );
  }


  //================================================================
  // Internal methods
  //================================================================

  /**
   * Loads the _event member.
   */

  private void _loadEvent()
      throws SAException
  {
    // _event and the loaded flag are assigned only after event.load() returns. A failed load
    // therefore leaves the previous event and flag as they were.
    Event  event;

    event = new Event( _database );
    event.setName( _eventName );
    event.load();

    _event = event;
    _isEventLoaded = true;
  }


  /**
   * Load the _reports member.
   */

  private void _loadReports()
      throws SAException
  {
    MaintenancePlanReport     reportObject;
    MaintenancePlanReportSet  reportSet;

    reportSet = new MaintenancePlanReportSet( _database, this );
    // Each call replaces the list with a new one. The flag is set only after every report has been
    // read.
    _reports = new ArrayList< MaintenancePlanReport >();

    reportSet.open();

    while( reportSet.hasNext() )
    {
      reportObject = reportSet.next();
      _reports.add( reportObject );
    }

    reportSet.close();

    _areReportsLoaded = true;
  }


  /**
   * Executes the INSERT statement for a new maintenance plan.
   */

  private void _executeInsertMaintenancePlan()
      throws SAException
  {
    execute( _getInsertMaintenancePlanStatement() );
  }


  /**
   * Gets an INSERT statement for a new maintenance plan.
   *
   * @return The INSERT statement.
   */

  private String _getInsertMaintenancePlanStatement()
  {
    String    c;

    // {0} already sits inside quotes in the template, so the plan name gets prepareString while
    // the other strings get quoteString. Null and empty strings alike become SQL NULL. The number
    // fields go in unquoted through String.valueOf. The order of this array must match the {n}
    // placeholders, and those must match the column list.
    c = MessageText.format( SQL_INSERT_MAINTPLAN,
            new Object[]
                {
                    prepareString( _planName ),
                    ( _eventName == null || _eventName.length() <= 0 ?
                        SQL_NULL : quoteString( _eventName ) ),
                    _getBitString( _isDisableNewConnections ),
                    _getBitString( _isDisconnectAllUsers ),
                    _getBitString( _doValidate ),
                    _getBitString( _isValidateDatabaseCheck ),
                    _getBitString( _isValidateChecksumCheck ),
                    _getBitString( _isValidateExpressCheck ),
                    _getBitString( _isValidateNormalCheck ),
                    _getBitString( _doBackup ),
                    _getBitString( _isDiskBackup ),
                    _getBitString( _isFullBackup ),
                    _getBitString( _isArchiveBackup ),
                    ( _backupPath == null || _backupPath.length() <= 0 ?
                        SQL_NULL : quoteString( _backupPath ) ),
                    _getBitString( _isTapeBackupPrompt ),
                    ( _tapeBackupComment == null
                          || _tapeBackupComment.length() <= 0 ?
                              SQL_NULL : quoteString( _tapeBackupComment ) ),
                    String.valueOf( _saveReportCount ),
                    _getBitString( _isReportToConsole ),
                    _getBitString( _isEmailSuccess ),
                    _getBitString( _isEmailFailure ),
                    ( _emailRecipients == null
                          || _emailRecipients.length() <= 0 ?
                              SQL_NULL : quoteString( _emailRecipients ) ),
                    ( _emailSmtpServerName == null
                          || _emailSmtpServerName.length() <= 0 ?
                              SQL_NULL : quoteString( _emailSmtpServerName ) ),
                    String.valueOf( _emailSmtpPort ),
                    ( _emailSmtpSenderName == null
                          || _emailSmtpSenderName.length() <= 0 ?
                              SQL_NULL : quoteString( _emailSmtpSenderName ) ),
                    ( _emailSmtpSenderAddress == null
                          || _emailSmtpSenderAddress.length() <= 0 ?
                              SQL_NULL : quoteString( _emailSmtpSenderAddress ) ),
                    ( _emailSmtpAuthUserName == null
                          || _emailSmtpAuthUserName.length() <= 0 ?
                              SQL_NULL : quoteString( _emailSmtpAuthUserName ) ),
                    ( _emailSmtpAuthPassword == null
                          || _emailSmtpAuthPassword.length() <= 0 ?
                              SQL_NULL : quoteString( _emailSmtpAuthPassword ) ),
                    ( _emailUserId == null
                          || _emailUserId.length() <= 0 ?
                              SQL_NULL : quoteString( _emailUserId ) ),
                    ( _emailUserPassword == null
                          || _emailUserPassword.length() <= 0 ?
                              SQL_NULL : quoteString( _emailUserPassword ) )
                } );

    return( c );
  }


  /**
   * Gets a string containing a bit, corresponding to a boolean.
   *
   * @param  flag
   *           The boolean.
   * @return SQL_ONE or SQL_ZERO.
   */

  private String _getBitString( boolean flag )
  {
    // Bit columns receive a literal 1 or 0, which matches the "== 1" test in load.
    return( flag ? SQL_ONE : SQL_ZERO );
  }


  /**
   * Executes the UPDATE statement for a modified maintenance plan.
   *
   * @return true if an update statement was executed. false if none were
   *         executed because the old and new values for the updateable fields
   *         were the same.
   */

  private boolean _executeUpdateMaintenancePlan()
      throws SAException
  {
    StringBuilder   c;
    boolean         isPlanNameChanged;
    boolean         isEventNameChanged;
    boolean         isDisableNewConnectionsChanged;
    boolean         isDisconnectAllUsersChanged;
    boolean         isValidateChanged;
    boolean         isValidateDatabaseCheckChanged;
    boolean         isValidateChecksumCheckChanged;
    boolean         isValidateExpressCheckChanged;
    boolean         isValidateNormalCheckChanged;
    boolean         isBackupChanged;
    boolean         isDiskBackupChanged;
    boolean         isFullBackupChanged;
    boolean         isArchiveBackupChanged;
    boolean         isBackupPathChanged;
    boolean         isTapeBackupPromptChanged;
    boolean         isTapeBackupCommentChanged;
    boolean         isSaveReportCountChanged;
    boolean         isReportToConsoleChanged;
    boolean         isEmailSuccessChanged;
    boolean         isEmailFailureChanged;
    boolean         isEmailRecipientsChanged;
    boolean         isEmailSmtpServerNameChanged;
    boolean         isEmailSmtpPortChanged;
    boolean         isEmailSmtpSenderNameChanged;
    boolean         isEmailSmtpSenderAddressChanged;
    boolean         isEmailSmtpAuthUserNameChanged;
    boolean         isEmailSmtpAuthPasswordChanged;
    boolean         isEmailUserIdChanged;
    boolean         isEmailUserPasswordChanged;

    // Check which fields have been changed

    isPlanNameChanged = !SQLAnyUtils.equals( _planName, _planNameCache );
    isEventNameChanged = !SQLAnyUtils.equals( _eventName, _eventNameCache );
    isDisableNewConnectionsChanged
        = ( _isDisableNewConnections != _isDisableNewConnectionsCache );
    isDisconnectAllUsersChanged
        = ( _isDisconnectAllUsers != _isDisconnectAllUsersCache );
    isValidateChanged = ( _doValidate != _doValidateCache );
    isValidateDatabaseCheckChanged
        = ( _isValidateDatabaseCheck != _isValidateDatabaseCheckCache );
    isValidateChecksumCheckChanged
        = ( _isValidateChecksumCheck != _isValidateChecksumCheckCache );
    isValidateExpressCheckChanged
        = ( _isValidateExpressCheck != _isValidateExpressCheckCache );
    isValidateNormalCheckChanged
        = ( _isValidateNormalCheck != _isValidateNormalCheckCache );
    isBackupChanged = ( _doBackup != _doBackupCache );
    isDiskBackupChanged = ( _isDiskBackup != _isDiskBackupCache );
    isFullBackupChanged = ( _isFullBackup != _isFullBackupCache );
    isArchiveBackupChanged = ( _isArchiveBackup != _isArchiveBackupCache );
    isBackupPathChanged = !SQLAnyUtils.equals( _backupPath, _backupPathCache );
    isTapeBackupPromptChanged
        = ( _isTapeBackupPrompt != _isTapeBackupPromptCache );
    isTapeBackupCommentChanged
        = !SQLAnyUtils.equals( _tapeBackupComment, _tapeBackupCommentCache );
    isSaveReportCountChanged
        = ( _saveReportCount != _saveReportCountCache );
    isReportToConsoleChanged
        = ( _isReportToConsole != _isReportToConsoleCache );
    isEmailSuccessChanged
        = ( _isEmailSuccess != _isEmailSuccessCache );
    isEmailFailureChanged
        = ( _isEmailFailure != _isEmailFailureCache );
    isEmailRecipientsChanged
        = !SQLAnyUtils.equals( _emailRecipients, _emailRecipientsCache );
    isEmailSmtpServerNameChanged
        = !SQLAnyUtils.equals( _emailSmtpServerName, _emailSmtpServerNameCache );
    isEmailSmtpPortChanged
        = ( _emailSmtpPort != _emailSmtpPortCache );
    isEmailSmtpSenderNameChanged
        = !SQLAnyUtils.equals( _emailSmtpSenderName, _emailSmtpSenderNameCache );
    isEmailSmtpSenderAddressChanged
        = !SQLAnyUtils.equals( _emailSmtpSenderAddress,
            _emailSmtpSenderAddressCache );
    isEmailSmtpAuthUserNameChanged
        = !SQLAnyUtils.equals( _emailSmtpAuthUserName,
            _emailSmtpAuthUserNameCache );
    isEmailSmtpAuthPasswordChanged
        = !SQLAnyUtils.equals( _emailSmtpAuthPassword,
            _emailSmtpAuthPasswordCache );
    isEmailUserIdChanged
        = !SQLAnyUtils.equals( _emailUserId, _emailUserIdCache );
    isEmailUserPasswordChanged
        = !SQLAnyUtils.equals( _emailUserPassword, _emailUserPasswordCache );

    // Check if anything has changed, and if so, generate and execute the
    // UPDATE statement.

    if( !isPlanNameChanged
        && !isDisableNewConnectionsChanged
        && !isDisconnectAllUsersChanged
        && !isEventNameChanged
        && !isValidateChanged
        && !isValidateDatabaseCheckChanged
        && !isValidateChecksumCheckChanged
        && !isValidateExpressCheckChanged
        && !isValidateNormalCheckChanged
        && !isBackupChanged
        && !isDiskBackupChanged
        && !isFullBackupChanged
        && !isArchiveBackupChanged
        && !isBackupPathChanged
        && !isTapeBackupPromptChanged
        && !isTapeBackupCommentChanged
        && !isSaveReportCountChanged
        && !isReportToConsoleChanged
        && !isEmailSuccessChanged
        && !isEmailFailureChanged
        && !isEmailRecipientsChanged
        && !isEmailSmtpServerNameChanged
        && !isEmailSmtpPortChanged
        && !isEmailSmtpSenderNameChanged
        && !isEmailSmtpSenderAddressChanged
        && !isEmailSmtpAuthUserNameChanged
        && !isEmailSmtpAuthPasswordChanged
        && !isEmailUserIdChanged
        && !isEmailUserPasswordChanged )
    {
      return( false );
    }

    // Every SET clause below ends with ", ". The early return above guarantees at least one
    // clause, so trimming the last two characters always leaves a valid list. For example, if only
    // the report count changed to 5, the result is "UPDATE dbo.maint_plan SET save_report_count =
    // 5 WHERE plan_name = ...".
    c = new StringBuilder( 128 );

    c.append( "UPDATE dbo.maint_plan SET " );

    if( isPlanNameChanged )
    {
      c.append( "plan_name = " );
      c.append( quoteString( _planName ) );
      c.append( ", " );
    }

    if( isEventNameChanged )
    {
      c.append( "event_name = " );
      c.append( _eventName == null || _eventName.length() <= 0 ? SQL_NULL :
        quoteString( _eventName ) );
      c.append( ", " );
    }

    if( isDisableNewConnectionsChanged )
    {
      c.append( "disable_new_connections = " );
      c.append( _getBitString( _isDisableNewConnections ) );
      c.append( ", " );
    }

    if( isDisconnectAllUsersChanged )
    {
      c.append( "disconnect_all_users = " );
      c.append( _getBitString( _isDisconnectAllUsers ) );
      c.append( ", " );
    }

    if( isValidateChanged )
    {
      c.append( "do_validate = " );
      c.append( _getBitString( _doValidate ) );
      c.append( ", " );
    }

    if( isValidateDatabaseCheckChanged )
    {
      c.append( "validate_database_check = " );
      c.append( _getBitString( _isValidateDatabaseCheck ) );
      c.append( ", " );
    }

    if( isValidateChecksumCheckChanged )
    {
      c.append( "validate_checksum_check = " );
      c.append( _getBitString( _isValidateChecksumCheck ) );
      c.append( ", " );
    }

    if( isValidateExpressCheckChanged )
    {
      c.append( "validate_express_check = " );
      c.append( _getBitString( _isValidateExpressCheck ) );
      c.append( ", " );
    }

    if( isValidateNormalCheckChanged )
    {
      c.append( "validate_normal_check = " );
      c.append( _getBitString( _isValidateNormalCheck ) );
      c.append( ", " );
    }

    if( isBackupChanged )
    {
      c.append( "do_backup = " );
      c.append( _getBitString( _doBackup ) );
      c.append( ", " );
    }

    if( isDiskBackupChanged )
    {
      c.append( "disk_backup = " );
      c.append( _getBitString( _isDiskBackup ) );
      c.append( ", " );
    }

    if( isFullBackupChanged )
    {
      c.append( "full_backup = " );
      c.append( _getBitString( _isFullBackup ) );
      c.append( ", " );
    }

    if( isArchiveBackupChanged )
    {
      c.append( "archive_backup = " );
      c.append( _getBitString( _isArchiveBackup ) );
      c.append( ", " );
    }

    if( isBackupPathChanged )
    {
      c.append( "backup_path = " );
      c.append( _backupPath == null || _backupPath.length() <= 0 ? SQL_NULL :
        quoteString( _backupPath ) );
      c.append( ", " );
    }

    if( isTapeBackupPromptChanged )
    {
      c.append( "tape_backup_prompt = " );
      c.append( _getBitString( _isTapeBackupPrompt ) );
      c.append( ", " );
    }

    if( isTapeBackupCommentChanged )
    {
      c.append( "tape_backup_comment = " );
      c.append( _tapeBackupComment == null
          || _tapeBackupComment.length() <= 0 ? SQL_NULL :
            quoteString( _tapeBackupComment ) );
      c.append( ", " );
    }

    if( isSaveReportCountChanged )
    {
      c.append( "save_report_count = " );
      c.append( String.valueOf( _saveReportCount ) );
      c.append( ", " );
    }

    if( isReportToConsoleChanged )
    {
      c.append( "report_to_console = " );
      c.append( _getBitString( _isReportToConsole ) );
      c.append( ", " );
    }

    if( isEmailSuccessChanged )
    {
      c.append( "email_success = " );
      c.append( _getBitString( _isEmailSuccess ) );
      c.append( ", " );
    }

    if( isEmailFailureChanged )
    {
      c.append( "email_failure = " );
      c.append( _getBitString( _isEmailFailure ) );
      c.append( ", " );
    }

    if( isEmailRecipientsChanged )
    {
      c.append( "email_recipients = " );
      c.append( _emailRecipients == null
          || _emailRecipients.length() <= 0 ? SQL_NULL :
            quoteString( _emailRecipients ) );
      c.append( ", " );
    }

    if( isEmailSmtpServerNameChanged )
    {
      c.append( "email_smtp_server_name = " );
      c.append( _emailSmtpServerName == null
          || _emailSmtpServerName.length() <= 0 ? SQL_NULL :
            quoteString( _emailSmtpServerName ) );
      c.append( ", " );
    }

    if( isEmailSmtpPortChanged )
    {
      c.append( "email_smtp_port = " );
      c.append( String.valueOf( _emailSmtpPort ) );
      c.append( ", " );
    }

    if( isEmailSmtpSenderNameChanged )
    {
      c.append( "email_smtp_sender_name = " );
      c.append (_emailSmtpSenderName == null
          || _emailSmtpSenderName.length() <= 0 ? SQL_NULL :
            quoteString( _emailSmtpSenderName ) );
      c.append( ", " );
    }

    if( isEmailSmtpSenderAddressChanged )
    {
      c.append( "email_smtp_sender_address = " );
      c.append( _emailSmtpSenderAddress == null
          || _emailSmtpSenderAddress.length() <= 0 ? SQL_NULL :
            quoteString( _emailSmtpSenderAddress ) );
      c.append( ", " );
    }

    if( isEmailSmtpAuthUserNameChanged )
    {
      c.append( "email_smtp_auth_user_name = " );
      c.append( _emailSmtpAuthUserName == null
          || _emailSmtpAuthUserName.length() <= 0 ? SQL_NULL :
            quoteString( _emailSmtpAuthUserName ) );
      c.append( ", " );
    }

    if( isEmailSmtpAuthPasswordChanged )
    {
      c.append( "email_smtp_auth_password = " );
      c.append( _emailSmtpAuthPassword == null
          || _emailSmtpAuthPassword.length() <= 0 ? SQL_NULL :
            quoteString( _emailSmtpAuthPassword ) );
      c.append( ", " );
    }

    if( isEmailUserIdChanged )
    {
      c.append( "email_user_id = " );
      c.append( _emailUserId == null
          || _emailUserId.length() <= 0 ? SQL_NULL :
            quoteString( _emailUserId ) );
      c.append( ", " );
    }

    if( isEmailUserPasswordChanged )
    {
      c.append( "email_user_password = " );
      c.append( _emailUserPassword == null
          || _emailUserPassword.length() <= 0 ? SQL_NULL :
            quoteString( _emailUserPassword ) );
      c.append( ", " );
    }

    // Remove the last ", "

    c.setLength( c.length() - 2 );

    // The row is found by the name saved in beginModify, not the current one, so a rename made in
    // this same edit still matches the stored row. beginModify must therefore run before doModify.
    c.append( " WHERE plan_name = " );
    c.append( quoteString( _planNameCache ) );

    // The snapshot below is refreshed only after execute returns. If execute throws, the snapshot
    // still differs from the edited values, so a retried doModify sends the same changes again.
    execute( c.toString() );

    // Now copy the values into the cache values so that a redundant UPDATE
    // statement is never executed or re-executed.

    _planNameCache = _planName;
    _eventNameCache = _eventName;
    _isDisableNewConnectionsCache = _isDisableNewConnections;
    _isDisconnectAllUsersCache = _isDisconnectAllUsers;
    _doValidateCache = _doValidate;
    _isValidateDatabaseCheckCache = _isValidateDatabaseCheck;
    _isValidateChecksumCheckCache = _isValidateChecksumCheck;
    _isValidateExpressCheckCache = _isValidateExpressCheck;
    _isValidateNormalCheckCache = _isValidateNormalCheck;
    _doBackupCache = _doBackup;
    _isDiskBackupCache = _isDiskBackup;
    _isFullBackupCache = _isFullBackup;
    _isArchiveBackupCache = _isArchiveBackup;
    _backupPathCache = _backupPath;
    _isTapeBackupPromptCache = _isTapeBackupPrompt;
    _tapeBackupCommentCache = _tapeBackupComment;
    _saveReportCountCache = _saveReportCount;
    _isReportToConsoleCache = _isReportToConsole;
    _isEmailSuccessCache = _isEmailSuccess;
    _isEmailFailureCache = _isEmailFailure;
    _emailRecipientsCache = _emailRecipients;
    _emailSmtpServerNameCache = _emailSmtpServerName;
    _emailSmtpPortCache = _emailSmtpPort;
    _emailSmtpSenderNameCache = _emailSmtpSenderName;
    _emailSmtpSenderAddressCache = _emailSmtpSenderAddress;
    _emailSmtpAuthUserNameCache = _emailSmtpAuthUserName;
    _emailSmtpAuthPasswordCache = _emailSmtpAuthPassword;
    _emailUserIdCache = _emailUserId;
    _emailUserPasswordCache = _emailUserPassword;
    return( true );
  }


  /**
   * Executes the DELETE statement for a maintenance plan.
   */

  private void _executeDeleteMaintenancePlan()
      throws SAException
  {
    String    c;

    // The delete uses the current plan name, not the beginModify snapshot. The template already
    // puts {0} inside quotes, so the name goes through prepareString.
    c = MessageText.format( SQL_DELETE_MAINTPLAN,
        new Object[]
            {
                prepareString( _planName )
            } );

    execute( c );
  }


  /**
   * Generates the full run code for a maintenance plan.
   *
   * @return The full run code.
   */

  private String _generatePlanSource()
  {
    StringBuilder   c;
    boolean         isUnconditional;
    boolean         isEmailServer;

    c = new StringBuilder( 2000 );

    // The generated source is a BEGIN ... END block built in this order: header, a work block with
    // its own exception handler, re-enabling connections, footer, e-mail, saving the report, and
    // trimming old reports.
    c.append( "BEGIN \n" );

    // Comment about the fact that the plan was autogenerated

    c.append( "    // " );
    c.append( MessageText.format(
        SOSupport.getString( "MAINTPLAN_COMMENT_GENERATED" ),
        new Object[] { _planName } ) );
    c.append( "\n" );

    c.append( "    // " );
    c.append( SOSupport.getString( "MAINTPLAN_COMMENT_DO_NOT_MODIFY" ) );
    c.append( "\n" );

    // Local variables

    c.append( "    DECLARE @SUCCESS        BIT;\n" );
    c.append( "    DECLARE @START_TIME     TIMESTAMP;\n" );
    c.append( "    DECLARE @PLAN_ID        UNSIGNED INT;\n" );
    c.append( "    DECLARE @REPORT         LONG VARCHAR;\n" );
    c.append( "    DECLARE @MSG            LONG VARCHAR;\n" );
    c.append( "    DECLARE @ERROR_MSG      LONG VARCHAR;\n" );
    c.append( "    DECLARE @ERROR_STATE    LONG VARCHAR;\n" );
    c.append( "    DECLARE @ERROR_CODE     INT;\n" );
    c.append( "\n" );

    // @SUCCESS starts at 1 and only the exception handler sets it to 0. It decides both the e-mail
    // subject and the success flag saved with the report.
    c.append( "    SET @SUCCESS = 1;\n" );
    c.append( "    SET @START_TIME = CURRENT_TIMESTAMP;\n" );
    // The plan name is fixed into the text when the source is generated, but the lookup runs each
    // time the plan executes. It finds the row only while the stored name still matches the name
    // used here.
    c.append( "    SET @PLAN_ID = (SELECT plan_id FROM dbo.maint_plan "
        + "WHERE plan_name = '" );
    c.append( prepareString( _planName ) );
    c.append( "');\n" );
    c.append( "    SET @REPORT = NULL;\n" );
    c.append( "\n" );

    // Maintenance plan report header

    c.append( "    // " );
    c.append( SOSupport.getString( "MAINTPLAN_COMMENT_REPORT_BEGIN" ) );
    c.append( "\n" );

    // The literal is closed and CURRENT DATE and CURRENT TIME are joined with ||, then it is
    // reopened. The result looks like SET @MSG = '<text> ' || CURRENT DATE || ' <at> ' || CURRENT
    // TIME;. The formatted header text goes through prepareString because it sits inside that
    // quoted literal.
    c.append( "    SET @MSG = '" );
    c.append( prepareString( MessageText.format(
        SOSupport.getString( "MAINTPLAN_REPORT_BEGIN" ),
        new Object[]
            {
                _planName, _database.getName(), _database.getServer().getName()
            } ) ) );
    c.append( " ' || CURRENT DATE || ' " );
    c.append( SOSupport.getString( "MAINTPLAN_REPORT_AT" ) );
    c.append( " ' || CURRENT TIME;\n" );
    // The Java literal '\\n' writes a backslash followed by n into the SQL string, not a line
    // break in the generated source.
    c.append( "    SET @REPORT = @REPORT || @MSG || '\\n';\n" );

    // Whether MESSAGE lines appear is fixed when the source is generated. The report text is built
    // either way.
    if( _isReportToConsole )
    {
      c.append( "    MESSAGE @MSG;\n" );
    }

    c.append( "\n" );

    // Start the main work block

    c.append( "    BEGIN\n" );

    // Generate statement to disable new connections

    if( _isDisableNewConnections )
    {
      c.append( "\n" );

      c.append( "        // " );
      c.append( SOSupport.getString(
          "MAINTPLAN_COMMENT_DISABLE_NEW_CONNECTIONS" ) );
      c.append( "\n" );

      c.append( "        SET @MSG = '" );
      c.append( SOSupport.getString(
          "MAINTPLAN_REPORT_DISABLE_NEW_CONNECTIONS_START" ) );
      c.append( " ' || CURRENT DATE || ' " );
      c.append( SOSupport.getString( "MAINTPLAN_REPORT_AT" ) );
      c.append( " ' || CURRENT TIME;\n" );
      c.append( "        SET @REPORT = @REPORT || @MSG || '\\n';\n" );

      if( _isReportToConsole )
      {
        c.append( "        MESSAGE @MSG;\n" );
      }

      // Connections stay disabled for the whole work block. They are enabled again only in the
      // step generated after the exception handler.
      c.append( "        CALL SA_SERVER_OPTION( 'ConnsDisabled', 'Yes' );\n" );

      c.append( "        SET @MSG = '" );
      c.append( SOSupport.getString(
          "MAINTPLAN_REPORT_DISABLE_NEW_CONNECTIONS_FINISH" ) );
      c.append( " ' || CURRENT DATE || ' " );
      c.append( SOSupport.getString( "MAINTPLAN_REPORT_AT" ) );
      c.append( " ' || CURRENT TIME;\n" );
      c.append( "        SET @REPORT = @REPORT || @MSG || '\\n';\n" );

      if( _isReportToConsole )
      {
        c.append( "        MESSAGE @MSG;\n" );
      }
    }

    // Generate statement to disconnect all users

    if( _isDisconnectAllUsers )
    {
      c.append( "\n" );

      c.append( "        // " );
      c.append( SOSupport.getString( "MAINTPLAN_COMMENT_DISCONNECT_ALL_USERS" ) );
      c.append( "\n" );

      c.append( "        SET @MSG = '" );
      c.append( SOSupport.getString(
          "MAINTPLAN_REPORT_DISCONNECT_ALL_USERS_START" ) );
      c.append( " ' || CURRENT DATE || ' " );
      c.append( SOSupport.getString( "MAINTPLAN_REPORT_AT" ) );
      c.append( " ' || CURRENT TIME;\n" );
      c.append( "        SET @REPORT = @REPORT || @MSG || '\\n';\n" );

      if( _isReportToConsole )
      {
        c.append( "        MESSAGE @MSG;\n" );
      }

      // Disconnect all connections other than ours, inside a nested block.

      c.append( "        BEGIN\n" );
      // This nested block walks this database's connections with NEXT_CONNECTION, starting from
      // NULL and stopping when it returns NULL. It skips its own connection so the running plan is
      // not dropped.
      c.append( "            DECLARE @MY_CONNECTION_ID    INT;\n" );
      c.append( "            DECLARE @DBID                INT;\n" );
      c.append( "            DECLARE @CID                 INT;\n" );
      c.append( "\n" );
      c.append( "            SET @MY_CONNECTION_ID = " +
          "CONNECTION_PROPERTY( 'NUMBER' );\n" );
      c.append( "            SET @DBID = DB_ID();\n" );
      c.append( "            SET @CID = NULL;\n" );
      c.append( "            CONNECTION_LOOP_LABEL:\n" );
      c.append( "            LOOP\n" );
      c.append( "                SET @CID = NEXT_CONNECTION( @CID, @DBID );\n" );
      c.append( "                IF @CID IS NULL THEN\n" );
      c.append( "                    LEAVE CONNECTION_LOOP_LABEL\n" );
      c.append( "                END IF;\n" );
      c.append( "                IF @CID <> @MY_CONNECTION_ID THEN\n" );
      c.append( "                    EXECUTE IMMEDIATE 'DROP CONNECTION '" +
          " || @CID;\n" );
      c.append( "                END IF;\n" );
      c.append( "            END LOOP CONNECTION_LOOP_LABEL;\n" );
      c.append( "        END;\n" );

      c.append( "        SET @MSG = '" );
      c.append( SOSupport.getString(
          "MAINTPLAN_REPORT_DISCONNECT_ALL_USERS_FINISH" ) );
      c.append( " ' || CURRENT DATE || ' " );
      c.append( SOSupport.getString( "MAINTPLAN_REPORT_AT" ) );
      c.append( " ' || CURRENT TIME;\n" );
      c.append( "        SET @REPORT = @REPORT || @MSG || '\\n';\n" );

      if( _isReportToConsole )
      {
        c.append( "        MESSAGE @MSG;\n" );
      }
    }

    // Generate statements to validate

    if( _doValidate )
    {
      c.append( "\n" );

      c.append( "        // " );
      c.append( SOSupport.getString( "MAINTPLAN_COMMENT_VALIDATE" ) );
      c.append( "\n" );

      c.append( "        SET @MSG = '" );
      c.append( SOSupport.getString( "MAINTPLAN_REPORT_VALIDATE_START" ) );
      c.append( " ' || CURRENT DATE || ' " );
      c.append( SOSupport.getString( "MAINTPLAN_REPORT_AT" ) );
      c.append( " ' || CURRENT TIME;\n" );
      c.append( "        SET @REPORT = @REPORT || @MSG || '\\n';\n" );

      if( _isReportToConsole )
      {
        c.append( "        MESSAGE @MSG;\n" );
      }

      // If validate database check is specified, do it. If not, but validate
      // checksums is specified, do that. Express checks and normal checks are
      // done for each table and materialized view.

      if( _isValidateDatabaseCheck )
      {
        // The database check takes precedence over the checksum check, so at most one
        // whole-database pass is made. The per-table check below is chosen separately.
        c.append( "        SET @MSG = '" );
        c.append( SOSupport.getString(
            "MAINTPLAN_REPORT_VALIDATING_DATABASE_PAGES" ) );
        c.append( "';\n" );
        c.append( "        SET @REPORT = @REPORT || @MSG || '\\n';\n" );

        if( _isReportToConsole )
        {
          c.append( "        MESSAGE @MSG;\n" );
        }

        c.append( "        VALIDATE DATABASE;\n" );
      }
      else if( _isValidateChecksumCheck )
      {
        c.append( "        SET @MSG = '" );
        c.append( SOSupport.getString(
            "MAINTPLAN_REPORT_VALIDATING_DATABASE_PAGE_CHECKSUMS" ) );
        c.append( "';\n" );
        c.append( "        SET @REPORT = @REPORT || @MSG || '\\n';\n" );

        if( _isReportToConsole )
        {
          c.append( "        MESSAGE @MSG;\n" );
        }

        c.append( "        VALIDATE CHECKSUM;\n" );
      }

      // Tables are visited in owner and name order. Each name is built in double quotes, for
      // example owner DBA and table Sales give "DBA"."Sales", so EXECUTE IMMEDIATE receives a
      // quoted identifier.
      c.append( "        BEGIN\n" );
      c.append( "            FOR OWNER_TABLE_FOR AS OWNER_TABLE_CURSOR " +
          "CURSOR FOR\n" );
      c.append( "                SELECT '\"' + U.user_name + '\".\"' + " +
          "T.table_name + '\"' AS OWNER_TABLE\n" );
      c.append( "                FROM SYS.SYSTAB T\n" );
      c.append( "                JOIN SYS.SYSUSER U ON U.user_id = T.creator\n" );
      c.append( "                WHERE T.table_type = 1 AND " +
          "T.server_type = 1\n" );
      c.append( "                ORDER BY U.user_name, T.table_name\n" );
      c.append( "            DO\n" );
      c.append( "                SET @MSG = '" );
      c.append( SOSupport.getString(
          "MAINTPLAN_REPORT_VALIDATING_TABLE" ) );
      c.append( " ' || OWNER_TABLE;\n" );
      c.append( "                SET @REPORT = @REPORT || @MSG || '\\n';\n" );

      if( _isReportToConsole )
      {
        c.append( "                MESSAGE @MSG;\n" );
      }

      // The normal check takes precedence over the express check. With neither set, the loop still
      // lists each table in the report but validates nothing.
      if( _isValidateNormalCheck )
      {
        c.append( "                EXECUTE IMMEDIATE 'VALIDATE TABLE '" +
            " || OWNER_TABLE;\n" );
      }
      else if( _isValidateExpressCheck )
      {
        c.append( "                EXECUTE IMMEDIATE 'VALIDATE TABLE '" +
            " || OWNER_TABLE" );
        c.append( " || ' WITH EXPRESS CHECK';\n" );
      }

      c.append( "            END FOR;\n" );
      c.append( "        END;\n" );

      c.append( "        BEGIN\n" );
      c.append( "            FOR OWNER_VIEW_FOR AS OWNER_VIEW_CURSOR " +
          "CURSOR FOR\n" );
      c.append( "                SELECT '\"' + U.user_name + '\".\"' + " +
          "T.table_name + '\"' AS OWNER_VIEW\n" );
      c.append( "                FROM SYS.SYSTAB T\n" );
      c.append( "                JOIN SYS.SYSUSER U ON U.user_id = T.creator\n" );
      c.append( "                JOIN SYS.SYSOBJECT J ON J.object_id = T.object_id\n" );
      c.append( "                LEFT OUTER JOIN SYS.SYSVIEW V ON V.view_object_id = T.object_id\n" );
      // Only materialized views with a non-null mv_last_refreshed_at are visited.
      c.append( "                WHERE T.table_type = 2 AND " +
          "J.\"status\" = 1 AND V.mv_last_refreshed_at IS NOT NULL\n" );
      c.append( "                ORDER BY U.user_name, T.table_name\n" );
      c.append( "            DO\n" );
      c.append( "                SET @MSG = '" );
      c.append( SOSupport.getString(
          "MAINTPLAN_REPORT_VALIDATING_MATERIALIZED_VIEW" ) );
      c.append( " ' || OWNER_VIEW;\n" );
      c.append( "                SET @REPORT = @REPORT || @MSG || '\\n';\n" );

      if( _isReportToConsole )
      {
        c.append( "                MESSAGE @MSG;\n" );
      }

      // This uses the same precedence as for tables: normal, then express, and otherwise only the
      // report line.
      if( _isValidateNormalCheck )
      {
        c.append( "                EXECUTE IMMEDIATE 'VALIDATE "
            + "MATERIALIZED VIEW '" + " || OWNER_VIEW;\n" );
      }
      else if( _isValidateExpressCheck )
      {
        c.append( "                EXECUTE IMMEDIATE 'VALIDATE "
            + "MATERIALIZED VIEW '" + " || OWNER_VIEW" );
        c.append( " || ' WITH EXPRESS CHECK';\n" );
      }

      c.append( "            END FOR;\n" );
      c.append( "        END;\n" );

      c.append( "        SET @MSG = '" );
      c.append( SOSupport.getString(
          "MAINTPLAN_REPORT_VALIDATE_FINISH" ) );
      c.append( " ' || CURRENT DATE || ' " );
      c.append( SOSupport.getString( "MAINTPLAN_REPORT_AT" ) +
          " ' || CURRENT TIME;\n" );
      c.append( "        SET @REPORT = @REPORT || @MSG || '\\n';\n" );

      if( _isReportToConsole )
      {
        c.append( "        MESSAGE @MSG;\n" );
      }
    }

    // Generate statements for backup

    if( _doBackup && _backupPath != null && _backupPath.length() > 0 )
    {
      // The backup section is emitted only when a backup is requested and the path is non-empty.
      // With an empty path, the plan runs with no backup step and no backup message.
      c.append( "\n" );

      c.append( "        // " );
      c.append( SOSupport.getString( "MAINTPLAN_COMMENT_BACKUP" ) );
      c.append( "\n" );

      c.append( "        SET @MSG = '" );
      c.append( SOSupport.getString( "MAINTPLAN_REPORT_BACKUP_START" ) );
      c.append( " ' || CURRENT DATE || ' " );
      c.append( SOSupport.getString( "MAINTPLAN_REPORT_AT" ) );
      c.append( " ' || CURRENT TIME;\n" );
      c.append( "        SET @REPORT = @REPORT || @MSG || '\\n';\n" );

      if( _isReportToConsole )
      {
        c.append( "        MESSAGE @MSG;\n" );
      }

      // A full disk archive backup uses BACKUP DATABASE TO. A full disk backup that is not an
      // archive uses DIRECTORY. A disk backup that is not full backs up only the transaction log
      // into the directory, and the archive flag is ignored. A non-disk backup goes to the path as
      // a tape, where the prompt and comment apply and the full and archive flags are ignored.
      if( _isDiskBackup )
      {
        if( _isFullBackup )
        {
          if( _isArchiveBackup )
          {
            c.append( "        SET @MSG = '" );
            // Doubled quotes put a literal quote character into the message. For path bkdir, the
            // generated line is SET @MSG = '<text> ''bkdir''';, which stores <text> 'bkdir'.
            c.append( SOSupport.getString(
                "MAINTPLAN_REPORT_BACKING_UP_TO_ARCHIVE" ) + " ''" );
            c.append( prepareString ( _backupPath ) + "''';\n" );
            c.append( "        SET @REPORT = @REPORT || @MSG || '\\n';\n" );

            if( _isReportToConsole )
            {
              c.append( "        MESSAGE @MSG;\n" );
            }

            c.append( "        BACKUP DATABASE TO '" );
            c.append( prepareString ( _backupPath ) );
            c.append( "'\n" );
            c.append( "        WAIT BEFORE START;\n" );
          }
          else
          {
            c.append( "        SET @MSG = '" );
            c.append( SOSupport.getString(
                "MAINTPLAN_REPORT_BACKING_UP_TO_IMAGE" ) );
            c.append( " ''" );
            c.append( prepareString ( _backupPath ) + "''';\n" );

            c.append( "        SET @REPORT = @REPORT || @MSG || '\\n';\n" );

            if( _isReportToConsole )
            {
              c.append( "        MESSAGE @MSG;\n" );
            }

            c.append( "        BACKUP DATABASE DIRECTORY '" );
            c.append( prepareString ( _backupPath ) );
            c.append( "'\n" );
            c.append( "        WAIT BEFORE START;\n" );
          }
        }
        else
        {
          c.append( "        SET @MSG = '" );
          c.append( SOSupport.getString(
              "MAINTPLAN_REPORT_BACKING_UP_TRANSACTION_LOG_TO_IMAGE" ) );
          c.append( " ''" );
          c.append( prepareString ( _backupPath ) + "''';\n" );
          c.append( "        SET @REPORT = @REPORT || @MSG || '\\n';\n" );

          if( _isReportToConsole )
          {
            c.append( "        MESSAGE @MSG;\n" );
          }

          c.append( "        BACKUP DATABASE DIRECTORY '" );
          c.append( prepareString ( _backupPath ) );
          c.append( "'\n" );
          c.append( "        WAIT BEFORE START TRANSACTION LOG ONLY;\n" );
        }
      }
      else
      {
        c.append( "        SET @MSG = '" );
        c.append( SOSupport.getString(
            "MAINTPLAN_REPORT_BACKING_UP_TO_TAPE" ) );
        c.append( " ''" );
        c.append( prepareString ( _backupPath ) + "''';\n" );
        c.append( "        SET @REPORT = @REPORT || @MSG || '\\n';\n" );

        if( _isReportToConsole )
        {
          c.append( "        MESSAGE @MSG;\n" );
        }

        c.append( "        BACKUP DATABASE TO '" );
        c.append( prepareString ( _backupPath ) );
        c.append( "'\n" );
        c.append( "        WAIT BEFORE START ATTENDED " );
        // ON or OFF follows the tape prompt flag.
        c.append( _isTapeBackupPrompt ? "ON" : "OFF" );
        c.append( "\n" );
        c.append( "        WITH COMMENT '" );
        c.append( prepareString ( _tapeBackupComment ) );
        c.append( "';\n" );
      }

      c.append( "        SET @MSG = '" );
      c.append( SOSupport.getString( "MAINTPLAN_REPORT_BACKUP_FINISH" ) );
      c.append( " ' || CURRENT DATE || ' " );
      c.append( SOSupport.getString( "MAINTPLAN_REPORT_AT" ) );
      c.append( " ' || CURRENT TIME;\n" );
      c.append( "        SET @REPORT = @REPORT || @MSG || '\\n';\n" );

      if( _isReportToConsole )
      {
        c.append( "        MESSAGE @MSG;\n" );
      }
    }

    // Now the exception handler for the block above

    c.append( "\n" );

    // This handler belongs to the inner BEGIN opened after the report header. The first failing
    // statement skips the rest of the work, and its message, SQLSTATE and SQLCODE are stored.
    // @SUCCESS is cleared, and execution resumes after this block. Everything generated after the
    // block therefore runs whether the work succeeded or failed.
    c.append( "        EXCEPTION WHEN OTHERS THEN\n" );
    c.append( "            SELECT ERRORMSG(), SQLSTATE, SQLCODE INTO " +
        "@ERROR_MSG, @ERROR_STATE, @ERROR_CODE;\n" );
    c.append( "            SET @SUCCESS = 0;\n" );

    c.append( "            SET @MSG = '" );
    c.append( SOSupport.getString( "MAINTPLAN_REPORT_ERROR" ) +
        "\\n'\n" );
    c.append( "                || @ERROR_MSG || '\\nSQLSTATE: ' || @ERROR_STATE" +
        " ||" );
    c.append( " '\\nSQLCODE:  ' || @ERROR_CODE;\n" );

    c.append( "            SET @REPORT = @REPORT || @MSG || '\\n';\n" );

    if (  _isReportToConsole )
    {
      c.append( "            MESSAGE @MSG;\n" );
    }

    c.append( "    END;\n" );

    // Generate statement to enable new connections

    if( _isDisableNewConnections )
    {
      c.append( "\n" );

      c.append( "    // " );
      c.append( SOSupport.getString(
          "MAINTPLAN_COMMENT_ENABLE_NEW_CONNECTIONS" ) );
      c.append( "\n" );

      c.append( "    SET @MSG = '" );
      c.append( SOSupport.getString(
          "MAINTPLAN_REPORT_ENABLE_NEW_CONNECTIONS_START" ) );
      c.append( " ' || CURRENT DATE || ' " );
      c.append( SOSupport.getString( "MAINTPLAN_REPORT_AT" ) );
      c.append( " ' || CURRENT TIME;\n" );
      c.append( "    SET @REPORT = @REPORT || @MSG || '\\n';\n" );

      if( _isReportToConsole )
      {
        c.append( "    MESSAGE @MSG;\n" );
      }

      // This is placed outside the work block so that connections are enabled again even when the
      // handler caught an error. It is emitted only when the matching disable step was emitted.
      c.append( "    CALL SA_SERVER_OPTION( 'ConnsDisabled', 'No' );\n" );

      c.append( "    SET @MSG = '" );
      c.append( SOSupport.getString(
          "MAINTPLAN_REPORT_ENABLE_NEW_CONNECTIONS_FINISH" ) );
      c.append( " ' || CURRENT DATE || ' " );
      c.append( SOSupport.getString( "MAINTPLAN_REPORT_AT" ) );
      c.append( " ' || CURRENT TIME;\n" );
      c.append( "    SET @REPORT = @REPORT || @MSG || '\\n';\n" );

      if( _isReportToConsole )
      {
        c.append( "    MESSAGE @MSG;\n" );
      }
    }

    // Maintenance plan report footer

    c.append( "\n" );

    // The footer repeats the header's plan, database and server names. It is added to @REPORT
    // before the e-mail so that the mailed report includes it.
    c.append( "    // " + SOSupport.getString( "MAINTPLAN_COMMENT_REPORT_END" ) );
    c.append( "\n" );

    c.append( "    SET @MSG = '" );
    c.append( prepareString( MessageText.format(
        SOSupport.getString( "MAINTPLAN_REPORT_END" ),
        new Object[]
            {
                _planName, _database.getName(), _database.getServer().getName()
            } ) ) );
    c.append( " ' || CURRENT DATE || ' " );
    c.append( SOSupport.getString( "MAINTPLAN_REPORT_AT" ) );
    c.append( " ' || CURRENT TIME;\n" );
    c.append( "    SET @REPORT = @REPORT || @MSG || '\\n';\n" );

    if( _isReportToConsole )
    {
      c.append( "    MESSAGE @MSG;\n" );
    }

    // Generate statements to e-mail the report

    if( _isEmailSuccess || _isEmailFailure )
    {
      c.append( "\n" );

      c.append( "    // " );
      c.append( SOSupport.getString( "MAINTPLAN_COMMENT_EMAIL_REPORT" ) );
      c.append( "\n" );

      // SMTP is used when a server name is set. Otherwise xp_startmail is used with the user ID
      // and password. The stop call generated later must match whichever start call was chosen
      // here.
      isEmailServer
          = ( _emailSmtpServerName != null && _emailSmtpServerName.length() > 0 );

      // When only one of success or failure is e-mailed, the mail block is
      // wrapped in an IF and indented one more level.

      if( _isEmailSuccess && !_isEmailFailure )
      {
        // With both flags set, the mail block runs every time. With only one set, the block is
        // wrapped in an IF on @SUCCESS and every line gets four extra spaces. The closing END IF
        // at the end is emitted only in that case.
        isUnconditional = false;

        c.append( "    IF @SUCCESS = 1 THEN\n" );
      }
      else if( !_isEmailSuccess && _isEmailFailure )
      {
        isUnconditional = false;

        c.append( "    IF @SUCCESS = 0 THEN\n" );
      }
      else
      {
        isUnconditional = true;
      }

      if( !isUnconditional )
      {
        c.append( "    " );
      }

      c.append( "    BEGIN\n" );

      if( !isUnconditional )
      {
        c.append( "    " );
      }

      c.append( "        DECLARE @MAIL_SUBJECT       LONG VARCHAR;\n" );

      if( isEmailServer )
      {
        if( !isUnconditional )
        {
          c.append( "    " );
        }

        c.append( "        DECLARE @SMTP_RETURN_CODE   INT;\n" );
        c.append( "\n" );

        if( !isUnconditional )
        {
          c.append( "    " );
        }

        c.append( "        @SMTP_RETURN_CODE = CALL xp_startsmtp(" );
        c.append( " smtp_sender = '" );
        c.append( prepareString ( _emailSmtpSenderAddress ) );
        c.append( '\'' );
        c.append( ", smtp_server = '" );
        c.append( prepareString ( _emailSmtpServerName ) );
        c.append( '\'' );

        // smtp_port is passed only when it differs from DEFAULT_SMTP_PORT (25). Otherwise the
        // argument is left out.
        if( _emailSmtpPort != DEFAULT_SMTP_PORT )
        {
          c.append( ", smtp_port = " );
          c.append( _emailSmtpPort );
        }

        // The sender name and the authentication arguments are added only when non-empty.
        if( _emailSmtpSenderName != null && _emailSmtpSenderName.length() > 0 )
        {
          c.append( ", smtp_sender_name = '" );
          c.append( prepareString ( _emailSmtpSenderName ) );
          c.append( '\'' );
        }

        if( _emailSmtpAuthUserName != null
            && _emailSmtpAuthUserName.length() > 0 )
        {
          c.append( ", smtp_auth_username = '" );
          c.append( prepareString ( _emailSmtpAuthUserName ) );
          c.append( '\'' );
        }

        if( _emailSmtpAuthPassword != null
            && _emailSmtpAuthPassword.length() > 0 )
        {
          c.append( ", smtp_auth_password = '" );
          c.append( prepareString ( _emailSmtpAuthPassword ) );
          c.append( '\'' );
        }

        c.append( " );\n" );

        if( !isUnconditional )
        {
          c.append( "    " );
        }

        // Mail is sent and stopped only when the start call returned 0.
        c.append( "        IF @SMTP_RETURN_CODE = 0 THEN\n" );
      }
      else
      {
        if( !isUnconditional )
        {
          c.append( "    " );
        }

        c.append( "        DECLARE @MAIL_RETURN_CODE  INT;\n" );

        if( !isUnconditional )
        {
          c.append( "    " );
        }

        c.append( "\n" );

        if( !isUnconditional )
        {
          c.append( "    " );
        }

        c.append( "        @MAIL_RETURN_CODE = CALL xp_startmail(" );
        c.append( " mail_user = '" );
        c.append( prepareString ( _emailUserId ) );
        c.append( '\'' );
        c.append( ", mail_password = '" );
        c.append( prepareString ( _emailUserPassword ) );
        c.append( "' );\n" );

        if( !isUnconditional )
        {
          c.append( "    " );
        }

        c.append( "        IF @MAIL_RETURN_CODE = 0 THEN\n" );
      }

      if( !isUnconditional )
      {
        c.append( "    " );
      }

      // The subject is chosen at run time from @SUCCESS, separately from the flag that caused the
      // block to run.
      c.append( "            IF @SUCCESS = 1 THEN\n" );

      if( !isUnconditional )
      {
        c.append( "    " );
      }

      c.append( "                SET @MAIL_SUBJECT = '" );
      c.append( prepareString( MessageText.format(
          SOSupport.getString( "MAINTPLAN_MAIL_SUCCESS" ),
          new Object[]
              {
                  _planName, _database.getName(), _database.getServer().getName()
              } ) ) );
      c.append( "';\n" );

      if( !isUnconditional )
      {
        c.append( "    " );
      }

      c.append( "            ELSE\n" );

      if( !isUnconditional )
      {
        c.append( "    " );
      }

      c.append( "                SET @MAIL_SUBJECT = '" );
      c.append( prepareString( MessageText.format(
          SOSupport.getString( "MAINTPLAN_MAIL_FAILURE" ),
          new Object[]
              {
                  _planName, _database.getName(), _database.getServer().getName()
              } ) ) );
      c.append( "';\n" );

      if( !isUnconditional )
      {
        c.append( "    " );
      }

      c.append( "            END IF;\n" );

      if( !isUnconditional )
      {
        c.append( "    " );
      }

      // The body is @REPORT as built so far, up to and including the footer. The saving and
      // trimming steps come later and are not in it.
      c.append( "            CALL xp_sendmail(" );
      c.append( " recipient = '"
          + prepareString ( _emailRecipients ) );
      c.append( "'," );
      c.append( " subject = @MAIL_SUBJECT," );
      c.append( " \"message\" = @REPORT );\n" );

      if( !isUnconditional )
      {
        c.append( "    " );
      }

      if( isEmailServer )
      {
        if( !isUnconditional )
        {
          c.append( "    " );
        }

        c.append( "            CALL xp_stopsmtp();\n" );
      }
      else
      {
        if( !isUnconditional )
        {
          c.append( "    " );
        }

        c.append( "            CALL xp_stopmail();\n" );
      }

      if( !isUnconditional )
      {
        c.append( "    " );
      }

      c.append( "        END IF;\n" );

      if( !isUnconditional )
      {
        c.append( "    " );
      }

      c.append( "    END;\n" );

      if( !isUnconditional )
      {
        c.append( "    END IF;\n" );
      }
    }

    // Generate statement to save the report

    c.append( "\n" );

    c.append( "    // " );
    c.append( SOSupport.getString( "MAINTPLAN_COMMENT_SAVE_REPORT" ) );
    c.append( "\n" );

    // A report row is always saved, on success or failure, after any e-mail. start_time is when
    // the plan began and finish_time is the moment of the insert.
    c.append( "    INSERT INTO dbo.maint_plan_report ( plan_id, start_time, " +
        "finish_time, success, report )\n" );
    c.append( "    VALUES ( @PLAN_ID, @START_TIME, CURRENT TIMESTAMP, " +
        "@SUCCESS, @REPORT );\n" );

    // Generate statement to maintain the last N reports

    if( _saveReportCount > 0 )
    {
      c.append( "\n" );

      c.append( "    // " );
      c.append( SOSupport.getString( "MAINTPLAN_COMMENT_KEEP_MOST_RECENT_REPORTS" ) );
      c.append( "\n" );

      // This keeps the newest N reports by start_time. For example, with N = 3 and 5 rows, the 2
      // oldest are deleted. Rows sharing a start time with a kept row also stay. A count of 0
      // emits no DELETE, so all reports are kept.
      c.append( "    DELETE FROM dbo.maint_plan_report\n" );
      c.append( "    WHERE plan_id = @PLAN_ID AND start_time NOT IN\n" );
      c.append( "        (SELECT TOP " );
      c.append( _saveReportCount );
      c.append( " start_time FROM dbo.maint_plan_report\n" );
      c.append( "        WHERE plan_id = @PLAN_ID ORDER BY start_time DESC);\n" );
    }

    // End

    c.append( "\n" );
    c.append( "END" );

    return( c.toString() );
  }
}
