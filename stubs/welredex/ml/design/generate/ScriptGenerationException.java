package welredex.ml.design.generate;

/**
 * Stand-in for the synchronization design library's ScriptGenerationException.
 */
public class ScriptGenerationException extends Exception {

	public ScriptGenerationException(String message) {
		super(message);
	}

	public ScriptGenerationException(String message, Throwable cause) {
		super(message, cause);
	}

	public ScriptGenerationException(Throwable cause) {
		super(cause);
	}
}
