/*
 * Holds one watch: its name, an address object, the debugger API it belongs to, and an enabled
 * flag, condition text and count that callers set and read. A new watch starts enabled with an
 * empty condition and a zero count, and two watches are equal when their names are.
 */
package com.sybase.asa.debugger;

public class Watch 
	implements IConditional
{
	public boolean equals(Object obj)
	{
		// Assumes that the object passed in is always a Watch.
		return _name.equals(((Watch) obj)._name);
	}

	public Watch(String name, Object addr, IBaseDebug api)
	{
		_api = api;
		_enabled = true;
		_condition = "";
		_count = 0;
		_name = name;
		_addr = addr;
	}

	public Object GetAddress()
	{
		return _addr;
	}

	public IBaseDebug GetAPI()
	{
		return _api;
	}

	public void SetEnabled(boolean enabled)
	{
		_enabled = enabled;
	}

	public boolean GetEnabled()
	{
		return _enabled;
	}

	public void SetCondition(String condition)
	{
		_condition = condition;
	}

	public String GetCondition()
	{
		return _condition;
	}

	public void SetCount(int count)
	{
		_count = count;
	}

	public int GetCount()
	{
		return _count;
	}

	public String GetName()
	{
		return _name;
	}

	private boolean _enabled;
	private String _condition;
	private int _count;
	private IBaseDebug _api;
	private String _name;
	private Object _addr;
}
