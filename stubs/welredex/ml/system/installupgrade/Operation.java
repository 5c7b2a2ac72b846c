package welredex.ml.system.installupgrade;

/**
 * Stand-in for the synchronization design library class Operation.
 */
public class Operation {
}
