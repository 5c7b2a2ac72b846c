/*
 * Wraps one stored run report of a maintenance plan, filled only from a MaintenancePlanReportSet
 * row. create, modify and duplicate do nothing here. delete removes the stored row matched by plan
 * id and start time. The report text serves as the script.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class MaintenancePlanReport extends DatabaseObject {

	private static final String SQL_DELETE_REPORT = "DELETE" + //
			" FROM dbo.maint_plan_report" + //
			" WHERE plan_id = {0}" + //
			" AND start_time = '{1}'";

	/**
	 * Millisecond precision, so the formatted start time can match the stored value in the DELETE
	 * condition.
	 */
	private static final DateFormat TIMESTAMP_FORMAT =
			new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

	private MaintenancePlan _maintenancePlan;

	private long _planId;
	private Timestamp _startTime;
	private Timestamp _finishTime;
	private long _duration;
	private boolean _wasSuccessful;
	private String _report;

	public MaintenancePlanReport(Database database, MaintenancePlan maintenancePlan) {
		super(database);
		_maintenancePlan = maintenancePlan;
	}

	public MaintenancePlan getMaintenancePlan() {
		return _maintenancePlan;
	}

	public long getPlanId() {
		return _planId;
	}

	public Timestamp getStartTime() {
		return _startTime;
	}

	public Timestamp getFinishTime() {
		return _finishTime;
	}

	public long getDuration() {
		return _duration;
	}

	public boolean wasSuccessful() {
		return _wasSuccessful;
	}

	public String getReport() {
		return _report;
	}

	/**
	 * Does nothing; reports are filled only through load(SQLQuery).
	 */
	public void load() throws SAException {}

	public void load(SQLQuery query) throws SAException {
		_planId = query.getLong(MaintenancePlanReportSet.RSC_PLAN_ID);
		_startTime = query.getTimestamp(MaintenancePlanReportSet.RSC_START_TIME);
		_finishTime = query.getTimestamp(MaintenancePlanReportSet.RSC_FINISH_TIME);
		// Success is stored as a byte, and only the value 1 counts as successful.
		_wasSuccessful = query.getByte(MaintenancePlanReportSet.RSC_SUCCESS) == 1;
		_report = query.getString(MaintenancePlanReportSet.RSC_REPORT);

		// Duration in milliseconds: a start of 10:00:00.000 and a finish of 10:00:02.500 give
		// 2500; zero when either time is missing.
		if (_startTime != null && _finishTime != null)
			_duration = _finishTime.getTime() - _startTime.getTime();
		else
			_duration = 0;

		_isLoaded = true;
	}

	public void create() throws SAException {}

	public void beginModify() {}

	public boolean doModify() throws SAException {
		return false;
	}

	public void cancelModify() {}

	public void delete() throws SAException {
		_executeDeleteMaintenancePlanReport();
	}

	/**
	 * Reports are not copied, so null is returned.
	 */
	public MaintenancePlanReport duplicate() throws SAException {
		return null;
	}

	@Override
	public String getScript() throws SAException {
		return _report;
	}

	private void _executeDeleteMaintenancePlanReport() throws SAException {
		// The plan id fills {0} as a bare number and the formatted start time fills the quoted
		// '{1}', matching the row this report was loaded from.
		execute(MessageText.format(SQL_DELETE_REPORT, new Object[] { String.valueOf(_planId),
				TIMESTAMP_FORMAT.format(_startTime) }));
	}
}
