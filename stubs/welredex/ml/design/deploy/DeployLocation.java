package welredex.ml.design.deploy;

import java.util.List;

import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.generate.DeployException;

/**
 * Stand-in for the synchronization design library's place a deploy item goes
 * to: a file or a database connection.
 */
public abstract class DeployLocation {

	private final Object _location;

	protected DeployLocation(Object location) {
		_location = location;
	}

	/** The File or Connection deployed to. */
	public Object getLocation() {
		return _location;
	}

	/** Writes a text (a command file); only files take texts. */
	public abstract void writeText(String text, StatusCallback callback) throws DeployException;

	/** Writes or runs SQL statements. */
	public abstract void runSQL(List<String> statements, StatusCallback callback) throws DeployException;

	@Override
	public String toString() {
		return String.valueOf(_location);
	}
}
