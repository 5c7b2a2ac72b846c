package com.sybase.mobilink;

/**
 * Class DbmlsyncExtendedOptionData describes one extended option of the
 * SQL Anywhere synchronization client: long and short name, the kind of value
 * (the SQLAnyPropertyData types: 1 boolean, 2 text, 3 integer, 4 choice) and
 * the choices.
 */
public class DbmlsyncExtendedOptionData {

	private String		_longName;
	private String		_shortName;
	private int			_type;
	private Object[]	_options;

	DbmlsyncExtendedOptionData( String longName, String shortName, int type, Object[] options ) {
		_longName = longName;
		_shortName = shortName;
		_type = type;
		_options = options;
	}

	public String getLongName() {
		return _longName;
	}

	public String getShortName() {
		return _shortName;
	}

	public int getType() {
		return _type;
	}

	public Object[] getOptions() {
		return _options;
	}
}
