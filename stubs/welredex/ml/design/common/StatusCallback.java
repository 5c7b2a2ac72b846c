package welredex.ml.design.common;

/**
 * Stand-in for the synchronization design library's receiver of status reports
 * from generators and deployment.
 */
public interface StatusCallback {
	void reportStatus(StatusReport report, Object caller);
}
