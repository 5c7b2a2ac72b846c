package welredex.ml.system.installupgrade;

/**
 * Stand-in for the synchronization design library class OperationException.
 */
public class OperationException extends Exception {
}
