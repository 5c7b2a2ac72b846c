package com.sybase.asa.debugger;

/**
 * A Java watch: stops when the value at an address changes. The value seen when the watch
 * was armed is kept to compare with.
 */
public class DebugWatch extends DebugConditional implements IDebugDisplayText {
	private DebugAddress _addr;
	private DebugClass _cls;
	private String _key;
	private String _value;

	public DebugWatch(SybaseVMAPI debugger, DebugAddress addr, DebugClass cls, String key) {
		super(debugger);
		_addr = addr;
		_cls = cls;
		_key = key;
	}

	public String GetKey() {
		return _key;
	}

	public DebugAddress GetAddress() {
		return _addr;
	}

	public DebugClass GetClass() {
		return _cls;
	}

	public String GetValue() {
		return _value;
	}

	public void SetValue(String value) {
		_value = value;
	}

	public void Set() throws DebugException {
		_addr.GetAPI().WatchSet(_addr.GetID(), _cls.GetSize());
	}

	public void Clear() throws DebugException {
		_addr.GetAPI().WatchClear(_addr.GetID());
	}

	public String getDisplayText() {
		return _key;
	}
}
