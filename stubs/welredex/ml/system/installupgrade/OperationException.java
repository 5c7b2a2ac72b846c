package welredex.ml.system.installupgrade;

/**
 * Stand-in for the synchronization server setup's error of an install or upgrade step.
 */
public class OperationException extends Exception {

	public OperationException(String message) {
		super(message);
	}

	public OperationException(String message, Throwable cause) {
		super(message, cause);
	}
}
