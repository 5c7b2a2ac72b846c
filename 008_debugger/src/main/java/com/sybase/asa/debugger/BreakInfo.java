/*
 * Holds a breakpoint's procedure key, line, condition, hit count and enabled flag, with a readable
 * toString for logging.
 */
package com.sybase.asa.debugger;

public class BreakInfo extends DebugPositionInfo {

	private String _condition = "";
	private int _count;
	private boolean _enabled = true;

	public BreakInfo(final long procedureKeyId, final int line, final String condition, final int count,
			final boolean enabled) {
		// The first argument to the base constructor is always 0 here.
		super(0, procedureKeyId, line);
		_condition = condition;
		// Negative counts are clamped, so -2 is stored as 0, but setCount stores any value
		// unchanged.
		_count = count < 0 ? 0 : count;
		_enabled = enabled;
	}

	@Override
	public String toString() {
		return "procedure key id: " + getProcedureKeyId() + "  line: " + getLine() + "  condition: " + getCondition()
				+ "  count: " + getCount() + "  enabled: " + isEnabled();
	}

	public String getCondition() {
		return _condition;
	}

	public void setCondition(final String condition) {
		_condition = condition;
	}

	public int getCount() {
		return _count;
	}

	public void setCount(final int count) {
		_count = count;
	}

	public void decrementCount() {
		// The count stops at zero: decrementing 1 gives 0, and decrementing 0 leaves 0.
		if(_count > 0) {
			_count--;
		}
	}

	public boolean isEnabled() {
		return _enabled;
	}

	public void setEnabled(final boolean enabled) {
		_enabled = enabled;
	}

}
