package com.sybase.asa.debugger;

/**
 * A line of a procedure (or Java class, by its procedure id) in the debugger that owns it.
 * Positions are equal when procedure and line are.
 */
public class DebugPosition {
	IBaseDebug api;
	long procId;
	int line;

	public DebugPosition(IBaseDebug api, long procId, int line) {
		this.api = api;
		this.procId = procId;
		this.line = line;
	}

	public DebugPosition(DebugPosition where) {
		this(where.api, where.procId, where.line);
	}

	public IBaseDebug GetAPI() {
		return api;
	}

	public long GetProcId() {
		return procId;
	}

	public int GetLine() {
		return line;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof DebugPosition)) {
			return false;
		}
		DebugPosition other = (DebugPosition) obj;
		return procId == other.procId && line == other.line;
	}

	public int hashCode() {
		return (int) (procId * 31 + line);
	}

	void SetLine(int line) {
		this.line = line;
	}

	void setPosition(long procId, int line) {
		this.procId = procId;
		this.line = line;
	}

	void setAPI(IBaseDebug api) {
		this.api = api;
	}

	void destroy() {
		api = null;
	}

	/**
	 * The position as handed to clients, with the connection id of its debugger.
	 */
	static DebugPositionInfo createDebugPositionInfo(DebugPosition where) throws DebugException {
		int connectionId = where.api instanceof IProcDebug ? ((IProcDebug) where.api).getConnectionId() : 0;
		return new DebugPositionInfo(connectionId, where.procId, where.line);
	}
}
