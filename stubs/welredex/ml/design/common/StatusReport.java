package welredex.ml.design.common;

/**
 * Stand-in for the synchronization design library's status report handed to a
 * StatusCallback.
 */
public interface StatusReport {
}
