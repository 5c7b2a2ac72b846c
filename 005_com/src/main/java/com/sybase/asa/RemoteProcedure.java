/*
 * Describes a procedure on a remote server by database, owner and name, and orders procedures for
 * sorting by name, then owner.
 */
package com.sybase.asa;

import java.text.Collator;

public class RemoteProcedure implements Comparable<RemoteProcedure> {

	/**
	 * One default-locale Collator is shared by all comparisons, so the order follows the locale's
	 * rules rather than raw character codes.
	 */
	private static final Collator COLLATOR;
	
	static {
		COLLATOR = Collator.getInstance();
	}
	
	private RemoteServer _remoteServer;
	private String _databaseName;
	private String _owner;
	private String _name;
	
	public RemoteProcedure(RemoteServer remoteServer, String databaseName, String owner, String name) {
		_remoteServer = remoteServer;
		_databaseName = databaseName;
		_owner = owner;
		_name = name;
	}
	
	public RemoteServer getRemoteServer() {
		return _remoteServer;
	}
	
	public String getDatabaseName() {
		return _databaseName;
	}
	
	public String getOwner() {
		return _owner;
	}
	
	public String getName() {
		return _name;
	}
	
	/**
	 * Database name and remote server are not compared, so procedures with the same name and owner
	 * in different databases compare as 0.
	 */
	public int compareTo(RemoteProcedure rp) {
		if( rp == this ) {
			return 0;
		}
		String otherName = rp.getName();
		int val = COLLATOR.compare( _name, otherName );
		if( val != 0 ) {
			return val;
		}
		String otherOwner = rp.getOwner();
		// A null owner sorts before any non-null owner and equals another null owner.
		if( _owner == null ) {
			return( otherOwner == null ? 0 : -1 );
		}
		return COLLATOR.compare( _owner, otherOwner );
	}
}
