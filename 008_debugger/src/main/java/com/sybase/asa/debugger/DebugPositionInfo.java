package com.sybase.asa.debugger;

/**
 * A position in a procedure (procedure key id and line) of one debuggee connection, as handed
 * to the clients of the Debugger interface. Positions are equal when connection, procedure and
 * line are.
 */
public class DebugPositionInfo {
	/**
	 * Line reported while a procedure is returning to its caller.
	 */
	public static final int RETURNING_LINE_POSITION = -1;

	private int _connectionId;
	private long _procedureKeyId;
	private int _line;

	public DebugPositionInfo(final int connectionId, final long procedureKeyId, final int line) {
		_connectionId = connectionId;
		_procedureKeyId = procedureKeyId;
		_line = line;
	}

	public int getConnectionId() {
		return _connectionId;
	}

	public long getProcedureKeyId() {
		return _procedureKeyId;
	}

	public void setProcedureKeyId(final long procedureKeyId) {
		_procedureKeyId = procedureKeyId;
	}

	public int getLine() {
		return _line;
	}

	public void setLine(final int line) {
		_line = line;
	}

	public boolean equals(final Object obj) {
		if (!(obj instanceof DebugPositionInfo)) {
			return false;
		}
		final DebugPositionInfo other = (DebugPositionInfo) obj;
		return _connectionId == other._connectionId && _procedureKeyId == other._procedureKeyId && _line == other._line;
	}

	public int hashCode() {
		return (int) (_procedureKeyId * 31 + _line);
	}
}
