package welredex.ml.design.generate;

/**
 * Stand-in for the synchronization design library's DeployException.
 */
public class DeployException extends Exception {

	public DeployException(String message) {
		super(message);
	}

	public DeployException(String message, Throwable cause) {
		super(message, cause);
	}

	public DeployException(Throwable cause) {
		super(cause);
	}
}
