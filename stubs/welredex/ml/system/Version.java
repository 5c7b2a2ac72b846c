package welredex.ml.system;

/**
 * Stand-in for the synchronization server's version of its system tables.
 */
public class Version implements Comparable<Version> {

	private final int _major;
	private final int _minor;

	public Version(int major, int minor) {
		_major = major;
		_minor = minor;
	}

	public int compareTo(Version o) {
		return _major != o._major ? _major - o._major : _minor - o._minor;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Version && compareTo((Version) o) == 0;
	}

	@Override
	public int hashCode() {
		return _major * 100 + _minor;
	}

	@Override
	public String toString() {
		return _major + "." + _minor;
	}
}
