/*
 * Describes one breakpoint at a debug position, holding its procedure name, enabled flag,
 * condition text, count and a Java flag. getDisplayText packs these into one colon-joined string,
 * procedure:line:condition:count:enabled, and the static Parse methods read fields back from such
 * a string by position. Each Parse method returns a default when too few parts come back, so a
 * bare "proc:12" still parses, with an empty condition, count 0 and enabled true.
 */
package com.sybase.asa.debugger;

import java.util.Vector;

class Break extends DebugPosition implements IConditional, IDebugDisplayText {
	@Override
	public boolean equals(final Object obj) {
		return super.equals(obj);
	}

	private String _procName;
	private boolean _enabled;
	private String _condition;
	private int _count;
	private boolean _inJava;

	public Break(final DebugPosition where) throws DebugException {
		super(where);
		// The procedure name is looked up once here through the position's API, so later renames
		// are not reflected in GetName or getDisplayText.
		_procName = where.GetAPI().getProcedureName(GetProcId());
		_enabled = true;
		// A new breakpoint starts enabled and unconditional, with count 0; _inJava keeps Java's
		// default of false until setInJava is called.
		_condition = "";
		_count = 0;
	}

	String getProcedureName() {
		return _procName;
	}

	public void SetEnabled(final boolean enable) {
		_enabled = enable;
	}

	public boolean GetEnabled() {
		return _enabled;
	}

	public void SetCondition(final String cond) {
		_condition = cond;
	}

	public String GetCondition() {
		return _condition;
	}

	public void SetCount(final int count) {
		_count = count;
	}

	public int GetCount() {
		return _count;
	}

	public String GetName() {
		return _procName + ":" + GetLine();
	}

	public boolean isInJava() {
		return _inJava;
	}

	public void setInJava(final boolean inJava) {
		_inJava = inJava;
	}

	@Override
	public String getDisplayText() throws DebugException {
		// Enabled is written as 1 or 0 so that ParseEnabled can read it back with Integer.valueOf.
		return (_procName + ":" + GetLine() + ":" + _condition + ":" + _count + ":" + (_enabled ? 1 : 0));
	}

	public static String ParseWhere(final String name) {
		final Vector parts = Util.StringToVector(name, ":");
		if(parts.size() < 2) {
			return name;
		} else {
			return parts.elementAt(0).toString() + ":" + parts.elementAt(1).toString();
		}

	}

	public static String ParseCondition(final String name) {
		final Vector parts = Util.StringToVector(name, ":");
		if(parts.size() < 3) {
			return "";
		} else {
			return parts.elementAt(2).toString();
		}
	}

	public static int ParseCount(final String name) {
		final Vector parts = Util.StringToVector(name, ":");
		if(parts.size() < 4) {
			return 0;
		} else {
			// A non-numeric fourth part makes Integer.valueOf throw NumberFormatException rather
			// than fall back to 0.
			return Integer.valueOf(parts.elementAt(3).toString()).intValue();
		}
	}

	public static boolean ParseEnabled(final String name) {
		final Vector parts = Util.StringToVector(name, ":");
		if(parts.size() < 5) {
			return true;
		} else {
			// Any nonzero number means enabled, so "…:0" gives false and "…:1" or "…:2" gives
			// true.
			return Integer.valueOf(parts.elementAt(4).toString()).intValue() != 0;
		}
	}

}
