package welredex.ml.system.installupgrade;

/**
 * Stand-in for the synchronization server setup's statement runner; Unhandled
 * carries an error it could not deal with.
 */
public abstract class AbstractConnectionWriter {

	public static class Unhandled extends RuntimeException {
		public Unhandled(Throwable cause) {
			super(cause);
		}
	}
}
