package welredex.ml.design.generate.report;

/**
 * Stand-in for the synchronization design library's progress report: a message
 * and how far the work is, in percent.
 */
public class ProgressReport implements welredex.ml.design.common.StatusReport {

	private final String _message;
	private final int _percent;

	public ProgressReport(String message, int percent) {
		_message = message;
		_percent = percent;
	}

	public String getMessage() {
		return _message;
	}

	public int getPercent() {
		return _percent;
	}
}
