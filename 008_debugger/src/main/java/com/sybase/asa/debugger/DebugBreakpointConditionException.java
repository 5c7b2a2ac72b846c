package com.sybase.asa.debugger;

/**
 * The condition of a breakpoint could not be evaluated; the breakpoint is taken as hit.
 */
public class DebugBreakpointConditionException extends DebugException {
	private String _condition;
	private String _serverError;

	public DebugBreakpointConditionException(final String condition, final String serverError) {
		super(serverError);
		_condition = condition;
		_serverError = serverError;
	}

	public String getCondition() {
		return _condition;
	}

	public String getServerError() {
		return _serverError;
	}
}
