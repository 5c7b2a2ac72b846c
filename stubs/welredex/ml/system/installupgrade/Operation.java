package welredex.ml.system.installupgrade;

/**
 * Stand-in for the synchronization server setup's install or upgrade step and
 * the warnings it gives.
 */
public class Operation {

	/** A problem found in the system tables. */
	public static class Warning {
		private final String _message;

		public Warning(String message) {
			_message = message;
		}

		@Override
		public String toString() {
			return _message;
		}
	}
}
