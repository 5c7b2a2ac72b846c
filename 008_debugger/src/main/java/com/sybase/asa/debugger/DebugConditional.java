package com.sybase.asa.debugger;

/**
 * Base of the Java breakpoints and watches: the enabled flag, condition and count of
 * IConditional, and the Java debugger they belong to.
 */
public abstract class DebugConditional implements IConditional {
	protected SybaseVMAPI _debugger;
	private boolean _enabled = true;
	private String _condition = "";
	private int _count = 0;

	DebugConditional(SybaseVMAPI debugger) {
		_debugger = debugger;
	}

	public void SetEnabled(boolean enabled) {
		_enabled = enabled;
	}

	public boolean GetEnabled() {
		return _enabled;
	}

	public void SetCondition(String condition) {
		_condition = condition;
	}

	public String GetCondition() {
		return _condition;
	}

	public void SetCount(int count) {
		_count = count;
	}

	public int GetCount() {
		return _count;
	}

	public String GetName() throws DebugException {
		return GetKey();
	}

	/**
	 * The key the debugger files this breakpoint or watch under.
	 */
	public abstract String GetKey() throws DebugException;

	/**
	 * True when there is no condition or the condition, evaluated as a Java expression in the
	 * current frame, is true.
	 */
	boolean CheckCondition() throws DebugException {
		if (_condition == null || _condition.length() == 0) {
			return true;
		}
		return new DebugExpression(_debugger, _condition).eval().GetBoolean();
	}
}
