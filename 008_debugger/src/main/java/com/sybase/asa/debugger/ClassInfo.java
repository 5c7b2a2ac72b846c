package com.sybase.asa.debugger;

/**
 * Id and name of a Java class installed in the database.
 */
public class ClassInfo {
	public long id;
	public String name;

	public ClassInfo(final long id, final String name) {
		this.id = id;
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
