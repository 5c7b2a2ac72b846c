/*
 * Lists maintenance plans with their settings and the outcome of each plan's latest run, and
 * builds the query for one plan by name. open first creates the plan and report tables when the
 * database reports either one missing, then runs the query for all plans. hasNext advances the
 * cursor, and next loads a MaintenancePlan from the current row using the RSC_ column positions.
 * The set must be opened before hasNext or next yield rows, and closed afterward.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

public class MaintenancePlanSet extends DatabaseObjectSet {

	/**
	 * One-based positions that follow the order of SQL_SELECT; adding or moving a column means
	 * updating both together.
	 */
	static final int RSC_PLAN_ID = 1;
	static final int RSC_PLAN_NAME = 2;
	static final int RSC_EVENT_NAME = 3;
	static final int RSC_DISABLE_NEW_CONNECTIONS = 4;
	static final int RSC_DISCONNECT_ALL_USERS = 5;
	static final int RSC_DO_VALIDATE = 6;
	static final int RSC_VALIDATE_DATABASE_CHECK = 7;
	static final int RSC_VALIDATE_CHECKSUM_CHECK = 8;
	static final int RSC_VALIDATE_EXPRESS_CHECK = 9;
	static final int RSC_VALIDATE_NORMAL_CHECK = 10;
	static final int RSC_DO_BACKUP = 11;
	static final int RSC_DISK_BACKUP = 12;
	static final int RSC_FULL_BACKUP = 13;
	static final int RSC_ARCHIVE_BACKUP = 14;
	static final int RSC_BACKUP_PATH = 15;
	static final int RSC_TAPE_BACKUP_PROMPT = 16;
	static final int RSC_TAPE_BACKUP_COMMENT = 17;
	static final int RSC_SAVE_REPORT_COUNT = 18;
	static final int RSC_REPORT_TO_CONSOLE = 19;
	static final int RSC_EMAIL_SUCCESS = 20;
	static final int RSC_EMAIL_FAILURE = 21;
	static final int RSC_EMAIL_RECIPIENTS = 22;
	static final int RSC_EMAIL_SMTP_SERVER_NAME = 23;
	static final int RSC_EMAIL_SMTP_PORT = 24;
	static final int RSC_EMAIL_SMTP_SENDER_NAME = 25;
	static final int RSC_EMAIL_SMTP_SENDER_ADDRESS = 26;
	static final int RSC_EMAIL_SMTP_AUTH_USER_NAME = 27;
	static final int RSC_EMAIL_SMTP_AUTH_PASSWORD = 28;
	static final int RSC_EMAIL_USER_ID = 29;
	static final int RSC_EMAIL_USER_PASSWORD = 30;
	/**
	 * Comes from DB_EXTENDED_PROPERTY for the plan's event rather than from a plan table column.
	 */
	static final int RSC_NEXT_SCHEDULE_TIME = 31;
	/**
	 * The last-run columns come from the report with the largest start_time for the plan; through
	 * the outer join they are null for a plan that has never run.
	 */
	static final int RSC_LAST_START_TIME = 32;
	static final int RSC_LAST_FINISH_TIME = 33;
	static final int RSC_LAST_SUCCESS = 34;

	private static final String SQL_SELECT = "SELECT P.plan_id," + //
			" P.plan_name," + //
			" P.event_name," + //
			" P.disable_new_connections," + //
			" P.disconnect_all_users," + //
			" P.do_validate," + //
			" P.validate_database_check," + //
			" P.validate_checksum_check," + //
			" P.validate_express_check," + //
			" P.validate_normal_check," + //
			" P.do_backup," + //
			" P.disk_backup," + //
			" P.full_backup," + //
			" P.archive_backup," + //
			" P.backup_path," + //
			" P.tape_backup_prompt," + //
			" P.tape_backup_comment," + //
			" P.save_report_count," + //
			" P.report_to_console," + //
			" P.email_success," + //
			" P.email_failure," + //
			" P.email_recipients," + //
			" P.email_smtp_server_name," + //
			" P.email_smtp_port," + //
			" P.email_smtp_sender_name," + //
			" P.email_smtp_sender_address," + //
			" P.email_smtp_auth_user_name," + //
			" P.email_smtp_auth_password," + //
			" P.email_user_id," + //
			" P.email_user_password," + //
			" DB_EXTENDED_PROPERTY( 'NextScheduleTime', P.event_name )," + //
			" R.start_time," + //
			" R.finish_time," + //
			" R.success" + //
			" FROM dbo.maint_plan P" + //
			" LEFT OUTER JOIN dbo.maint_plan_report R" + //
			" ON R.plan_id = P.plan_id" + //
			" AND R.start_time = (SELECT MAX( start_time ) FROM dbo.maint_plan_report WHERE plan_id = P.plan_id)";
	/**
	 * The WHERE clause follows the join condition, so it filters the joined rows by the plan's
	 * name.
	 */
	private static final String SQL_SELECT_MAINT_PLAN =
			SQL_SELECT + " WHERE plan_name = '{0}'";
	private static final String SQL_SELECT_MAINT_PLANS =
			SQL_SELECT + " ORDER BY plan_name";

	/**
	 * A null name selects all plans sorted by name; otherwise the name passes through
	 * prepareString before being placed inside the quoted placeholder.
	 */
	public static String getQueryStatement(Database database, String planName) {
		String statement;

		if (planName == null)
			statement = SQL_SELECT_MAINT_PLANS;
		else
			statement =
					MessageText.format(SQL_SELECT_MAINT_PLAN, new Object[] { database.prepareString(planName) });

		return statement;
	}

	public MaintenancePlanSet(Database database) {
		super(database);
	}

	public void open() throws SAException {
		// Both tables are created when either is missing, because SQL_SELECT reads from both.
		if (!_database.isMaintenancePlanTableAvailable()
				|| !_database.isMaintenancePlanReportTableAvailable())
			_database.createMaintenancePlanTables();

		_query.open(getQueryStatement(_database, null));
		_isOpened = true;
	}

	public void close() throws SAException {
		if (_isOpened)
			_query.close();

		_isOpened = false;
	}

	/**
	 * Moves the cursor, so call it once before each next.
	 */
	public boolean hasNext() throws SAException {
		if (!_isOpened)
			return false;

		return _query.next();
	}

	/**
	 * Returns null when the set is not open; otherwise wraps the row hasNext moved to.
	 */
	public MaintenancePlan next() throws SAException {
		if (!_isOpened)
			return null;

		MaintenancePlan maintenancePlan = new MaintenancePlan(_database);
		maintenancePlan.load(_query);

		return maintenancePlan;
	}
}
