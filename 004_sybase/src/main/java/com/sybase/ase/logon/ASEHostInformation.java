/*
 * Holds one server entry (name, host, port, status, version) whose toString shows only the name
 * and whose natural order sorts entries by name, then host, then port.
 */
package com.sybase.ase.logon;

import java.text.Collator;

public class ASEHostInformation implements Comparable {
	public String name;
	public String host;
	public int port;
	public String status;
	public String version;

	public ASEHostInformation( String name, String host, int port, String status, String version ){
		this.name = name;
		this.host = host;
		this.port = port;
		this.status = status;
		this.version = version;
	}

	public String toString() {
		return name;
	}

	/*
	 * Assumes the objects are ASEHostInformation objects
	 * Sorted by name, host and then finally by port number
	 */
	private Collator _collator = Collator.getInstance();
	public int compareTo(Object o) {
		int result;
		ASEHostInformation other = (ASEHostInformation) o;

		result = _collator.compare(name, other.name);
		if (result == 0) {
			result = _collator.compare(host, other.host);
			if (result == 0) {
				// When name and host compare equal, port decides numerically: ports 5000 and 5001
				// give -1, so the lower port sorts first.
				if (port < other.port)
					result = -1;
				else if (port == other.port)
					result = 0;
				else
					result = 1;
			}
		}
		return result;
	}
}
