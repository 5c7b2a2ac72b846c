package com.sybase.asa.debugger;

/**
 * Id and name of a connection that can be debugged.
 */
public class DBConnectionInfo {
	public int id;
	public String name;

	public DBConnectionInfo(final int id, final String name) {
		this.id = id;
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
