/*
 * Lists the reports of one maintenance plan, newest start time first, by joining reports to plans
 * on plan id and filtering on the plan's name. open builds the query from the owning plan's name.
 * hasNext advances the cursor, and next wraps the current row in a MaintenancePlanReport tied to
 * the same plan.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

public class MaintenancePlanReportSet extends DatabaseObjectSet {

	/**
	 * One-based positions in the SELECT list, read by MaintenancePlanReport.load.
	 */
	static final int RSC_PLAN_ID = 1;
	static final int RSC_START_TIME = 2;
	static final int RSC_FINISH_TIME = 3;
	static final int RSC_SUCCESS = 4;
	static final int RSC_REPORT = 5;

	private static final String SQL_SELECT =
			"SELECT R.plan_id," + //
					" R.start_time," + //
					" R.finish_time," + //
					" R.success," + //
					" R.report" + //
					" FROM dbo.maint_plan_report R" + //
					" JOIN dbo.maint_plan M" + //
					" ON M.plan_id = R.plan_id" + //
					" WHERE M.plan_name = '{0}'" + //
					" ORDER BY R.start_time DESC";

	/**
	 * Returns null for a null plan name, and open passes that result straight to the query.
	 */
	public static String getQueryStatement(Database database, String planName) {
		if (planName == null)
			return null;

		return MessageText.format(SQL_SELECT, new Object[] { database.prepareString(planName) });
	}

	private MaintenancePlan _maintenancePlan;

	public MaintenancePlanReportSet(Database database, MaintenancePlan maintenancePlan) {
		super(database);
		_maintenancePlan = maintenancePlan;
	}

	public MaintenancePlan getMaintenancePlan() {
		return _maintenancePlan;
	}

	public void open() throws SAException {
		_query.open(getQueryStatement(_database, _maintenancePlan.getPlanName()));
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

	public MaintenancePlanReport next() throws SAException {
		if (!_isOpened)
			return null;

		MaintenancePlanReport maintenancePlanReport =
				new MaintenancePlanReport(_database, _maintenancePlan);
		maintenancePlanReport.load(_query);

		return maintenancePlanReport;
	}
}
