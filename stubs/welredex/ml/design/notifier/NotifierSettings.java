/*
 * Plain holder of four settings, starting disabled with poll interval "30S" and isolation level 1;
 * equality compares all four fields.
 */
package welredex.ml.design.notifier;

import welredex.ml.design.schema.DTableReference;

/**
 * Stand-in for the synchronization design library's server-initiated
 * synchronization settings of a model: the consolidated table polled for
 * changes, how often and at which isolation level.
 */
public class NotifierSettings {

	private boolean _enabled;
	private DTableReference _tableName;
	private String _pollInterval = "30S";
	private int _isolationLevel = 1;

	public boolean isEnabled() {
		return _enabled;
	}

	public void setEnabled(boolean enabled) {
		_enabled = enabled;
	}

	public DTableReference getTableName() {
		return _tableName;
	}

	public void setTableName(DTableReference tableName) {
		_tableName = tableName;
	}

	public String getPollInterval() {
		return _pollInterval;
	}

	public void setPollInterval(String pollInterval) {
		_pollInterval = pollInterval;
	}

	public int getIsolationLevel() {
		return _isolationLevel;
	}

	public void setIsolationLevel(int isolationLevel) {
		_isolationLevel = isolationLevel;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof NotifierSettings)) {
			return false;
		}
		NotifierSettings n = (NotifierSettings) o;
		return _enabled == n._enabled && java.util.Objects.equals(_tableName, n._tableName)
				&& java.util.Objects.equals(_pollInterval, n._pollInterval) && _isolationLevel == n._isolationLevel;
	}

	@Override
	public int hashCode() {
		return _isolationLevel;
	}
}
